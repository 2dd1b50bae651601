package com.example.video.widget;

import android.view.SurfaceView;
import android.view.View;

import com.example.video.R;
import com.example.video.adapter.GridVideoAdapter;
import com.example.video.model.VideoControlItem;

/**
 * 放大查看一个通道: 一个画面和返回按钮
 */
public class VideoZoomView {
    private final GridVideoAdapter.ItemActionListener itemActionListener;
    private final int height;
    private View root;
    private SurfaceView svZoom;
    private VideoControlItem controlItem;

    public VideoZoomView(GridVideoAdapter.VideoControlListener videoControlListener,
                         GridVideoAdapter.VideoUIControlListener videoUIControlListener,
                         GridVideoAdapter.ItemActionListener itemActionListener, int height) {
        this.itemActionListener = itemActionListener;
        this.height = height;
    }

    public VideoZoomView init(View view) {
        root = view;
        svZoom = view.findViewById(R.id.sv_zoom);
        if (height > 0) {
            svZoom.getLayoutParams().height = height;
        }
        view.findViewById(R.id.iv_zoom_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (controlItem != null) {
                    controlItem.setZoom(false);
                }
                itemActionListener.zoomReduction();
            }
        });
        hide();
        return this;
    }

    public SurfaceView getSvZoom() {
        return svZoom;
    }

    public void setControlItem(VideoControlItem controlItem) {
        this.controlItem = controlItem;
    }

    public void show() {
        root.setVisibility(View.VISIBLE);
    }

    public void hide() {
        root.setVisibility(View.GONE);
    }
}
