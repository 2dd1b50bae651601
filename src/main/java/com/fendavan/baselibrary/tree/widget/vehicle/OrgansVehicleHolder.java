/*
 * Binds one row of an organization/vehicle tree to the tree_vc_item layout. Organization rows
 * (data type 0) show the name with a normal-over-total vehicle count and toggle expansion on
 * click. Vehicle rows (data type 1) show the name and a status badge whose text, colour and
 * background depend on the node's status. Each branch sets the visibility of both the status badge
 * and the next arrow, so a recycled row never keeps the other type's views.
 */
package com.fendavan.baselibrary.tree.widget.vehicle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.fendavan.baselibrary.R;
import com.fendavan.baselibrary.tree.Node;
import com.fendavan.baselibrary.tree.widget.BaseRecyclerHolder;
import com.fendavan.baselibrary.tree.widget.ItemClickListener;
import com.fendavan.baselibrary.tree.widget.ItemNode;

public class OrgansVehicleHolder extends BaseRecyclerHolder {


    public ImageView iv_next;
    public TextView label;
    public RelativeLayout relativeLayout;
    public ImageView icon;
    public CheckBox cb;
    public TextView status;
    public Context context;


    /**
     * The context is kept for loading the status background drawables during binding.
     */
    public OrgansVehicleHolder(Context context, @NonNull ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.tree_vc_item, parent, false));
        this.context = context;
        relativeLayout = itemView.findViewById(R.id.rl_root);
        icon = itemView.findViewById(R.id.iv_icon_type);
        iv_next = itemView.findViewById(R.id.iv_image_type);
        label = itemView.findViewById(R.id.tv_item_title);
        status = itemView.findViewById(R.id.status);
        cb = itemView.findViewById(R.id.cb_select_tree);
    }

    @SuppressLint("ResourceAsColor")
    public void bindView(ItemNode item, ItemClickListener itemClickListener, View.OnClickListener clickListener, int limitCount) {
        relativeLayout.setTag(item);
        //设置item层级
        item.node.setLeftMargin(30);
        // Here the indent goes on the checkbox rather than the icon, at 30 px per level, so a
        // level-2 vehicle is shifted 60 px.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cb.getLayoutParams();
        params.leftMargin = item.node.getLeftMargin() * item.node.getLever();
        cb.setLayoutParams(params);
        //设置叶节点或父节点样式
        switch (item.node.getDataType()) {
            case 0:
                //父节点，就是组织，显示组织在线在线车辆
                if(limitCount!=Integer.MAX_VALUE)
                    item.node.setCheckable(false);
                //设置文本内容
                label.setText(item.node.getName() + "("+item.node.getFocusCount()+"/"+item.node.getCount()+")");
                //设置父节点图标
                icon.setImageResource(R.drawable.zhankai);
                status.setVisibility(View.INVISIBLE);
                iv_next.setVisibility(View.VISIBLE);
                if (item.node.isExpand()) {
                    //如果是扩展状态，展开图标45度
                    icon.setRotation(45.f);
                } else {
                    //关闭状态，展开图标还原
                    icon.setRotation(0.0f);
                }
                //该行添加点击事件
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            // The item is read from the row tag so the toggle acts on the node
                            // currently bound to this recycled row.
                            ItemNode item = (ItemNode) v.getTag();
                            if (item.node.isExpand()) {
                                //如果是展开状态则关闭
                                itemClickListener.onHideChildren(item);
                                item.node.setExpand(false);
                                rotationExpandIcon(icon, 45.f, 0.0f);
                            } else {
                                //如果是关闭状态，则展开
                                itemClickListener.onExpandChildren(item);
                                item.node.setExpand(true);
                                rotationExpandIcon(icon, 0.0f, 45.f);
                            }
                        }
                    }
                });
                break;
            case 1:
                //叶节点，车辆
                icon.setImageDrawable(null);
                icon.setRotation(0.0f);
                iv_next.setVisibility(View.GONE);
                status.setVisibility(View.VISIBLE);
                // Status strings "1" and "2" both take the in-use branch; any other value,
                // including null, gets the other label, colour and background.
                if("1".equals(item.node.getStatus())||"2".equals(item.node.getStatus())){
                    status.setText("使用中");
                    status.setTextColor(0xFF22AC38);
                    status.setBackground(context.getResources().getDrawable(R.drawable.shape_statu_ok));
                }else {
                    status.setText("故障车");
                    status.setTextColor(0xFFFF172B);
                    status.setBackground(context.getResources().getDrawable(R.drawable.shape_statu_bug));
                }
                label.setText(item.node.getName());
                // Vehicle rows do not expand, so any listener left over from an organization bind
                // is removed.
                relativeLayout.setOnClickListener(null);
                break;
            default:
                break;
        }

        // The checkbox stays visible in both branches, and tagging it with the node lets the
        // shared click listener find the node it belongs to.
        if (item.node.isCheckable()) {
            cb.setChecked(item.node.isCheck());
            cb.setOnClickListener(clickListener);
            cb.setTag(item.node);
        } else {
            cb.setClickable(false);
            cb.setChecked(false);
            cb.setTag(item.node);
        }
    }
}
