/*
 * Row entry pairing an id with the tree node it shows; removeDuplicate compares entries by this
 * id.
 */
package com.fendavan.baselibrary.tree.widget;

import com.fendavan.baselibrary.tree.Node;

/**
 * 标记节点，包装树节点
 */
public class ItemNode {
    public String id;
    public Node node; // 原始树节点

    public ItemNode(String id, Node node) {
        this.id = id;
        this.node = node;
    }
}
