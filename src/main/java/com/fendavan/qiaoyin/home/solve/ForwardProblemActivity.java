package com.fendavan.qiaoyin.home.solve;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fendavan.baselibrary.BaseApplication;
import com.fendavan.baselibrary.BaseCommonActivity;
import com.fendavan.baselibrary.dialog.YesOrNoDialog;
import com.fendavan.baselibrary.http.use.FilterObserver;
import com.fendavan.baselibrary.http.use.HttpObservable;
import com.fendavan.baselibrary.http.visit.event.CommonEvent;
import com.fendavan.baselibrary.photo.utils.ToastUtils;
import com.fendavan.javajob.Kernel;
import com.fendavan.javajob.web.http.api.UrlPoint;
import com.fendavan.javajob.web.http.api.bean.HttpBean;
import com.fendavan.javajob.web.http.desparate.api.clock.GetAllPersonalMsgBean;
import com.fendavan.javajob.web.http.desparate.api.login.LoginDataBean;
import com.fendavan.qiaoyin.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 转发问题: 列出本机构的人员, 选一人把问题转交给他
 */
public class ForwardProblemActivity extends BaseCommonActivity {
    private final List<GetAllPersonalMsgBean> persons = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private String problemid;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_forwardproblem;
    }

    @Override
    protected void initCView(Bundle savedInstanceState) {
        problemid = getIntent().getStringExtra("PROBLEMID");
        ((TextView) findViewById(R.id.tv_title)).setText("转发问题");
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        ListView listView = findViewById(R.id.lv_person);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> showForwardDialog(persons.get(position)));
    }

    @Override
    protected void initCData() {
        LoginDataBean login = Kernel.getInstance().getLoginDataBean();
        HttpObservable.getObservable(Kernel.getInstance().getApiService().getClockService().getAllpersonal(UrlPoint.GETALLPERSON, login.getOrgId()))
                .subscribe(new FilterObserver<HttpBean<List<GetAllPersonalMsgBean>>>() {
                    @Override
                    protected void onSuccess(HttpBean<List<GetAllPersonalMsgBean>> bean) {
                        for (GetAllPersonalMsgBean person : bean.getMsg()) {
                            if (!person.getId().equals(login.getId())) {
                                persons.add(person);
                                adapter.add(person.getName());
                            }
                        }
                    }
                });
    }

    private void showForwardDialog(GetAllPersonalMsgBean person) {
        YesOrNoDialog dialog = new YesOrNoDialog(this);
        dialog.setMessage("确定转发给" + person.getName() + "吗？");
        dialog.setNoOnclickListener("取消", dialog::dismiss);
        dialog.setYesOnclickListener("确定", () -> {
            String userId = Kernel.getInstance().getLoginDataBean().getId();
            BaseApplication.getWorkMonitorVisits().updatequestions(userId, problemid, "5", "", person.getId(), "", "", "");
            dialog.dismiss();
        });
        dialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disposeForwardEvent(CommonEvent event) {
        if (event.getWhat() == 56) {
            EventBus.getDefault().post(new CommonEvent(666, event));
            ToastUtils.showToast("转发成功");
            setResult(RESULT_OK);
            finish();
        }
    }
}
