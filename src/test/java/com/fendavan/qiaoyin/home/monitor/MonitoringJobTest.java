package com.fendavan.qiaoyin.home.monitor;

import static com.fendavan.qiaoyin.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;

import com.fendavan.javajob.Kernel;
import com.fendavan.qiaoyin.AppTestSupport;
import com.fendavan.qiaoyin.R;
import com.fendavan.qiaoyin.home.newfun.main.New_MainActivity;
import com.google.gson.JsonParser;

import org.jetbrains.anko.internals.AnkoInternals;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import kotlin.Pair;
import stub.backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class MonitoringJobTest {
    private BackendStub server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheUsersRecordsOfTheChosenRangeOnly() throws Exception {
        server = AppTestSupport.startServer();
        server.data().add("problems", new JsonParser().parse("[{id:'Q1',uploadtime:'2024-06-10 08:00:00',problem:'路口垃圾桶满溢',uploadpeoplename:'王海'},"
                + "{id:'Q2',uploadtime:'2024-08-01 08:00:00',problem:'路面油污',uploadpeoplename:'王海'},"
                + "{id:'Q3',uploadtime:'2024-06-11 08:00:00',problem:'井盖缺失',uploadpeoplename:'李明'}]").getAsJsonArray());
        New_MainActivity main = AppTestSupport.mainScreen("13800000001", "admin123");
        // as Main_hwFragment.zyjc(): the right, then anko's startActivity
        assertTrue(Kernel.getInstance().hasUserRight("supervision_module"));
        AnkoInternals.internalStartActivity(main, MonitoringJobActivity.class, new Pair[0]);
        MonitoringJobActivity screen = Robolectric.buildActivity(MonitoringJobActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> screen.signRows);
        AppTestSupport.assertTappable(screen.getWindow().getDecorView());

        pickDate(screen, R.id.tv_start, 2024, 6, 1);
        pickDate(screen, R.id.tv_end, 2024, 6, 30);
        await(() -> screen.tv_count.getText().toString().startsWith("巡检 2 次") ? true : null);
        await(() -> screen.signRows.size() == 2 && screen.questionRows.size() == 1 && screen.jianchaRows.size() == 2 ? true : null);
        assertEquals("巡检 2 次  上报问题 1 个  考勤 2 次", screen.tv_count.getText().toString());
        assertEquals(Arrays.asList("2024-06-20 15:40:00 巡检 朝阳门垃圾桶已清运 (30米)", "2024-06-03 09:10:00 巡检 东四路段保洁合格 (12米)"), screen.jianchaRows);
        assertEquals(Arrays.asList("2024-06-10 08:00:00 问题 路口垃圾桶满溢"), screen.questionRows);
        assertEquals(Arrays.asList("2024-06-03 17:02:00 下班 东城区东四十条", "2024-06-03 07:58:00 上班 东城区东四十条"), screen.signRows);
    }

    private static void pickDate(MonitoringJobActivity screen, int id, int year, int month, int day) {
        screen.findViewById(id).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month - 1, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
