package com.fendavan.qiaoyin.home.solve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.fendavan.javajob.Kernel;
import com.fendavan.javajob.web.http.BaseUrl;
import com.fendavan.javajob.web.http.api.UrlPoint;
import com.fendavan.javajob.web.http.desparate.api.features.EventdetailMsgBean;
import com.fendavan.qiaoyin.R;
import com.fendavan.qiaoyin.home.problemrecord.ProblemExamineActivity;
import com.fendavan.qiaoyin.home.problemrecord.ProblemRecordCenterActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import stub.backend.BackendStub;

/** Problem handling and review against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public class ProblemHandlingTest {
    private BackendStub server;
    /** The main thread takes the replies when the test lets it run, as on a phone where they come after the first frame. */
    private final TestScheduler mainThread = new TestScheduler();
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = com.fendavan.qiaoyin.AppTestSupport.startServer();
        BaseUrl.setBaseUrl(server.baseUrl());
        EventBus.getDefault().removeAllStickyEvents();
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> mainThread);
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        server.stop();
        RxAndroidPlugins.reset();
    }

    private void login(String phone, String pwd) {
        Kernel.getInstance().setLoginDataBean(Kernel.getInstance().getApiService().getLoginService()
                .login(UrlPoint.LOGIN, phone, pwd, "qiaoyin", "1.0", "android").blockingFirst().getMsg());
    }

    private <A extends Activity> A start(Class<A> cls, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c.get();
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            mainThread.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    private JsonObject problem(String id) {
        return server.find("problems", "id", id);
    }

    private String state(String id) {
        return problem(id).get("state").getAsString();
    }

    private static String counts(QualityInspectionActivity a) {
        TabLayout tabs = a.findViewById(R.id.tablayout);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            View v = tabs.getTabAt(i).getCustomView();
            s.append(v == null ? "-" : ((TextView) v.findViewById(R.id.tab_count)).getText());
        }
        return s.toString();
    }

    /** Taps row {@code position} of {@code list} and returns the Intent of the activity it starts. */
    private static Intent clickRow(Activity a, RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    private static RecyclerView tabList(QualityInspectionActivity a, int tab) {
        return a.getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.recyclerview);
    }

    private static void clickYes() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yes).performClick();
    }

    @Test
    public void pendingProblemIsClaimedDealtWithPhotoApprovedAndClosed() throws Exception {
        login("13800000001", "admin123");
        QualityInspectionActivity hub = start(QualityInspectionActivity.class, new Intent());
        waitFor(() -> counts(hub).equals("2111") && tabList(hub, 0).getAdapter().getItemCount() == 2);

        Intent toDetail = clickRow(hub, tabList(hub, 0), 0);
        assertEquals("Q1001", toDetail.getStringExtra("PROBLEMID"));
        QualityInspectionDetailActivity detail = start(QualityInspectionDetailActivity.class, toDetail);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_forward).getVisibility());
        detail.findViewById(R.id.tv_claim).performClick();
        clickYes();
        waitFor(() -> detail.isFinishing() && counts(hub).equals("1211"));
        assertEquals("2", state("Q1001"));

        hub.<TabLayout>findViewById(R.id.tablayout).getTabAt(1).select();
        waitFor(() -> tabList(hub, 1).getAdapter().getItemCount() == 2);
        QualityInspectionDetailActivity processingDetail = start(QualityInspectionDetailActivity.class, clickRow(hub, tabList(hub, 1), 0));
        processingDetail.findViewById(R.id.tv_deal).performClick();
        Intent toFinish = shadowOf(processingDetail).getNextStartedActivityForResult().intent;
        SuccessProblemActivity finish = start(SuccessProblemActivity.class, toFinish);
        RecyclerView photos = finish.findViewById(R.id.recyclerview);
        photos.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent camera = shadowOf(finish).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        ByteArrayOutputStream jpegOut = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", jpegOut);
        byte[] jpeg = jpegOut.toByteArray();
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT); // the camera writes the file behind content://…/photos/<name>
        Files.write(new File(finish.getCacheDir(), photo.getLastPathSegment()).toPath(), jpeg);
        shadowOf(finish).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(finish.<TextView>findViewById(R.id.tv_photo_big).getText().toString().startsWith("（已添加1张照片"));
        finish.<EditText>findViewById(R.id.edt_problem_txt).setText("已清运");
        finish.findViewById(R.id.tv_upload).performClick();
        waitFor(() -> finish.isFinishing() && counts(hub).equals("1121"));
        JsonArray history = problem("Q1001").getAsJsonArray("detail");
        JsonObject dealt = history.get(history.size() - 1).getAsJsonObject();
        assertEquals("已清运", dealt.get("detail").getAsString());
        assertEquals(server.baseUrl() + "upload/Q1001_1.jpg", dealt.get("imgurl").getAsString());
        assertEquals(java.util.Base64.getEncoder().encodeToString(jpeg), problem("Q1001").getAsJsonObject("images").get("Q1001_1.jpg").getAsString());

        shadowOf(processingDetail).receiveResult(toFinish, Activity.RESULT_OK, null);
        waitFor(() -> processingDetail.<TextView>findViewById(R.id.status_text).getText().toString().equals("待审核"));
        assertEquals(View.GONE, processingDetail.findViewById(R.id.tv_deal).getVisibility());

        ProblemRecordCenterActivity review = start(ProblemRecordCenterActivity.class, new Intent());
        RecyclerView toReview = review.findViewById(R.id.recyclerview);
        waitFor(() -> toReview.getAdapter().getItemCount() == 2);
        ProblemExamineActivity examine = start(ProblemExamineActivity.class, clickRow(review, toReview, 0));
        assertEquals("Q1001", examine.<TextView>findViewById(R.id.tv_pro_num).getText().toString());
        examine.findViewById(R.id.tv_problem_shenhe).performClick();
        clickYes();
        waitFor(() -> examine.isFinishing() && toReview.getAdapter().getItemCount() == 1 && counts(hub).equals("1112"));
        assertEquals("4", state("Q1001"));
    }

    @Test
    public void rejectNeedsAReasonAndSendsTheProblemBackToProcessing() throws Exception {
        login("13800000001", "admin123");
        ProblemRecordCenterActivity review = start(ProblemRecordCenterActivity.class, new Intent());
        RecyclerView list = review.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        ProblemExamineActivity examine = start(ProblemExamineActivity.class, clickRow(review, list, 0));
        examine.findViewById(R.id.tv_problem_bohui).performClick();
        clickYes();
        assertEquals("请输入驳回原因", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().<EditText>findViewById(R.id.dialog_edit).setText("果皮箱仍破损");
        clickYes();
        waitFor(() -> examine.isFinishing() && list.getAdapter().getItemCount() == 0);
        assertEquals("2", state("Q1004"));
        JsonArray history = problem("Q1004").getAsJsonArray("detail");
        assertEquals("果皮箱仍破损", history.get(history.size() - 1).getAsJsonObject().get("detail").getAsString());
    }

    @Test
    public void forwardHandsTheProblemToAnotherPersonWhomTheFilterFinds() throws Exception {
        login("13800000001", "admin123");
        QualityInspectionActivity hub = start(QualityInspectionActivity.class, new Intent());
        waitFor(() -> tabList(hub, 0).getAdapter().getItemCount() == 2);
        QualityInspectionDetailActivity detail = start(QualityInspectionDetailActivity.class, clickRow(hub, tabList(hub, 0), 1));
        detail.findViewById(R.id.tv_forward).performClick();
        ForwardProblemActivity forward = start(ForwardProblemActivity.class, shadowOf(detail).getNextStartedActivityForResult().intent);
        ListView people = forward.findViewById(R.id.lv_person);
        waitFor(() -> people.getCount() == 1);
        people.performItemClick(null, 0, 0);
        clickYes();
        waitFor(forward::isFinishing);
        assertEquals("u0002", problem("Q1002").get("handler").getAsString());
        assertEquals("1", state("Q1002"));

        hub.findViewById(R.id.tv_title_setting).performClick();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView tree = popup.getContentView().findViewById(R.id.rv_tree);
        tree.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        tree.layout(0, 0, 480, 800);
        tree.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cb_select_tree).performClick();
        popup.getContentView().findViewById(R.id.tv_tree_setting).performClick();
        waitFor(() -> tabList(hub, 0).getAdapter().getItemCount() == 1 && counts(hub).equals("1000"));
    }

    @Test
    public void historyRowUsedForAClaimShowsADescriptionWhenReused() {
        Gson gson = new Gson();
        QualityInspectionDetailAdapter adapter = new QualityInspectionDetailAdapter(R.layout.recycler_item_quadetail, Arrays.asList(
                gson.fromJson("{type:'2'}", EventdetailMsgBean.class), gson.fromJson("{type:'1',detail:'垃圾溢出',imgurl:''}", EventdetailMsgBean.class)));
        BaseViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.getView(R.id.tv_detail).getVisibility());
        assertEquals(View.VISIBLE, row.getView(R.id.tv_tip).getVisibility());
    }

    @Test
    public void userWithoutRightsGetsNoButtons() throws Exception {
        login("13800000002", "123456");
        Intent intent = new Intent().putExtra("PROBLEMID", "Q1002").putExtra("NAME", "李明").putExtra("STATE", "1");
        QualityInspectionDetailActivity detail = start(QualityInspectionDetailActivity.class, intent);
        waitFor(() -> detail.<RecyclerView>findViewById(R.id.recyclerview).getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, detail.findViewById(R.id.ll_btn).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.tv_claim).getVisibility());
    }
}
