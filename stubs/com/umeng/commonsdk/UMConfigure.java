// Stand-in for Umeng's common SDK (an analytics service, not served by a registry): only the call the app makes.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
    }
}
