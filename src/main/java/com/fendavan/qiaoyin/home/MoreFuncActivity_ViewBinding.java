package com.fendavan.qiaoyin.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendavan.qiaoyin.R;

public class MoreFuncActivity_ViewBinding implements Unbinder {
  private MoreFuncActivity target;

  private View tvBackView;

  private View workCardView;

  private View lrWentijiluView;

  private View locationMonitorView;

  private View lrAuthorizeView;

  private View lrChatView;

  private View lrMsgcollectionView;

  @UiThread
  public MoreFuncActivity_ViewBinding(MoreFuncActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreFuncActivity_ViewBinding(final MoreFuncActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.work_card, "field 'workCard' and method 'onClick'");
    target.workCard = Utils.castView(view, R.id.work_card, "field 'workCard'", LinearLayout.class);
    workCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lr_wentijilu, "field 'lrWentijilu' and method 'onClick'");
    target.lrWentijilu = Utils.castView(view, R.id.lr_wentijilu, "field 'lrWentijilu'", LinearLayout.class);
    lrWentijiluView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_monitor, "field 'locationMonitor' and method 'onClick'");
    target.locationMonitor = Utils.castView(view, R.id.location_monitor, "field 'locationMonitor'", LinearLayout.class);
    locationMonitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lr_authorize, "field 'lr_authorize' and method 'onClick'");
    target.lr_authorize = Utils.castView(view, R.id.lr_authorize, "field 'lr_authorize'", LinearLayout.class);
    lrAuthorizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lr_chat, "field 'lrChat' and method 'onClick'");
    target.lrChat = Utils.castView(view, R.id.lr_chat, "field 'lrChat'", LinearLayout.class);
    lrChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lr_msgcollection, "field 'lr_msgcollection' and method 'onClick'");
    target.lr_msgcollection = Utils.castView(view, R.id.lr_msgcollection, "field 'lr_msgcollection'", LinearLayout.class);
    lrMsgcollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreFuncActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.workCard = null;
    target.lrWentijilu = null;
    target.locationMonitor = null;
    target.lr_authorize = null;
    target.lrChat = null;
    target.lr_msgcollection = null;

    tvBackView.setOnClickListener(null);
    tvBackView = null;
    workCardView.setOnClickListener(null);
    workCardView = null;
    lrWentijiluView.setOnClickListener(null);
    lrWentijiluView = null;
    locationMonitorView.setOnClickListener(null);
    locationMonitorView = null;
    lrAuthorizeView.setOnClickListener(null);
    lrAuthorizeView = null;
    lrChatView.setOnClickListener(null);
    lrChatView = null;
    lrMsgcollectionView.setOnClickListener(null);
    lrMsgcollectionView = null;
  }
}
