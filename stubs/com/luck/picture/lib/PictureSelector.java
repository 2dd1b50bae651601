// Stand-in for PictureSelector 2.x's entry point: PictureSelector.create(activity) then a PictureSelectionModel.
package com.luck.picture.lib;

import android.app.Activity;

public final class PictureSelector {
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
}
