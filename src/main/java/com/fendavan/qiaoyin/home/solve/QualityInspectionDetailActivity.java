/*
 * Shows one inspection problem: its number, address, project, a coloured status, a timeline list,
 * and action buttons that depend on the user's rights. initCData reads the PROBLEMID, NAME and
 * STATE extras, asks the work-monitor visits object to fetch the details, and draws the status
 * from the STATE extra until the reply arrives. The reply comes back as a CommonEvent on the main
 * thread. The first returned bean then overwrites the status, calls show() again and refills the
 * listData list that the adapter renders. Claim, audit and reject open confirm dialogs that call
 * updatequestions; forward and deal open other screens, and a RESULT_OK from either makes this
 * screen fetch the details again.
 */
package com.fendavan.qiaoyin.home.solve;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.fendavan.baselibrary.photo.utils.ToastUtils;
import com.fendavan.javajob.Kernel;
import com.fendavan.javajob.web.http.desparate.api.features.EventdetailMsgBean;
import com.fendavan.javajob.web.http.desparate.api.login.LoginDataBean;
import com.fendavan.javajob.web.http.desparate.api.question.GetEventdetailMsgBean;
import com.fendavan.qiaoyin.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QualityInspectionDetailActivity extends BaseCommonActivity {

    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_pro_num)
    TextView tvProNum;
    @BindView(R.id.status_icon)
    ImageView statusIcon;
    @BindView(R.id.status_text)
    TextView statusText;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_in_project)
    TextView tvInProject;
    @BindView(R.id.tv_claim)
    TextView tvClaim;
    @BindView(R.id.tv_forward)
    TextView tvForward;
    @BindView(R.id.tv_deal)
    TextView tvDeal;
    @BindView(R.id.tv_audit)
    TextView tvAudit;
    @BindView(R.id.tv_reject)
    TextView tvReject;
    @BindView(R.id.ll_btn)
    LinearLayout llBtn;
    /**
     * Starts as the NAME extra and is replaced by the detail bean's id once details arrive.
     */
    private String name;
    /**
     * This same list instance is handed to the adapter in initRecycler, so it is cleared and
     * refilled in place and must not be reassigned, or the adapter would keep drawing the old
     * list.
     */
    private List<EventdetailMsgBean> listData = new ArrayList<>();
    private QualityInspectionDetailAdapter detailAdapter;
    private String problemid;
    /**
     * Status code read by show(); it starts as the STATE extra and is overwritten by the server's
     * state in showEventDetailInfos.
     */
    private String type;
    private String state;
    private int colorInt;
    /**
     * Both are filled from the logged-in account each time a dialog's confirm button is pressed;
     * only userId is sent to updatequestions.
     */
    private String orgId;
    private String userId;

    /**
     * Sets up views that need no server data; detailAdapter is created here, and showListText
     * depends on it already existing when a detail reply arrives.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initCView(Bundle savedInstanceState) {
        tvTitle.setText(R.string.problem_detail_txt);
        // The header number is the raw PROBLEMID extra, shown before any server data is loaded.
        tvProNum.setText(getIntent().getStringExtra("PROBLEMID"));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        initRecycler();
    }

    /**
     * The bundle is expected to hold PROBLEMID, NAME and STATE as Strings. The fetch only starts a
     * request, so show() first draws the status from the STATE extra and draws it again when the
     * reply comes in.
     */
    @Override
    protected void initCData() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Bundle bundle = getIntent().getExtras();
        problemid = (String) bundle.get("PROBLEMID");
        getEventDetailInfo(problemid);
        name = (String) bundle.get("NAME");
        type = (String) bundle.get("STATE");
        show();
    }

    /**
     * Hides the button bar and every action button first and then turns some back on, so calling
     * it again after a status change leaves no stale buttons. Example: type "1" with only
     * forward_supervision shows llBtn and tvForward. Type "4" shows no buttons; a code outside "1"
     * to "4" also shows none and leaves the previous icon and text in place.
     */
    public void show() {
        for (View v : new View[]{llBtn, tvClaim, tvForward, tvDeal, tvAudit, tvReject}) v.setVisibility(View.GONE);
        // In each branch llBtn is shown as soon as at least one of that branch's buttons is
        // allowed.
        if (type.equals("1")) {
            statusIcon.setImageResource(R.drawable.redd);
            statusText.setText(R.string.no_process);
            if (Kernel.getInstance().hasUserRight("claim_supervision")) {
                llBtn.setVisibility(View.VISIBLE);
                tvClaim.setVisibility(View.VISIBLE);
            }
            if (Kernel.getInstance().hasUserRight("forward_supervision")) {
                llBtn.setVisibility(View.VISIBLE);
                tvForward.setVisibility(View.VISIBLE);
            }
        } else if (type.equals("2")) {
            statusIcon.setImageResource(R.drawable.oranged);
            statusText.setText(R.string.processing_txt);
            if (Kernel.getInstance().hasUserRight("deal_supervision")) {
                llBtn.setVisibility(View.VISIBLE);
                tvDeal.setVisibility(View.VISIBLE);
            }
        } else if (type.equals("3")) {
            statusIcon.setImageResource(R.drawable.blued);
            statusText.setText(R.string.check_txt);
            if (Kernel.getInstance().hasUserRight("agree_supervision")) {
                llBtn.setVisibility(View.VISIBLE);
                tvAudit.setVisibility(View.VISIBLE);
            }
            if (Kernel.getInstance().hasUserRight("reject_supervision")) {
                llBtn.setVisibility(View.VISIBLE);
                tvReject.setVisibility(View.VISIBLE);
            }
        } else if (type.equals("4")) {
            statusIcon.setImageResource(R.drawable.greend);
            statusText.setText(R.string.done_txt);
        }
    }

    /**
     * Only starts the request; the result is delivered later to disposeQualityDetailEvent as a
     * CommonEvent.
     */
    private void getEventDetailInfo(String problemid) {
        BaseApplication.getWorkMonitorVisits().getEventdetail(problemid);
    }

    //处理服务器的接口调用
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disposeQualityDetailEvent(CommonEvent event) {
        // The subscription runs on the main thread, so views can be changed directly in each case.
        switch (event.getWhat()) {
            case 700://事件详情
                // The list is made visible even if the payload turns out to be null, in which case
                // its rows stay as they were.
                recyclerview.setVisibility(View.VISIBLE);
                List<GetEventdetailMsgBean> getEventdetailMsgBeanList = (List<GetEventdetailMsgBean>) event.getData();
                if (getEventdetailMsgBeanList != null) {
                    showEventDetailInfos(getEventdetailMsgBeanList);
                }
                break;
            case 63://更新事件
                // Posts a new event with code 666 that carries the incoming event, for other
                // subscribers, before closing this screen.
                EventBus.getDefault().post(new CommonEvent(666, event));
                finish();
                break;
            // Either code just closes the screen.
            case 1057:
            case 1058:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 显示事件详情的信息
     *
     * @param eventdetailMsgBeans
     */
    private void showEventDetailInfos(List<GetEventdetailMsgBean> eventdetailMsgBeans) {
        // Only the first bean is used; an empty list leaves the screen unchanged.
        if (eventdetailMsgBeans.size() != 0) {
            GetEventdetailMsgBean eventdetailMsgBean = eventdetailMsgBeans.get(0);
            name = eventdetailMsgBean.getId();
            // state and type both take the server value, so the following show() reflects the
            // current status rather than the STATE extra.
            state = type = eventdetailMsgBean.getState();
            tvAddress.setText(eventdetailMsgBean.getAddress());
            tvInProject.setText(eventdetailMsgBean.getPid());
            show();
            List<EventdetailMsgBean> eventdetailMsgBeanList = eventdetailMsgBean.getDetail();
            showListText(eventdetailMsgBeanList);
        }
    }

    /**
     * 处理数据源并刷新列表
     *
     * @param eventdetailMsgBeanList
     */
    private void showListText(List<EventdetailMsgBean> eventdetailMsgBeanList) {
        // Refills the shared list instead of replacing it, because the adapter holds this exact
        // list.
        listData.clear();
        listData.addAll(eventdetailMsgBeanList);
        detailAdapter.notifyDataSetChanged();
    }

    private void initRecycler() {
        // The adapter gets listData itself, so the rows change whenever that list is refilled and
        // notified.
        detailAdapter = new QualityInspectionDetailAdapter(R.layout.recycler_item_quadetail, listData);
        recyclerview.setAdapter(detailAdapter);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_qualityinspectiondetail;
    }

    /**
     * Request code 1 is matched in onActivityResult to fetch the details again.
     */
    private void toSuccessEventActivity(String problemId, String title) {
        Intent intent = new Intent();
        intent.setClass(this, SuccessProblemActivity.class);
        intent.putExtra("PROBLEMID", problemId);
        intent.putExtra("TITLE", title);
        startActivityForResult(intent, 1);
    }

    @Override
    public void onActivityResult( int requestCode,  int resultCode,  Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 1 comes from the deal screen and code 3 from the forward screen; the details are
        // fetched again only when the child returned RESULT_OK, and a cancelled result changes
        // nothing.
        if ((requestCode == 1 || requestCode == 3) && resultCode == RESULT_OK) {
            getEventDetailInfo(problemid);//重新获取事件详情
        }
    }

    /**
     * Confirm dialog that can be dismissed by tapping outside or pressing back. Confirming sends
     * status "6" for this problem with the current user's id and empty extra fields.
     */
    private void showAuditDialog(String problemid){
        YesOrNoDialog yesOrNoDialog = new YesOrNoDialog(this);
        yesOrNoDialog.setCanceledOnTouchOutside(true);
        yesOrNoDialog.setCancelable(true);
        yesOrNoDialog.setMessage("确定审核通过吗？");
        yesOrNoDialog.setNoOnclickListener("取消", new YesOrNoDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                yesOrNoDialog.dismiss();
            }
        });
        yesOrNoDialog.setYesOnclickListener("确定",new YesOrNoDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                // The account is read when the button is pressed, so the request carries whoever
                // is logged in at that moment.
                LoginDataBean account=Kernel.getInstance().getLoginDataBean();
                orgId=account.getOrgId();
                userId=account.getId();
               //审核
                // 2：通过认领   6 ：通过
                BaseApplication.getWorkMonitorVisits().updatequestions(userId, problemid, "6" ,"","","","","");
                yesOrNoDialog.dismiss();
            }
        });
        yesOrNoDialog.show();
    }

    /**
     * Same flow as the audit dialog, but confirming sends status "2".
     */
    private void showClaimDialog(String problemid){
        YesOrNoDialog yesOrNoDialog = new YesOrNoDialog(this);
        yesOrNoDialog.setCanceledOnTouchOutside(true);
        yesOrNoDialog.setCancelable(true);
        yesOrNoDialog.setMessage("确定要认领吗？");
        yesOrNoDialog.setNoOnclickListener("取消", new YesOrNoDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                yesOrNoDialog.dismiss();
            }
        });
        yesOrNoDialog.setYesOnclickListener("确定", new YesOrNoDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                LoginDataBean account=Kernel.getInstance().getLoginDataBean();
                orgId=account.getOrgId();
                userId=account.getId();
                //认领
                // 2：通过认领   6 ：通过
                BaseApplication.getWorkMonitorVisits().updatequestions(userId, problemid, "2" ,"","","","","");
                yesOrNoDialog.dismiss();
            }
        });
        yesOrNoDialog.show();
    }

    /**
     * Cannot be dismissed by tapping outside or pressing back, so only its two buttons close it;
     * confirming sends status "7" together with the typed reason.
     */
    private void showRejectDialog(String problemid){
        SuggestDialog suggestDialog = new SuggestDialog(this);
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
            public void onYesClick(String suggect) {
                // An empty reason shows a toast and keeps the dialog open; nothing is sent.
                if (TextUtils.isEmpty(suggect)){
                    ToastUtils.showToast("请输入驳回原因");
                    return;
                }
                LoginDataBean account=Kernel.getInstance().getLoginDataBean();
                orgId=account.getOrgId();
                userId=account.getId();
                //7 驳回
                // 2：通过认领   6 ：通过
                BaseApplication.getWorkMonitorVisits().updatequestions(userId, problemid, "7" ,"","","",suggect,"");
                suggestDialog.dismiss();
            }
        });
        suggestDialog.show();
    }



    /**
     * Request code 3 is matched in onActivityResult to fetch the details again after forwarding.
     */
    private void toForWardProblemActivity(String id) {
        Intent intent = new Intent();
        intent.setClass(this, ForwardProblemActivity.class);
        intent.putExtra("PROBLEMID", id);//传给转发界面问题ID
        startActivityForResult(intent, 3);
    }

    /**
     * Each bound id maps to one action, and every action uses the problemid read in initCData.
     */
    @OnClick({R.id.rl_back, R.id.tv_claim, R.id.tv_audit, R.id.tv_reject, R.id.tv_forward, R.id.tv_deal})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_claim:
                showClaimDialog(problemid);
                break;
            case R.id.tv_audit:
                showAuditDialog(problemid);
                break;
            case R.id.tv_reject:
                showRejectDialog(problemid);
                break;

            case R.id.tv_forward:
                toForWardProblemActivity(problemid);
                break;
            case R.id.tv_deal:
                toSuccessEventActivity(problemid, getString(R.string.done_event));
                break;
            default:

        }
    }


}
