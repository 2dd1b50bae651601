/*
 * Binds one row of a person/organization tree to the tree_rv_item layout and indents it by the
 * node's level. Organization rows (data type 0) show the name with a head count and toggle
 * expansion on click, while person rows (data type 1) show only the name. The holder is recycled
 * across rows, so every bind resets the click listener, icon rotation and checkbox state that an
 * earlier node may have left behind.
 */
package com.fendavan.baselibrary.tree.widget.people;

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

public class OrgansPeopleHolder extends BaseRecyclerHolder {

    public ImageView iv_next;
    public TextView label;
    public ImageView icon;
    public CheckBox cb;
    public RelativeLayout relativeLayout;

    public OrgansPeopleHolder(Context context, @NonNull ViewGroup parent) {
        super(LayoutInflater.from(context).inflate(R.layout.tree_rv_item, parent, false));
        relativeLayout = itemView.findViewById(R.id.rl_root);
        icon = itemView.findViewById(R.id.iv_icon_type);
        iv_next = itemView.findViewById(R.id.iv_image_type);
        label = itemView.findViewById(R.id.tv_item_title);
        cb = itemView.findViewById(R.id.cb_select_tree);
    }

    /**
     * The adapter calls this on every bind. Any limitCount other than Integer.MAX_VALUE makes
     * organization rows uncheckable, and clickListener receives checkbox clicks with the row's
     * Node in the checkbox tag.
     */
    public void bindView(ItemNode item, ItemClickListener itemClickListener, View.OnClickListener clickListener, int limitCount) {
        relativeLayout.setTag(item);
        //设置item层级
        item.node.setLeftMargin(30);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) icon.getLayoutParams();
        // The indent is in pixels and grows linearly with depth, so a level-3 node puts 30 * 3 =
        // 90 px to the left of the type icon.
        params.leftMargin = item.node.getLeftMargin() * item.node.getLever();
        icon.setLayoutParams(params);
        //设置叶节点或父节点样式
        switch (item.node.getDataType()) {
            case 0:
                //父节点
                if(limitCount!=Integer.MAX_VALUE)
                    item.node.setCheckable(false);
                //设置文本内容
                this.label.setText(item.node.getName() + "("+item.node.getCount()+")");
                //设置父节点图标
                this.icon.setImageResource(R.drawable.zhankai);
                if (item.node.isExpand()) {
                    //如果是扩展状态，展开图标45度
                    this.icon.setRotation(45.f);
                } else {
                    //关闭状态，展开图标还原
                    this.icon.setRotation(0.0f);
                }
                //该行添加点击事件
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            // The item is read back from the row tag, which is set at the top of
                            // bindView, so the click acts on the node bound now and not on the one
                            // this listener was created for.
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
                //叶节点
                this.label.setText(item.node.getName());
                this.icon.setImageResource(R.drawable.list_renyuan_tingzhi);
                this.icon.setRotation(0.0f);
                // Removing the listener stops a recycled row that last showed an organization from
                // still toggling expansion.
                relativeLayout.setOnClickListener(null);
                break;
            default:
                break;
        }
        if (item.node.isCheckable()) {
            cb.setVisibility(View.VISIBLE);
            cb.setChecked(item.node.isCheck());
            // setOnClickListener also makes the view clickable again, undoing setClickable(false)
            // from an earlier non-checkable bind.
            cb.setOnClickListener(clickListener);
            cb.setTag(item.node);
        } else {  //不可选部分隐藏CheckBox，反正有复用，断开CheckBox的连接
            // INVISIBLE rather than GONE keeps the checkbox's space so labels stay aligned, and
            // the box is unchecked so a recycled row shows no stale selection.
            cb.setVisibility(View.INVISIBLE);
            cb.setOnClickListener(null);
            cb.setClickable(false);
            cb.setChecked(false);
        }
    }
}
