package com.example.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavan.javajob.web.http.desparate.api.app.HistoryAppListVersionBean;

import java.util.List;

/**
 * App历史版本列表: 版本名, 日期, 内容
 */
public class AppHistoryVersionAdapter extends RecyclerView.Adapter<AppHistoryVersionAdapter.Holder> {
    private final Context context;
    private final List<HistoryAppListVersionBean> list;

    public AppHistoryVersionAdapter(Context context, List<HistoryAppListVersionBean> list) {
        this.context = context;
        this.list = list;
    }

    public void addData(List<HistoryAppListVersionBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_app_history_version, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HistoryAppListVersionBean bean = list.get(position);
        holder.name.setText(bean.getVername());
        holder.date.setText(bean.getVerdate());
        holder.content.setText(bean.getVercontent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name, date, content;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_vername);
            date = view.findViewById(R.id.tv_verdate);
            content = view.findViewById(R.id.tv_vercontent);
        }
    }
}
