package com.example.video.widget.time;

import android.content.Context;
import android.os.Handler;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 定时把网速(what=101010, obj=文字)发给 handler
 */
public class NetSpeedTimer {
    private final NetSpeed netSpeed;
    private final Handler handler;
    private final int uid;
    private long delayTime;
    private long periodTime;
    private Timer timer;

    public NetSpeedTimer(Context context, NetSpeed netSpeed, Handler handler) {
        this.netSpeed = netSpeed;
        this.handler = handler;
        this.uid = context.getApplicationInfo().uid;
    }

    public NetSpeedTimer setDelayTime(long delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public NetSpeedTimer setPeriodTime(long periodTime) {
        this.periodTime = periodTime;
        return this;
    }

    public void startSpeedTimer() {
        stopSpeedTimer();
        timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.obtainMessage(101010, netSpeed.getNetSpeed(uid)).sendToTarget();
            }
        }, delayTime, periodTime);
    }

    public void stopSpeedTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }
}
