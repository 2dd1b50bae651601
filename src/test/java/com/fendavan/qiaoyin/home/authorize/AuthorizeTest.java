package com.fendavan.qiaoyin.home.authorize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendavan.baselibrary.node.Node;
import com.fendavan.javajob.Kernel;
import com.fendavan.javajob.web.http.BaseUrl;
import com.fendavan.javajob.web.http.api.UrlPoint;
import com.fendavan.qiaoyin.R;
import com.fendavan.qiaoyin.home.check.TreeHelper;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class AuthorizeTest {
    private BackendStub server;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = BackendStub.start(0);
        BaseUrl.setBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() {
        started.forEach(ActivityController::destroy);
        server.stop();
    }

    @Test
    public void createReadAndStopAnAuthorisation() throws Exception {
        AuthorizeActivity list = loginAndOpen("13800000001", "admin123");
        await(() -> list.listData != null && list.listData.size() == 1);
        list.findViewById(R.id.confirm_newauth).performClick();
        await(() -> shadowOf(list).peekNextStartedActivity() != null);
        AuthorizeNewActivity add = start(AuthorizeNewActivity.class, shadowOf(list).getNextStartedActivity());
        await(() -> add.personalBeanList.size() == 1);

        add.findViewById(R.id.lr_bei_person).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(add).getNextStartedActivityForResult();
        AuthorizePersonalActicity people = start(AuthorizePersonalActicity.class, pick.intent);
        row(people.ryAuthPersonal, 0).performClick();
        shadowOf(add).receiveResult(pick.intent, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        LocalDate today = LocalDate.now(), end = today.plusDays(3);
        pickDate(add, end);
        ((TextView) add.findViewById(R.id.edt_desc)).setText("出差期间代为考勤");
        add.findViewById(R.id.tv_submit_authorize).performClick();

        await(() -> list.listData.size() == 2);
        assertTrue(add.isFinishing());
        JsonObject record = server.find("authorizations", "id", list.listData.get(0).getId());
        assertEquals("u0002", record.get("accreid").getAsString());
        assertEquals(day(today), record.get("begintime").getAsString());
        assertEquals(day(end), record.get("endtime").getAsString());
        assertEquals("出差期间代为考勤", record.get("cause").getAsString());
        View first = row(list.ry_auth, 0);
        assertTrue(text(first, R.id.tv_bei_auth).startsWith("进行中-李明"));

        first.performClick();
        AuthorizeDetailActicity detail = start(AuthorizeDetailActicity.class, shadowOf(list).getNextStartedActivity());
        await(() -> text(detail.getWindow().getDecorView(), R.id.tv_bei_auth).equals("李明"));
        assertEquals("王海", text(detail.getWindow().getDecorView(), R.id.tv_auth_person));
        assertEquals(day(today) + "--" + day(end), text(detail.getWindow().getDecorView(), R.id.tv_auth_time));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_stop_authorize).getVisibility());

        detail.findViewById(R.id.tv_stop_authorize).performClick();
        await(() -> !list.listData.get(0).isState());
        assertTrue(detail.isFinishing());
        assertTrue(record.get("stopped").getAsBoolean());
    }

    @Test
    public void userWithoutTheRightIsToldByTheServer() throws Exception {
        AuthorizeActivity list = loginAndOpen("13800000002", "123456");
        await(() -> list.listData != null);
        list.findViewById(R.id.confirm_newauth).performClick();
        await(() -> "您没有考勤授权的权限".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void emptyPersonAndPastDateAreRefusedBeforeAnyRequest() throws Exception {
        login("13800000001", "admin123");
        AuthorizeNewActivity add = start(AuthorizeNewActivity.class, new Intent(RuntimeEnvironment.getApplication(), AuthorizeNewActivity.class));
        await(() -> add.personalBeanList.size() == 1);
        ((TextView) add.findViewById(R.id.edt_desc)).setText("原因");
        add.findViewById(R.id.tv_submit_authorize).performClick();
        assertEquals("被授权人不能为空.", ShadowToast.getTextOfLatestToast());

        pickDate(add, LocalDate.now().minusDays(1));
        assertEquals("选择日期不能小于当天", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(add.getWindow().getDecorView(), R.id.tv_auth_time));
        idle();
        assertEquals(1, server.data().getAsJsonArray("authorizations").size());
    }

    @Test
    public void sortingTheSameTreeAgainGivesTheSameNodes() {
        List<Node> nodes = Arrays.asList(new Node<>("o1", "", "机构", "", "", true, null), new Node<>("u1", "o1", "李明", "", "", true, null));
        List<Node> once = TreeHelper.getSortedNodes(nodes, 1);
        assertEquals(once, TreeHelper.getSortedNodes(nodes, 1));
    }

    /** Logs in at the stand-in as the login screen does, then opens the list as Main_hwFragment.kqsq() does. */
    private AuthorizeActivity loginAndOpen(String phone, String pwd) {
        login(phone, pwd);
        return start(AuthorizeActivity.class, new Intent(RuntimeEnvironment.getApplication(), AuthorizeActivity.class));
    }

    private static void login(String phone, String pwd) {
        Kernel.getInstance().setLoginDataBean(Kernel.getInstance().getApiService().getLoginService()
                .login(UrlPoint.LOGIN, phone, pwd, "qiaoyin", "1.0", "android").blockingFirst().getMsg());
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    private static void pickDate(Activity activity, LocalDate date) {
        activity.findViewById(R.id.lr_time).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static View row(RecyclerView recyclerView, int position) {
        idle();
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String day(LocalDate date) {
        return date.getYear() + "-" + date.getMonthValue() + "-" + date.getDayOfMonth();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Replies come on RxJava's io thread, then on the main looper. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }
}
