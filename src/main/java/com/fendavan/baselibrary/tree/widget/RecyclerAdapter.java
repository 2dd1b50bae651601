/*
 * Abstract adapter that flattens a tree of Node objects into showList, the rows now visible, and
 * stores check state on the nodes. Expanding a row inserts its direct children right below it.
 * Collapsing removes every visible descendant, which relies on those rows sitting in one block
 * under their parent. Checkbox clicks follow one of three modes set by limitCount: unlimited
 * multi-select that spreads up and down the tree, single choice, or a capped count tracked by id.
 */
package com.fendavan.baselibrary.tree.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fendavan.baselibrary.R;
import com.fendavan.baselibrary.tree.Node;
import com.fendavan.baselibrary.utils.StringUtil;
import com.fendavan.baselibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 树视图的适配器
 */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Index in this list equals adapter position; each change is followed by a matching notify
     * call.
     */
    protected List<ItemNode> showList = new ArrayList<>();

    protected Context mContext;

    private boolean isChanging = false;

    private Node lastCheckedNode;

    //树节点的点击时间回调，包括展开、收起、选择
    protected ItemClickListener itemClickListener = new ItemClickListener() {
        @Override
        public void onHideChildren(ItemNode itemNode) {
            // The count covers the direct children plus the visible descendants of expanded
            // children, which are collapsed along the way.
            int count = calAndHidePeopleCount(itemNode.node.getChildren());
            int position = showList.indexOf(itemNode) + 1;
            for (int i = 0; i < count; i++) {
                showList.remove(position);
            }
            notifyItemRangeRemoved(position, count);
        }

        @Override
        public void onExpandChildren(ItemNode itemNode) {
            // turnToItemNode clears each child's expand flag, so only the direct children appear.
            int position = showList.indexOf(itemNode) + 1; // 插入索引
            List<ItemNode> itemNodes = turnToItemNode(itemNode.node.getChildren());
            showList.addAll(position, itemNodes);
            notifyItemRangeInserted(position, itemNodes.size());
        }

        @Override
        public void onSelect(ItemNode itemNode) {
        }
    };

    public static final int MAX_COUNT = Integer.MAX_VALUE;

    //控制人员的集合
    protected List<Node> allNodes;

    /**
     * Used only in capped mode and keyed by node id, so its size is the number of nodes checked.
     */
    private Map<String, Node> selectNodes = new HashMap<>(); //把选择的节点都记录下来

    protected final int limitCount; // 限制的数量

    private List<ItemNode> blacnches = new ArrayList<>();

    private List<ItemNode> leaves = new ArrayList<>();

    public View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            if (R.id.cb_select_tree == view.getId()) {
                Node node = (Node) view.getTag();
                if (limitCount == MAX_COUNT) {//多选
                    // Toggles the node, then recomputes its ancestors and pushes the new state
                    // down to every checkable descendant.
                    node.setCheck(!node.isCheck());
                    checkedForParent(node);
                    commonChecked(node, node.isCheck());
                } else if (limitCount == 1) {
                    // Single choice: the previous node is cleared and the tapped one checked, so
                    // tapping the checked node again leaves it checked.
                    if (lastCheckedNode != null) {
                        lastCheckedNode.setCheck(false); // 上次选择的取消
                    }
                    node.setCheck(true);
                    lastCheckedNode = node;
                } else {
                    boolean checked = !node.isCheck();
                    if(!checked){
                        selectNodes.remove(node.getId());// 去除已有的
                        node.setCheck(checked);
                    }else {
                        // At the limit a new check is refused and a toast shown; unchecking is
                        // always allowed. With limitCount 3, a fourth check fails until one is
                        // removed.
                        if (selectNodes.size() < limitCount) {
                            node.setCheck(checked);
                            selectNodes.put(node.getId(), node);
                        } else {
                            ToastUtils.showMessage(mContext, "当前限制人数" + limitCount + "人，已超出限制");
                        }
                    }
                }
                // Redraws every row, because ancestors, descendants or the previous choice may sit
                // in other rows.
                notifyDataSetChanged();
            }
        }
    };

    public RecyclerAdapter(Context mContext, List<Node> allNodes, int limitCount) {
        this.mContext = mContext;
        this.allNodes = allNodes;
        this.limitCount = limitCount;
        if (allNodes != null) {
            showList.addAll(turnToItemNode(allNodes));
        }
    }

    /**
     * 转换成标记节点
     */
    private List<ItemNode> turnToItemNode(List<Node> nodes) {
        List<ItemNode> itemNodeList = new ArrayList<>();
        for (Node node : nodes) {
            itemNodeList.add(turnToItemNode(node));
        }
        return itemNodeList;
    }

    private ItemNode turnToItemNode(Node node) {
        // Every wrapped node starts collapsed, whether it was built at construction, on expansion
        // or by a search.
        node.setExpand(false);
        return new ItemNode(node.getId(), node);
    }

    public List<Node> getAllNodes() {
        return allNodes;
    }

    /**
     * list移除重复的内容
     */
    public static List removeDuplicate(List<ItemNode> list) {
        // Removes, in place, later entries whose id equals an earlier one. j runs downward so
        // removals never shift indices still to be checked. With ids a,b,a,c,b, pass i=0 drops the
        // second a and pass i=1 drops the last b.
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).id.equals(list.get(i).id)) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    public void expandFirstChild() {
        if (showList.size() > 0) {
            // Inserts the children before marking the row expanded, the same order a branch-row
            // click uses.
            itemClickListener.onExpandChildren(showList.get(0));
            showList.get(0).node.setExpand(true);
        }
    }

    /**
     * 收起的同时处理叶子个数和收起的节点
     */
    private static int calAndHidePeopleCount(List<Node> children) {
        int count = 0;
        for (Node node : children) {
            // Example: two children, the first expanded with three collapsed children, give 3 + 1
            // + 1 = 5 rows.
            if (node.isExpand()) {
                node.setExpand(false);
                count += calAndHidePeopleCount(node.getChildren());
            }
            count++;
        }
        return count;
    }

    /**
     * 在CheckBox进行操作后，同步父节点的选中状态
     */
    public void checkedForParent(Node node) {
        if (node.getParent() != null) {
            Node parent = node.getParent();
            boolean isChecked = false;
            // A parent is checked when any child is checked, and the rule repeats up to the root.
            for (int i = 0; i < parent.getChildren().size(); i++) {
                if (parent.getChildren().get(i).isCheck()) {
                    isChecked = true;
                    break;
                }
            }
            node.getParent().setCheck(isChecked);
            checkedForParent(parent);
        }
    }

    public void commonChecked(Node node, boolean isChecked) {
        // A non-checkable node keeps its flag, but the recursion still reaches its descendants.
        if(node.isCheckable()){
            node.setCheck(isChecked);
        }
        if(node.getChildren()!=null&&node.getChildren().size()>0) {
            int size = node.getChildren().size();
            for (int i = 0; i < size; i++) {
                commonChecked(node.getChildren().get(i), isChecked);
            }
        }
    }

    @Override
    public int getItemCount() {
        return showList.size();
    }

    /**
     * 根据关键字查找
     */
    public void focusWord(String word) {
        showList.clear();
        // Empty text restores the top-level nodes, all collapsed. The text is compared before
        // trimming, and word must not be null.
        if (word.equals("")) {
            showList.addAll(turnToItemNode(allNodes));
            notifyDataSetChanged();
            return;
        }
        focusWord(allNodes, word.trim());
        // Matching branches come first, then matching leaves, each group in depth-first tree
        // order; the buffers are then cleared so the next search starts empty.
        showList.addAll(blacnches);
        showList.addAll(leaves);
        leaves.clear();
        blacnches.clear();
        notifyDataSetChanged();
    }

    /**
     * @param curNodes 当前的节点
     * @param keyWord  关键字
     */
    private void focusWord(List<Node> curNodes, String keyWord) {
        for (Node node : curNodes) { //遍历整个节点的内容
            // Every node is visited, collapsed or not; a positive matcher result counts as a
            // match, and children are searched whether or not their parent matched.
            int count = StringUtil.matchStringByRegularExpression(node.getName(), keyWord);
            if (count > 0) { //匹配到关键字
                if (node.getDataType() == 0) {
                    blacnches.add(turnToItemNode(node));
                } else {
                    leaves.add(turnToItemNode(node));
                }
            }
            if (node.getChildren() != null) {
                focusWord(node.getChildren(), keyWord);
            }
        }
    }

}
