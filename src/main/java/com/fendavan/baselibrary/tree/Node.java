package com.fendavan.baselibrary.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * 树节点: 组织(dataType 0) 或 车辆/人员(dataType 1)
 */
public class Node {
    private String id;
    private String name;
    private Object t;
    private int dataType;
    private int count;
    private int focusCount;
    private String status;
    private Node parent;
    private List<Node> children = new ArrayList<>();
    private int lever;
    private int leftMargin;
    private boolean expand;
    private boolean check;
    private boolean checkable = true;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Object getT() { return t; }
    public void setT(Object t) { this.t = t; }
    public int getDataType() { return dataType; }
    public void setDataType(int dataType) { this.dataType = dataType; }
    public int getCount() { return count; }
    public void setCount(int count) { this.count = count; }
    public int getFocusCount() { return focusCount; }
    public void setFocusCount(int focusCount) { this.focusCount = focusCount; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
    public Node getParent() { return parent; }
    public void setParent(Node parent) { this.parent = parent; }
    public List<Node> getChildren() { return children; }
    public void setChildren(List<Node> children) { this.children = children; }
    public int getLever() { return lever; }
    public void setLever(int lever) { this.lever = lever; }
    public int getLeftMargin() { return leftMargin; }
    public void setLeftMargin(int leftMargin) { this.leftMargin = leftMargin; }
    public boolean isExpand() { return expand; }
    public void setExpand(boolean expand) { this.expand = expand; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
    public boolean isCheckable() { return checkable; }
    public void setCheckable(boolean checkable) { this.checkable = checkable; }
}
