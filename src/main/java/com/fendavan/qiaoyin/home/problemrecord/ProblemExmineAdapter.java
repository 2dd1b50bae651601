/*
 * Renders each pending problem as a card. The card shows a status label from the state code, a
 * marker icon when type is "1", the id, upload time, problem text, reporter and the first image.
 * The adapter keeps the caller's list by reference and reads it on every bind, so the owner must
 * call notify after changing it. Row taps are forwarded by position to the listener.
 */
package com.fendavan.qiaoyin.home.problemrecord;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavan.baselibrary.utils.GlideUtils;
import com.fendavan.baselibrary.utils.StringUtils;
import com.fendavan.javajob.web.http.desparate.api.question.EventQuestionMsgBean;
import com.fendavan.qiaoyin.R;

import java.util.List;

public class ProblemExmineAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<EventQuestionMsgBean> listData;
    /**
     * Must be set before any row is tapped; the click handler calls it without a null check.
     */
    private OnItemClickLitener itemClickListener;

    public ProblemExmineAdapter(Context context, List<EventQuestionMsgBean> list) {
        this.context = context;
        listData = list;
    }

    public void setItemClickListener(OnItemClickLitener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false: the RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.recycler_item_tab, viewGroup, false);
        return new ViewHolder(view);
    }

    public interface OnItemClickLitener {
        void onItemClick(int position);
    }



    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // A null entry skips all field updates, so a recycled holder keeps the previous row's
        // content.
        EventQuestionMsgBean pendingBean = listData.get(position);
        if (pendingBean != null) {
            // Any value other than "1" to "4" leaves the label untouched, so a recycled row keeps
            // its earlier text.
            switch (StringUtils.isEntryStrZero(pendingBean.getState())) {
                case "1":
                    holder.tv_item_type.setText("待处理");
                    break;
                case "2":
                    holder.tv_item_type.setText("处理中");
                    break;
                case "3":
                    holder.tv_item_type.setText("待审核");
                    break;
                case "4":
                    holder.tv_item_type.setText("已关闭");
                    break;
                default:
                    break;
            }

            if (StringUtils.isEntryStrZero(pendingBean.getType()).equals("1")) {
                // The else branch clears the image, so a recycled row does not keep a marker that
                // belongs to another item.
                holder.iv_item_type.setImageResource(R.drawable.ji);
            } else holder.iv_item_type.setImageDrawable(null);

            // Prefixes the id, e.g. id 15 shows as "#15".
            holder.tv_item_typenum.setText("#" + StringUtils.isEntryStrNull(pendingBean.getId()));
            holder.tv_item_time.setText(StringUtils.isEntryStrNull(pendingBean.getUploadtime()));
            holder.tv_item_where.setText(StringUtils.isEntryStrNull(pendingBean.getProblem()));
            holder.tv_item_reporter.setText("上报人: " + StringUtils.isEntryStrNull(pendingBean.getUploadpeoplename()));

            if (!TextUtils.isEmpty(pendingBean.getImgurl())) {
                // imgurl is comma-separated and only the first entry is loaded, e.g. "a.jpg,b.jpg"
                // loads a.jpg. An empty value shows the picture drawable instead.
                String[] split = pendingBean.getImgurl().split(",");
                GlideUtils.loadImageViewLoading(holder.iv_item_logo, split[0],
                        R.drawable.picture,
                        R.drawable.picture);
            } else holder.iv_item_logo.setImageResource(R.drawable.picture);
        }

        // Captures the bind-time position; if rows shift without a rebind, the index reported to
        // the listener can point at a different item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Looks up the row's views once, when the row is inflated, and reuses them on every later
     * bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_item_type;
        public ImageView iv_item_type;
        public TextView tv_item_typenum;
        public TextView tv_item_time;
        public TextView tv_item_where;
        public TextView tv_item_reporter;

        public ImageView iv_item_logo;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_item_type = (TextView) itemView.findViewById(R.id.tv_item_type);
            tv_item_typenum = (TextView) itemView.findViewById(R.id.tv_item_typenum);
            tv_item_time = (TextView) itemView.findViewById(R.id.tv_item_time);
            iv_item_type = (ImageView) itemView.findViewById(R.id.iv_item_type);
            tv_item_where = (TextView) itemView.findViewById(R.id.tv_item_where);
            tv_item_reporter = (TextView) itemView.findViewById(R.id.tv_item_reporter);
            iv_item_logo = (ImageView) itemView.findViewById(R.id.iv_item_logo);
        }
    }
}
