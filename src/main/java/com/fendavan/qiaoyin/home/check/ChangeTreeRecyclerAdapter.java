/*
 * Abstract RecyclerView adapter that shows a flat, sorted list of Node objects as an expandable
 * tree and keeps check state consistent across levels. It holds two lists: mAllNodes, every node
 * after TreeHelper.getSortedNodes, and mNodes, the subset TreeHelper.filterVisibleNode returns.
 * Positions and getItemCount refer to mNodes. Adding data and expanding or collapsing rebuild
 * mNodes from mAllNodes before redrawing. Row binding here indents by level and wires the expand
 * click, then hands drawing to the subclass's onBindViewHolder(Node, ...). Checking a node
 * cascades down to every descendant and up through its ancestors.
 */
package com.fendavan.qiaoyin.home.check;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendavan.baselibrary.node.Node;
import com.fendavan.qiaoyin.R;

import java.util.ArrayList;
import java.util.List;

public abstract class ChangeTreeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<Node> mNodes = new ArrayList<>(); /*/ 过滤后*/
    protected List<Node> mAllNodes = new ArrayList<>(); /*/ 原生数据集*/
    /**
     * Counter exposed to subclasses; nothing in this class reads or changes it.
     */
    protected int count = 0;
    /**
     * Kept so that later addData calls without an expand level reuse the last one given.
     */
    private int defaultExpandLevel = 0;
    protected LayoutInflater mInflater;
    protected Context mContext;
    /**
     * Both stay -1 when the shorter constructor is used; these values are copied onto every node
     * added later.
     */
    private int iconExpand = -1;
    private int iconNoExpand = -1;
    public boolean isSingleSelect;
    public boolean isSetPadding;
    private ImageView view;

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    public OnTreeNodeClickListener onTreeNodeClickListener;

    public ChangeTreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas,
                                     int defaultExpandLevel, int iconExpand, int iconNoExpand, boolean isSingleSelect, boolean isSetPadding) {
        this.isSingleSelect = isSingleSelect;
        this.iconExpand = iconExpand;
        this.iconNoExpand = iconNoExpand;
        this.isSetPadding = isSetPadding;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        // With an empty list the constructor stops here, leaving both lists empty and
        // defaultExpandLevel at 0.
        if (datas.size() <= 0) {
            return;
        }
        // Each incoming node's child list is emptied and its icons are set before the list is
        // handed to getSortedNodes.
        for (Node n : datas) {
            n.getChildren().clear();
            n.iconExpand = iconExpand;
            n.iconNoExpand = iconNoExpand;
        }

        this.defaultExpandLevel = defaultExpandLevel;
        mAllNodes = TreeHelper.getSortedNodes(datas, defaultExpandLevel);
        mNodes = TreeHelper.filterVisibleNode(mAllNodes);
    }

    public ChangeTreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas,
                                     int defaultExpandLevel, boolean isSingleSelect, boolean isSetPadding) {
        this(mTree, context, datas, defaultExpandLevel, -1, -1, isSingleSelect, isSetPadding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final Node node = mNodes.get(position);
        // The indent is 30 px per level, e.g. a level-2 node gets 60 px of left padding; with
        // isSetPadding only the iv_icon_type image is shifted, otherwise the whole row.
        if (isSetPadding) {
            view = (ImageView) holder.itemView.getRootView().findViewById(R.id.iv_icon_type);
            view.setPadding(node.getLevel() * 30, 3, 3, 3);
        } else {
            holder.itemView.setPadding(node.getLevel() * 30, 3, 3, 3);
        }
        // The captured position is read again after expandOrCollapse has rebuilt mNodes, so the
        // listener gets whatever node sits at that position in the new list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                expandOrCollapse(position);
                if (onTreeNodeClickListener != null) {
                    onTreeNodeClickListener.onClick(mNodes.get(position), position);
                }
            }
        });
        onBindViewHolder(node, holder, position);
    }

    public abstract void onBindViewHolder(Node node, RecyclerView.ViewHolder holder, int position);

    @Override
    public int getItemCount() {
        return mNodes.size();
    }

    /**
     * Replaces the data: mAllNodes is emptied and the new nodes are appended as one batch.
     */
    public void addDataAll(List<Node> datas, int defaultExpandLevel) {
        mAllNodes.clear();
        addData(-1, datas, defaultExpandLevel);
    }

    public void addData(int index, List<Node> datas, int defaultExpandLevel) {
        this.defaultExpandLevel = defaultExpandLevel;
        notifyData(index, datas);
    }

    public void addData(int index, List<Node> datas) {
        notifyData(index, datas);
    }

    public void addData(List<Node> datas) {
        addData(datas, defaultExpandLevel);
    }

    public void addData(List<Node> datas, int defaultExpandLevel) {
        this.defaultExpandLevel = defaultExpandLevel;
        notifyData(-1, datas);
    }

    public void addData(Node nodes) {
        addData(nodes, defaultExpandLevel);
    }

    public void addData(Node addNode, int defaultExpandLevel) {
        List<Node> nodes = new ArrayList<>();
        nodes.add(addNode);
        this.defaultExpandLevel = defaultExpandLevel;
        notifyData(-1, nodes);
    }

    /**
     * An index of -1 appends; any other value inserts at that position in mAllNodes. Existing
     * nodes lose their children and their isNewAdd flag, and the whole list is then sorted again
     * together with the new nodes.
     */
    public void notifyData(int index, List<Node> datas) {
        for (int i = 0; i < datas.size(); i++) {
            Node n = datas.get(i);
            n.getChildren().clear();
            n.iconExpand = iconExpand;
            n.iconNoExpand = iconNoExpand;
        }
        for (int i = 0; i < mAllNodes.size(); i++) {
            Node n = mAllNodes.get(i);
            n.getChildren().clear();
            n.isNewAdd = false;
        }

        if (index != -1) {
            mAllNodes.addAll(index, datas);
        } else {
            mAllNodes.addAll(datas);
        }
        mAllNodes = TreeHelper.getSortedNodes(mAllNodes, defaultExpandLevel);
        mNodes = TreeHelper.filterVisibleNode(mAllNodes);
        notifyDataSetChanged();
    }

    /**
     * Replaces a null list with an empty one so callers never receive null.
     */
    public List<Node> getAllNodes() {
        if (mAllNodes == null) {
            mAllNodes = new ArrayList<Node>();
        }
        return mAllNodes;
    }

    public void expandOrCollapse(int position) {
        Node node = mNodes.get(position);
        if (node != null) {
            // Clicks on leaf nodes change nothing; otherwise only the visible list is filtered
            // again, and mAllNodes keeps every node.
            if (!node.isLeaf()) {
                node.setExpand(!node.isExpand());
                mNodes = TreeHelper.filterVisibleNode(mAllNodes);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Order: the node itself, then all descendants, then the ancestors, then a redraw.
     */
    protected void setChecked(Node node, boolean isChecked) {
        node.setChecked(isChecked);
        setChildChecked(node, isChecked);
        if (node.getParent() != null) {
            setNodeParentChecked(node.getParent(), isChecked);
        }
        notifyDataSetChanged();
    }

    /**
     * Both branches set the node itself; only non-leaf nodes recurse, so every descendant ends up
     * with the same state.
     */
    public <T, B> void setChildChecked(Node<T, B> node, boolean isChecked) {
        if (!node.isLeaf()) {// 非最后一级
            // 设置自己
            node.setChecked(isChecked);
            for (Node<T, B> child : node.getChildren()) {
                setChildChecked(child, isChecked);
            }
        } else {// 最后一级
            node.setChecked(isChecked);
        }
    }

    /**
     * Checking marks every ancestor up to the root. Unchecking clears an ancestor only when none
     * of its children is still checked, yet the walk always continues upward: if parent P has a
     * checked child A and its child B is unchecked, P stays checked, and P's parent then keeps its
     * state because P is still checked.
     */
    private void setNodeParentChecked(Node node, boolean isChecked) {
        if (isChecked) {// 选中
            // 点击选中
            node.setChecked(isChecked);
            if (node.getParent() != null) {
                setNodeParentChecked(node.getParent(), isChecked);
            }
        } else {// 取消选中
            // 点击取消选中，上一级有一个选中状态，自己不变
            List<Node> nodes = node.getChildren();
            boolean isCheck = false;
            for (Node child : nodes) {
                if (child.isChecked()) {
                    isCheck = true;
                }
            }
            // 节点取消选中
            if (!isCheck) {
                node.setChecked(isChecked);
            }
            if (node.getParent() != null) {
                // 递归向上设置
                setNodeParentChecked(node.getParent(), isChecked);
            }
        }
    }
}
