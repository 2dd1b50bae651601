/*
 * A text view that always reports itself as focused, and lets its own touch handling run only
 * while the private enabled flag is true, returning false otherwise so it does not consume the
 * touch.
 */
package com.example.locationmonitor.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class FucusedTextView extends AppCompatTextView {
    private boolean enabled = false;


    public FucusedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FucusedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FucusedTextView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return enabled?super.onTouchEvent(event):false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (enabled){
            return super.dispatchTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Returning true whatever the real focus state makes the framework treat this view as focused
     * even while another view holds input focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
