package com.example.mine.diff;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.mine.R;

public class YHistoryAPPVersionActivity_ViewBinding implements Unbinder {
  private YHistoryAPPVersionActivity target;

  @UiThread
  public YHistoryAPPVersionActivity_ViewBinding(YHistoryAPPVersionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YHistoryAPPVersionActivity_ViewBinding(YHistoryAPPVersionActivity target, View source) {
    this.target = target;

    target.swfLayout = Utils.findRequiredViewAsType(source, R.id.swf_layout, "field 'swfLayout'", SwipeRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YHistoryAPPVersionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swfLayout = null;
    target.recyclerview = null;
  }
}
