package com.fendavan.qiaoyin.home.problemrecord;

import android.os.Bundle;
import android.widget.TextView;

import com.fendavan.baselibrary.BaseApplication;
import com.fendavan.baselibrary.BaseCommonActivity;
import com.fendavan.baselibrary.http.visit.event.CommonEvent;
import com.fendavan.javajob.Kernel;
import com.fendavan.javajob.web.http.desparate.api.login.LoginDataBean;
import com.fendavan.qiaoyin.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 问题审核: 待审核的问题列表, 审核或驳回后刷新
 */
public class ProblemRecordCenterActivity extends BaseCommonActivity {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_problem_record_center;
    }

    @Override
    protected void initCView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("问题审核");
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, new ProblemExamineFragment()).commitNow();
    }

    @Override
    protected void initCData() {
        LoginDataBean login = Kernel.getInstance().getLoginDataBean();
        BaseApplication.getWorkMonitorVisits().getEventquestionByoid(login.getOrgId(), login.getId(), "6", null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disposeRecordEvent(CommonEvent event) {
        if (event.getWhat() == 666) {
            initCData();
        }
    }
}
