package com.example.video.widget.time;

import android.net.TrafficStats;
import android.os.SystemClock;

/**
 * 本应用的下行网速
 */
public class NetSpeed {
    private long lastBytes = -1;
    private long lastTime;

    public String getNetSpeed(int uid) {
        long bytes = TrafficStats.getUidRxBytes(uid);
        long now = SystemClock.elapsedRealtime();
        long speed = lastBytes < 0 || now == lastTime || bytes < lastBytes ? 0 : (bytes - lastBytes) * 1000 / (now - lastTime);
        lastBytes = bytes;
        lastTime = now;
        return speed / 1024 + " kb/s";
    }
}
