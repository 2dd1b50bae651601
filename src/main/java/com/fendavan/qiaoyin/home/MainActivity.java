/*
 * Home screen that sends each tile to a feature screen after checking the user's right with
 * Kernel.hasUserRight and a MenuKey constant. The clock tile's tag holds the attendance state.
 * checkClock sets it to -2 (no network, retry on tap) or -1 (waiting) and asks for the sign
 * status. The answer arrives as a CommonEvent on the main thread: code 28 stores the status and
 * sets the label, and code 404 sets the tag back to -2. Taps on status 0 or 1 open ClockActivity,
 * and coming back from it with request code 1 asks for the status again.
 */
package com.fendavan.qiaoyin.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.webview.WebDetailInfoActivity;
import com.fendavan.baselibrary.BaseApplication;
import com.fendavan.baselibrary.BaseCommonActivity;
import com.fendavan.baselibrary.http.visit.event.CommonEvent;
import com.fendavan.baselibrary.rounter.ILoginProvider;
import com.fendavan.baselibrary.rounter.IMineProvider;
import com.fendavan.baselibrary.utils.DialogUtils;
import com.fendavan.baselibrary.utils.LocationGpsUtils;
import com.fendavan.javajob.Kernel;
import com.fendavan.javajob.web.http.desparate.api.login.LoginDataBean;
import com.fendavan.qiaoyin.R;
import com.fendavan.qiaoyin.home.monitor.MonitoringJobActivity;
import com.fendavan.qiaoyin.home.solve.QualityInspectionActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/qiaoyin/main")
public class MainActivity extends BaseCommonActivity {
    private TextView tvClock;
    private LinearLayout llClock;
    private int isAdmin;
    /**
     * Filled from the login data in initCView and passed to each web page that toWebView opens.
     */
    private String userid, pid;

    @Override
    protected void initCView(Bundle savedInstanceState) {
        findViewById(R.id.phote).setOnClickListener(clickListener);
        tvClock = findViewById(R.id.tv_clock);
        llClock = (LinearLayout) findViewById(R.id.clock);
        llClock.setOnClickListener(clickListener);
        findViewById(R.id.off_work).setOnClickListener(clickListener);
        findViewById(R.id.work_detail).setOnClickListener(clickListener);
        findViewById(R.id.question_handle).setOnClickListener(clickListener);
        findViewById(R.id.look_trails).setOnClickListener(clickListener);
        findViewById(R.id.check_clock).setOnClickListener(clickListener);
        findViewById(R.id.more_func).setOnClickListener(clickListener);
        TextView user_name = findViewById(R.id.user_name);

        // Without login data or a username, LaunchActivity is started and setup stops, so the user
        // fields stay unset and no clock status is requested.
        LoginDataBean loginDataBean = Kernel.getInstance().getLoginDataBean();
        if(loginDataBean==null || loginDataBean.getUsername()==null){
            startActivity(new Intent(this,LaunchActivity.class));
            return;
        }
        user_name.setText(loginDataBean.getUsername());
        userid = loginDataBean.getId();
        isAdmin = loginDataBean.getIsadmin();
        pid = loginDataBean.getOrgId();

        // Runs after userid is set because the status request is keyed by it.
        checkClock();

        checkFilePermission();

    }


    @Override
    protected void initCData() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
        // Only prompts through openGPSSetting when GPS is off; the screen goes on loading either
        // way.
        if (!LocationGpsUtils.isGpsOPen(this)) {
            openGPSSetting();
        }
    }


    /**
     * Shared handler for all tiles; when the right is missing, each guarded case shows the same
     * unauthorised toast and returns.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.clock://打卡
                    if (!Kernel.getInstance().hasUserRight(MenuKey.persional_clock)) {
                        Toast.makeText(MainActivity.this, "当前功能未授权，如已授权，请退出重登", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Tag states: -1 means waiting for a reply, -2 means the request failed or
                    // there was no network, and 2 means on leave. For -2 and 2 a tap asks for the
                    // status again, and only 0 or 1 go on to ClockActivity. equals compares the
                    // stored Integer with an autoboxed int.
                    if (v.getTag().equals(-1)) {
                        Toast.makeText(MainActivity.this, "获取考勤状况，请稍等", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (v.getTag().equals(-2)) {
                        checkClock();
                        return;
                    }
                    if (v.getTag().equals(2)) {
                        checkClock();
                        return;
                    }
                    Intent intent = new Intent(MainActivity.this, ClockActivity.class);
                    // Passes the tag as clock_sti, 0 for the start-of-shift punch or 1 for the
                    // end-of-shift punch; request code 1 makes onActivityResult refresh the
                    // status.
                    intent.putExtra("clock_sti", (Integer) v.getTag());
                    startActivityForResult(intent, 1);
                    break;
                case R.id.work_detail: //工作汇报
                    if (!Kernel.getInstance().hasUserRight(MenuKey.work_report)) {
                        Toast.makeText(MainActivity.this, "当前功能未授权，如已授权，请退出重登", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    toWebView("reportList.html", "工作汇报");
                    break;
                case R.id.off_work: //请假
                    if (!Kernel.getInstance().hasUserRight(MenuKey.ask_for_leave)) {
                        Toast.makeText(MainActivity.this, "当前功能未授权，如已授权，请退出重登", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    toWebView("askForLeave.html", "请假");
                    break;
                case R.id.check_clock:  //上下班考勤
                    if (!Kernel.getInstance().hasUserRight(MenuKey.check_clock)) {
                        Toast.makeText(MainActivity.this, "当前功能未授权，如已授权，请退出重登", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    startActivity(new Intent(MainActivity.this, CheckClocksActivity.class));
                    break;
                case R.id.phote:
                    // Mine module obtained through ARouter; its logout callback opens the login
                    // module, whose success listener opens New_MainActivity.
                    IMineProvider provider = (IMineProvider) ARouter.getInstance().build("/mine/qiaoyin_mine").navigation();
                    provider.setLoginOutListener(new IMineProvider.ILoginOutListener() {
                        @Override
                        public void loginOut(Context context) {
                            toLoginActivity();
                        }
                    });
                    provider.seeMineActivity(MainActivity.this);
                    break;
                case R.id.question_handle: //作业开展
                    if (!Kernel.getInstance().hasUserRight(MenuKey.homework_task)) {
                        Toast.makeText(MainActivity.this, "当前功能未授权，如已授权，请退出重登", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    startActivity(new Intent(MainActivity.this, QualityInspectionActivity.class));
                    break;
                case R.id.look_trails:  //监管中心
                    if (!Kernel.getInstance().hasUserRight(MenuKey.job_monitor)) {
                        Toast.makeText(MainActivity.this, "当前功能未授权，如已授权，请退出重登", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    startActivity(new Intent(MainActivity.this, MonitoringJobActivity.class));
                    break;
                // Opened without a right check, like the photo tile.
                case R.id.more_func:  //更多
                    startActivity(new Intent(MainActivity.this, MoreFuncActivity.class));
                    break;

            }
        }
    };

    private void toLoginActivity() {
        ILoginProvider provider = (ILoginProvider) ARouter.getInstance().build("/login/qiaoyin_login").navigation();
        provider.setLoginListener(new LoginSuccessListener());
        provider.seeLoginActivity(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and shows a confirm dialog, and confirming only finishes this
        // activity; all other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            DialogUtils.showCommonDialog(MainActivity.this,"确定要退出登录吗？",new DialogInterface.OnClickListener(){
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                    dialog.dismiss();
                }
            });

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }



    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    protected void toWebView(String path, String action) {
        // Uses the userid and pid cached in initCView.
        toWebView(path, action, WebDetailInfoActivity.class, userid, pid);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the ClockActivity launch; the new status comes back through the event
        // handler below.
        if (requestCode == 1) {
            BaseApplication.getClockPeopleVisits().getClockSignStatus(userid);
        }
    }

    /**
     * No network sets the tag to -2 so the next tap retries; otherwise -1 marks the request as in
     * flight until an event answers it.
     */
    private void checkClock() {
        if(!checkNetwork()){
            llClock.setTag(-2); //点击时重新获取
            return;
        }
        llClock.setTag(-1); //复位

        BaseApplication.getClockPeopleVisits().getClockSignStatus(userid);

    }

    /**
     * Code 28 carries the status as a String, and Integer.parseInt turns it into the tag. For
     * example, data "1" stores tag 1 and shows 下班打卡, so a tap then opens ClockActivity with
     * clock_sti 1. A status outside 0 to 2 is stored as the tag but leaves the label unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disposePositionAcquisitionEvent(CommonEvent commonEvent) {
        switch (commonEvent.getWhat()) {
            case 404:
                llClock.setTag(-2);
                break;
            case 28:
                int status = Integer.parseInt((String) commonEvent.getData());
                llClock.setTag(status);
                switch (status) {
                    case 0:
                        tvClock.setText("上班打卡");
                        break;
                    case 1:
                        tvClock.setText("下班打卡");
                        break;
                    case 2:
                        tvClock.setText("已请假");
                        break;
                }
                break;
            default:
                break;

        }
    }

}
