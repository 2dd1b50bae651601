// Stand-in for SmartRefreshLayout's RefreshFooter: the view shown while loading more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
