/*
 * Foreground service that keeps work running in the background. onCreate posts an ongoing
 * notification, takes a partial wake lock and registers a receiver for the per-minute time tick.
 * It also schedules a Handler runnable that every three seconds starts a GomessageA thread, which
 * broadcasts the xiaofa.Now action once. onDestroy removes pending Handler callbacks, unregisters
 * the receiver and releases the wake lock.
 */
package com.fendavan.qiaoyin.home.xiaofa;

import android.app.Activity;
import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

public class XiaoFaService extends Service {
    private static final String TAG = "XiaoFaService";
    public static final int NOTICE_ID = 999;
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";
    private static boolean threadType = true;
    public static  Activity activity;
    PowerManager.WakeLock wakeLock = null;
    private BroadcastReceiver receiver;
    private Handler mhandler;

    @Override
    public IBinder onBind(Intent intent) {
        Log.d("hello world!!!!", "helllo F!!!");
        return null;
    }

    /**
     * Each run sends once, sleeps three seconds and starts a fresh GoMessage; the chain ends only
     * when an interrupt hits the sleep.
     */
    public class GoMessage extends Thread {
        @Override
        public void run() {


            try {

                Log.d("广播", "广播ONCE");
                Intent intent = new Intent();
                intent.setAction("xiaofa.Now");
                sendBroadcast(intent);


                Thread.sleep(3000);
                Thread thread = new Thread(new GoMessage());
                thread.start();
            } catch (InterruptedException e) {
                Log.d("报错", "出现一条错误");
            }

        }
    }
    public class GomessageA extends Thread{
        @Override
        public void run() {


            try {
                if (!threadType) {
                    Thread.interrupted();
                }

                Log.d("广播", "广播ONCE");
                Intent intent = new Intent();
                intent.setAction("xiaofa.Now");
                sendBroadcast(intent);


                // This sleep only delays the thread's own end; the three-second spacing comes from
                // the Handler reposting in onCreate.
                Thread.sleep(3000);
            } catch (InterruptedException e) {
                Log.d("报错", "出现一条错误");
            }

        }
    }
    @Override
    public void onCreate() {

        XiaoFaService xiaoFaService=new XiaoFaService();
        xiaoFaService.activity=this.activity;

        // JELLY_BEAN_MR2 is API 18; older releases pass an empty Notification to startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Notification.Builder builder = new Notification.Builder(this);
            builder.setSmallIcon(android.R.drawable.ic_notification_overlay);     //设置图标
            builder.setContentTitle("示例服务");      //设置标题
            builder.setContentText("正在实时获取位置,请勿关闭该应用");    //message内容
            startForeground(NOTICE_ID, builder.build());
        } else {
            startForeground(NOTICE_ID, new Notification()); // API<18
        }
        acquireWakeLock();


        //监听信息
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.d("hello", "onReceive: 获取到相应信息");
            }
        };

        //动态注册广播接收器
        IntentFilter intentFilter = new IntentFilter();
        Log.d("Tag",Intent.ACTION_TIME_TICK);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        // ACTION_TIME_TICK is sent once a minute and reaches only receivers registered in code, as
        // this one is.
        registerReceiver(receiver, intentFilter);



        // 每3秒发送一次广播
        mhandler = new Handler();
        // The runnable first runs at once (delay 0) on the thread that created the Handler, then
        // reposts itself. Each run starts a new GomessageA, so a broadcast goes out about every
        // three seconds until onDestroy clears the queue.
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Thread thread = new Thread(new GomessageA());
                thread.start();

                mhandler.postDelayed(this, 3000);
            }
        }, 0);


    }




    //启动测试该函数得到执行
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("Method", "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    //关闭后调用
    @Override
    public void onDestroy() {
        Log.d("报错","有人要求我不执行");
        // A null token removes every pending callback and message, which ends the three-second
        // repost chain.
        mhandler.removeCallbacksAndMessages(null);
        unregisterReceiver(receiver);
        releaseWakeLock();
    }



    /**
     * 获取唤醒锁，保持CPU运行。
     */
    private void acquireWakeLock() {
        if (null == wakeLock) {
            PowerManager pm = (PowerManager) this.getSystemService(POWER_SERVICE);
            // A partial wake lock keeps the CPU on while the screen may turn off.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "PostLocationService");
            if (null != wakeLock) {

                wakeLock.acquire();
            }
        }
    }

    /**
     * 释放唤醒锁
     */
    private void releaseWakeLock() {
        // Clearing the field lets a later acquireWakeLock take a new lock.
        if (null != wakeLock) {
            wakeLock.release();
            wakeLock = null;
        }
    }

    /**
     * This no-argument overload does not override Service.onStartCommand, so the system calls the
     * three-argument version instead.
     */
    public int onStartCommand() {
        return START_STICKY;
    }

}
