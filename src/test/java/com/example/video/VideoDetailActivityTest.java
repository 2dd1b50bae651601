package com.example.video;

import static com.fendavan.qiaoyin.AppTestSupport.assertTappable;
import static com.fendavan.qiaoyin.AppTestSupport.await;
import static com.fendavan.qiaoyin.AppTestSupport.mainScreen;
import static com.fendavan.qiaoyin.AppTestSupport.nextOwnActivity;
import static com.fendavan.qiaoyin.AppTestSupport.startServer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.TextureMapView;
import com.example.locationmonitor.LocationActivity;
import com.example.video.model.VideoControlItem;
import com.example.video.service.BSJVideoGainService;
import com.fendavan.javajob.web.http.api.bean.vehicle.LocationGpsMsgBean;
import com.galravio.bysk.BSJVideo;
import com.galravio.bysk.entity.User;
import com.galravio.bysk.entity.Vehicle;
import com.galravio.bysk.interfaces.EventCallBack;
import com.galravio.bysk.service.DataService;
import com.galravio.bysk.service.VideoService;
import com.galravio.bysk.service.VoiceService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodec;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import stub.backend.BackendStub;
import stub.video.VideoPlatformStub;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {
    private static final String STREAM_KEY_PREFIX = "13900000001_";
    private final Set<String> decoded = ConcurrentHashMap.newKeySet();
    private final CountDownLatch tokenGate = new CountDownLatch(1);
    private BackendStub server;
    private VideoPlatformStub video;
    private final Map<Class<?>, ServiceController<? extends Service>> services = new HashMap<>();
    private ActivityController<VideoDetailActivity> controller;
    private VideoDetailActivity screen;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        video = VideoPlatformStub.start(server);
        System.setProperty("qiaoyin.videoHost", "127.0.0.1");
        System.setProperty("qiaoyin.videoMediaHost", "127.0.0.1");
        System.setProperty("qiaoyin.videoPort", "" + video.controlPort());
        System.setProperty("qiaoyin.videoMediaPort", "" + video.mediaPort());
        // the decoder notes whose stream each frame is from (frames carry its key)
        ShadowMediaCodec.addDecoder("video/avc", new ShadowMediaCodec.CodecConfig(1 << 16, 1 << 16, (in, out) -> {
            String s = StandardCharsets.ISO_8859_1.decode(in).toString();
            decoded.add(s.substring(s.lastIndexOf(STREAM_KEY_PREFIX)));
        }));
        // the token's reply waits until the screen is laid out, as on a phone
        BackendStub.Handler token = server.handler("GetVideoToken");
        server.on("GetVideoToken", (s, p) -> tokenGate.await(5, TimeUnit.SECONDS) ? token.handle(s, p) : BackendStub.fail("held"));
        Application app = RuntimeEnvironment.getApplication();
        for (Class<? extends Service> c : List.of(DataService.class, VideoService.class, VoiceService.class, BSJVideoGainService.class)) {
            services.put(c, Robolectric.buildService(c).create());
            shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, c), new ComponentName(app, c), services.get(c).get().onBind(null));
        }
        // location monitor: pick the team's vehicles, a vehicle's info window, its video button
        LocationActivity location = Robolectric.buildActivity(LocationActivity.class,
                new Intent(mainScreen("13800000001", "admin123"), LocationActivity.class)).setup().get();
        await(() -> ((TextView) location.findViewById(R.id.tv_vehicle_allcount)).getText().toString().equals("2/3") ? 1 : null);
        click(location.findViewById(R.id.rl_show_vehicle));
        PopupWindow window = shadowOf(app).getLatestPopupWindow();
        View popup = window.getContentView();
        popup.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        popup.layout(0, 0, 1000, popup.getMeasuredHeight());
        RecyclerView rows = popup.findViewById(R.id.recyclerview);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_item_title)).getText().toString().startsWith("清扫一队")) row.findViewById(R.id.cb_select_tree).performClick();
        }
        window.dismiss();
        BaiduMap map = ((MapView) location.findViewById(R.id.bmapView)).getMap();
        map.clickMarker(await(() -> map.getOverlays().isEmpty() ? null : (Marker) map.getOverlays().get(0)));
        map.getInfoWindow().getView().findViewById(R.id.tv_vehicle_video_btn).performClick();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        controller = Robolectric.buildActivity(VideoDetailActivity.class, nextOwnActivity(location)).setup();
        screen = controller.get();
        waitFor(() -> tile(3) != null);
        tokenGate.countDown();
        // the token is in: players made (with the zoom view); the system creates the surfaces
        create(await(() -> screen.findViewById(R.id.sv_zoom)));
        for (int i = 0; i < 4; i++) create(tile(i).findViewById(R.id.sv));
        waitFor(() -> video.streaming.size() == 4);
    }

    @After
    public void tearDown() throws Exception {
        tokenGate.countDown();
        if (!screen.isDestroyed()) controller.pause().stop().destroy(); // else it would still answer the next test's events
        video.stop();
        server.stop();
    }

    @Test
    public void opensFourLiveChannelsAndEachPlays() throws Exception {
        assertTrue(count("register", 0) > 0);
        for (int c = 1; c <= 4; c++) assertTrue(count("realMediaReq", c) > 0);
        assertTappable(screen.getWindow().getDecorView());
        waitFor(() -> decoded.containsAll(Set.of(STREAM_KEY_PREFIX + 1, STREAM_KEY_PREFIX + 2, STREAM_KEY_PREFIX + 3, STREAM_KEY_PREFIX + 4)));
        // location granted, the microphone not: the vehicle is on the map
        assertEquals(1, ((TextureMapView) screen.findViewById(R.id.mapview)).getMap().getOverlays().size());
    }

    @Test
    public void fewerTilesOpenTheirChannelsOnly() throws Exception {
        VideoControlItem one = new VideoControlItem(1);
        one.setSurfaceView(new SurfaceView(screen));
        long opened = count("realMediaReq", 1);
        ((BSJVideoGainService) services.get(BSJVideoGainService.class).get()).initKeyInfo("t", (LocationGpsMsgBean) screen.getIntent().getSerializableExtra("LocationGpsMsgBean"), List.of(one));
        waitFor(() -> count("realMediaReq", 1) > opened);
    }

    @Test
    public void leavingEndsTheSpeedTimerAndTheHeartbeat() throws Exception {
        long timers = timerThreads();
        controller.pause().stop().destroy();
        services.get(BSJVideoGainService.class).destroy(); // its only client has gone
        waitFor(() -> timerThreads() < timers);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertFalse(((DataService) services.get(DataService.class).get()).typeMap.containsValue(DataService.REQUEST_TYPE_HEARTBEAT));
    }

    @Test
    public void mediaAfterJunkStillArrivesAndTalkOpensBeforeAnyVideo() throws Exception {
        Set<String> got = ConcurrentHashMap.newKeySet();
        EventCallBack callBack = (EventCallBack) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{EventCallBack.class},
                (p, m, a) -> got.add(a != null && a[0] instanceof byte[] ? new String((byte[]) a[0], StandardCharsets.ISO_8859_1) : m.getName()));
        byte[] junk = {1, 2, 3, 4, 5};
        try (ServerSocket media = new ServerSocket(0, 2, InetAddress.getLoopbackAddress())) {
            VideoService videoService = new VideoService();
            videoService.init(callBack, media.getLocalSocketAddress());
            await(() -> videoService.handler[0]);
            videoService.start(0, "v");
            try (Socket s = media.accept()) {
                s.getOutputStream().write(join(VideoPlatformStub.frame(1, 0, 0, 0, "A".getBytes()), junk, VideoPlatformStub.frame(1, 1, 0, 1, "B".getBytes())));
                waitFor(() -> got.contains("B"));
            }
            // talk asked for before any live video; the platform's answers start the talk's voice
            BSJVideo sdk = new BSJVideo(screen);
            sdk.startService(callBack, new InetSocketAddress(InetAddress.getLoopbackAddress(), video.controlPort()), media.getLocalSocketAddress());
            waitFor(() -> got.contains("onVoiceStart"));
            Vehicle vehicle = new Vehicle();
            vehicle.type = "GF-1078";
            vehicle.terminalNo = "13900000001";
            sdk.openRealTimeTalk(new User(), vehicle);
            DataService data = (DataService) services.get(DataService.class).get();
            String session = data.typeMap.entrySet().stream().filter(e -> e.getValue() == DataService.REQUEST_TYPE_REAL_TIME_TALK_BACK).findFirst().get().getKey();
            String reply = "{\"session\":\"" + session + "\",\"status\":1,\"info\":\"\",\"media_address\":{\"audio_address\":\"a\"}}";
            sdk.onData(reply);
            sdk.onData(reply);
            try (Socket s = media.accept()) {
                s.getOutputStream().write(join(VideoPlatformStub.frame(1, 5, 0, 0, "0000C".getBytes()), junk, VideoPlatformStub.frame(1, 5, 0, 0, "0000D".getBytes())));
                waitFor(() -> got.contains("D"));
            }
        }
    }

    @Test
    public void pauseClosesThatStreamAndResumeReopensIt() throws Exception {
        long opened = count("realMediaReq", 2);
        video.junk = "garbled"; // the pause's answer comes garbled: later answers still count
        click(tile(1).findViewById(R.id.iv_pause));
        waitFor(() -> video.streaming.equals(Set.of(STREAM_KEY_PREFIX + 1, STREAM_KEY_PREFIX + 3, STREAM_KEY_PREFIX + 4)));
        assertEquals(1, count("realMediaCtrl", 2));
        click(tile(1).findViewById(R.id.iv_pause));
        waitFor(() -> video.streaming.size() == 4);
        assertTrue(count("realMediaReq", 2) > opened);
    }

    @Test
    public void zoomKeepsOneStreamAndBackRestoresFour() throws Exception {
        click(tile(2));
        click(tile(2));
        waitFor(() -> video.streaming.equals(Set.of(STREAM_KEY_PREFIX + 3)));
        assertEquals(View.VISIBLE, ((View) screen.findViewById(R.id.sv_zoom).getParent()).getVisibility());
        decoded.clear();
        waitFor(() -> decoded.equals(Set.of(STREAM_KEY_PREFIX + 3)));
        click(screen.findViewById(R.id.iv_zoom_back));
        waitFor(() -> video.streaming.size() == 4);
    }

    @Test
    public void daySearchListsRecordingsAndPlaysTheFirst() throws Exception {
        click(tile(0).findViewById(R.id.iv_playback));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup picker = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        ((DatePicker) picker.getChildAt(0)).updateDate(2024, 4, 20);
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        ViewGroup files = await(() -> screen.findViewById(R.id.ll_files));
        waitFor(() -> files.getChildCount() == 2);
        assertEquals("08:00:00-08:20:00", ((TextView) files.getChildAt(0)).getText().toString());
        assertEquals("09:30:00-09:45:00", ((TextView) files.getChildAt(1)).getText().toString());
        waitFor(() -> video.streaming.equals(Set.of(STREAM_KEY_PREFIX + 128)) && decoded.contains(STREAM_KEY_PREFIX + 128));
    }

    private static long timerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    private static byte[] join(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) out.writeBytes(p);
        return out.toByteArray();
    }

    private View tile(int i) {
        return ((RecyclerView) screen.findViewById(R.id.rv_content)).getChildAt(i);
    }

    private static void create(SurfaceView sv) {
        var holder = shadowOf(sv).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback cb : holder.getCallbacks()) cb.surfaceCreated(holder);
    }

    private long count(String name, int c) {
        String prefix = name + "?" + (c > 0 ? "device=13900000001&channel=" + c + "&" : "");
        return List.copyOf(video.commands).stream().filter(s -> s.startsWith(prefix)).count();
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits with the main looper's clock running (delayed work runs). */
    private static void waitFor(Supplier<Boolean> condition) throws InterruptedException {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return condition.get() ? true : null;
        });
    }
}
