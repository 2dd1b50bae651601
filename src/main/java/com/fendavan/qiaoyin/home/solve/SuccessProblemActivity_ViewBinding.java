/*
 * Binds SuccessProblemActivity's annotated fields and click methods to the views of its layout,
 * and undoes that binding on unbind. The constructor looks up each required view under the root,
 * casts it to the field's type, assigns it, and attaches debounced listeners that call btn_back
 * and tv_upload. It also resolves the two color fields. unbind clears those fields, detaches the
 * listeners, and may run only once.
 */
package com.fendavan.qiaoyin.home.solve;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendavan.qiaoyin.R;

/**
 * action   完成问题
 */
public class SuccessProblemActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards; a second unbind call detects that null.
     */
    private SuccessProblemActivity target;

    /**
     * Kept so that unbind can remove the listener set on the back view.
     */
    private View backView;

    /**
     * Kept so that unbind can remove the listener set on the upload view.
     */
    private View uploadView;

    @UiThread
    public SuccessProblemActivity_ViewBinding(SuccessProblemActivity target) {
        // Uses the window's decor view as the search root, so the layout must already be set on
        // the activity when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SuccessProblemActivity_ViewBinding(final SuccessProblemActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and this description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rl_back' and method 'btn_back'");
        target.rl_back = Utils.castView(view, R.id.rl_back, "field 'rl_back'", RelativeLayout.class);
        backView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls btn_back
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btn_back();
            }
        });
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.ll_problem = Utils.findRequiredViewAsType(source, R.id.ll_problem, "field 'll_problem'", LinearLayout.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tv_upload' and method 'tv_upload'");
        target.tv_upload = Utils.castView(view, R.id.tv_upload, "field 'tv_upload'", TextView.class);
        uploadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_upload();
            }
        });
        target.tvTxtCount = Utils.findRequiredViewAsType(source, R.id.tv_txt_count, "field 'tvTxtCount'", TextView.class);
        target.edtProblem = Utils.findRequiredViewAsType(source, R.id.edt_problem_txt, "field 'edtProblem'", EditText.class);
        target.tvPhotoBig = Utils.findRequiredViewAsType(source, R.id.tv_photo_big, "field 'tvPhotoBig'", TextView.class);

        Context context = source.getContext();
        // Both color fields are read from the same resource, so they hold equal values.
        target.coloeWhite = ContextCompat.getColor(context, R.color.titel_color);
        target.coloeGray = ContextCompat.getColor(context, R.color.titel_color);
    }

    @Override
    @CallSuper
    public void unbind() {
        SuccessProblemActivity target = this.target;
        if (null == target) {
            // A second call fails at once instead of clearing an already-null target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rl_back = null;
        target.tv_title = null;
        target.ll_problem = null;
        target.recyclerview = null;
        target.tv_upload = null;
        target.tvTxtCount = null;
        target.edtProblem = null;
        target.tvPhotoBig = null;

        // Listeners are removed before the view references are dropped, so the detached views no
        // longer call into the activity.
        backView.setOnClickListener(null);
        backView = null;

        uploadView.setOnClickListener(null);
        uploadView = null;


    }
}
