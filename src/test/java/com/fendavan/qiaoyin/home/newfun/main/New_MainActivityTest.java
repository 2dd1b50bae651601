package com.fendavan.qiaoyin.home.newfun.main;

import static com.fendavan.qiaoyin.AppTestSupport.nextOwnActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.example.mine.AboutAppInfoActivity;
import com.example.webview.WebDetailInfoActivity;
import com.fendavan.qiaoyin.AppTestSupport;
import com.fendavan.qiaoyin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
