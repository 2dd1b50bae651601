/*
 * Binds the views of a VehicleInfoActivity layout into the activity's fields and wires one click
 * handler, using ButterKnife's runtime helpers. The constructor finds each view by resource ID
 * under a source view, checks its type and assigns it to a field of the target. unbind reverses
 * this: it nulls every assigned field and detaches the click listener. The binding keeps the
 * target and the clickable view between the two calls, so unbind succeeds only once per
 * constructed binding.
 */
package com.example.locationmonitor;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class VehicleInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses its null state to detect a second call.
   */
  private VehicleInfoActivity target;

  /**
   * Kept separately so unbind can still reach the clickable view after the target's rlBack field
   * has been nulled.
   */
  private View rlBackView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups below find nothing and throw.
   */
  @UiThread
  public VehicleInfoActivity_ViewBinding(VehicleInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VehicleInfoActivity_ViewBinding(final VehicleInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the ID is absent; the description
    // string is used only in that error message.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    // castView throws if the found view is not a RelativeLayout, so a layout change to another
    // view class fails here at bind time.
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not forwarded; the activity's onClick takes no arguments.
        target.onClick();
      }
    });
    // The remaining views have no listener, so the lookup and type check are combined in one call,
    // which throws on a missing ID or a wrong class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_title_setting, "field 'tvSetting'", TextView.class);
    target.rlSetting = Utils.findRequiredViewAsType(source, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    target.rlyHomeTitle = Utils.findRequiredViewAsType(source, R.id.rly_home_title, "field 'rlyHomeTitle'", RelativeLayout.class);
    target.tvChepaihaoma = Utils.findRequiredViewAsType(source, R.id.tv_chepaihaoma, "field 'tvChepaihaoma'", TextView.class);
    target.tvSuoshujigou = Utils.findRequiredViewAsType(source, R.id.tv_suoshujigou, "field 'tvSuoshujigou'", TextView.class);
    target.tvCheliangleixing = Utils.findRequiredViewAsType(source, R.id.tv_cheliangleixing, "field 'tvCheliangleixing'", TextView.class);
    target.tvChepaiyanse = Utils.findRequiredViewAsType(source, R.id.tv_chepaiyanse, "field 'tvChepaiyanse'", TextView.class);
    target.cvVehicleInfo = Utils.findRequiredViewAsType(source, R.id.cv_vehicle_info, "field 'cvVehicleInfo'", CardView.class);
    target.lrDingweixingxiBar = Utils.findRequiredViewAsType(source, R.id.lr_dingweixingxi_bar, "field 'lrDingweixingxiBar'", LinearLayout.class);
    target.tvDingweishijian = Utils.findRequiredViewAsType(source, R.id.tv_dingweishijian, "field 'tvDingweishijian'", TextView.class);
    target.tvDangqiangsudu = Utils.findRequiredViewAsType(source, R.id.tv_dangqiangsudu, "field 'tvDangqiangsudu'", TextView.class);
    target.tvDangqiangfangxian = Utils.findRequiredViewAsType(source, R.id.tv_dangqiangfangxian, "field 'tvDangqiangfangxian'", TextView.class);
    target.tvXingshilicheng = Utils.findRequiredViewAsType(source, R.id.tv_xingshilicheng, "field 'tvXingshilicheng'", TextView.class);
    target.cvDingweixingxi = Utils.findRequiredViewAsType(source, R.id.cv_dingweixingxi, "field 'cvDingweixingxi'", CardView.class);
    target.lrZhuangtaixingxiBar = Utils.findRequiredViewAsType(source, R.id.lr_zhuangtaixingxi_bar, "field 'lrZhuangtaixingxiBar'", LinearLayout.class);
    target.tvDangqiangzhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_dangqiangzhuangtai, "field 'tvDangqiangzhuangtai'", TextView.class);
    target.tvZaixianzhuangtai = Utils.findRequiredViewAsType(source, R.id.tv_zaixianzhuangtai, "field 'tvZaixianzhuangtai'", TextView.class);
    target.cvZhuangtaixingxi = Utils.findRequiredViewAsType(source, R.id.cv_zhuangtaixingxi, "field 'cvZhuangtaixingxi'", CardView.class);
    target.lrBaojingxingxiBar = Utils.findRequiredViewAsType(source, R.id.lr_baojingxingxi_bar, "field 'lrBaojingxingxiBar'", LinearLayout.class);
    target.tvBaojingneirong = Utils.findRequiredViewAsType(source, R.id.tv_baojingneirong, "field 'tvBaojingneirong'", TextView.class);
    target.cvBaojingxingxi = Utils.findRequiredViewAsType(source, R.id.cv_baojingxingxi, "field 'cvBaojingxingxi'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared first, so a repeated call finds null and throws
    // instead of nulling fields twice.
    VehicleInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field reads null, so activity code that touches a view after
    // unbind gets a NullPointerException.
    target.rlBack = null;
    target.tvTitle = null;
    target.tvSetting = null;
    target.rlSetting = null;
    target.rlyHomeTitle = null;
    target.tvChepaihaoma = null;
    target.tvSuoshujigou = null;
    target.tvCheliangleixing = null;
    target.tvChepaiyanse = null;
    target.cvVehicleInfo = null;
    target.lrDingweixingxiBar = null;
    target.tvDingweishijian = null;
    target.tvDangqiangsudu = null;
    target.tvDangqiangfangxian = null;
    target.tvXingshilicheng = null;
    target.cvDingweixingxi = null;
    target.lrZhuangtaixingxiBar = null;
    target.tvDangqiangzhuangtai = null;
    target.tvZaixianzhuangtai = null;
    target.cvZhuangtaixingxi = null;
    target.lrBaojingxingxiBar = null;
    target.tvBaojingneirong = null;
    target.cvBaojingxingxi = null;

    // The anonymous listener holds the target, so it is removed from the view before the view
    // reference is dropped.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
