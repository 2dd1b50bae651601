/*
 * Hosts the location-monitoring screen. It sets the title, places one LocationFragment into the
 * fl_content container, closes on the back row, and can be opened from any Context through
 * toThisActivity.
 */
package com.example.locationmonitor;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendavan.baselibrary.BaseActivity;
import com.fendavan.baselibrary.http.visit.event.CommonEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationActivity extends BaseActivity {
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_setting)
    TextView tvSetting;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_location;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        tvTitle.setText("位置监控");
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction tx = fm.beginTransaction();
        // The tag "lof" lets the fragment be found later with findFragmentByTag.
        tx.add(R.id.fl_content, LocationFragment.newInstant(), "lof");
        tx.commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disposeSupervisorEvent(CommonEvent commonEvent) {
        // The switch has no cases, so every CommonEvent delivered here on the main thread is
        // ignored.
        switch (commonEvent.getWhat()) {

        }
    }

    /**
     * Clicks reach this method through the binding class's debounced listeners. The back row
     * finishes the activity, and the setting row has no action.
     */
    @OnClick({R.id.rl_back, R.id.rl_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_setting:

                break;
        }
    }

    public static void toThisActivity(Context context) {
        // This is an explicit intent with no extras.
        Intent intent = new Intent(context, LocationActivity.class);
        context.startActivity(intent);
    }
}
