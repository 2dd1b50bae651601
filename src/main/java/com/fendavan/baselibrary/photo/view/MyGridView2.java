package com.fendavan.baselibrary.photo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 在列表中完全展开的网格
 */
public class MyGridView2 extends GridView {
    public MyGridView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
