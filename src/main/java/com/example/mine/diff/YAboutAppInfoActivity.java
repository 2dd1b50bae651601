/*
 * Variant of the about screen that uses its own layout, makes the status bar transparent and opens
 * the history-version screen when the function text is tapped.
 */
package com.example.mine.diff;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.mine.AboutAppInfoActivity;
import com.example.mine.R;
import com.example.mine.R2;
import com.fendavan.baselibrary.utils.StatusBarUtil;

public class YAboutAppInfoActivity extends AboutAppInfoActivity {
    @BindView(R2.id.tv_app_function)
    TextView tvAppFunction;

    /**
     * Compares against R.id rather than R2.id, since R2 constants serve only the binding
     * annotations; taps on any other view are ignored.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @SuppressLint("InvalidR2Usage")
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.tv_app_function) {
                toHistoryAppVersionActivity();
            }
        }
    };

    @Override
    protected void initCView(Bundle inSavedInstanceState) {
        StatusBarUtil.transparencyBar(this);
        tvAppFunction.setOnClickListener(clickListener);
        super.initCView(inSavedInstanceState);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.youzheng_activity_aboutappinfos;
    }

    @Override
    protected void toHistoryAppVersionActivity() {
        Intent intent = new Intent(this, YHistoryAPPVersionActivity.class);
        startActivity(intent);
    }
}
