/*
 * Binds each visible tree row to the tree_rv_item layout, drawing a checkbox, an icon and a label
 * from the Node handed over by the base adapter's bind. A checkbox click goes through the
 * inherited setChecked, which spreads the state to descendants and ancestors, and then the whole
 * list is redrawn. Rows whose count is "0" get a state icon chosen from the node's state type.
 * Other rows get an expand or collapse arrow and show their count. The chosen drawable is written
 * into the node before the ImageView reads it back from there.
 */
package com.fendavan.qiaoyin.home.check;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendavan.baselibrary.node.Node;
import com.fendavan.qiaoyin.R;

import java.util.List;

public class ChangePersonalTreeRecyclerAdapter extends ChangeTreeRecyclerAdapter {

    /**
     * Scratch value overwritten on every bind before it is used; it carries nothing from one row
     * to the next.
     */
    private int icon_type;

    public ChangePersonalTreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel, int iconExpand, int iconNoExpand, boolean isSingleSelect, boolean isSetPadding) {
        super(mTree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand, isSingleSelect, isSetPadding);
    }

    public ChangePersonalTreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel, boolean isSingleSelect, boolean isSetPadding) {
        super(mTree, context, datas, defaultExpandLevel, isSingleSelect, isSetPadding);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHoder(View.inflate(mContext, R.layout.tree_rv_item, null));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position) {
        MyHoder viewHolder = (MyHoder) holder;
        viewHolder.cb.setEnabled(node.isCheckable());
        viewHolder.cb.setClickable(node.isCheckable());
        viewHolder.cb.setSelected(node.isChecked());
        // By the time this listener runs, the CheckBox has already toggled itself, so
        // cb.isChecked() below holds the new state that setChecked spreads through the tree.
        viewHolder.cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In single-select mode every node is cleared first, so after setChecked only the
                // clicked node's branch and its ancestors can stay checked; count is bumped once
                // per such click.
                if (isSingleSelect) {
                    count++;
                    // single selection: clear every node before checking the clicked one
                    for (Node n : mAllNodes) {
                        n.setChecked(false);
                    }
                } else {
                    // This true is overwritten by the setChecked call below when the click has
                    // just unchecked the box.
                    node.setChecked(true);
                }
                boolean isChecked = viewHolder.cb.isChecked();
                ChangePersonalTreeRecyclerAdapter.this.setChecked(node, isChecked);
                ChangePersonalTreeRecyclerAdapter.this.notifyDataSetChanged();
            }
        });
        // A recycled holder keeps the previous row's CheckBox state, so the checked state must be
        // set explicitly on every bind.
        if (node.isChecked()) {
            viewHolder.cb.setChecked(true);
        } else {
            viewHolder.cb.setChecked(false);
        }

        // Rows with count "0" show the bare name; any other row shows the name with its count, for
        // example "name(5)".
        if (node.getCount().equals("0")) {
            viewHolder.iv_next.setVisibility(View.INVISIBLE);
            viewHolder.cb.setVisibility(View.VISIBLE);
            viewHolder.label.setText(node.getName());
            viewHolder.cb.setVisibility(View.VISIBLE);
            // The tests run in order and use contains, so a state type of "10" takes the first
            // branch and gets list_renyuan_tingzhi, and a value containing none of 0, 1 or 2 gets
            // list_renyuan_tingche.
            if (node.getStateType().contains("0")) {
                icon_type = R.drawable.list_renyuan_tingzhi;
            } else if (node.getStateType().contains("1")) {
                icon_type = R.drawable.list_renyuan_xingshi;
            } else if (node.getStateType().contains("2")) {
                icon_type = R.drawable.list_renyuan_xingshi;
            } else {
                icon_type = R.drawable.list_renyuan_tingche;
            }
        } else {
            // Single-select hides the checkbox on rows that carry a count, so only count-"0" rows
            // can be picked there.
            if (isSingleSelect) {
                viewHolder.cb.setVisibility(View.INVISIBLE);
            } else {
                viewHolder.cb.setVisibility(View.VISIBLE);
            }
            viewHolder.label.setText(node.getName() + "(" + node.getCount() + ")");
            if (node.isExpand()) {
                icon_type = R.drawable.zhankai_down;
            } else {
                icon_type = R.drawable.zhankai;
            }
            viewHolder.iv_next.setVisibility(View.INVISIBLE);
        }

        node.setIcon(icon_type);
        viewHolder.icon.setImageResource(node.getIcon());
        // Runs last, so a non-checkable node's checkbox is GONE whatever visibility the branches
        // above set.
        if (!node.isCheckable()) {
            viewHolder.cb.setVisibility(View.GONE);
        }
    }

    class MyHoder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public ImageView iv_next;
        public TextView label;
        CheckBox cb;

         MyHoder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.iv_icon_type);
            iv_next = (ImageView) view.findViewById(R.id.iv_image_type);
            label = (TextView) view.findViewById(R.id.tv_item_title);
            cb = (CheckBox) view.findViewById(R.id.cb_select_tree);
        }
    }
}
