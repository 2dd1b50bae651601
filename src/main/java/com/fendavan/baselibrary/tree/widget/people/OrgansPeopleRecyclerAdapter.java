/*
 * Adapter for the person tree that creates an OrgansPeopleHolder for every row and binds it from
 * the inherited visible-row list. It passes along the shared expand and checkbox listeners and the
 * selection limit.
 */
package com.fendavan.baselibrary.tree.widget.people;

import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavan.baselibrary.tree.Node;
import com.fendavan.baselibrary.tree.widget.RecyclerAdapter;

import java.util.List;

public class OrgansPeopleRecyclerAdapter extends RecyclerAdapter {

    public OrgansPeopleRecyclerAdapter(Context context, List<Node> allNodes, int limitCount) {
        super(context, allNodes, limitCount);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only one row type exists, so viewType is ignored.
        return new OrgansPeopleHolder(mContext, parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrgansPeopleHolder) {
            Log.e("onBindViewHolder", position + showList.get(position).node.getName());
            ((OrgansPeopleHolder) holder).bindView(showList.get(position), itemClickListener, clickListener, limitCount);
        }
    }
}
