package com.fendavan.qiaoyin.home.newfun.main;

import static com.fendavan.qiaoyin.AppTestSupport.nextOwnActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.example.mine.AboutAppInfoActivity;
import com.example.webview.WebDetailInfoActivity;
import com.fendavan.qiaoyin.AppTestSupport;
import com.fendavan.qiaoyin.R;
import com.fendavan.qiaoyin.home.newfun.fragment.WorkbenchTest;
import com.fendavan.qiaoyin.home.xiaofa.Music;
import com.fendavan.qiaoyin.home.xiaofa.XiaoFaService;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import stub.backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class New_MainActivityTest {

    @Test
    public void meTabOpensAboutPrivacyAndSettingsCloses() throws Exception {
        BackendStub server = AppTestSupport.startServer();
        try {
            New_MainActivity main = AppTestSupport.mainScreen("13800000001", "admin123");
            assertEquals("示例环卫服务有限公司", AppTestSupport.await(() -> main.getOrgCompany()));
            main.findViewById(R.id.tab_wd).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            main.findViewById(R.id.ui_author).performClick();
            assertEquals(AboutAppInfoActivity.class.getName(), nextOwnActivity(main).getComponent().getClassName());
            main.findViewById(R.id.Privacy).performClick();
            Intent web = nextOwnActivity(main);
            assertEquals(WebDetailInfoActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(server.baseUrl() + "privacyAgreement.html", web.getStringExtra("webUrl"));
            main.findViewById(R.id.ui_setting).performClick();
            assertTrue(main.isFinishing());
        } finally {
            server.stop();
        }
    }

    @Test
    public void positionsGoUpOnTheServiceTicksWhenTheOrgSaysSo() throws Exception {
        BackendStub server = AppTestSupport.startServer();
        try {
            WorkbenchTest.allowLocation();
            JsonObject setting = server.find("orgs", "id", "org001").getAsJsonObject("uploadPositionSetting");
            setting.addProperty("uploadBegintime", "00:00");
            setting.addProperty("uploadEndtime", "23:59");
            New_MainActivity main = AppTestSupport.mainScreen("13800000001", "admin123");
            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            assertEquals(XiaoFaService.class.getName(), AppTestSupport.await(app::getNextStartedService).getComponent().getClassName());
            assertEquals(Music.class.getName(), app.getNextStartedService().getComponent().getClassName());
            WorkbenchTest.locate(main);
            Robolectric.buildService(XiaoFaService.class).create();
            JsonObject p = AppTestSupport.await(() -> server.data().getAsJsonArray("positions")).get(0).getAsJsonObject();
            assertEquals("u0001", p.get("userid").getAsString());
            String[] lngLat = p.get("locationstr").getAsString().split(",");
            assertEquals(116.4, Double.parseDouble(lngLat[0]), 0.02);
            assertEquals(39.9, Double.parseDouble(lngLat[1]), 0.02);
            assertEquals(WorkbenchTest.ADDRESS, p.get("fanglocation").getAsString());
        } finally {
            server.stop();
        }
    }

    @Test
    public void noPositionsGoUpWhenTheOrgSaysNo() throws Exception {
        BackendStub server = AppTestSupport.startServer();
        try {
            WorkbenchTest.allowLocation();
            New_MainActivity main = AppTestSupport.mainScreen("13800000003", "888888");
            AppTestSupport.await(main::getOrgCompany);
            WorkbenchTest.locate(main);
            main.sendBroadcast(new Intent("xiaofa.Now"));
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
            assertFalse(server.data().has("positions"));
        } finally {
            server.stop();
        }
    }
}
