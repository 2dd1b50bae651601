/*
 * Connects VideoDetailActivity's annotated view fields and back-button click to views found by id,
 * and disconnects them again. One constructor searches the window's decor view, and the other
 * takes a given root view. unbind nulls every bound field and removes the click listener, and it
 * may succeed only once.
 */
package com.example.video;

import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;

/**
 * 视图绑定类
 */

public class VideoDetailActivity_ViewBinding implements Unbinder {
    private VideoDetailActivity target;
    private View rlBackView;
    @UiThread
    public VideoDetailActivity_ViewBinding(final VideoDetailActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoDetailActivity_ViewBinding(VideoDetailActivity target,View view) {
        this.target=target;
        // Each lookup throws if the id is missing or of the wrong type; the quoted text names the
        // field in that error.
        target.tvTitle= Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mapview = Utils.findRequiredViewAsType(view, R.id.mapview, "field 'mapview'", TextureMapView.class);
        target.tvGpstime = Utils.findRequiredViewAsType(view, R.id.tv_gpstime, "field 'tvGpstime'", TextView.class);
        target.tvGpsaddrstr = Utils.findRequiredViewAsType(view, R.id.tv_gpsaddrstr, "field 'tvGpsaddrstr'", TextView.class);
        target.rvContent = Utils.findRequiredViewAsType(view, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.viewZoom = Utils.findRequiredViewAsType(view, R.id.view_zoom, "field 'viewZoom'", ViewStub.class);
        target.rlSetting = Utils.findRequiredViewAsType(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
        target.viewTime = Utils.findRequiredViewAsType(view, R.id.view_time, "field 'viewTime'", ViewStub.class);

        // The view parameter is reused for the back button, and it is kept so unbind can remove
        // the listener.
        view = Utils.findRequiredView(view, R.id.rl_back, "method 'onClick'");
        rlBackView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VideoDetailActivity boundTarget = this.target;
        // A second call throws, because the first clears target.
        if (boundTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every bound field is set to null, so the activity holds no views; its handler
        // null-checks tvTitle for this.
        boundTarget.tvTitle = null;
        boundTarget.mapview = null;
        boundTarget.tvGpstime = null;
        boundTarget.tvGpsaddrstr = null;
        boundTarget.rvContent = null;
        boundTarget.viewZoom = null;
        boundTarget.rlSetting = null;
        boundTarget.viewTime = null;

        rlBackView.setOnClickListener(null);
        rlBackView = null;
    }
}
