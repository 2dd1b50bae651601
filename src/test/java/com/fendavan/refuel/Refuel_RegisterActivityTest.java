package com.fendavan.refuel;

import static com.fendavan.qiaoyin.AppTestSupport.until;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendavan.javajob.web.http.desparate.api.login.LoginDataBean;
import com.fendavan.qiaoyin.home.newfun.main.New_MainActivity;
import com.google.gson.Gson;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import kotlin.Pair;
import stub.backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class Refuel_RegisterActivityTest {
    private BackendStub server;
    private Refuel_RegisterActivity refuel;

    @Before
    public void setUp() throws Exception {
        server = BackendStub.start(0);
        System.setProperty("qiaoyin.fuelUrl", server.baseUrl());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // started as Main_hwFragment.jygl() does: anko startActivity with the login data
        LoginDataBean user = new Gson().fromJson("{id:'u0001',username:'王海',orgId:'org001'}", LoginDataBean.class);
        New_MainActivity main = Robolectric.buildActivity(New_MainActivity.class).setup().get();
        AnkoInternals.internalStartActivity(main, Refuel_RegisterActivity.class, new Pair[] {new Pair<>("logindata", user)});
        refuel = Robolectric.buildActivity(Refuel_RegisterActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        until(() -> text(R.id.number_plate).length() > 0 && text(R.id.supplier).length() > 0 && text(R.id.Fuel_type).length() > 0);
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty("qiaoyin.fuelUrl");
    }

    private String text(int id) {
        return refuel.<TextView>findViewById(id).getText().toString();
    }

    private void type(int id, String value) {
        refuel.<TextView>findViewById(id).setText(value);
    }

    private void pick(int id, int item) {
        refuel.findViewById(id).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }


    private JsonArray records() {
        return server.data().getAsJsonArray("refuelRecords");
    }

    @Test
    public void registrationReachesTheStandInWithTheChosenValues() throws Exception {
        assertEquals("京A·D1234", text(R.id.number_plate));
        assertEquals("1000113500012345678", text(R.id.Oil_card_number));
        type(R.id.milage, "12345");
        type(R.id.station_name, "东城加油站");
        type(R.id.Refueling_liters, "40");
        type(R.id.Refueling_amount, "300");
        pick(R.id.Fuel_type, 1);
        pick(R.id.supplier, 1);
        pick(R.id.theway, 1);
        assertEquals("汽油92#", text(R.id.Fuel_type));
        assertEquals("中石油西城加油站", text(R.id.supplier));

        // a photo: the grid's add cell opens the camera, the picture joins the grid
        RecyclerView grid = refuel.findViewById(R.id.recyclerview);
        grid.measure(0, 0);
        grid.layout(0, 0, 800, 400);
        grid.getChildAt(0).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(refuel).getNextStartedActivityForResult();
        try (OutputStream o = refuel.getContentResolver().openOutputStream(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "jpg", o);
        }
        shadowOf(refuel).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        assertEquals(2, grid.getAdapter().getItemCount());

        refuel.findViewById(R.id.tv_title_setting).performClick();
        until(() -> records().size() > 0 && "加油登记成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("加油登记成功", ShadowToast.getTextOfLatestToast());
        JsonObject r = records().get(0).getAsJsonObject();
        assertEquals("00bc5cf3ffffffc94828df71672e6daa", r.get("vehicleid").getAsString());
        assertEquals(text(R.id.date), r.get("refultime").getAsString());
        assertEquals("92", r.get("refultype").getAsString());
        assertEquals("s02", r.get("refulsupplier").getAsString());
        assertEquals("12345", r.get("nowmileage").getAsString());
        assertEquals("东城加油站", r.get("refulpoint").getAsString());
        assertEquals("40", r.get("refulnum").getAsString());
        assertEquals("300", r.get("refulprice").getAsString());
        assertEquals("现金", r.get("reful_way").getAsString());
        assertEquals("u0001", r.get("personerid_modified").getAsString());
    }

    @Test
    public void submitWithMileageLeftEmptyIsRefused() throws Exception {
        type(R.id.Refueling_liters, "40");
        type(R.id.Refueling_amount, "300");
        pick(R.id.theway, 0);
        refuel.findViewById(R.id.tv_title_setting).performClick();
        until(() -> "请输入当前里程".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请输入当前里程", ShadowToast.getTextOfLatestToast());
        assertEquals(0, records().size());
    }
}
