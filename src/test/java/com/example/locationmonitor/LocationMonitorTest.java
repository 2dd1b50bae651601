package com.example.locationmonitor;

import static com.fendavan.qiaoyin.AppTestSupport.assertTappable;
import static com.fendavan.qiaoyin.AppTestSupport.await;
import static com.fendavan.qiaoyin.AppTestSupport.mainScreen;
import static com.fendavan.qiaoyin.AppTestSupport.nextOwnActivity;
import static com.fendavan.qiaoyin.AppTestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.fendavan.baselibrary.http.visit.event.CommonEvent;
import com.fendavan.baselibrary.photo.utils.TimeUtils;
import com.fendavan.baselibrary.utils.MapUtils;
import com.fendavan.javajob.web.http.api.bean.vehicle.LocationGpsMsgBean;
import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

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

import java.util.ArrayList;
import java.util.List;

import stub.backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class LocationMonitorTest {
    private BackendStub server;
    private Activity location;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        Activity main = mainScreen("13800000001", "admin123");
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        // as Main_hwFragment.wzjk() does; no location permission and GPS off: the screen asks to turn location on
        location = Robolectric.buildActivity(LocationActivity.class, new Intent(main, LocationActivity.class)).setup().get();
        AlertDialog gps = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("请开启定位服务", shadowOf(gps).getMessage());
        click(gps.getButton(AlertDialog.BUTTON_NEGATIVE));
        await(() -> "2/3".equals(text(location, R.id.tv_vehicle_allcount)) ? true : null);
        assertTappable(location.getWindow().getDecorView());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pickTwoVehiclesSeeMarkersAndDetail() throws Exception {
        click(location.findViewById(R.id.rl_show_vehicle));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        row(popup, "清扫一队").performClick();
        row(popup, "京A12345").findViewById(R.id.cb_select_tree).performClick();
        row(popup, "京A23456").findViewById(R.id.cb_select_tree).performClick();
        popup.dismiss();
        BaiduMap map = ((MapView) location.findViewById(R.id.bmapView)).getMap();
        List<Marker> markers = await(() -> markers(map).size() == 2 ? markers(map) : null);
        assertPosition(MapUtils.translationGPS2BD(new LatLng(39.91, 116.40)), markers.get(0).getPosition());
        assertPosition(MapUtils.translationGPS2BD(new LatLng(39.952, 116.304)), markers.get(1).getPosition());
        // a reply for a vehicle not picked (as to an earlier choice) leaves the picked ones' markers
        EventBus.getDefault().post(new CommonEvent(1262, List.of(new Gson().fromJson("{tn:'7:10003',la:39.8,lo:116.2}", LocationGpsMsgBean.class)), 213));
        assertEquals(markers, markers(map));

        View info = infoWindow(map, markers.get(0));
        assertTappable(laidOut(info));
        assertEquals("20 km/h,", text(info, R.id.tv_sudu));
        assertEquals("清扫一队", text(info, R.id.tv_guishu));
        click(info.findViewById(R.id.tv_vehicle_detail_btn));
        Activity detail = Robolectric.buildActivity(VehicleInfoActivity.class, nextOwnActivity(location)).setup().get();
        assertTappable(detail.getWindow().getDecorView());
        assertEquals("京A12345详情", text(detail, R.id.tv_title));
        assertEquals("洗扫车--宇通", text(detail, R.id.tv_cheliangleixing));
        assertEquals("清扫一队", text(detail, R.id.tv_suoshujigou));
        assertEquals("2024-05-21 09:00:00", text(detail, R.id.tv_dingweishijian));
        assertEquals("正东", text(detail, R.id.tv_dangqiangfangxian));
        assertEquals("ACC开", text(detail, R.id.tv_dangqiangzhuangtai));
        assertEquals("使用中", text(detail, R.id.tv_zaixianzhuangtai));
    }

    @Test
    public void searchByPlateAndVehicleWithoutPosition() throws Exception {
        ((EditText) location.findViewById(R.id.tv_search_edit)).setText("B345");
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        List<String> titles = new ArrayList<>();
        for (View r : rows(popup)) titles.add(text(r, R.id.tv_item_title));
        assertEquals(List.of("京B34567"), titles);
        row(popup, "京B34567").findViewById(R.id.cb_select_tree).performClick();
        popup.dismiss();
        await(() -> "有1个终端坐标找不到".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
    }

    @Test
    public void replayRangeDrawsTrackAndPlaysToEnd() throws Exception {
        TrackActivity track = openTrack().get();
        await(() -> "暂无轨迹".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        assertTappable(track.getWindow().getDecorView());
        click(track.findViewById(R.id.tv_daybyme_time));
        assertTappable(track.getWindow().getDecorView());
        pick(track, R.id.tv_start, 2024, 4, 20, 7);
        pick(track, R.id.tv_end, 2024, 4, 20, 12);
        click(track.findViewById(R.id.rl_search));
        BaiduMap map = ((MapView) track.findViewById(R.id.mMapView)).getMap();
        Polyline line = await(() -> polyline(map));
        assertEquals(4, line.getPoints().size());
        for (int i = 0; i < 4; i++) {
            assertPosition(MapUtils.translationGPS2BD(new LatLng(39.9 + 0.001 * i, 116.4 + 0.002 * i)), line.getPoints().get(i));
        }
        assertEquals("4", text(track, R.id.tv_TrackCount));
        click(track.findViewById(R.id.btn_FastPlay));
        click(track.findViewById(R.id.btn_FastPlay));
        click(track.findViewById(R.id.btn_Play));
        await(() -> "轨迹播放完毕！".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
    }

    @Test
    public void endBeforeStartAndOverAWeekAreRefused() throws Exception {
        TrackActivity track = openTrack().get();
        await(() -> "暂无轨迹".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        click(track.findViewById(R.id.tv_daybyme_time));
        pick(track, R.id.tv_start, 2024, 4, 20, 7);
        pick(track, R.id.tv_end, 2024, 4, 19, 7);
        click(track.findViewById(R.id.rl_search));
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        pick(track, R.id.tv_start, 2024, 4, 1, 7);
        click(track.findViewById(R.id.rl_search));
        assertEquals("时间间隔超过一周", ShadowToast.getTextOfLatestToast());
        click(track.findViewById(R.id.tv_yesterday_time)); // the start field holds a bare date now
        await(() -> "暂无轨迹".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        click(track.findViewById(R.id.tv_daybyme_time));
        click(track.findViewById(R.id.rl_search));
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void treeWithoutVehicleOrSubOrganisationLists() throws Exception {
        BackendStub.Handler tree = server.handler("getvehicletree");
        server.on("getvehicletree", (s, p) -> {
            JsonObject reply = tree.handle(s, p).getAsJsonObject(), root = reply.getAsJsonArray("msg").get(0).getAsJsonObject();
            root.add("vehicle", JsonNull.INSTANCE); // 示例环卫: sub-organisations, no vehicle list
            root.getAsJsonArray("organ").get(1).getAsJsonObject().add("organ", JsonNull.INSTANCE); // 清运二队: a vehicle, no sub-organisation list
            return reply;
        });
        Activity again = Robolectric.buildActivity(LocationActivity.class, new Intent(location, LocationActivity.class)).setup().get();
        await(() -> "2/3".equals(text(again, R.id.tv_vehicle_allcount)) ? true : null);
    }

    @Test
    public void replayDatesInOtherForms() {
        assertEquals("2024-05-19", TimeUtils.yesterDay("2024-05-20"));
        assertEquals("2024-05-19", TimeUtils.yesterDay("2024-05-20 00:00:00"));
        assertFalse(TimeUtils.getMouthDaySpan("", "2024-05-20 00:00:00"));
    }

    @Test
    public void leavingWhilePlayingStopsPlaybackAndLocation() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) location.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true); // no fix yet: each query's client waits for one
        ActivityController<TrackActivity> track = openTrack();
        BaiduMap map = searchRange(track.get());
        ((SeekBar) track.get().findViewById(R.id.mSeekBar)).setProgress(2); // dragged to the third point
        click(track.get().findViewById(R.id.btn_Play));
        await(() -> text(track.get(), R.id.tv_gpstime).endsWith("08:10:00") ? true : null);
        track.pause().stop().destroy();
        MapStatus left = map.getMapStatus();
        Thread.sleep(1500);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(left, map.getMapStatus()); // playback ended with the screen
        assertEquals(List.of(), shadowOf(lm).getLocationUpdateListeners()); // nor does it still ask for the phone's location
    }

    private static BaiduMap searchRange(TrackActivity track) throws Exception {
        await(() -> "暂无轨迹".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        click(track.findViewById(R.id.tv_daybyme_time));
        pick(track, R.id.tv_start, 2024, 4, 20, 7);
        pick(track, R.id.tv_end, 2024, 4, 20, 12);
        click(track.findViewById(R.id.rl_search));
        BaiduMap map = ((MapView) track.findViewById(R.id.mMapView)).getMap();
        await(() -> polyline(map));
        return map;
    }

    private ActivityController<TrackActivity> openTrack() throws Exception {
        click(location.findViewById(R.id.rl_show_vehicle));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        row(popup, "清扫一队").findViewById(R.id.cb_select_tree).performClick();
        popup.dismiss();
        BaiduMap map = ((MapView) location.findViewById(R.id.bmapView)).getMap();
        List<Marker> markers = await(() -> markers(map).size() == 2 ? markers(map) : null);
        infoWindow(map, markers.get(0)).findViewById(R.id.tv_track_btn).performClick();
        return Robolectric.buildActivity(TrackActivity.class, nextOwnActivity(location)).setup();
    }

    /** A tap (ButterKnife's click guard is released on the main looper). */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View infoWindow(BaiduMap map, Marker marker) {
        map.clickMarker(marker);
        return map.getInfoWindow().getView();
    }

    private static void pick(Activity a, int id, int year, int month, int day, int hour) {
        click(a.findViewById(id));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup content = (ViewGroup) find(dialog.getWindow().getDecorView(), DatePicker.class).getParent();
        ((DatePicker) content.getChildAt(0)).updateDate(year, month, day);
        ((TimePicker) content.getChildAt(1)).setHour(hour);
        ((TimePicker) content.getChildAt(1)).setMinute(0);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** A view the map stand-in holds but does not draw, laid out as the map would (its width, its own height). */
    private static View laidOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1000, v.getMeasuredHeight());
        return v;
    }

    private static List<View> rows(PopupWindow popup) {
        RecyclerView rv = laidOut(popup.getContentView()).findViewById(R.id.recyclerview);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) rows.add(rv.getChildAt(i));
        return rows;
    }

    private static View row(PopupWindow popup, String name) {
        for (View r : rows(popup)) {
            if (text(r, R.id.tv_item_title).startsWith(name)) return r;
        }
        throw new AssertionError("no row " + name);
    }

    private static List<Marker> markers(BaiduMap map) {
        List<Marker> list = new ArrayList<>();
        for (Overlay o : map.getOverlays()) if (o instanceof Marker) list.add((Marker) o);
        return list;
    }

    private static Polyline polyline(BaiduMap map) {
        for (Overlay o : map.getOverlays()) if (o instanceof Polyline) return (Polyline) o;
        return null;
    }

    private static void assertPosition(LatLng expected, LatLng actual) {
        assertEquals(expected.latitude, actual.latitude, 1e-9);
        assertEquals(expected.longitude, actual.longitude, 1e-9);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
