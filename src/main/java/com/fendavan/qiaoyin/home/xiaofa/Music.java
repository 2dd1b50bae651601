/*
 * Background service that loops a raw audio resource and broadcasts the xiaofa.Now action every
 * three seconds. onCreate prepares the looping MediaPlayer and starts the first GoMessage thread.
 * Each start command plays the audio on a new thread. onDestroy sets the destroyed flag, stops and
 * releases the player, then starts this service again.
 */
package com.fendavan.qiaoyin.home.xiaofa;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.util.Log;

import com.fendavan.qiaoyin.R;

public class Music extends Service {
    private MediaPlayer mMediaPlayer;
    private static final String TAG = "Music";
    /**
     * Written by onDestroy and read by GoMessage threads, so volatile lets those threads see the
     * stop.
     */
    private volatile boolean destroyed;
    public class GoMessage extends Thread{
        @Override
        public void run() {


            try{

                Log.d("广播","广播ONCE");
                Intent intent=new Intent();
                intent.setAction("xiaofa.Now");
                sendBroadcast(intent);

                // Each run broadcasts once, sleeps, then hands off to a fresh thread instead of
                // looping. The destroyed check ends the chain, as does an interrupt during the
                // sleep.
                Thread.sleep(3000);
                if (destroyed) return;
                Thread thread=new Thread(new GoMessage());
                thread.start();
            }catch (InterruptedException e)
            {
                Log.d("报错","出现一条错误");
            }

        }
    }
    @Override
    public void onCreate() {
        super.onCreate();

        Log.d(TAG, TAG + "---->onCreate,启动服务");
        mMediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.no_notice);
        mMediaPlayer.setLooping(true);
        Thread thread=new Thread(new GoMessage());
        thread.start();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                startPlayMusic();
            }
        }).start();
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    private void startPlayMusic() {
        if (mMediaPlayer != null) {
            Log.d(TAG, "启动后台播放音乐");
            mMediaPlayer.start();
        }
    }

    private void stopPlayMusic() {
        if (mMediaPlayer != null) {
            Log.d(TAG, "关闭后台播放音乐");
            mMediaPlayer.stop();
            mMediaPlayer.release();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        stopPlayMusic();
        Log.d(TAG, TAG + "---->onCreate,停止服务");
        // 启动后台服务
        startService(new Intent(getApplicationContext(), Music.class));
    }


}
