package com.fendavan.qiaoyin.home.authorize;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavan.javajob.web.http.api.bean.authorize.AuthorizePersonalBean;
import com.fendavan.qiaoyin.R;

import java.util.List;

/**
 * 可授权人员列表: 每行一个姓名, 点击回调位置
 */
public class AuthPersonAdapter extends RecyclerView.Adapter<AuthPersonAdapter.ViewHolder> {

    private List<AuthorizePersonalBean> listData;
    private Context context;
    private OnItemClickLitener itemClickListener;

    public AuthPersonAdapter(Context context, List<AuthorizePersonalBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    public void setItemClickListener(OnItemClickLitener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_auth_personal, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.tv_name.setText(listData.get(position).getName());
        holder.itemView.setOnClickListener(view -> itemClickListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return listData == null ? 0 : listData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(int position);
    }
}
