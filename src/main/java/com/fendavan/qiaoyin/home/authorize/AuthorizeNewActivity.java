/*
 * Collects a new authorization. The grantor comes from the login data, and the grantee is picked
 * in AuthorizePersonalActicity from a personnel list fetched at start. The period runs from today
 * to a date chosen in a dialog. submit checks that each visible field has text, then sends the
 * ids, the dates and the reason. Replies arrive as CommonEvent codes: 195 delivers the personnel
 * list, and 192 confirms the add, after which code 198 is posted so the history list reloads and
 * the screen closes.
 */
package com.fendavan.qiaoyin.home.authorize;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fendavan.baselibrary.BaseApplication;
import com.fendavan.baselibrary.BaseCommonActivity;
import com.fendavan.baselibrary.http.visit.event.CommonEvent;
import com.fendavan.baselibrary.photo.utils.ToastUtils;
import com.fendavan.baselibrary.utils.EditTextUtils;
import com.fendavan.baselibrary.utils.TimeUtils;
import com.fendavan.javajob.Kernel;
import com.fendavan.javajob.web.http.api.bean.authorize.AuthorizePersonalBean;
import com.fendavan.javajob.web.http.desparate.api.login.LoginDataBean;
import com.fendavan.qiaoyin.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AuthorizeNewActivity extends BaseCommonActivity implements View.OnClickListener {

    TextView tv_back,tv_title,tv_submit_authorize,tv_auth_person,tv_bei_auth,tv_auth_time;
    RelativeLayout lr_time;
    EditText edt_desc;
    /**
     * personalId, begintime and endtime are set only by the picker result and the date dialog, and
     * submit sends them as they stand.
     */
    String userid,personalname,personalId,begintime,endtime,cause;
    /**
     * Starts empty, so the grantee row can tell that the list has not arrived yet; event 195
     * replaces it.
     */
    public ArrayList<AuthorizePersonalBean> personalBeanList = new ArrayList<>();
    private RelativeLayout llParent,lrBeiPerson;
    private int selectYear,selectMonth,selectdayOfMonth;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_authorize_new;
    }

    @Override
    protected void initCView(Bundle savedInstanceState) {
        llParent = (RelativeLayout) findViewById(R.id.ll_parent);
        tv_back = (TextView) findViewById(R.id.tv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("新增授权");
        tv_submit_authorize = (TextView) findViewById(R.id.tv_submit_authorize);
        tv_auth_person = (TextView) findViewById(R.id.tv_auth_person);
        lrBeiPerson = (RelativeLayout) findViewById(R.id.lr_bei_person);
        tv_bei_auth = (TextView) findViewById(R.id.tv_bei_auth);

        //时间
        tv_auth_time = (TextView) findViewById(R.id.tv_auth_time);
        lr_time = (RelativeLayout) findViewById(R.id.lr_time);
        edt_desc = (EditText) findViewById(R.id.edt_desc);

        tv_submit_authorize.setOnClickListener(this);
        lrBeiPerson.setOnClickListener(this);
        lr_time.setOnClickListener(this);

        tv_back.setOnClickListener(this);

        EditTextUtils.setNoEmojiFilter(edt_desc);// 防止EditText输入特殊表情符号
        initText();

    }

    private void initText() {
        LoginDataBean data = Kernel.getInstance().getLoginDataBean();
        // Fills the grantor view from the login data, which also satisfies the first check in
        // submit.
        tv_auth_person.setText(data.getUsername());
        userid= data.getId();
    }

    @Override
    protected void initCData() {

       //获取授权范围人员
        getTreeListData();
    }

    private void getTreeListData() {
        LoginDataBean data = Kernel.getInstance().getLoginDataBean();
        String organizationId = data.getOrgId();
        String accountId = data.getId();
        // The reply comes back as event code 195, carrying the people within range.
        BaseApplication.getClockPeopleVisits()
                .getAuthorizePersonal(accountId,organizationId);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

            case  R.id.tv_submit_authorize:
                submit();
                break;

            case  R.id.lr_bei_person:

                // An empty list stops here with a toast, and a non-empty list opens the picker.
                if (personalBeanList != null && personalBeanList.size() == 0) {
                    ToastUtils.showToast("当前还没有获取到关联人员");
                    return;
                }

                initPersonalView();
                break;

            case  R.id.lr_time:
                //时间表
                GetDateZH(tv_auth_time);
                break;

            case  R.id.tv_back:
                finish();
                break;

            default:
                break;
        }

    }

    private void initPersonalView() {
        Intent intent = new Intent(this,AuthorizePersonalActicity.class);
        Bundle bundle = new Bundle();
        // Passed as a Serializable under "personalBeanList", the key that
        // AuthorizePersonalActicity reads back.
        bundle.putSerializable("personalBeanList", personalBeanList);
        intent.putExtras(bundle);
        // The picker answers with result code 2002 and the extras "id" and "name", which
        // onActivityResult handles.
        startActivityForResult(intent, 2001);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disposeAuthorizeNewEvent(CommonEvent event) {

        switch (event.getWhat()) {

            case 192:
                //新增授权成功
                EventBus.getDefault().post(new CommonEvent(198,""));
                ToastUtils.showToast("新增授权成功.");
                finish();
                break;

            case  195:
                personalBeanList =  (ArrayList<AuthorizePersonalBean>) event.getData();
                setpersonalBeanList();
                break;
             default:
                 break;
        }
    }

    private void setpersonalBeanList() {
    }

    private void submit() {

        // The checks look only at displayed text; the ids and dates that get sent come from the
        // fields that were set alongside that text.
        if (TextUtils.isEmpty(tv_auth_person.getText())) {
            ToastUtils.showToast("请选择授权人.");
            return;
        }
        if (TextUtils.isEmpty(tv_bei_auth.getText())) {
            ToastUtils.showToast("被授权人不能为空.");
            return;
        }
        if (TextUtils.isEmpty(tv_auth_time.getText())) {
            ToastUtils.showToast("请选择授权时间");
            return;
        }
        if (TextUtils.isEmpty(edt_desc.getText())) {
            ToastUtils.showToast("请输入授权原因");
            return;
        }

        BaseApplication.getClockPeopleVisits()
                .addAuthorize(userid,personalId,begintime,endtime,edt_desc.getText().toString());
    }

    private void GetDateZH(final TextView tv) {

        // 获取当前的时间
            Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            /**
             * Calendar 实例的月份值是从 0-11 开始计数.
             */
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

        // 选择给定日期，并将其赋予相应变量
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int pickedYear, int pickedMonth, int pickedDayOfMonth) {

                selectYear = pickedYear;
                selectMonth = pickedMonth;
                selectdayOfMonth = pickedDayOfMonth;

                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                /**
                 * Calendar 实例的月份值是从 0-11 开始计数.
                 */
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
              // Today and the picked date are both rebuilt from strings with no time part, so the
              // comparison is by day only. Picking today is accepted; picking yesterday is not.
              Date nwDate =   TimeUtils.str2date(year+"-"+(month+1)+"-"+day,"yyyy-MM-dd");
                Date selectDate =   TimeUtils.str2date(selectYear+"-"+(selectMonth+1)+"-"+selectdayOfMonth,"yyyy-MM-dd");

                // A past date leaves the view and both time fields unchanged.
                if (nwDate.getTime()>selectDate.getTime()) {
                    ToastUtils.showToast("选择日期不能小于当天");
                } else {

                    tv.setText(year + "/" + (month + 1) + "/" + day + "---" + selectYear + "/"
                            + (selectMonth + 1) + "/" + selectdayOfMonth);


                    // Months are shifted by one because Calendar and DatePicker count them from 0.
                    // Picking month index 2, day 5 of year Y gives endtime "Y-3-5" with no zero
                    // padding, while the view shows today's date, then "---", then "Y/3/5".
                    begintime= year + "-" + (month + 1) + "-" + day;
                    endtime = selectYear + "-"
                            + (selectMonth + 1) + "-" + selectdayOfMonth;

                }

            }
        },year, month, day);
        datePickerDialog.show();
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        // Only the result code is checked, not the request code 2001. Code 2002 is what
        // AuthorizePersonalActicity sets when a person is chosen.
        if (resultCode == 2002) {
            // The id is kept for submit, while the name is only displayed.
            personalId = data.getStringExtra("id");
            personalname = data.getStringExtra("name");
            tv_bei_auth.setText(personalname);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }
}
