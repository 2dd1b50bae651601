/*
 * Draws one tree row: it indents the icon by depth, styles the row as a branch or a leaf by data
 * type, and mirrors the node's check flag in the checkbox. Clicking a branch row asks the
 * ItemClickListener to insert or remove the children, flips the node's expand flag and turns the
 * icon between 0 and 45 degrees. Checkbox clicks go to the listener passed in, which reads the
 * node from the checkbox tag.
 */
package com.fendavan.baselibrary.tree.widget;

import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavan.baselibrary.R;
import com.fendavan.baselibrary.tree.Node;

public class OrgansPeopleHolder extends RecyclerView.ViewHolder {

    public ImageView iv_next;
    public ImageView icon;
    public TextView label;
    public CheckBox cb;
    public RelativeLayout relativeLayout;

    public OrgansPeopleHolder(@NonNull View view) {
        super(view);
        relativeLayout =  view.findViewById(R.id.rl_root);
        icon = view.findViewById(R.id.iv_icon_type);
        iv_next = view.findViewById(R.id.iv_image_type);
        label = view.findViewById(R.id.tv_item_title);
        cb = view.findViewById(R.id.cb_select_tree);
    }

    public void bindView(final ItemNode itemNode, final ItemClickListener itemClickListener,
                         View.OnClickListener clickListener, boolean isOrgan) {
        // The tag holds the ItemNode bound now, so the click handler acts on this row's current
        // node even after the holder is recycled.
        relativeLayout.setTag(itemNode);
        Node node = itemNode.node;
        node.setLeftMargin(30);

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) icon.getLayoutParams();
        // The indent grows with level, e.g. a margin of 30 times getLever 2 gives 60 pixels.
        params.leftMargin = node.getLeftMargin() * node.getLever();
        icon.setLayoutParams(params);

        switch (node.getDataType()) {
            case 0:
                if(isOrgan){
                    cb.setClickable(false);
                }
                label.setText(node.getName() + "(" + node.getCount() + ")");
                icon.setImageResource(R.drawable.zhankai);
                // Sets the resting angle directly, because a recycled holder may keep the rotation
                // of a row in another state.
                if (node.isExpand()) {
                    icon.setRotation(45);
                } else {
                    icon.setRotation(0);
                }
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener the click does nothing: the expand flag and the icon
                        // stay as they are.
                        if (itemClickListener != null) {
                            ItemNode itemNode = (ItemNode) v.getTag();
                            if (itemNode.node.isExpand()) { //由展开到收起
                                itemClickListener.onHideChildren(itemNode);
                                itemNode.node.setExpand(false);
                                rotationExpandIcon(icon, 45, 0);
                            } else {
                                itemClickListener.onExpandChildren(itemNode);
                                itemNode.node.setExpand(true);
                                rotationExpandIcon(icon, 0, 45);
                            }
                        }
                    }
                });
                break;
            case 1:
                label.setText(node.getName());
                icon.setImageResource(R.drawable.list_renyuan_tingzhi);
                icon.setRotation(0);
                // Clears a branch handler left on the recycled row, so leaf rows never expand.
                relativeLayout.setOnClickListener(null);
                break;
        }

        if (node.isCheckable()) {
            // The checked state comes from the node rather than the view, so each rebind shows
            // whatever the click handler decided.
            cb.setChecked(node.isCheck());
            cb.setOnClickListener(clickListener);
            cb.setClickable(!isOrgan || node.getDataType() != 0); // 设置监听会使其可点, 组织的勾选框仍不可点
            // The adapter's clickListener casts this tag to Node and toggles it.
            cb.setTag(node);
        } else {
            cb.setClickable(false);
            cb.setChecked(false);
        }

    }

    /**
     * 旋转图标
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void rotationExpandIcon(final ImageView icon, float startDegree, float endDegree) {
        // Same 120 ms decelerating tween; each frame sets the icon's rotation to the current
        // angle.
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
