package com.fendavan.qiaoyin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.example.login.diff.QLoginActivity;
import com.fendavan.javajob.web.http.BaseUrl;
import com.fendavan.qiaoyin.home.LaunchActivity;
import com.fendavan.qiaoyin.home.newfun.main.New_MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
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

    /**
     * Every control on the laid-out screen that has a click listener shows a label or picture and is on the screen
     * (in a ScrollView: has a size, scrolling brings it there).
     */
    public static void assertTappable(View root) {
        shadowOf(Looper.getMainLooper()).idle();
        List<String> bad = new ArrayList<>();
        untappable(root, false, bad);
        if (!bad.isEmpty()) {
            throw new AssertionError("controls a user cannot see or tap: " + bad);
        }
    }

    private static void untappable(View v, boolean scrolls, List<String> bad) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean reachable = scrolls ? v.getWidth() > 0 && v.getHeight() > 0 : v.getGlobalVisibleRect(new Rect());
        if (v.hasOnClickListeners() && (!reachable || !showsSomething(v))) {
            bad.add(v.getId() == View.NO_ID ? v.toString() : v.getResources().getResourceEntryName(v.getId()));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                untappable(((ViewGroup) v).getChildAt(i), scrolls || v instanceof ScrollView, bad);
            }
        }
    }

    private static boolean showsSomething(View v) {
        if (v.getVisibility() != View.VISIBLE || v.getWidth() == 0 || v.getHeight() == 0) {
            return false;
        }
        if (v instanceof CompoundButton) {
            return true;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            return t.getText().length() > 0 || t.getHint() != null && t.getHint().length() > 0;
        }
        if (v instanceof ImageView) {
            return ((ImageView) v).getDrawable() != null || v.getBackground() != null;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (showsSomething(((ViewGroup) v).getChildAt(i))) {
                    return true;
                }
            }
            return false;
        }
        return true;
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
