/*
 * Adapter for the vehicle tree that gives each row an OrgansVehicleHolder. Each holder is bound
 * from the inherited list of visible items, together with the shared expand and checkbox listeners
 * and the selection limit.
 */
package com.fendavan.baselibrary.tree.widget.vehicle;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavan.baselibrary.tree.Node;
import com.fendavan.baselibrary.tree.widget.RecyclerAdapter;

import java.util.List;

public class OrgansVehicleRecyclerAdapter extends RecyclerAdapter {

    private boolean isSingle;

    public OrgansVehicleRecyclerAdapter(Context context, List<Node> allNodes, int limitCount) {
        super(context, allNodes, limitCount);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not consulted, since organizations and vehicles share one row layout and
        // holder.
        return new OrgansVehicleHolder(mContext, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrgansVehicleHolder) {
            Log.e("onBindViewHolder", position + showList.get(position).node.getName());
            ((OrgansVehicleHolder) holder).bindView(showList.get(position), itemClickListener, clickListener, limitCount);
        }
    }
}
