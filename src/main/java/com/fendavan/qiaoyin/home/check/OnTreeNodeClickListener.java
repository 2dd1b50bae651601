package com.fendavan.qiaoyin.home.check;

import com.fendavan.baselibrary.node.Node;

/**
 * Receives a clicked row's node and its position after expansion toggles.
 */
public interface OnTreeNodeClickListener {
    /**
     * 回调
     *
     * @param node     节点
     * @param position 位置
     */
    public void onClick(Node node, int position);

}
