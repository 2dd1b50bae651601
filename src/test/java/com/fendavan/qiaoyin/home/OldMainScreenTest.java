package com.fendavan.qiaoyin.home;

import static com.fendavan.qiaoyin.AppTestSupport.await;
import static com.fendavan.qiaoyin.AppTestSupport.logIn;
import static com.fendavan.qiaoyin.AppTestSupport.loginScreen;
import static com.fendavan.qiaoyin.AppTestSupport.nextOwnActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.example.login.diff.QLoginActivity;
import com.example.mine.diff.QMineActivity;
import com.fendavan.qiaoyin.AppTestSupport;
import com.fendavan.qiaoyin.R;
import com.fendavan.qiaoyin.home.authorize.AuthorizeActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Locale;

import javax.imageio.ImageIO;

import stub.backend.BackendStub;

/** The old main screen (route /qiaoyin/main): clock status, old clock-in, attendance, More, personal centre, log-out. */
@RunWith(RobolectricTestRunner.class)
public class OldMainScreenTest {
    private BackendStub server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "北京市东城区东长安街1号");
        LocationClient.geocoder = new Geocoder(app);
        shadowOf(LocationClient.geocoder).setFromLocation(Collections.singletonList(address));
    }

    @After
    public void tearDown() {
        QLoginActivity.setLoginListener(null);
        server.stop();
    }

    /** Log in with no listener set: the login screen goes to route /qiaoyin/main. */
    private MainActivity mainScreen(String phone, String pwd) throws Exception {
        Activity login = loginScreen();
        QLoginActivity.setLoginListener(null);
        logIn(login, phone, pwd);
        Intent main = await(() -> nextOwnActivity(login));
        return Robolectric.buildActivity(MainActivity.class, main).setup().get();
    }

    private static TextView text(Activity a, int id) {
        return a.findViewById(id);
    }

    @Test
    public void clockInAttendanceMoreAndLogOut() throws Exception {
        MainActivity main = mainScreen("13800000001", "admin123");
        await(() -> text(main, R.id.tv_clock).getText().equals("上班打卡") ? true : null);
        AppTestSupport.assertTappable(main.getWindow().getDecorView());

        main.findViewById(R.id.clock).performClick();
        ShadowActivity.IntentForResult open = shadowOf(main).getNextStartedActivityForResult();
        ClockActivity clock = Robolectric.buildActivity(ClockActivity.class, open.intent).setup().get();
        AppTestSupport.assertTappable(clock.getWindow().getDecorView());
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(39.9);
        l.setLongitude(116.4);
        l.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) clock.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        shadowOf(Looper.getMainLooper()).idle();
        clock.findViewById(R.id.photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(clock).getNextStartedActivityForResult();
        try (OutputStream o = clock.getContentResolver().openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", o);
        }
        shadowOf(clock).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        clock.findViewById(R.id.sbdk).performClick();
        clock.findViewById(R.id.confirm_clock).performClick();
        await(() -> clock.isFinishing() ? true : null);
        assertEquals("上班打卡成功", ShadowToast.getTextOfLatestToast());
        JsonObject record = server.data().getAsJsonArray("clockRecords").get(0).getAsJsonObject();
        assertEquals("u0001", record.get("userid").getAsString());
        assertEquals("0", record.get("signtype").getAsString());
        shadowOf(main).receiveResult(open.intent, Activity.RESULT_OK, null);
        while (shadowOf(main).getNextStartedActivity() != null) ; // the clock screen and the camera, started for a result
        await(() -> text(main, R.id.tv_clock).getText().equals("下班打卡") ? true : null);

        main.findViewById(R.id.check_clock).performClick();
        CheckClocksActivity check = Robolectric.buildActivity(CheckClocksActivity.class, nextOwnActivity(main)).setup().get();
        ListView list = check.findViewById(R.id.lv_clocks);
        await(() -> list.getCount() == 2 ? true : null);
        assertTrue(list.getItemAtPosition(0).toString().matches("王海  上班: \\S+ \\S+  下班: 未打卡"));
        assertEquals("李明  上班: 未打卡  下班: 未打卡", list.getItemAtPosition(1));

        main.findViewById(R.id.more_func).performClick();
        MoreFuncActivity more = Robolectric.buildActivity(MoreFuncActivity.class, nextOwnActivity(main)).setup().get();
        more.findViewById(R.id.lr_authorize).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets clicks through again
        assertEquals(AuthorizeActivity.class.getName(), nextOwnActivity(more).getComponent().getClassName());

        main.findViewById(R.id.phote).performClick();
        QMineActivity mine = Robolectric.buildActivity(QMineActivity.class, nextOwnActivity(main)).setup().get();
        AppTestSupport.assertTappable(mine.getWindow().getDecorView());
        mine.findViewById(R.id.tv_login_out).performClick();
        assertTrue(mine.isFinishing());
        assertEquals(QLoginActivity.class.getName(), nextOwnActivity(main).getComponent().getClassName());
    }

    @Test
    public void clockTileTappedAfterAStartWithoutNetworkAsksAgain() throws Exception {
        ConnectivityManager net = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = net.getActiveNetworkInfo();
        shadowOf(net).setActiveNetworkInfo(null);
        MainActivity main = mainScreen("13800000001", "admin123");
        shadowOf(net).setActiveNetworkInfo(online);
        main.findViewById(R.id.clock).performClick();
        await(() -> text(main, R.id.tv_clock).getText().equals("上班打卡") ? true : null);
    }

    @Test
    public void entriesWithoutTheRightAreRefused() throws Exception {
        MainActivity main = mainScreen("13800000002", "123456");
        main.findViewById(R.id.check_clock).performClick();
        assertEquals("当前功能未授权，如已授权，请退出重登", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.more_func).performClick();
        MoreFuncActivity more = Robolectric.buildActivity(MoreFuncActivity.class, nextOwnActivity(main)).setup().get();
        more.findViewById(R.id.lr_authorize).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife lets clicks through again
        assertEquals("当前功能未授权，如已授权，请退出重登", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
