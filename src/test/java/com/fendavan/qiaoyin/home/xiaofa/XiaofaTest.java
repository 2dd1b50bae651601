package com.fendavan.qiaoyin.home.xiaofa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.Display;
import android.widget.FrameLayout;

import com.fendavan.qiaoyin.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class XiaofaTest {

    /** The first send connects at once. */
    @Test
    public void socketClientSendsItsStringsInOrderToTheListener() throws Exception {
        try (ServerSocket listener = new ServerSocket(0)) {
            SocketClient client = new SocketClient();
            client.ip = "127.0.0.1";
            client.port = listener.getLocalPort();
            listener.setSoTimeout(5000);
            assertTrue(client.send("116.3,40.0;"));
            try (Socket in = listener.accept()) {
                InputStream stream = in.getInputStream();
                StringBuilder got = new StringBuilder();
                for (String s : new String[] {"116.4,39.9;", "116.5,39.8;", "位置"}) {
                    assertTrue(client.send(s));
                    while (!got.toString().endsWith(s)) {
                        byte[] b = new byte[64];
                        got.append(new String(b, 0, stream.read(b), StandardCharsets.UTF_8));
                    }
                }
                assertEquals("116.3,40.0;116.4,39.9;116.5,39.8;位置", got.toString());
            }
        }
    }

    @Test
    public void musicLoopsWhileStartedAndRestartsWhenDestroyed() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(50, 0));
        ServiceController<Music> music = Robolectric.buildService(Music.class).create().startCommand(0, 1);
        Field f = Music.class.getDeclaredField("mMediaPlayer");
        f.setAccessible(true);
        MediaPlayer player = (MediaPlayer) f.get(music.get());
        AppTestSupport.await(() -> player.isPlaying() ? true : null);
        assertTrue(player.isLooping());
        music.destroy();
        assertEquals(Music.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
        Thread.sleep(3500);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
    }

    @Test
    public void xiaoFaServiceLetsGoOfWakeLockReceiverAndTimerWhenDestroyed() {
        Robolectric.buildService(XiaoFaService.class).create().destroy();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(Intent.ACTION_TIME_TICK)).isEmpty());
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void bottomSoftBarPadsTheViewByTheNavigationBar() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout view = new FrameLayout(activity);
        activity.setContentView(view);
        Display display = activity.getWindowManager().getDefaultDisplay();
        shadowOf(display).setRealHeight(display.getHeight() + 96);
        AndroidBottomSoftBar.assistActivity(view, activity);
        view.getViewTreeObserver().dispatchOnGlobalLayout();
        assertEquals(96, view.getPaddingBottom());
    }
}
