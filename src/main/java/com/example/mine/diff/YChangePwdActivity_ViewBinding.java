/*
 * Attaches the confirmation password field of the change-password screen and detaches it on
 * unbind; the target is cleared first, so a second unbind throws IllegalStateException.
 */
package com.example.mine.diff;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.mine.R;

public class YChangePwdActivity_ViewBinding implements Unbinder {
  private YChangePwdActivity target;

  @UiThread
  public YChangePwdActivity_ViewBinding(YChangePwdActivity target) {
    // Uses the window's decor view as the search root when no source view is given.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YChangePwdActivity_ViewBinding(YChangePwdActivity target, View source) {
    this.target = target;

    // Fails immediately if the view is absent or has another type.
    target.edtRenewpwd = Utils.findRequiredViewAsType(source, R.id.edt_renewpwd, "field 'edtRenewpwd'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YChangePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtRenewpwd = null;
  }
}
