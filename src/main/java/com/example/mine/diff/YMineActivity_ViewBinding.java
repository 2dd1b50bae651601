/*
 * Looks up the four views of the personal center screen and assigns them to the activity's fields,
 * then nulls all four on unbind; each lookup fails if its view is missing or has the wrong type.
 */
package com.example.mine.diff;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.mine.R;

public class YMineActivity_ViewBinding implements Unbinder {
  private YMineActivity target;

  @UiThread
  public YMineActivity_ViewBinding(YMineActivity target) {
    // Defaults the search root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YMineActivity_ViewBinding(YMineActivity target, View source) {
    this.target = target;

    target.tvInProject = Utils.findRequiredViewAsType(source, R.id.tv_in_project, "field 'tvInProject'", TextView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvPwd = Utils.findRequiredViewAsType(source, R.id.tv_pwd, "field 'tvPwd'", TextView.class);
    target.lruiAuthor = Utils.findRequiredViewAsType(source, R.id.ui_author, "field 'lruiAuthor'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YMineActivity target = this.target;
    // A second unbind finds target already null and throws, since this.target is cleared just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInProject = null;
    target.tvAccountName = null;
    target.tvPwd = null;
    target.lruiAuthor = null;
  }
}
