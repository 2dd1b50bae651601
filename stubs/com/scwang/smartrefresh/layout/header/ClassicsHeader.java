// Stand-in for SmartRefreshLayout's ClassicsHeader: a text line as the pull-down header.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends TextView implements RefreshHeader {
    public ClassicsHeader(Context context) {
        super(context);
        setText("下拉可以刷新");
    }
}
