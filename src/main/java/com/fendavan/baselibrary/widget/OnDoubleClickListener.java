package com.fendavan.baselibrary.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * 双击: 两次点击相隔不到 300ms
 */
public abstract class OnDoubleClickListener implements View.OnClickListener {
    private long last = Long.MIN_VALUE / 2;

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (now - last < 300) {
            last = Long.MIN_VALUE / 2;
            onDoubleClick(v);
        } else {
            last = now;
        }
    }

    public abstract void onDoubleClick(View v);
}
