// Stand-in for SmartRefreshLayout's RefreshHeader: the view shown while pulling down.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
