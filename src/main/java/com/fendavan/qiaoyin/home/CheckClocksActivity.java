package com.fendavan.qiaoyin.home;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.fendavan.baselibrary.BaseApplication;
import com.fendavan.baselibrary.BaseCommonActivity;
import com.fendavan.baselibrary.http.visit.event.CommonEvent;
import com.fendavan.javajob.Kernel;
import com.fendavan.javajob.web.http.desparate.api.clock.GetAllPersonalMsgBean;
import com.fendavan.javajob.web.http.desparate.api.clock.GetMoreSignRecordBean;
import com.fendavan.qiaoyin.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 主管考勤: 本班子人员今日的上班、下班打卡时间
 */
public class CheckClocksActivity extends BaseCommonActivity {
    private List<GetAllPersonalMsgBean> people = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_check_clocks;
    }

    @Override
    protected void initCView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("上下班考勤");
        findViewById(R.id.rl_back).setOnClickListener(v -> finish());
        adapter = new ArrayAdapter<>(this, R.layout.item_text_row, R.id.tv_row);
        ((ListView) findViewById(R.id.lv_clocks)).setAdapter(adapter);
        BaseApplication.getClockPeopleVisits().getAllPersonal(Kernel.getInstance().getLoginDataBean().getOrgId());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unchecked")
    public void disposePositionAcquisitionEvent(CommonEvent commonEvent) {
        if (commonEvent.getWhat() == 30) {
            people = (List<GetAllPersonalMsgBean>) commonEvent.getData();
            StringBuilder ids = new StringBuilder();
            for (GetAllPersonalMsgBean p : people) {
                ids.append(ids.length() == 0 ? "" : ",").append(p.getId());
            }
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
            BaseApplication.getClockPeopleVisits().getSignRecordByids(ids.toString(), today + " 00:00:00", today + " 23:59:59");
        } else if (commonEvent.getWhat() == 31) {
            adapter.clear();
            for (GetAllPersonalMsgBean p : people) {
                String on = "未打卡", off = "未打卡";
                for (GetMoreSignRecordBean.SignRecord r : (List<GetMoreSignRecordBean.SignRecord>) commonEvent.getData()) {
                    if (r.getUserid().equals(p.getId()) && "0".equals(r.getSigntype())) on = r.getTime();
                    if (r.getUserid().equals(p.getId()) && "1".equals(r.getSigntype())) off = r.getTime();
                }
                adapter.add(p.getName() + "  上班: " + on + "  下班: " + off);
            }
        }
    }
}
