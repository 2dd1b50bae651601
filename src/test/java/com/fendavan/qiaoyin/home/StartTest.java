package com.fendavan.qiaoyin.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;


import com.example.login.diff.QLoginActivity;
import com.fendavan.qiaoyin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherRoutesToLoginScreen() {
        assertEquals(App.class, RuntimeEnvironment.getApplication().getClass());
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(QLoginActivity.class.getName(), next.getComponent().getClassName());
        Activity login = Robolectric.buildActivity(QLoginActivity.class, next).setup().get();
        assertNotNull(login.findViewById(R.id.et_account));
        assertNotNull(login.findViewById(R.id.btn_login));
    }
}
