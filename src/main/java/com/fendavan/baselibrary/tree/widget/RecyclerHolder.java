/*
 * View holder base that adds only an animated rotation for expand icons and binds no views.
 */
package com.fendavan.baselibrary.tree.widget;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerHolder extends RecyclerView.ViewHolder {

    public RecyclerHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * 旋转图标
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void rotationExpandIcon(final ImageView icon, float startDegree, float endDegree) {
        // Tweens from startDegree to endDegree in 120 ms with deceleration and sets the icon's
        // rotation on every frame, so it stops at endDegree; e.g. 0 to 45 turns it to the expanded
        // angle OrgansPeopleHolder uses.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(startDegree, endDegree);
        valueAnimator.setDuration(120);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                icon.setRotation((float) animation.getAnimatedValue());
            }
        });
        valueAnimator.start();
    }

}
