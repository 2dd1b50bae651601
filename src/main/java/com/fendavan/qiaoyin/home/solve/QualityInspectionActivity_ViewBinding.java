/*
 * Binds QualityInspectionActivity's fields to views in its layout and sends clicks on the back and
 * settings views to its onclick method, which switches on the view id. unbind reverses all of
 * this. Every lookup is required, so a missing id or wrong view type fails when binding.
 */
package com.fendavan.qiaoyin.home.solve;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.fendavan.qiaoyin.R;

public class QualityInspectionActivity_ViewBinding implements Unbinder {
  private QualityInspectionActivity target;

  private View tvBackView;
  private View tvTitleSettingView;

  @UiThread
  public QualityInspectionActivity_ViewBinding(QualityInspectionActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualityInspectionActivity_ViewBinding(final QualityInspectionActivity target, View source) {
    this.target = target;

    View view;
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent_q, "field 'll_parent'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onclick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    // Debounced listener: taps in quick succession call onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The settings view has no field; it is kept only so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_title_setting, "method 'onclick'");
    tvTitleSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QualityInspectionActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_parent = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.tvBack = null;
    target.tvTitle = null;

    // Clearing the listeners stops the views from holding the activity.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
    tvTitleSettingView.setOnClickListener(null);
    tvTitleSettingView = null;
  }
}
