/*
 * Binds the about screen's function text view to its field and clears the field on unbind; one
 * binder serves one target.
 */
package com.example.mine.diff;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.mine.R;

public class YAboutAppInfoActivity_ViewBinding implements Unbinder {
  private YAboutAppInfoActivity target;

  @UiThread
  public YAboutAppInfoActivity_ViewBinding(YAboutAppInfoActivity target) {
    // With no explicit root given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YAboutAppInfoActivity_ViewBinding(YAboutAppInfoActivity target, View source) {
    this.target = target;

    // Fails with an exception if the view is missing or is not a TextView.
    target.tvAppFunction = Utils.findRequiredViewAsType(source, R.id.tv_app_function, "field 'tvAppFunction'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YAboutAppInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field, so a second unbind hits the null check above and throws.
    this.target = null;

    target.tvAppFunction = null;
  }
}
