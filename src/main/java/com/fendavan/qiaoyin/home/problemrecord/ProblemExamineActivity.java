/*
 * Shows one reported problem for review and lets the user approve or reject it. initCData reads
 * the problem id, name and state from the launching intent, paints the status from that state and
 * requests the problem's details from the work-monitor service. A CommonEvent with code 700
 * carries the details back: it refreshes the address, project, status and detail list. The approve
 * and reject buttons appear only for state "3". Approving sends updatequestions with "6" and
 * rejecting sends "7" plus a typed reason. Events 1057 and 1058 re-post a 666 event and close the
 * screen.
 */
package com.fendavan.qiaoyin.home.problemrecord;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendavan.baselibrary.BaseApplication;
import com.fendavan.baselibrary.BaseCommonActivity;
import com.fendavan.baselibrary.dialog.SuggestDialog;
import com.fendavan.baselibrary.dialog.YesOrNoDialog;
import com.fendavan.baselibrary.http.visit.event.CommonEvent;
import com.fendavan.baselibrary.utils.ToastUtils;
import com.fendavan.javajob.Kernel;
import com.fendavan.javajob.web.http.desparate.api.features.EventdetailMsgBean;
import com.fendavan.javajob.web.http.desparate.api.login.LoginDataBean;
import com.fendavan.javajob.web.http.desparate.api.question.GetEventdetailMsgBean;
import com.fendavan.qiaoyin.R;
import com.fendavan.qiaoyin.home.solve.QualityInspectionDetailAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：审核问题详情
 */
public class ProblemExamineActivity extends BaseCommonActivity {


    @BindView(R.id.tv_back)
    TextView tvBack;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @BindView(R.id.tv_new_count)
    TextView tvNewCount;


    @BindView(R.id.rl_new)
    RelativeLayout rlNew;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_title_setting)
    TextView tvTitleSetting;

    @BindView(R.id.rly_home_title)
    RelativeLayout rlyHomeTitle;

    @BindView(R.id.tv_pro_num)
    TextView tvProNum;

    @BindView(R.id.status_icon)
    ImageView statusIcon;

    @BindView(R.id.status_text)
    TextView statusText;

    @BindView(R.id.tv_in_project)
    TextView tvInProject;

    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_problem_shenhe)
    TextView tvProblemShenhe;
    @BindView(R.id.tv_problem_bohui)
    TextView tvProblemBohui;
    private QualityInspectionDetailAdapter detailAdapter;

    /**
     * The adapter holds this same list, and showListText clears and refills it in place, so
     * reassigning the field would leave the adapter showing a stale list.
     */
    private List<EventdetailMsgBean> listData = new ArrayList<>();
    private int colorInt;
    private String problemid;
    private String name;
    /**
     * Drives show(): first taken from the intent's STATE extra, then overwritten by the server's
     * state on every 700 reply.
     */
    private String type;
    private String state;
    private boolean isClaim = false;
    private String userId;
    private String orgId;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_problem_detail_examine;
    }

    @Override
    protected void initCView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.problem_detail_txt);
        // Shows the id straight from the intent, so it is visible before the detail request
        // returns.
        tvProNum.setText(getIntent().getStringExtra("PROBLEMID"));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // Creates detailAdapter here; showListText dereferences it, so it must exist before any
        // 700 reply is handled.
        initRecycler();
    }

    /**
     * 获取事件详情
     *
     * @param id
     */
    private void getEventDetailInfo(String id) {
        // Returns nothing; the details reach the screen only when disposeQualityDetailEvent
        // receives a code-700 event.
        BaseApplication.getWorkMonitorVisits().getEventdetail(id);
    }

    @Override
    protected void initCData() {
        //竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Requires the intent to carry PROBLEMID, NAME and STATE extras, as
        // ProblemExamineFragment.goToDetailFace supplies; with no extras getExtras() is null and
        // the next line throws.
        Bundle extras = getIntent().getExtras();
        problemid = (String) extras.get("PROBLEMID");
        getEventDetailInfo(problemid);
        name = (String) extras.get("NAME");

        type = (String) extras.get("STATE");

        // Paints the status from the intent state at once, so the screen has a status before the
        // server reply arrives and repaints it.
        show();
    }

    /**
     * Maps the codes "1" to "4" to an icon and a label. Only "3" makes the approve and reject
     * views visible, and this method never hides them again. Any other value leaves the views
     * unchanged, and a null type throws NullPointerException on equals.
     */
    public void show() {
        if (type.equals("1")) {
            statusIcon.setImageResource(R.drawable.redd);
            statusText.setText(R.string.no_process);
        } else if (type.equals("2")) {
            statusIcon.setImageResource(R.drawable.oranged);
            statusText.setText(R.string.processing_txt);

        } else if (type.equals("3")) {
            statusIcon.setImageResource(R.drawable.blued);
            statusText.setText(R.string.check_txt);
            tvProblemShenhe.setVisibility(View.VISIBLE);
            tvProblemBohui.setVisibility(View.VISIBLE);
        } else if (type.equals("4")) {
            statusIcon.setImageResource(R.drawable.greend);
            statusText.setText(R.string.done_txt);
        }
    }

    /**
     * Runs on the main thread. Code 700 fills the screen. 1057 (approval) and 1058 (rejection)
     * each re-post the received event and close the activity. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disposeQualityDetailEvent(CommonEvent commonEvent) {
        switch (commonEvent.getWhat()) {
            case 700:
                recyclerview.setVisibility(View.VISIBLE);
                // Unchecked cast: the 700 payload is assumed to be a List<GetEventdetailMsgBean>.
                List<GetEventdetailMsgBean> listAllInfo = (List<GetEventdetailMsgBean>) commonEvent.getData();
                if (listAllInfo != null) {
                    showEventDetailInfos(listAllInfo);
                }
                break;
            case 1057:
                // Wraps the whole received event, not its data, as the payload of a new 666 event.
                EventBus.getDefault().post(new CommonEvent(666,
                        commonEvent));
                ToastUtils.showMessageLong(this, "问题审核成功,到完成界面查看");
                finish();
                break;
            case 1058:
                EventBus.getDefault().post(new CommonEvent(666,
                        commonEvent));
                ToastUtils.showMessageLong(this, "问题驳回成功");
                finish();
                break;

        }

    }

    /**
     * Uses only the first element; an empty list leaves the screen as it was. Both state and type
     * take the server state before show() repaints it, e.g. a reply with state "3" reveals the
     * approve and reject buttons.
     */
    private void showEventDetailInfos(List<GetEventdetailMsgBean> listAllInfo) {
        if (listAllInfo.size() != 0) {
            GetEventdetailMsgBean getEventdetailMsgBean = listAllInfo.get(0);
            name = getEventdetailMsgBean.getId();
            state = getEventdetailMsgBean.getState();
            type = getEventdetailMsgBean.getState();
            tvAddress.setText(getEventdetailMsgBean.getAddress());
            tvInProject.setText(getEventdetailMsgBean.getPid());
            show();
            showListText(getEventdetailMsgBean.getDetail());
        }

    }

    /**
     * 显示列表
     */
    private void showListText(List<EventdetailMsgBean> data) {
        // Replaces the contents in place so the adapter's shared reference stays valid; a null
        // data list would throw in addAll.
        listData.clear();
        listData.addAll(data);
        detailAdapter.notifyDataSetChanged();
    }

    private void initRecycler() {

        detailAdapter = new QualityInspectionDetailAdapter(R.layout.recycler_item_quadetail,
                listData);
        recyclerview.setAdapter(detailAdapter);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request code 1 reloads the details for the same problemid.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            getEventDetailInfo(problemid);

        }
    }

    /**
     * ButterKnife binds this method to the three views in ProblemExamineActivity_ViewBinding,
     * through debounced listeners.
     */
    @OnClick({R.id.rl_back, R.id.tv_problem_shenhe, R.id.tv_problem_bohui})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_problem_shenhe:
                showShenheDialog();
                break;
            case R.id.tv_problem_bohui:
                showbohuiDialog();
                break;
            default:
                break;
        }
    }

    /**
     * The rejection dialog cannot be dismissed by a tap outside it or by back, so it closes only
     * through its two buttons.
     */
    private void showbohuiDialog() {
        SuggestDialog dialog = new SuggestDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setTitle("驳回意见");
        dialog.setCancelable(false);
        dialog.setEditHint("点击输入驳回意见");
        dialog.setNoOnclickListener("取消", new SuggestDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setYesOnclickListener("确定驳回", new SuggestDialog.onYesOnclickListener() {
            @Override
            public void onYesClick(String content) {
                // Returning without dismissing keeps the dialog open, so the user can still type a
                // reason.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showMessageLong(ProblemExamineActivity.this, "请输入驳回原因");
                    return;
                }

                toBohui(content);
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * The approval confirm can be dismissed by a tap outside it or by back; only "确定" sends the
     * request.
     */
    private void showShenheDialog() {
        YesOrNoDialog dialog = new YesOrNoDialog(this);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.setMessage("确定审核通过吗？");
        dialog.setNoOnclickListener("取消", new YesOrNoDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                dialog.dismiss();
            }
        });
        dialog.setYesOnclickListener("确定", new YesOrNoDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                toShenhe();
                dialog.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Reads the logged-in user from Kernel and sends status "6" with every other field empty. The
     * screen closes only when a 1057 event arrives.
     */
    private void toShenhe() {
        LoginDataBean loginDataBean = Kernel.getInstance().getLoginDataBean();
        orgId = loginDataBean.getOrgId();
        userId = loginDataBean.getId();
        BaseApplication.getWorkMonitorVisits().updatequestions(userId, problemid, "6", "", "", "",
                "", "");
    }

    /**
     * Same call as toShenhe but with status "7", and the reason goes in the seventh argument; a
     * 1058 event closes the screen.
     */
    private void toBohui(String content) {
        LoginDataBean loginDataBean = Kernel.getInstance().getLoginDataBean();
        orgId = loginDataBean.getOrgId();
        userId = loginDataBean.getId();
        BaseApplication.getWorkMonitorVisits().updatequestions(userId, problemid, "7", "", "", "",
                content, "");
    }
}
