/*
 * Binds the activity's view fields to the layout and routes clicks on the back, approve and reject
 * views to its onClick; unbind undoes both. The one-argument constructor binds against the
 * window's decor view. The two-argument constructor looks up each id and throws when a required
 * view is missing or has the wrong type. A second unbind call throws IllegalStateException.
 */
package com.fendavan.qiaoyin.home.problemrecord;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendavan.qiaoyin.R;

public class ProblemExamineActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks the bindings as cleared.
   */
  private ProblemExamineActivity target;

  /**
   * Kept with the other two click views so unbind can detach their listeners.
   */
  private View rlBackView;

  private View tvProblemShenheView;

  private View tvProblemBohuiView;

  @UiThread
  public ProblemExamineActivity_ViewBinding(ProblemExamineActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProblemExamineActivity_ViewBinding(final ProblemExamineActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with the quoted field name if the id is absent or the view is
    // not a TextView.
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // ButterKnife's debouncing listener drops a click that follows another within the same frame,
    // which prevents double submissions from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvNewCount = Utils.findRequiredViewAsType(source, R.id.tv_new_count, "field 'tvNewCount'", TextView.class);
    target.rlNew = Utils.findRequiredViewAsType(source, R.id.rl_new, "field 'rlNew'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitleSetting = Utils.findRequiredViewAsType(source, R.id.tv_title_setting, "field 'tvTitleSetting'", TextView.class);
    target.rlyHomeTitle = Utils.findRequiredViewAsType(source, R.id.rly_home_title, "field 'rlyHomeTitle'", RelativeLayout.class);
    target.tvProNum = Utils.findRequiredViewAsType(source, R.id.tv_pro_num, "field 'tvProNum'", TextView.class);
    target.statusIcon = Utils.findRequiredViewAsType(source, R.id.status_icon, "field 'statusIcon'", ImageView.class);
    target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
    target.tvInProject = Utils.findRequiredViewAsType(source, R.id.tv_in_project, "field 'tvInProject'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_problem_shenhe, "field 'tvProblemShenhe' and method 'onClick'");
    target.tvProblemShenhe = Utils.castView(view, R.id.tv_problem_shenhe, "field 'tvProblemShenhe'", TextView.class);
    tvProblemShenheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_problem_bohui, "field 'tvProblemBohui' and method 'onClick'");
    target.tvProblemBohui = Utils.castView(view, R.id.tv_problem_bohui, "field 'tvProblemBohui'", TextView.class);
    tvProblemBohuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProblemExamineActivity target = this.target;
    // Guards against a second unbind; target is nulled first, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBack = null;
    target.rlBack = null;
    target.tvNewCount = null;
    target.rlNew = null;
    target.tvTitle = null;
    target.tvTitleSetting = null;
    target.rlyHomeTitle = null;
    target.tvProNum = null;
    target.statusIcon = null;
    target.statusText = null;
    target.tvInProject = null;
    target.tvAddress = null;
    target.recyclerview = null;
    target.tvProblemShenhe = null;
    target.tvProblemBohui = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvProblemShenheView.setOnClickListener(null);
    tvProblemShenheView = null;
    tvProblemBohuiView.setOnClickListener(null);
    tvProblemBohuiView = null;
  }
}
