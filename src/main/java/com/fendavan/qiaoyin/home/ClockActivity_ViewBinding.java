package com.fendavan.qiaoyin.home;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendavan.qiaoyin.R;

public class ClockActivity_ViewBinding implements Unbinder {
  private ClockActivity target;

  @UiThread
  public ClockActivity_ViewBinding(ClockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClockActivity_ViewBinding(ClockActivity target, View source) {
    this.target = target;

    target.sbdk = Utils.findRequiredViewAsType(source, R.id.sbdk, "field 'sbdk'", RadioButton.class);
    target.xbdk = Utils.findRequiredViewAsType(source, R.id.xbdk, "field 'xbdk'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sbdk = null;
    target.xbdk = null;
  }
}
