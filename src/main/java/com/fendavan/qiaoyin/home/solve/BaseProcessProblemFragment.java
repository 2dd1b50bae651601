package com.fendavan.qiaoyin.home.solve;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendavan.baselibrary.BaseFragment;
import com.fendavan.javajob.web.http.desparate.api.question.EventQuestionMsgBean;
import com.fendavan.qiaoyin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 问题处理各标签页的基类: 问题列表, 点击一行打开问题详情
 */
public abstract class BaseProcessProblemFragment extends BaseFragment {
    protected List<EventQuestionMsgBean> listData = new ArrayList<>();
    protected AllProblemAdapter allProblemAdapter;
    protected String orgId;
    protected String userId;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_allproblem;
    }

    @Override
    public void initView() {
        RecyclerView recyclerview = rootView.findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        allProblemAdapter = new AllProblemAdapter(R.layout.recycler_item_tab, listData);
        recyclerview.setAdapter(allProblemAdapter);
        allProblemAdapter.setOnItemClickListener((adapter, view, position) -> goToDetailFace(position));
    }

    @Override
    protected void initData() {
    }

    public void goToDetailFace(int position) {
        EventQuestionMsgBean bean = listData.get(position);
        Intent intent = new Intent(getActivity(), QualityInspectionDetailActivity.class);
        intent.putExtra("PROBLEMID", bean.getId());
        intent.putExtra("NAME", bean.getUploadpeoplename());
        intent.putExtra("STATE", bean.getState());
        startActivity(intent);
    }

    protected void showAdapterDatasList(List<EventQuestionMsgBean> list) {
        listData.clear();
        listData.addAll(list);
        allProblemAdapter.notifyDataSetChanged();
    }
}
