// Stand-in for SmartRefreshLayout's ClassicsFooter: a text line as the load-more footer.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {
    public ClassicsFooter(Context context) {
        super(context);
        setText("上拉加载更多");
    }

    float drawableSize = 20;

    /** Size of the progress drawable in dp (there is no drawable here). */
    public ClassicsFooter setDrawableSize(float dp) {
        drawableSize = dp;
        return this;
    }
}
