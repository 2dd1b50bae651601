// Stand-in for PictureSelector 2.x's PictureFileUtils: the picker's picture folder and its clean-up.
package com.luck.picture.lib.tools;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public final class PictureFileUtils {
    private PictureFileUtils() {}

    /** Where the camera's pictures go. */
    public static File getDiskCacheDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        return dir;
    }

    public static void deleteAllCacheDirFile(Context context) {
        File[] files = getDiskCacheDir(context).listFiles();
        if (files != null) for (File f : files) f.delete();
    }
}
