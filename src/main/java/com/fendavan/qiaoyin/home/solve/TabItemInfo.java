package com.fendavan.qiaoyin.home.solve;

import androidx.fragment.app.Fragment;

/**
 * 一个标签页: 页面, 背景, 标题, 数目
 */
public class TabItemInfo {
    private final Fragment fragment;
    private final int iconRes;
    private final int titleRes;
    private String tabCount = "0";

    public TabItemInfo(Fragment fragment, int iconRes, int titleRes) {
        this.fragment = fragment;
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public String getTabCount() {
        return tabCount;
    }

    public void setTabCount(String tabCount) {
        this.tabCount = tabCount;
    }
}
