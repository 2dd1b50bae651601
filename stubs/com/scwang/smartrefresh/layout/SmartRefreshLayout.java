// Stand-in for SmartRefreshLayout 1.x: only the app-wide default header/footer creators that kbase's BaseApp sets.
package com.scwang.smartrefresh.layout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;

public class SmartRefreshLayout {
    static DefaultRefreshHeaderCreator headerCreator;
    static DefaultRefreshFooterCreator footerCreator;

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }
}
