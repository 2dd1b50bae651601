package com.fendavan.qiaoyin.home.newfun.fragment;

import static com.fendavan.qiaoyin.AppTestSupport.nextOwnActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.example.webview.PaxWebChromeClient;
import com.example.webview.WebDetailInfoActivity;
import com.fendavan.qiaoyin.AppTestSupport;
import com.fendavan.qiaoyin.R;
import com.fendavan.qiaoyin.home.newfun.main.New_MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import stub.backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class WorkbenchTest {
    public static final String ADDRESS = "北京市东城区东长安街1号";
    private BackendStub server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        allowLocation();
    }

    /** Location permitted, and the geocoder answers ADDRESS. */
    public static void allowLocation() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, ADDRESS);
        LocationClient.geocoder = new Geocoder(app);
        shadowOf(LocationClient.geocoder).setFromLocation(Collections.singletonList(address));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The phone reports 39.9N 116.4E every 3 s until the main screen has its first accurate location. */
    public static void locate(New_MainActivity main) throws InterruptedException {
        LocationManager lm = main.getSystemService(LocationManager.class);
        for (int i = 0; i < 6 && main.getCurrLatLng() == null; i++) {
            Location l = new Location(LocationManager.GPS_PROVIDER);
            l.setLatitude(39.9);
            l.setLongitude(116.4);
            l.setAccuracy(10);
            l.setTime(System.currentTimeMillis());
            l.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(l);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(3001));
        }
        AppTestSupport.await(main::getCurrLatLng);
    }

    private static Intent tap(New_MainActivity main, String id) {
        main.findViewById(main.getResources().getIdentifier(id, "id", main.getPackageName())).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return nextOwnActivity(main);
    }

    @Test
    public void everyEntryOpensItsScreenOrPageForTheAllRightsUser() throws Exception {
        New_MainActivity main = AppTestSupport.mainScreen("13800000001", "admin123");
        AppTestSupport.await(main::getOrgCompany);
        assertNull(tap(main, "kqgl_zgkq"));
        assertEquals("定位中...", ShadowToast.getTextOfLatestToast());
        locate(main);
        String lng = String.valueOf(main.getCurrLatLng().longitude - 0.011976), lat = String.valueOf(main.getCurrLatLng().latitude - 0.003842);
        String[][] screens = {
            {"cygn_grdk", "home.ClockActivity2"}, {"kqgl_grdk", "home.ClockActivity2"}, {"kqgl_kqsq", "authorize.AuthorizeActivity"},
            {"cygn_zyrw", "solve.QualityInspectionActivity"}, {"zygl_zyrw", "solve.QualityInspectionActivity"},
            {"cygn_zyjc", "monitor.MonitoringJobActivity"}, {"zygl_zyjc", "monitor.MonitoringJobActivity"},
            {"cygn_xxcj", "msgcollection.PositionAcquisitionActivity"}, {"zygl_xxcj", "msgcollection.PositionAcquisitionActivity"},
            {"zygl_wzjk", "locationmonitor.LocationActivity"}, {"kqgl_jcsh", "problemrecord.ProblemRecordCenterActivity"},
            {"zcgl_jygl", "refuel.Refuel_RegisterActivity"}};
        for (String[] s : screens) {
            assertTrue(s[0], tap(main, s[0]).getComponent().getClassName().endsWith("." + s[1]));
        }
        assertEquals("u0001", ((com.fendavan.javajob.web.http.desparate.api.login.LoginDataBean)
                tap(main, "zcgl_jygl").getSerializableExtra("logindata")).getId());
        String[][] pages = {   // entry, page, title, then the page's own parameters
            {"cygn_zgkq", "governoraAtendance.html", "主管考勤", "lng", lng, "lat", lat, "address", ADDRESS},
            {"kqgl_zgkq", "governoraAtendance.html", "主管考勤", "address", ADDRESS},
            {"kqgl_rlsb", "governoraAtendanceFace.html", "人脸识别", "lng", lng, "lat", lat, "address", ADDRESS},
            {"cygn_qj", "askForLeave.html", "请假"}, {"kqgl_xjsq", "cancellLeave.html", "销假申请"},
            {"kqgl_chuchai", "evectionForLeave.html", "出差"}, {"kqgl_jbsq", "overtime.html", "加班申请"},
            {"cygn_kqtj", "checkStatistics.html", "考勤统计"},
            {"zhgc_aqjc", "vehiclecheck/index.html", "车辆检查", "truename", "王海", "branch", "示例环卫服务有限公司", "address", ADDRESS},
            {"zhgc_clzg", "vehiclecheck/carchange.html", "车辆整改", "truename", "王海", "branch", "示例环卫服务有限公司"},
            {"cggl_wtfk", "vehiclecheck/feedback.html", "问题反馈", "truename", "王海", "areaId", "region01", "projectid", "proj01",
                "areaName", "东城片区", "projectName", "东城道路保洁项目"}};
        for (String[] p : pages) {
            Intent web = tap(main, p[0]);
            assertEquals(WebDetailInfoActivity.class.getName(), web.getComponent().getClassName());
            Uri url = Uri.parse(web.getStringExtra("webUrl"));
            assertEquals(p[0], server.baseUrl() + p[1], url.buildUpon().clearQuery().build().toString());
            assertEquals(p[2], web.getStringExtra("tiTle"));
            assertEquals("u0001", url.getQueryParameter("userid"));
            assertEquals("org001", url.getQueryParameter("pid"));
            for (int i = 3; i < p.length; i += 2) {
                assertEquals(p[0] + " " + p[i], p[i + 1], url.getQueryParameter(p[i]));
            }
        }
        WebDetailInfoActivity page = Robolectric.buildActivity(WebDetailInfoActivity.class, tap(main, "cygn_qj")).setup().get();
        assertEquals(server.baseUrl() + "askForLeave.html?userid=u0001&pid=org001",
                shadowOf((WebView) page.findViewById(R.id.web_detail)).getLastLoadedUrl());
        WebDetailInfoActivity face = Robolectric.buildActivity(WebDetailInfoActivity.class, tap(main, "kqgl_rlsb")).setup().get();
        PaxWebChromeClient chrome = (PaxWebChromeClient) shadowOf((WebView) face.findViewById(R.id.web_detail)).getWebChromeClient();
        assertEquals("grant grant", ask(chrome, server.baseUrl()));
        assertEquals("deny deny", ask(chrome, "http://other.example/"));
        List<Uri> chosen = new ArrayList<>();
        chrome.openFileChooser(chosen::add);   // no camera app: the page's file input is answered with no file
        ComponentName camera = new ComponentName("camera", "camera.Take");
        shadowOf(face.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(face.getPackageManager()).addIntentFilterForActivity(camera, capture);
        chrome.openFileChooser(chosen::add);   // the older WebView's chooser, and a photo is taken
        shadowOf(face).receiveResult(shadowOf(face).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertEquals(2, chosen.size());
        assertNull(chosen.get(0));
        assertNotNull(chosen.get(1));
        for (String id : new String[] {"cygn_more", "zygl_gpzy", "kqgl_gzhb", "bbzx_zybb", "cwgl_ywfx", "hjsy_jctj"}) {
            assertNull(id, tap(main, id));
            assertEquals("权限不足...", ShadowToast.getTextOfLatestToast());
        }
    }

    /** The page's location prompt and camera request from origin, each answered "grant" or "deny". */
    private static String ask(WebChromeClient chrome, String origin) {
        StringBuilder answer = new StringBuilder();
        chrome.onGeolocationPermissionsShowPrompt(origin, (o, allow, retain) -> answer.append(allow ? "grant" : "deny"));
        chrome.onPermissionRequest(new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse(origin); }
            public String[] getResources() { return new String[] {RESOURCE_VIDEO_CAPTURE}; }
            public void grant(String[] resources) { answer.append(" grant"); }
            public void deny() { answer.append(" deny"); }
        });
        return answer.toString();
    }

    @Test
    public void fewRightsUserIsRefusedAndGpsOffAsksForTheSetting() throws Exception {
        New_MainActivity main = AppTestSupport.mainScreen("13800000002", "123456");
        assertTrue(((TextView) main.findViewById(R.id.cygn_t)).getText().toString().startsWith("(当前版本码:"));
        assertEquals("悬浮窗权限未被授予，请前往设置-权限-显示悬浮窗", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        for (String id : new String[] {"kqgl_kqsq", "zcgl_jygl", "kqgl_zgkq", "cygn_kqtj", "zygl_wzjk", "cggl_wtfk"}) {
            assertNull(id, tap(main, id));
            assertEquals("权限不足", ShadowToast.getTextOfLatestToast());
        }
        assertTrue(tap(main, "kqgl_jbsq").getStringExtra("webUrl").contains("overtime.html?userid=u0002"));

        LocationManager lm = main.getSystemService(LocationManager.class);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        assertNull(tap(main, "cygn_grdk"));
        AlertDialog gps = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前检测GPS未打开，请前往设置", shadowOf(gps).getMessage().toString());
        gps.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
    }
}
