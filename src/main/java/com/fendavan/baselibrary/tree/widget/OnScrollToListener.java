package com.fendavan.baselibrary.tree.widget;

/**
 * Takes one adapter row position to bring into view.
 */
public interface OnScrollToListener {

    /**
     * 滚动到某个位置
     * @param scrollPos 传入的滚动 到某个位置
     */
    void scrollTo(int scrollPos);

}
