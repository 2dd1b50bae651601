// Stand-in for JAnalytics (Jiguang's analytics service, not served by a registry): only the call the app makes;
// it reports nothing.
package cn.jiguang.analytics.android.api;

import android.content.Context;

public class JAnalyticsInterface {
    public static void init(Context context) {
    }
}
