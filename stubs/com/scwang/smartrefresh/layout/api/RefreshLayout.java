// Stand-in for SmartRefreshLayout's RefreshLayout: the refresh layout given to header/footer creators.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
