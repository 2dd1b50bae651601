package com.example.login;

import static com.fendavan.qiaoyin.AppTestSupport.await;
import static com.fendavan.qiaoyin.AppTestSupport.logIn;
import static com.fendavan.qiaoyin.AppTestSupport.nextOwnActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private BackendStub server;
    private Activity login;

    @Before
    public void start() throws Exception {
        server = AppTestSupport.startServer();
        login = AppTestSupport.loginScreen();
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void knownUserReachesMainScreen() throws Exception {
        logIn(login, "13800000002", "123456");
        Intent main = await(() -> nextOwnActivity(login));
        assertEquals(New_MainActivity.class.getName(), main.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(New_MainActivity.class, main).setup().get();
        screen.findViewById(R.id.tab_wd).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("李明", ((TextView) screen.findViewById(R.id.tv_user_name)).getText().toString());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        logIn(login, "13800000002", "wrong");
        assertEquals("密码错误", await(ShadowToast::getTextOfLatestToast));
        assertNull(nextOwnActivity(login));
    }

    @Test
    public void badPhoneIsRefusedWithoutRequest() {
        logIn(login, "", "123456");
        assertEquals("请输入手机号，手机号不能为空", dialogMessage());
        logIn(login, "1380000000", "123456");
        assertEquals("请输入手机号,11位数字", dialogMessage());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void grantedStorageAsksForNothingMore() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowDialog.reset();
        AppTestSupport.loginScreen();
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static String dialogMessage() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        return shadowOf(dialog).getMessage().toString();
    }
}
