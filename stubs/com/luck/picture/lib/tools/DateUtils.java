// Stand-in for PictureSelector 2.x's DateUtils: a duration as shown under a video.
package com.luck.picture.lib.tools;

import java.util.Locale;

public final class DateUtils {
    private DateUtils() {}

    /** Milliseconds as "mm:ss" (or "h:mm:ss"). */
    public static String formatDurationTime(long duration) {
        long s = duration / 1000;
        return s >= 3600 ? String.format(Locale.US, "%d:%02d:%02d", s / 3600, s / 60 % 60, s % 60)
                : String.format(Locale.US, "%02d:%02d", s / 60, s % 60);
    }
}
