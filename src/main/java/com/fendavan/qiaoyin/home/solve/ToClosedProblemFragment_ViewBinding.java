package com.fendavan.qiaoyin.home.solve;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendavan.qiaoyin.R;

public class ToClosedProblemFragment_ViewBinding implements Unbinder {
  private ToClosedProblemFragment target;

  @UiThread
  public ToClosedProblemFragment_ViewBinding(ToClosedProblemFragment target, View source) {
    this.target = target;

    target.ll_fragment = Utils.findRequiredViewAsType(source, R.id.ll_fragment, "field 'll_fragment'", LinearLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToClosedProblemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_fragment = null;
    target.recyclerview = null;
  }
}
