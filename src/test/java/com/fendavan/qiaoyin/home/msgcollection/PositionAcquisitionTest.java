package com.fendavan.qiaoyin.home.msgcollection;

import static com.fendavan.qiaoyin.AppTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendavan.javajob.Kernel;
import com.fendavan.qiaoyin.AppTestSupport;
import com.fendavan.qiaoyin.R;
import com.fendavan.qiaoyin.home.newfun.main.New_MainActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.jetbrains.anko.internals.AnkoInternals;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import kotlin.Pair;
import stub.backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class PositionAcquisitionTest {
    private BackendStub server;
    private PositionAcquisitionActivity screen;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        New_MainActivity main = AppTestSupport.mainScreen("13800000001", "admin123");
        // as Main_hwFragment.xxcj(): the right, then anko's startActivity
        assertTrue(Kernel.getInstance().hasUserRight("information_collection"));
        AnkoInternals.internalStartActivity(main, PositionAcquisitionActivity.class, new Pair[0]);
        screen = Robolectric.buildActivity(PositionAcquisitionActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> screen.typeList != null && screen.historyList != null ? true : null);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void anUploadAppearsInTheHistory() throws Exception {
        assertEquals(3, screen.typeList.size());
        assertEquals(0, screen.historyList.size()); // the seeded record is older than the 30 days shown
        fix(39.9, 116.4);
        row(screen.ry_type, 0).performClick();
        ((TextView) screen.findViewById(R.id.et_name)).setText("北新桥路口垃圾桶");
        screen.findViewById(R.id.tv_upload).performClick();

        await(() -> screen.historyList.size() == 1 ? true : null);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals("垃圾桶", screen.historyList.get(0).getTypename());
        assertEquals("北新桥路口垃圾桶", screen.historyList.get(0).getName());
        JsonArray records = server.data().getAsJsonObject("collection").getAsJsonArray("records");
        JsonObject sent = records.get(records.size() - 1).getAsJsonObject();
        assertEquals("u0001", sent.get("userid").getAsString());
        assertEquals("org001", sent.get("pid").getAsString());
        assertEquals("t1", sent.get("typeid").getAsString());
        String[] lnglat = sent.get("lnglat").getAsString().split(",");
        assertEquals(116.41, Double.parseDouble(lnglat[0]), 0.02); // Baidu coordinates of the phone's place
        assertEquals(39.91, Double.parseDouble(lnglat[1]), 0.02);

        // the user walks on after the upload; the second point is stored where the phone is now
        fix(39.95, 116.3);
        row(screen.ry_type, 0).performClick();
        ((TextView) screen.findViewById(R.id.et_name)).setText("交道口垃圾桶");
        screen.findViewById(R.id.tv_upload).performClick();
        await(() -> screen.historyList.size() == 2 ? true : null);
        lnglat = records.get(records.size() - 1).getAsJsonObject().get("lnglat").getAsString().split(",");
        assertEquals(116.31, Double.parseDouble(lnglat[0]), 0.02);
        assertEquals(39.96, Double.parseDouble(lnglat[1]), 0.02);
    }

    private long walked;

    private void fix(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setElapsedRealtimeNanos(walked += 10_000_000_000L); // ten seconds' walk between fixes
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) screen.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
    }

    @Test
    public void withoutTypeOrPositionTheServerRefuses() throws Exception {
        ((TextView) screen.findViewById(R.id.et_name)).setText("北新桥路口垃圾桶");
        screen.findViewById(R.id.tv_upload).performClick();
        await(() -> "请选择采集类型".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        row(screen.ry_type, 0).performClick();
        screen.findViewById(R.id.tv_upload).performClick();
        await(() -> "未获取到当前位置".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        assertEquals(1, server.data().getAsJsonObject("collection").getAsJsonArray("records").size());
    }

    private static android.view.View row(RecyclerView recyclerView, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }
}
