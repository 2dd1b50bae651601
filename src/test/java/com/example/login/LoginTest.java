package com.example.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.example.login.diff.QLoginActivity;
import com.fendavan.javajob.web.http.BaseUrl;
import com.fendavan.qiaoyin.R;
import com.fendavan.qiaoyin.home.LaunchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Supplier;

import stub.backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private BackendStub server;
    private Activity login;

    @Before
    public void start() throws Exception {
        server = BackendStub.start(0);
        BaseUrl.setBaseUrl(server.baseUrl());
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = shadowOf(launch).getNextStartedActivity();
        login = Robolectric.buildActivity(QLoginActivity.class, next).setup().get();
    }

    @After
    public void stop() {
        server.stop();
    }

    private void logIn(String phone, String pwd) {
        ((EditText) login.findViewById(R.id.et_account)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(pwd);
        login.findViewById(R.id.btn_login).performClick();
    }

    static <T> T await(Supplier<T> what) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = what.get();
            if (value != null) {
                return value;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    @Test
    public void knownUserReachesMainScreen() throws Exception {
        logIn("13800000002", "123456");
        Intent main = await(() -> nextOwnActivity(login));
        assertEquals("com.fendavan.qiaoyin.home.newfun.main.New_MainActivity", main.getComponent().getClassName());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        logIn("13800000002", "wrong");
        assertEquals("密码错误", await(ShadowToast::getTextOfLatestToast));
        assertNull(nextOwnActivity(login));
    }

    @Test
    public void badPhoneIsRefusedWithoutRequest() {
        logIn("", "123456");
        assertEquals("请输入手机号，手机号不能为空", dialogMessage());
        logIn("1380000000", "123456");
        assertEquals("请输入手机号,11位数字", dialogMessage());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** The next activity of the app's own that the activity started (the permission request is passed over). */
    static Intent nextOwnActivity(Activity activity) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (!intent.getComponent().getClassName().startsWith("com.blankj.")) {
                return intent;
            }
        }
        return null;
    }

    private static String dialogMessage() {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        return shadowOf(dialog).getMessage().toString();
    }
}
