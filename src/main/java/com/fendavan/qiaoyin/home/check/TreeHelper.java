package com.fendavan.qiaoyin.home.check;

import com.fendavan.baselibrary.node.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * 树节点整理: 按 id/pId 连成树并按深度优先排好, 以及筛出可见的节点
 */
public class TreeHelper {

    public static List<Node> getSortedNodes(List<Node> datas, int defaultExpandLevel) {
        for (Node n : datas) {
            n.setParent(null);
            n.getChildren().clear();
        }
        for (Node n : datas) {
            for (Node m : datas) {
                if (m != n && m.getId().equals(n.getpId())) {
                    n.setParent(m);
                    m.getChildren().add(n);
                }
            }
        }
        List<Node> result = new ArrayList<>();
        for (Node n : datas) {
            if (n.getParent() == null) {
                addNode(result, n, defaultExpandLevel);
            }
        }
        return result;
    }

    private static void addNode(List<Node> result, Node<?, ?> node, int defaultExpandLevel) {
        result.add(node);
        if (node.getLevel() < defaultExpandLevel) {
            node.setExpand(true);
        }
        for (Node child : node.getChildren()) {
            addNode(result, child, defaultExpandLevel);
        }
    }

    public static List<Node> filterVisibleNode(List<Node> allNodes) {
        List<Node> result = new ArrayList<>();
        for (Node n : allNodes) {
            Node p = n.getParent();
            while (p != null && p.isExpand()) {
                p = p.getParent();
            }
            if (p == null) {
                result.add(n);
            }
        }
        return result;
    }
}
