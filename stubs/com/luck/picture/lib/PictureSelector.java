// Stand-in for PictureSelector 2.x's entry point: PictureSelector.create(activity) then a PictureSelectionModel.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /** The file the camera started by forResult(requestCode) writes. */
    static File pending;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** The camera (pictures only here); the picture comes back through {@link PictureSelectionModel#forResult}. */
    public PictureSelectionModel openCamera(int chooseMode) {
        return new PictureSelectionModel(activity);
    }

    /** For the preview: {@link PictureSelectionModel#openExternalPreview}. */
    public PictureSelectionModel themeStyle(int themeStyleId) {
        return new PictureSelectionModel(activity).themeStyle(themeStyleId);
    }

    /** The picture taken since forResult(requestCode), if the camera wrote one. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (pending != null && pending.length() > 0) result.add(new LocalMedia(pending.getPath(), 0, "image/jpeg"));
        pending = null;
        return result;
    }
}
