package com.fendavan.qiaoyin.home.solve;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavan.baselibrary.node.Node;
import com.fendavan.qiaoyin.R;
import com.fendavan.qiaoyin.home.check.ChangePersonalTreeRecyclerAdapter;

import java.util.List;

/**
 * 底部弹出的机构人员树: 勾选人员, 返回或确定时交出勾选的人员 id (逗号分隔)
 */
public class OrgansTressPopupWindow extends PopupWindow {
    private final TextView tvTitle;
    private final TextView tvSetting;
    private final ChangePersonalTreeRecyclerAdapter adapter;
    private OnItemClickListener onItemClickListener;

    public OrgansTressPopupWindow(Context context, List<Node> datas, boolean isSingleSelect) {
        super(LayoutInflater.from(context).inflate(R.layout.popup_organs_tree, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view = getContentView();
        tvTitle = view.findViewById(R.id.tv_tree_title);
        tvSetting = view.findViewById(R.id.tv_tree_setting);
        RecyclerView recyclerView = view.findViewById(R.id.rv_tree);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ChangePersonalTreeRecyclerAdapter(recyclerView, context, datas, 1, isSingleSelect, false);
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.tv_tree_back).setOnClickListener(v -> {
            dismiss();
            if (onItemClickListener != null) onItemClickListener.onGoBack(getCheckLeafId());
        });
        tvSetting.setOnClickListener(v -> {
            dismiss();
            if (onItemClickListener != null) onItemClickListener.onSure(getCheckLeafId());
        });
    }

    private String getCheckLeafId() {
        StringBuilder ids = new StringBuilder();
        for (Node node : adapter.getAllNodes()) {
            if (node.isLeaf() && node.isChecked()) {
                ids.append(ids.length() == 0 ? "" : ",").append(node.getId());
            }
        }
        return ids.toString();
    }

    public void setTitleText(String text) {
        tvTitle.setText(text);
    }

    public void setSettingText(String text) {
        tvSetting.setText(text);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onGoBack(String checkLeafId);

        void onSure(String checkLeafId);
    }
}
