package com.fendavan.qiaoyin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendStub;

/**
 * Starts the backend stand-in and the app on the Robolectric host from its manifest's launcher activity, follows the
 * activities it starts and prints the one on screen with its visible texts. Run: mvn test -Dtest=StartApp
 * With -Dphone=... -Dpwd=... it then logs in on the login screen and prints the screen that follows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        BackendStub server = AppTestSupport.startServer();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = follow(launch);
        print(screen);
        if (System.getProperty("phone") != null) {
            AppTestSupport.logIn(screen, System.getProperty("phone"), System.getProperty("pwd", ""));
            Intent next = AppTestSupport.await(() -> {
                Intent started = AppTestSupport.nextOwnActivity(screen);
                return started != null ? started : ShadowToast.getTextOfLatestToast() != null ? new Intent() : null;
            });
            if (next.getComponent() == null) {
                System.out.println("== toast: " + ShadowToast.getTextOfLatestToast());
            } else {
                print(follow(next));
            }
        }
        server.stop();
    }

    /** Starts the activity of the intent, then each activity it starts in turn, and returns the last one. */
    static Activity follow(Intent intent) {
        Activity activity = null;
        while (intent != null) {
            activity = Robolectric.buildActivity(activityClass(intent), intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            intent = AppTestSupport.nextOwnActivity(activity);
        }
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    static void print(Activity activity) {
        System.out.println("== on screen: " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            String text = textView.getText().length() > 0 ? textView.getText().toString() : "";
            String hint = textView.getHint() != null ? " (" + textView.getHint() + ")" : "";
            if (!text.isEmpty() || !hint.isEmpty()) {
                System.out.println("   " + text + hint);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
