package com.fendavan.baselibrary.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格分隔: 每项右下各留 size 像素
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int size;

    public DividerItemDecoration(Context context, int size) {
        this.size = size;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, size, size);
    }
}
