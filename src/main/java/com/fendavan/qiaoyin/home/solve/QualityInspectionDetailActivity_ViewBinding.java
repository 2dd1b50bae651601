/*
 * Connects the detail activity's fields and click handlers to its layout. The constructor looks up
 * each required view by id and stores it on the target. For the six clickable views it also
 * attaches a listener that passes the click to target.onClick. It keeps its own references to
 * those six views so that unbind can remove their listeners after nulling every target field.
 * unbind works only once; a second call throws IllegalStateException.
 */
package com.fendavan.qiaoyin.home.solve;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendavan.qiaoyin.R;

public class QualityInspectionDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind and checked there, which is how a repeated unbind is detected.
     */
    private QualityInspectionDetailActivity target;

    /**
     * Kept apart from the target's fields because unbind nulls those fields and still needs these
     * views to remove their listeners.
     */
    private View rlBackView;
    private View tvClaimView;
    private View tvForwardView;
    private View tvDealView;
    private View tvAuditView;
    private View tvRejectView;

    @UiThread
    public QualityInspectionDetailActivity_ViewBinding(QualityInspectionDetailActivity target) {
        // Uses the window's decor view as the root for id lookups, so the content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QualityInspectionDetailActivity_ViewBinding(final QualityInspectionDetailActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with a message naming the field if the id is missing from the
        // layout or the view has another type.
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
        rlBackView = view;
        // Butterknife's debouncing listener ignores rapid repeat clicks, so a quick double tap on
        // back or an action triggers onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvProNum = Utils.findRequiredViewAsType(source, R.id.tv_pro_num, "field 'tvProNum'", TextView.class);
        target.statusIcon = Utils.findRequiredViewAsType(source, R.id.status_icon, "field 'statusIcon'", ImageView.class);
        target.statusText = Utils.findRequiredViewAsType(source, R.id.status_text, "field 'statusText'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tvInProject = Utils.findRequiredViewAsType(source, R.id.tv_in_project, "field 'tvInProject'", TextView.class);
        // The same lookup, store and listener steps are repeated for each clickable view, all
        // sending clicks to the one onClick method.
        view = Utils.findRequiredView(source, R.id.tv_claim, "field 'tvClaim' and method 'onClick'");
        target.tvClaim = Utils.castView(view, R.id.tv_claim, "field 'tvClaim'", TextView.class);
        tvClaimView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forward, "field 'tvForward' and method 'onClick'");
        target.tvForward = Utils.castView(view, R.id.tv_forward, "field 'tvForward'", TextView.class);
        tvForwardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_deal, "field 'tvDeal' and method 'onClick'");
        target.tvDeal = Utils.castView(view, R.id.tv_deal, "field 'tvDeal'", TextView.class);
        tvDealView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_audit, "field 'tvAudit' and method 'onClick'");
        target.tvAudit = Utils.castView(view, R.id.tv_audit, "field 'tvAudit'", TextView.class);
        tvAuditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reject, "field 'tvReject' and method 'onClick'");
        target.tvReject = Utils.castView(view, R.id.tv_reject, "field 'tvReject'", TextView.class);
        tvRejectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The button bar has no click handler, so it is only looked up and stored.
        target.llBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'llBtn'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local first, because the field is cleared right after the guard.
        QualityInspectionDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.rlBack = null;
        target.tvTitle = null;
        target.tvProNum = null;
        target.statusIcon = null;
        target.statusText = null;
        target.tvAddress = null;
        target.recyclerview = null;
        target.tvInProject = null;
        target.tvClaim = null;
        target.tvForward = null;
        target.tvDeal = null;
        target.tvAudit = null;
        target.tvReject = null;
        target.llBtn = null;

        // Each stored view has its listener removed before the reference is dropped, so the views
        // no longer point back to the activity.
        rlBackView.setOnClickListener(null);
        rlBackView = null;
        tvClaimView.setOnClickListener(null);
        tvClaimView = null;
        tvForwardView.setOnClickListener(null);
        tvForwardView = null;
        tvDealView.setOnClickListener(null);
        tvDealView = null;
        tvAuditView.setOnClickListener(null);
        tvAuditView = null;
        tvRejectView.setOnClickListener(null);
        tvRejectView = null;
    }
}
