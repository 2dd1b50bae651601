package com.fendavan.qiaoyin.home;

import static com.fendavan.qiaoyin.AppTestSupport.until;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import com.baidu.location.LocationClient;
import com.fendavan.javajob.Kernel;
import com.fendavan.javajob.web.http.BaseUrl;
import com.fendavan.javajob.web.http.desparate.api.login.LoginDataBean;
import com.fendavan.qiaoyin.R;
import com.fendavan.qiaoyin.home.newfun.main.New_MainActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.jetbrains.anko.internals.AnkoInternals;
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

import kotlin.Pair;
import stub.backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class ClockActivity2Test {
    private static final String ADDRESS = "北京市东城区东长安街1号";
    private BackendStub server;
    private New_MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = BackendStub.start(0);
        BaseUrl.setBaseUrl(server.baseUrl());
        Kernel.getInstance().setLoginDataBean(new Gson().fromJson("{id:'u0001',username:'王海',orgId:'org001'}", LoginDataBean.class));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, ADDRESS);
        LocationClient.geocoder = new Geocoder(app);
        shadowOf(LocationClient.geocoder).setFromLocation(Collections.singletonList(address));
        main = Robolectric.buildActivity(New_MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the screen as Main_hwFragment.grdk() does (anko startActivity), the phone being at 39.9N 116.4E. */
    private ClockActivity2 open(boolean located) {
        AnkoInternals.internalStartActivity(main, ClockActivity2.class, new Pair[0]);
        ClockActivity2 clock = Robolectric.buildActivity(ClockActivity2.class, shadowOf(main).getNextStartedActivity()).setup().get();
        if (located) {
            Location l = new Location(LocationManager.GPS_PROVIDER);
            l.setLatitude(39.9);
            l.setLongitude(116.4);
            l.setAccuracy(10);
            l.setTime(System.currentTimeMillis());
            shadowOf((LocationManager) clock.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return clock;
    }

    /** Taps the photo, the camera writes its picture. */
    private void takePhoto(ClockActivity2 clock) throws Exception {
        clock.findViewById(R.id.show_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(clock).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream o = clock.getContentResolver().openOutputStream(out)) {
            ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", o);
        }
        shadowOf(clock).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
    }

    private void clock(ClockActivity2 clock, int type) {
        clock.findViewById(type).performClick();
        clock.findViewById(R.id.confirm_clock).performClick();
    }


    private JsonArray records() {
        return server.data().getAsJsonArray("clockRecords");
    }

    @Test
    public void clockInOnThenOffDutyIsRecordedAndShownOnTheMainScreen() throws Exception {
        ClockActivity2 on = open(true);
        assertEquals(ADDRESS, on.<android.widget.TextView>findViewById(R.id.clock_location).getText().toString());
        takePhoto(on);
        clock(on, R.id.sbdk);
        until(on::isFinishing);
        assertTrue(on.isFinishing());
        assertEquals("上班打卡成功", ShadowToast.getTextOfLatestToast());

        ClockActivity2 off = open(true);
        takePhoto(off);
        clock(off, R.id.xbdk);
        until(off::isFinishing);
        assertEquals("下班打卡成功", ShadowToast.getTextOfLatestToast());

        assertEquals(2, records().size());
        JsonObject r = records().get(0).getAsJsonObject();
        assertEquals("u0001", r.get("userid").getAsString());
        assertEquals("0", r.get("signtype").getAsString());
        assertEquals(ADDRESS, r.get("address").getAsString());
        assertEquals(39.9, r.get("lat").getAsDouble(), 0.02);
        assertEquals(116.4, r.get("lon").getAsDouble(), 0.02);
        assertFalse(r.get("imageArrays").getAsString().isEmpty());
        assertEquals("1", records().get(1).getAsJsonObject().get("signtype").getAsString());
    }

    @Test
    public void submitWithoutLocationOrPhotoIsRefused() throws Exception {
        ClockActivity2 clock = open(false);
        clock(clock, R.id.sbdk);
        assertEquals("无定位地点", ShadowToast.getTextOfLatestToast());

        clock = open(true);
        clock(clock, R.id.sbdk);
        assertEquals("请添加图片", ShadowToast.getTextOfLatestToast());
        assertFalse(clock.isFinishing());
        assertEquals(0, records().size());
    }

    @Test
    public void serverRefusalIsShown() throws Exception {
        ClockActivity2 clock = open(true);
        takePhoto(clock);
        clock(clock, R.id.xbdk);
        until(() -> "请先上班打卡".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请先上班打卡", ShadowToast.getTextOfLatestToast());
        assertFalse(clock.isFinishing());
        assertEquals(0, records().size());
    }
}
