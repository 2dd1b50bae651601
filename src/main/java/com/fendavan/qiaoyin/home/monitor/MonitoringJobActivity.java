package com.fendavan.qiaoyin.home.monitor;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavan.baselibrary.BaseApplication;
import com.fendavan.baselibrary.BaseCommonActivity;
import com.fendavan.baselibrary.http.visit.event.CommonEvent;
import com.fendavan.javajob.Kernel;
import com.fendavan.javajob.web.http.api.bean.monitor.MonitorCountBean;
import com.fendavan.javajob.web.http.api.bean.monitor.MonitorHistoryBean;
import com.fendavan.javajob.web.http.desparate.api.clock.HistorySngnInListDataBean;
import com.fendavan.javajob.web.http.desparate.api.question.EventQuestionMsgBean;
import com.fendavan.qiaoyin.R;
import com.fendavan.qiaoyin.home.msgcollection.TextRowAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 作业监管: 一段日期内本人的巡检记录与统计, 上报的问题, 考勤记录
 */
public class MonitoringJobActivity extends BaseCommonActivity implements View.OnClickListener {

    private TextView tv_title, tv_start, tv_end;
    public TextView tv_count;
    public RecyclerView ry_jiancha, ry_question, ry_sign;
    public List<String> jianchaRows, questionRows, signRows;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_monitoring_job;
    }

    @Override
    protected void initCView(Bundle savedInstanceState) {
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("作业监管");
        tv_start = (TextView) findViewById(R.id.tv_start);
        tv_end = (TextView) findViewById(R.id.tv_end);
        tv_count = (TextView) findViewById(R.id.tv_count);
        ry_jiancha = (RecyclerView) findViewById(R.id.ry_jiancha);
        ry_question = (RecyclerView) findViewById(R.id.ry_question);
        ry_sign = (RecyclerView) findViewById(R.id.ry_sign);
        ry_jiancha.setLayoutManager(new LinearLayoutManager(this));
        ry_question.setLayoutManager(new LinearLayoutManager(this));
        ry_sign.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.tv_back).setOnClickListener(this);
        tv_start.setOnClickListener(this);
        tv_end.setOnClickListener(this);
        Calendar c = Calendar.getInstance();
        tv_end.setText(day(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)));
        tv_start.setText(day(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1));
    }

    @Override
    protected void initCData() {
        String userid = Kernel.getInstance().getLoginDataBean().getId();
        String start = tv_start.getText().toString(), end = tv_end.getText().toString();
        BaseApplication.getWorkMonitorVisits().getJianChaCount(userid, start, end);
        BaseApplication.getWorkMonitorVisits().getWorkJianCha(userid, start, end);
        BaseApplication.getWorkMonitorVisits().getEveQuestionByuserid(userid, start, end);
        BaseApplication.getWorkMonitorVisits().getAppWorkSign(userid, start, end);
    }

    private static String day(int year, int month, int dayOfMonth) {
        return String.format("%d-%02d-%02d", year, month + 1, dayOfMonth);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_start:
            case R.id.tv_end:
                final TextView tv = (TextView) v;
                String[] ymd = tv.getText().toString().split("-");
                new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        tv.setText(day(year, month, dayOfMonth));
                        initCData();
                    }
                }, Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2])).show();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disposeMonitorEvent(CommonEvent event) {
        switch (event.getWhat()) {
            case 1101:
                MonitorCountBean count = (MonitorCountBean) event.getData();
                tv_count.setText("巡检 " + count.getJianchacount() + " 次  上报问题 " + count.getQuestioncount() + " 个  考勤 " + count.getSigncount() + " 次");
                break;
            case 96:
                jianchaRows = new ArrayList<>();
                for (MonitorHistoryBean.JianChaBean bean : ((MonitorHistoryBean) event.getData()).getList()) {
                    jianchaRows.add(bean.getTime() + " 巡检 " + bean.getJiancharizhi() + " (" + bean.getJioningzhengzhaojuli() + "米)");
                }
                ry_jiancha.setAdapter(new TextRowAdapter(jianchaRows));
                break;
            case 47:
                questionRows = new ArrayList<>();
                for (EventQuestionMsgBean bean : (List<EventQuestionMsgBean>) event.getData()) {
                    questionRows.add(bean.getUploadtime() + " 问题 " + bean.getProblem());
                }
                ry_question.setAdapter(new TextRowAdapter(questionRows));
                break;
            case 102:
                signRows = new ArrayList<>();
                for (HistorySngnInListDataBean bean : (List<HistorySngnInListDataBean>) event.getData()) {
                    signRows.add(bean.getTime() + ("0".equals(bean.getType()) ? " 上班 " : " 下班 ") + bean.getAddress());
                }
                ry_sign.setAdapter(new TextRowAdapter(signRows));
                break;
            default:
                break;
        }
    }
}
