/*
 * Lists problems awaiting review and opens ProblemExamineActivity for the tapped row. The list
 * arrives as a sticky CommonEvent with code 67, which replaces the adapter's contents; code 58
 * shows a failure toast. initData is empty, so the fragment itself requests nothing.
 */
package com.fendavan.qiaoyin.home.problemrecord;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fendavan.baselibrary.BaseFragment;
import com.fendavan.baselibrary.http.visit.event.CommonEvent;
import com.fendavan.baselibrary.photo.utils.ToastUtils;
import com.fendavan.javajob.web.http.desparate.api.question.EventQuestionMsgBean;
import com.fendavan.qiaoyin.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：待审核问题界面
 */
public class ProblemExamineFragment extends BaseFragment {
    @BindView(R.id.ll_fragment)
    LinearLayout ll_fragment;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Shared by reference with the adapter; it is only ever cleared and refilled, never
     * reassigned.
     */
    protected List<EventQuestionMsgBean> listData = new ArrayList<>();
    ProblemExmineAdapter adapter;
    @Override
    protected int getContentViewId() {
        return R.layout.fragment_allproblem;
    }

    @Override
    protected void initView() {
        listData.clear();
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        initRecycler();
    }

    private void initRecycler() {
        adapter = new ProblemExmineAdapter(getContext(), listData);
        recyclerview.setAdapter(adapter);
        //设置Item点击监听
        adapter.setItemClickListener(new ProblemExmineAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                goToDetailFace(position);
            }

        });
    }

    /**
     * Passes the row's id, uploader name and state as the PROBLEMID, NAME and STATE extras that
     * ProblemExamineActivity reads in initCData. The position must be a valid index into listData.
     */
    public void goToDetailFace(int position) {
        String id = listData.get(position).getId();
        String uploadpeoplename = listData.get(position).getUploadpeoplename();
        String state = listData.get(position).getState();
        Intent intent = new Intent();
        // requireNonNull throws if the fragment is no longer attached to an activity.
        intent.setClass(Objects.requireNonNull(getActivity()), ProblemExamineActivity.class);
        intent.putExtra("PROBLEMID", id);
        intent.putExtra("NAME", uploadpeoplename);
        intent.putExtra("STATE", state);
        intent.putExtra("NOREPLY", "Yes");
        startActivity(intent);
    }

    /**
     * Sticky: on registration the last posted CommonEvent is delivered at once, so a list posted
     * before this fragment existed is still shown.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void disposePendingEvent(CommonEvent commonEvent) {
        switch (commonEvent.getWhat()) {
            case 67:
                recyclerview.setVisibility(View.VISIBLE);
                // Unchecked cast: the 67 payload is assumed to be a List<EventQuestionMsgBean>; a
                // null payload is ignored.
                List<EventQuestionMsgBean> listAllInfo = (List<EventQuestionMsgBean>) commonEvent.getData();
                if (listAllInfo != null) {
                    showAdapterDatasList(listAllInfo);
                }
                break;
            case 58:
                ToastUtils.showToast("获取数据失败");
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * 展示
     *
     * @param listAllInfo
     */
    protected void showAdapterDatasList(List<EventQuestionMsgBean> listAllInfo) {
        // Refills the shared list in place, then notifies, so the adapter sees the new rows.
        listData.clear();
        listData.addAll(listAllInfo);
        adapter.notifyDataSetChanged();

    }
}
