// Stand-in for BRVAH 2.x (com.chad.library BaseRecyclerViewAdapterHelper), not served: the draggable adapter, used here without dragging.
package com.chad.library.adapter.base;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {
    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
