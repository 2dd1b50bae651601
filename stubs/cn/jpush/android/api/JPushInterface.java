// Stand-in for JPush's Android SDK (a push service, not served by a registry and not loadable on the JVM):
// only the call the app makes; it starts nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void init(Context context) {
    }
}
