package com.fendavan.qiaoyin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.core.content.FileProvider;

import com.example.login.diff.QLoginActivity;
import com.fendavan.javajob.web.http.BaseUrl;
import com.fendavan.qiaoyin.home.LaunchActivity;
import com.fendavan.qiaoyin.home.newfun.main.New_MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import stub.backend.BackendStub;

/** The app as a user meets it in the tests: the backend stand-in, the start, the login screen and the main screen. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Starts the backend stand-in on a free loopback port and points the app's base URL at it. */
    public static BackendStub startServer() throws Exception {
        // FileProvider keeps its roots in a static cache, which would still name the previous test's data folder
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // ARouter starts routed activities from the Application it was first given: give it this test's
        Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
        BackendStub server = BackendStub.start(0);
        BaseUrl.setBaseUrl(server.baseUrl());
        return server;
    }

    /** Starts the app from its launcher and returns the login screen it opens. */
    public static Activity loginScreen() {
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        return Robolectric.buildActivity(QLoginActivity.class, shadowOf(launch).getNextStartedActivity()).setup().get();
    }

    public static void logIn(Activity login, String phone, String pwd) {
        ((EditText) login.findViewById(R.id.et_account)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(pwd);
        login.findViewById(R.id.btn_login).performClick();
    }

    /** Logs in through the login screen and shows the main screen the login opens. */
    public static New_MainActivity mainScreen(String phone, String pwd) throws Exception {
        Activity login = loginScreen();
        logIn(login, phone, pwd);
        Intent main = await(() -> nextOwnActivity(login));
        return Robolectric.buildActivity(New_MainActivity.class, main).setup().get();
    }

    /** Runs the main looper until the value is there (replies come from the network thread). */
    public static <T> T await(Supplier<T> what) throws InterruptedException {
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

    /** Runs the main looper until the condition holds (at most about 5 s), then once more. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity of the app's own that the activity started (a library's permission request is passed over). */
    public static Intent nextOwnActivity(Activity activity) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            if (!intent.getComponent().getClassName().startsWith("com.blankj.")) {
                return intent;
            }
        }
        return null;
    }
}
