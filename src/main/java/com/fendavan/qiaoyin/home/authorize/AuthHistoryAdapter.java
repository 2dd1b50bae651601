/*
 * Shows authorization history records as rows in a RecyclerView, each with a time and a content
 * line. The caller supplies the list and a click listener. Binding reads each entry by position,
 * marks in-progress entries, and passes a row tap to the listener as that row's position.
 */
package com.fendavan.qiaoyin.home.authorize;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavan.baselibrary.utils.TextViewUtils;
import com.fendavan.javajob.web.http.api.bean.authorize.AuthorizeBean;
import com.fendavan.qiaoyin.R;

import java.util.List;

public class AuthHistoryAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so the item count and each bind reflect the caller's list as it stands.
     */
    private List<AuthorizeBean> listData;
    private Context context;
    /**
     * Must be set through setItemClickListener before rows are tapped, because the bound click
     * handler calls it directly.
     */
    private AuthHistoryAdapter.OnItemClickLitener itemClickListener;

    public void setItemClickListener(OnItemClickLitener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public AuthHistoryAdapter(Context context, List<AuthorizeBean> messageList) {
        this.context = context;
        this.listData = messageList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_auth_history, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // A null entry skips all binding and leaves the row's views and click handler as they
        // were.
        final AuthorizeBean bean = listData.get(position);
        if (bean != null) {
            viewHolder.tv_time.setText(bean.getTime());
            if (bean.isState()) {
                // In-progress records get a four-character prefix, and the next call colours
                // character range 0 to 4 red, which covers exactly that prefix.
                viewHolder.tv_bei_auth.setText("进行中-" + bean.getContent());
                //变色
                TextViewUtils.changeTextColor(Color.RED, viewHolder.tv_bei_auth, 0, 4);
            } else {
                viewHolder.tv_bei_auth.setText(bean.getContent());
            }
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(position);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_time, tv_bei_auth;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_bei_auth = itemView.findViewById(R.id.tv_bei_auth);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(int position);
    }

}
