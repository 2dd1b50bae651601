package com.fendavan.baselibrary.node;

import java.util.ArrayList;
import java.util.List;

/**
 * 可勾选的树节点: id/pId 连成树, bean 为节点携带的数据
 */
public class Node<T, B> {
    public int iconExpand = -1, iconNoExpand = -1;
    public boolean isNewAdd = true;
    private T id;
    private T pId;
    private String name;
    private String count;
    private String stateType;
    private boolean checkable;
    private B bean;
    private boolean expand;
    private boolean checked;
    private int icon = -1;
    private Node<T, B> parent;
    private List<Node<T, B>> children = new ArrayList<>();

    public Node(T id, T pId, String name, String count, String stateType, boolean checkable, B bean) {
        this.id = id;
        this.pId = pId;
        this.name = name;
        this.count = count;
        this.stateType = stateType;
        this.checkable = checkable;
        this.bean = bean;
    }

    public T getId() { return id; }

    public T getpId() { return pId; }

    public String getName() { return name; }

    public String getCount() { return count; }

    public String getStateType() { return stateType; }

    public boolean isCheckable() { return checkable; }

    public B getBean() { return bean; }

    public boolean isExpand() { return expand; }

    public void setExpand(boolean expand) { this.expand = expand; }

    public boolean isChecked() { return checked; }

    public void setChecked(boolean checked) { this.checked = checked; }

    public int getIcon() { return icon; }

    public void setIcon(int icon) { this.icon = icon; }

    public Node<T, B> getParent() { return parent; }

    public void setParent(Node<T, B> parent) { this.parent = parent; }

    public List<Node<T, B>> getChildren() { return children; }

    public boolean isLeaf() { return children.isEmpty(); }

    public int getLevel() { return parent == null ? 0 : parent.getLevel() + 1; }
}
