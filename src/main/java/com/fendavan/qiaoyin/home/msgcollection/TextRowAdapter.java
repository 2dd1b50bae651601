package com.fendavan.qiaoyin.home.msgcollection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavan.qiaoyin.R;

import java.util.List;

/**
 * 一行文字的列表, 点击回调所在位置
 */
public class TextRowAdapter extends RecyclerView.Adapter {

    private List<String> rows;
    private OnItemClickLitener itemClickListener;

    public TextRowAdapter(List<String> rows) {
        this.rows = rows;
    }

    public void setItemClickListener(OnItemClickLitener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text_row, parent, false);
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_row)).setText(rows.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    public interface OnItemClickLitener {
        void onItemClick(int position);
    }
}
