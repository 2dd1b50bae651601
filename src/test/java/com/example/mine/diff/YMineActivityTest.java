package com.example.mine.diff;

import static com.fendavan.qiaoyin.AppTestSupport.await;
import static com.fendavan.qiaoyin.AppTestSupport.nextOwnActivity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.mine.R;
import com.fendavan.baselibrary.rounter.IMineProvider;
import com.fendavan.qiaoyin.AppTestSupport;
import com.fendavan.qiaoyin.home.newfun.main.New_MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendStub;

@RunWith(RobolectricTestRunner.class)
public class YMineActivityTest {
    private BackendStub server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Logs in, opens the personal centre by its route as the app does. */
    private YMineActivity mine() throws Exception {
        New_MainActivity main = AppTestSupport.mainScreen("13800000002", "123456");
        IMineProvider provider = (IMineProvider) ARouter.getInstance().build("/mine/youzheeng_mine").navigation();
        provider.seeMineActivity(main);
        return Robolectric.buildActivity(YMineActivity.class, nextOwnActivity(main)).setup().get();
    }

    private static <T extends Activity> T open(Activity from, int button, Class<T> screen) {
        from.findViewById(button).performClick();
        Intent next = nextOwnActivity(from);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void changePwd(YChangePwdActivity screen, String old, String pwd) {
        ((EditText) screen.findViewById(R.id.edt_oldpwd)).setText(old);
        ((EditText) screen.findViewById(R.id.edt_newpwd)).setText(pwd);
        ((EditText) screen.findViewById(R.id.edt_renewpwd)).setText(pwd);
        screen.findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void showsUserAboutHistoryAndChangesPassword() throws Exception {
        YMineActivity mine = mine();
        assertEquals(server.find("users", "phone", "13800000002").get("username").getAsString(),
                ((TextView) mine.findViewById(R.id.tv_in_project)).getText().toString());
        assertEquals("13800000002", ((TextView) mine.findViewById(R.id.tv_account_name)).getText().toString());
        assertEquals("******", ((TextView) mine.findViewById(R.id.tv_pwd)).getText().toString());

        YAboutAppInfoActivity about = open(mine, R.id.ui_author, YAboutAppInfoActivity.class);
        YHistoryAPPVersionActivity history = open(about, R.id.tv_app_function, YHistoryAPPVersionActivity.class);
        RecyclerView list = history.findViewById(R.id.recyclerview);
        await(() -> list.getAdapter().getItemCount() == 3 ? true : null); // the built-in entry + the 2 the server holds

        YChangePwdActivity change = open(mine, R.id.ui_change_pwd, YChangePwdActivity.class);
        AppTestSupport.assertTappable(change.getWindow().getDecorView());
        changePwd(change, "123456", "654321");
        await(() -> change.isFinishing() ? true : null);
        assertEquals("654321", server.find("users", "phone", "13800000002").get("password").getAsString());

        Activity login = AppTestSupport.loginScreen();
        AppTestSupport.logIn(login, "13800000002", "654321");
        assertEquals(New_MainActivity.class.getName(), await(() -> nextOwnActivity(login)).getComponent().getClassName());
    }

    @Test
    public void wrongOldPasswordIsRefused() throws Exception {
        YChangePwdActivity change = open(mine(), R.id.ui_change_pwd, YChangePwdActivity.class);
        changePwd(change, "000000", "654321");
        await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()) ? true : null);
        assertFalse(change.isFinishing());
        assertEquals("123456", server.find("users", "phone", "13800000002").get("password").getAsString());
    }
}
