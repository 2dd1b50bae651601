/*
 * Shows the problems waiting to be closed and lets the user approve or reject each one. initView
 * empties the inherited listData and builds the adapter over it. Tapping a row opens its detail,
 * while the audit and reject buttons in a row open dialogs that send an update request with status
 * "6" or "7". Results and list data come back as CommonEvents, which disposeToClosedEvent handles
 * on the main thread by showing toasts, re-posting results as code 666 and filling the list.
 * listData, the adapter, orgId and userId are inherited from BaseProcessProblemFragment.
 */
package com.fendavan.qiaoyin.home.solve;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendavan.baselibrary.BaseApplication;
import com.fendavan.baselibrary.dialog.SuggestDialog;
import com.fendavan.baselibrary.dialog.YesOrNoDialog;
import com.fendavan.baselibrary.http.visit.event.CommonEvent;
import com.fendavan.baselibrary.photo.utils.ToastUtils;
import com.fendavan.baselibrary.utils.LogUtils;
import com.fendavan.javajob.Kernel;
import com.fendavan.javajob.web.http.desparate.api.login.LoginDataBean;
import com.fendavan.qiaoyin.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待关闭问题列表，可审核通过或驳回
 */
public class ToClosedProblemFragment extends BaseProcessProblemFragment {

    @BindView(R.id.ll_fragment)
    LinearLayout ll_fragment;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;


    @Override
    public void initView() {
        // Empties the inherited list before the adapter is built over it, so a rebuilt view starts
        // with no rows.
        listData.clear();
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        initRecycler();
    }

    private void initRecycler() {
        // The adapter wraps listData itself, so adapter positions index the same list the
        // child-click handler reads.
        allProblemAdapter = new AllProblemAdapter(R.layout.recycler_item_tab, listData);
        recyclerview.setAdapter(allProblemAdapter);
        allProblemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                goToDetailFace(position);
            }
        });
        allProblemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                int id = view.getId();
                // Read before the switch, so any child click looks up the row's id, even when the
                // view is neither button.
                String problemId = listData.get(position).getId();
                switch (id) {
                    case R.id.tv_item_audit:
                        showAuditDialog(problemId);
                        break;
                    case R.id.tv_item_reject:
                        showRejectDialog(problemId);
                        break;
                }

            }
        });
    }

    //通过
    private void showAuditDialog(String problemid) {
        // This dialog can be dismissed by an outside touch or back press; only its confirm button
        // sends the request.
        YesOrNoDialog yesOrNoDialog = new YesOrNoDialog(getMainActivity());
        yesOrNoDialog.setCanceledOnTouchOutside(true);
        yesOrNoDialog.setCancelable(true);
        yesOrNoDialog.setMessage("确定审核通过吗？");
        yesOrNoDialog.setNoOnclickListener("取消", new YesOrNoDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                yesOrNoDialog.dismiss();
            }
        });
        yesOrNoDialog.setYesOnclickListener("确定", new YesOrNoDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // The login is read when the user confirms, not when the dialog opens, and it
                // overwrites the inherited orgId and userId fields.
                LoginDataBean loginDataBean = Kernel.getInstance().getLoginDataBean();
                orgId = loginDataBean.getOrgId();
                userId = loginDataBean.getId();
                // Status "6" with empty image, text and reason arguments; the outcome is reported
                // through the events handled in disposeToClosedEvent.
                BaseApplication.getWorkMonitorVisits().updatequestions(userId, problemid, "6", "", "", "", "", "");
                yesOrNoDialog.dismiss();
            }
        });
        yesOrNoDialog.show();
    }

    //拒绝
    private void showRejectDialog(String problemid) {
        SuggestDialog suggestDialog = new SuggestDialog(getMainActivity());
        // Unlike the audit dialog, this one ignores outside touches and back presses, so the user
        // must press one of its two buttons.
        suggestDialog.setCanceledOnTouchOutside(false);
        suggestDialog.setTitle("驳回意见");
        suggestDialog.setCancelable(false);
        suggestDialog.setEditHint("点击输入驳回意见");
        suggestDialog.setNoOnclickListener("取消", new SuggestDialog.onNoOnclickListener() {

            @Override
            public void onNoClick() {
                suggestDialog.dismiss();
            }
        });
        suggestDialog.setYesOnclickListener("确定驳回", new SuggestDialog.onYesOnclickListener() {
            @Override
            public void onYesClick(String txt) {
                // An empty reason keeps the dialog open with a toast; a non-empty one is sent as
                // the reason argument with status "7", and only then does the dialog close.
                if (TextUtils.isEmpty(txt)) {
                    ToastUtils.showToast("请输入驳回原因");
                } else {
                    LoginDataBean loginDataBean = Kernel.getInstance().getLoginDataBean();
                    orgId = loginDataBean.getOrgId();
                    userId = loginDataBean.getId();
                    BaseApplication.getWorkMonitorVisits().updatequestions(userId, problemid, "7", "", "", "", txt, "");
                    suggestDialog.dismiss();
                }
            }
        });

        suggestDialog.show();
    }

    //action 解析
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void disposeToClosedEvent(CommonEvent action) {
        LogUtils.d("getEventDatas 555=" + action.getWhat());
        switch (action.getWhat()) {

            case 1057://审核通过
                // Wraps the original event as the data of a new code-666 event, as 1058 below and
                // SuccessProblemActivity's code 65 also do.
                EventBus.getDefault().post(new CommonEvent(666, action));
                ToastUtils.showToast("问题审核成功,到完成界面查看");
                break;
            case 1058:
                EventBus.getDefault().post(new CommonEvent(666, action));
                ToastUtils.showToast("问题驳回成功");
                break;
            case 61:
                // Made visible before the null check, so a null payload still shows the list with
                // its earlier contents.
                recyclerview.setVisibility(View.VISIBLE);
                // Raw cast: a payload that is not a List under code 61 throws ClassCastException.
                List list = (List) action.getData();
                if (list != null) {
                    showAdapterDatasList(list);
                }
                break;
            case 62:
                ToastUtils.showToast("获取数据失败");
                break;
        }

    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_allproblem;
    }

}
