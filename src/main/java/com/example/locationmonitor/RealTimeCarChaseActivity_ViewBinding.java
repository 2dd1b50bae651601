/*
 * Connects a RealTimeCarChaseActivity to the views of its layout and later releases them,
 * following Butter Knife's Unbinder contract. The two-argument constructor looks up each view by
 * resource id under a root view and stores it straight into the activity's package-visible fields.
 * The one-argument constructor just supplies the window's decor view as that root. No click
 * listeners are attached here, so this binder only fills fields. unbind() is the single way back:
 * it drops the binder's link to the activity and clears every field the constructor set, and it
 * may run only once per binder.
 */
package com.example.locationmonitor;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.locationmonitor.widget.BorderAuthTextView_bottom;
import com.example.locationmonitor.widget.FucusedTextView;

/**
 * One instance covers one binding of one activity and cannot be reused after unbind(), because the
 * cleared target makes a second unbind() throw.
 */
public class RealTimeCarChaseActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; it is non-null from construction until unbind(), which uses
   * null as its already-released marker.
   */
  private RealTimeCarChaseActivity target;

  @UiThread
  public RealTimeCarChaseActivity_ViewBinding(RealTimeCarChaseActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be
    // set; otherwise the lookups below find nothing and the first one throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealTimeCarChaseActivity_ViewBinding(RealTimeCarChaseActivity target, View source) {
    // Stored before any lookup so that unbind() can reach the activity; if a lookup below throws,
    // the constructor never returns, so no partly filled binder is handed out.
    this.target = target;

    // Every lookup is required: findRequiredViewAsType throws IllegalStateException, naming the
    // field from the third argument, when the id is absent under source or the view found is not
    // an instance of the given class. The first failure stops all lookups after it.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.rlBack = Utils.findRequiredViewAsType(source, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    target.tvNewCount = Utils.findRequiredViewAsType(source, R.id.tv_new_count, "field 'tvNewCount'", TextView.class);
    target.rlNew = Utils.findRequiredViewAsType(source, R.id.rl_new, "field 'rlNew'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_title_setting, "field 'tvSetting'", TextView.class);
    target.rlSetting = Utils.findRequiredViewAsType(source, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    target.rlyHomeTitle = Utils.findRequiredViewAsType(source, R.id.rly_home_title, "field 'rlyHomeTitle'", RelativeLayout.class);
    // Only the reference is stored; this binder makes no MapView lifecycle calls.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    // The project's own widget classes are type-checked like the platform ones, so a layout whose
    // view under tv_target_address or addd is not an instance of that class fails here.
    target.tvTargetAddress = Utils.findRequiredViewAsType(source, R.id.tv_target_address, "field 'tvTargetAddress'", FucusedTextView.class);
    target.addd = Utils.findRequiredViewAsType(source, R.id.addd, "field 'addd'", BorderAuthTextView_bottom.class);
    target.tvNavi = Utils.findRequiredViewAsType(source, R.id.tv_navi, "field 'tvNavi'", TextView.class);
    target.llTopView = Utils.findRequiredViewAsType(source, R.id.ll_top_view, "field 'llTopView'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_Address, "field 'tvAddress'", TextView.class);
    target.relAddress = Utils.findRequiredViewAsType(source, R.id.rel_Address, "field 'relAddress'", RelativeLayout.class);
    target.btnRoadCondition = Utils.findRequiredViewAsType(source, R.id.btn_RoadCondition, "field 'btnRoadCondition'", Button.class);
    target.btnMapType = Utils.findRequiredViewAsType(source, R.id.btn_MapType, "field 'btnMapType'", Button.class);
    target.btnRefreshCarlist = Utils.findRequiredViewAsType(source, R.id.btn_refresh_carlist, "field 'btnRefreshCarlist'", Button.class);
    target.btnZoomOut = Utils.findRequiredViewAsType(source, R.id.btn_ZoomOut, "field 'btnZoomOut'", Button.class);
    target.btnZoomIn = Utils.findRequiredViewAsType(source, R.id.btn_ZoomIn, "field 'btnZoomIn'", Button.class);
    target.btnLocation = Utils.findRequiredViewAsType(source, R.id.btn_location, "field 'btnLocation'", Button.class);
    target.tvVehicleName = Utils.findRequiredViewAsType(source, R.id.tv_VehicleName, "field 'tvVehicleName'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_Close, "field 'btnClose'", Button.class);
    target.tvCarTime = Utils.findRequiredViewAsType(source, R.id.tv_car_time, "field 'tvCarTime'", TextView.class);
    target.tvCarAngle = Utils.findRequiredViewAsType(source, R.id.tv_car_angle, "field 'tvCarAngle'", TextView.class);
    target.tvCarSpeed = Utils.findRequiredViewAsType(source, R.id.tv_car_speed, "field 'tvCarSpeed'", TextView.class);
    target.tvCarDriStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_dri_status, "field 'tvCarDriStatus'", TextView.class);
    target.tvCarStatus = Utils.findRequiredViewAsType(source, R.id.tv_car_status, "field 'tvCarStatus'", TextView.class);
    target.tvCarAddress = Utils.findRequiredViewAsType(source, R.id.tv_car_address, "field 'tvCarAddress'", TextView.class);
    target.tvCarOrder = Utils.findRequiredViewAsType(source, R.id.tv_car_order, "field 'tvCarOrder'", TextView.class);
    target.tvCarTrack = Utils.findRequiredViewAsType(source, R.id.tv_car_track, "field 'tvCarTrack'", TextView.class);
    target.tvCarDetail = Utils.findRequiredViewAsType(source, R.id.tv_car_detail, "field 'tvCarDetail'", TextView.class);
    target.tvCarVideo = Utils.findRequiredViewAsType(source, R.id.tv_car_video, "field 'tvCarVideo'", TextView.class);
    target.llCarContent = Utils.findRequiredViewAsType(source, R.id.ll_car_content, "field 'llCarContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealTimeCarChaseActivity target = this.target;
    // Guards against a second call: the first call nulls this.target just below, so any later call
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binder itself stops holding the activity, while the rest of
    // the method keeps working through the local copy.
    this.target = null;

    // Nulling each view field lets the activity drop its references to the view tree; activity
    // code that reads these fields after this point sees null.
    target.tvBack = null;
    target.rlBack = null;
    target.tvNewCount = null;
    target.rlNew = null;
    target.tvTitle = null;
    target.tvSetting = null;
    target.rlSetting = null;
    target.rlyHomeTitle = null;
    target.mMapView = null;
    target.tvTargetAddress = null;
    target.addd = null;
    target.tvNavi = null;
    target.llTopView = null;
    target.tvAddress = null;
    target.relAddress = null;
    target.btnRoadCondition = null;
    target.btnMapType = null;
    target.btnRefreshCarlist = null;
    target.btnZoomOut = null;
    target.btnZoomIn = null;
    target.btnLocation = null;
    target.tvVehicleName = null;
    target.btnClose = null;
    target.tvCarTime = null;
    target.tvCarAngle = null;
    target.tvCarSpeed = null;
    target.tvCarDriStatus = null;
    target.tvCarStatus = null;
    target.tvCarAddress = null;
    target.tvCarOrder = null;
    target.tvCarTrack = null;
    target.tvCarDetail = null;
    target.tvCarVideo = null;
    target.llCarContent = null;
  }
}
