/*
 * Callbacks a tree row fires when its node is collapsed, expanded or selected.
 */
package com.fendavan.baselibrary.tree.widget;

public interface ItemClickListener{

    //收起子树
    void onHideChildren(ItemNode itemNode);

    //展开子树
    void onExpandChildren(ItemNode itemNode);

    //选择
    void onSelect(ItemNode itemNode);

}
