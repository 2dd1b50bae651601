// Stand-in for Umeng's analytics agent (an analytics service, not served by a registry): only the calls the app
// makes; nothing is reported.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void reportError(Context context, String error) {
    }
}
