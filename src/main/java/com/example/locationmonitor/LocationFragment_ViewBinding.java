/*
 * Binds LocationFragment's fields to views found under the given root view. Each id must be
 * present and is cast to its field's type. The vehicle and people rows also get debounced click
 * listeners that forward to the fragment's onClick. unbind may be called once; it nulls every
 * bound field and detaches both listeners, so the fragment keeps no references into the old view
 * tree.
 */
package com.example.locationmonitor;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

public class LocationFragment_ViewBinding implements Unbinder {
  private LocationFragment target;

  private View rlShowVehicleView;

  private View rlShowPeopleView;

  @UiThread
  public LocationFragment_ViewBinding(final LocationFragment target, View source) {
    this.target = target;

    View view;
    target.tvSearchEdit = Utils.findRequiredViewAsType(source, R.id.tv_search_edit, "field 'tvSearchEdit'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.rlSearchTab = Utils.findRequiredViewAsType(source, R.id.rl_search_tab, "field 'rlSearchTab'", RelativeLayout.class);
    target.ivZongche = Utils.findRequiredViewAsType(source, R.id.iv_zongche, "field 'ivZongche'", ImageView.class);
    target.tvVehicleAllcount = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_allcount, "field 'tvVehicleAllcount'", TextView.class);
    target.lrZongche = Utils.findRequiredViewAsType(source, R.id.lr_zongche, "field 'lrZongche'", LinearLayout.class);
    // For clickable rows, the raw View is looked up first. The same object is then cast into the
    // field and kept in rlShowVehicleView for unbind.
    view = Utils.findRequiredView(source, R.id.rl_show_vehicle, "field 'rlShowVehicle' and method 'onClick'");
    target.rlShowVehicle = Utils.castView(view, R.id.rl_show_vehicle, "field 'rlShowVehicle'", RelativeLayout.class);
    rlShowVehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewLineLeft is a plain View, so no cast is needed.
    target.viewLineLeft = Utils.findRequiredView(source, R.id.view_line_left, "field 'viewLineLeft'");
    target.ivShiyongzhong = Utils.findRequiredViewAsType(source, R.id.iv_shiyongzhong, "field 'ivShiyongzhong'", ImageView.class);
    target.tvVehicleIngcount = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_ingcount, "field 'tvVehicleIngcount'", TextView.class);
    target.lrShiyongzhong = Utils.findRequiredViewAsType(source, R.id.lr_shiyongzhong, "field 'lrShiyongzhong'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_show_people, "field 'rlShowPeople' and method 'onClick'");
    target.rlShowPeople = Utils.castView(view, R.id.rl_show_people, "field 'rlShowPeople'", RelativeLayout.class);
    rlShowPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lrTopTab = Utils.findRequiredViewAsType(source, R.id.lr_top_tab, "field 'lrTopTab'", RelativeLayout.class);
    // Both this binding's unbind and the fragment's onDestroy set bmapView to null.
    target.bmapView = Utils.findRequiredViewAsType(source, R.id.bmapView, "field 'bmapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationFragment target = this.target;
    // Calling unbind a second time throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchEdit = null;
    target.ivSearch = null;
    target.rlSearchTab = null;
    target.ivZongche = null;
    // Once this is nulled, initVehicleCount finds tv_vehicle_allcount again through the root view
    // if it runs later.
    target.tvVehicleAllcount = null;
    target.lrZongche = null;
    target.rlShowVehicle = null;
    target.viewLineLeft = null;
    target.ivShiyongzhong = null;
    target.tvVehicleIngcount = null;
    target.lrShiyongzhong = null;
    target.rlShowPeople = null;
    target.lrTopTab = null;
    target.bmapView = null;

    // Listeners are detached through the stored views, because the target's fields were already
    // nulled above.
    rlShowVehicleView.setOnClickListener(null);
    rlShowVehicleView = null;
    rlShowPeopleView.setOnClickListener(null);
    rlShowPeopleView = null;
  }
}
