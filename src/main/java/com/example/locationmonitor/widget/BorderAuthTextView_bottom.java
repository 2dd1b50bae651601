package com.example.locationmonitor.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text view with a line along its bottom edge. */
public class BorderAuthTextView_bottom extends AppCompatTextView {
    private final Paint paint = new Paint();

    public BorderAuthTextView_bottom(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(getCurrentTextColor());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1, paint);
    }
}
