/*
 * Binds a TrackActivity to its layout views and wires click handling, then undoes both in
 * unbind(). The two-argument constructor looks up every view under a root view and stores it into
 * the activity's fields. For eleven of those views it also keeps the raw View in a private field
 * and attaches a debounced listener that forwards each click to the activity's single
 * onClick(View), so that method must tell the sources apart by the clicked view. unbind() may run
 * once: it drops the activity reference, nulls every bound field, and then detaches the eleven
 * listeners through the kept references.
 */
package com.example.locationmonitor;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

public class TrackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); null marks the binding as released.
   */
  private TrackActivity target;

  /**
   * Each ...ViewRef keeps the exact view a listener was attached to, so unbind() can detach it
   * even though the activity's matching field has already been nulled by then.
   */
  private View rlBackViewRef;
  private View rlSettingViewRef;
  private View todayTimeViewRef;
  private View yesterdayTimeViewRef;
  private View daybymeTimeViewRef;
  private View startViewRef;
  private View endViewRef;
  private View searchViewRef;
  private View slowPlayViewRef;
  private View playViewRef;
  private View fastPlayViewRef;

  @UiThread
  public TrackActivity_ViewBinding(TrackActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be set
    // or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrackActivity_ViewBinding(final TrackActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views use a two-step pattern. findRequiredView fetches the view with a description
    // naming both the field and onClick for the error message, castView then checks its class, and
    // the uncast View is kept for listener removal. Either step throws IllegalStateException on a
    // missing id or wrong class.
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackViewRef = view;
    // Butter Knife's DebouncingOnClickListener ignores a click that arrives before its shared
    // enabled flag is re-armed on the main thread, so a quick double tap, even across two of these
    // views, reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on unchanged, so onClick(View) has to distinguish the eleven
        // sources by id.
        target.onClick(p0);
      }
    });
    // Display-only views are bound with the single-call lookup and get neither a listener nor a
    // kept reference.
    target.tvNewCount = Utils.findRequiredViewAsType(source, R.id.tv_new_count, "field 'tvNewCount'", TextView.class);
    target.rlNew = Utils.findRequiredViewAsType(source, R.id.rl_new, "field 'rlNew'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSetting = Utils.findRequiredViewAsType(source, R.id.tv_title_setting, "field 'tvSetting'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'rlSetting' and method 'onClick'");
    target.rlSetting = Utils.castView(view, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    rlSettingViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the MapView reference is stored; no map lifecycle calls are made here.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mMapView, "field 'mMapView'", MapView.class);
    target.rlContain = Utils.findRequiredViewAsType(source, R.id.rl_contain, "field 'rlContain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_today_time, "field 'tvTodayTime' and method 'onClick'");
    target.tvTodayTime = Utils.castView(view, R.id.tv_today_time, "field 'tvTodayTime'", TextView.class);
    todayTimeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yesterday_time, "field 'tvYesterdayTime' and method 'onClick'");
    target.tvYesterdayTime = Utils.castView(view, R.id.tv_yesterday_time, "field 'tvYesterdayTime'", TextView.class);
    yesterdayTimeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daybyme_time, "field 'tvDaybymeTime' and method 'onClick'");
    target.tvDaybymeTime = Utils.castView(view, R.id.tv_daybyme_time, "field 'tvDaybymeTime'", TextView.class);
    daybymeTimeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llSelectDaytime = Utils.findRequiredViewAsType(source, R.id.ll_select_daytime, "field 'llSelectDaytime'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'tvStart' and method 'onClick'");
    target.tvStart = Utils.castView(view, R.id.tv_start, "field 'tvStart'", TextView.class);
    startViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlStartTime = Utils.findRequiredViewAsType(source, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
    target.tvTi = Utils.findRequiredViewAsType(source, R.id.tv_ti, "field 'tvTi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_end, "field 'tvEnd' and method 'onClick'");
    target.tvEnd = Utils.castView(view, R.id.tv_end, "field 'tvEnd'", TextView.class);
    endViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlEndTime = Utils.findRequiredViewAsType(source, R.id.rl_end_time, "field 'rlEndTime'", RelativeLayout.class);
    target.lll = Utils.findRequiredViewAsType(source, R.id.lll, "field 'lll'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    searchViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    // Bound without a listener; this binder attaches none to the SeekBar.
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.mSeekBar, "field 'mSeekBar'", SeekBar.class);
    target.tvTrackIndex = Utils.findRequiredViewAsType(source, R.id.tv_TrackIndex, "field 'tvTrackIndex'", TextView.class);
    target.tvTrackCount = Utils.findRequiredViewAsType(source, R.id.tv_TrackCount, "field 'tvTrackCount'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.tv_speed, "field 'tvSpeed'", TextView.class);
    target.tvGpstime = Utils.findRequiredViewAsType(source, R.id.tv_gpstime, "field 'tvGpstime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_SlowPlay, "field 'btnSlowPlay' and method 'onClick'");
    target.btnSlowPlay = Utils.castView(view, R.id.btn_SlowPlay, "field 'btnSlowPlay'", Button.class);
    slowPlayViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMansu = Utils.findRequiredViewAsType(source, R.id.tv_mansu, "field 'tvMansu'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_Play, "field 'btnPlay' and method 'onClick'");
    target.btnPlay = Utils.castView(view, R.id.btn_Play, "field 'btnPlay'", Button.class);
    playViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_FastPlay, "field 'btnFastPlay' and method 'onClick'");
    target.btnFastPlay = Utils.castView(view, R.id.btn_FastPlay, "field 'btnFastPlay'", Button.class);
    fastPlayViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBeisu = Utils.findRequiredViewAsType(source, R.id.tv_beisu, "field 'tvBeisu'", TextView.class);
    target.linPlayControl = Utils.findRequiredViewAsType(source, R.id.lin_Play_Control, "field 'linPlayControl'", LinearLayout.class);
    target.llll = Utils.findRequiredViewAsType(source, R.id.llll, "field 'llll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackActivity target = this.target;
    // A second call throws, because the first one nulls this.target on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // View fields are nulled before listeners are detached; this order works because the detaching
    // below goes through the ...ViewRef copies, not these fields.
    target.rlBack = null;
    target.tvNewCount = null;
    target.rlNew = null;
    target.tvTitle = null;
    target.tvSetting = null;
    target.rlSetting = null;
    target.mMapView = null;
    target.rlContain = null;
    target.tvTodayTime = null;
    target.tvYesterdayTime = null;
    target.tvDaybymeTime = null;
    target.llSelectDaytime = null;
    target.tvTime = null;
    target.tvStart = null;
    target.rlStartTime = null;
    target.tvTi = null;
    target.tvEnd = null;
    target.rlEndTime = null;
    target.lll = null;
    target.tvSearch = null;
    target.rlSearch = null;
    target.llContent = null;
    target.mSeekBar = null;
    target.tvTrackIndex = null;
    target.tvTrackCount = null;
    target.tvSpeed = null;
    target.tvGpstime = null;
    target.btnSlowPlay = null;
    target.tvMansu = null;
    target.btnPlay = null;
    target.btnFastPlay = null;
    target.tvBeisu = null;
    target.linPlayControl = null;
    target.llll = null;

    // A null listener removes the anonymous one and, with it, the captured activity, so the views
    // no longer keep the activity reachable. Each ref is then nulled so the binder holds no views
    // either. No null checks are needed, because every ref was set before the constructor could
    // return.
    rlBackViewRef.setOnClickListener(null);
    rlBackViewRef = null;
    rlSettingViewRef.setOnClickListener(null);
    rlSettingViewRef = null;
    todayTimeViewRef.setOnClickListener(null);
    todayTimeViewRef = null;
    yesterdayTimeViewRef.setOnClickListener(null);
    yesterdayTimeViewRef = null;
    daybymeTimeViewRef.setOnClickListener(null);
    daybymeTimeViewRef = null;
    startViewRef.setOnClickListener(null);
    startViewRef = null;
    endViewRef.setOnClickListener(null);
    endViewRef = null;
    searchViewRef.setOnClickListener(null);
    searchViewRef = null;
    slowPlayViewRef.setOnClickListener(null);
    slowPlayViewRef = null;
    playViewRef.setOnClickListener(null);
    playViewRef = null;
    fastPlayViewRef.setOnClickListener(null);
    fastPlayViewRef = null;
  }
}
