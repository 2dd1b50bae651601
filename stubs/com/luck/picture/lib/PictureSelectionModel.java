// Stand-in for PictureSelector 2.x's PictureSelectionModel: starts the system camera (ACTION_IMAGE_CAPTURE into a file
// of the picker's folder) and hands the picture taken to the listener; previews pictures in a full-screen dialog.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final Activity activity;
    private int themeStyleId = android.R.style.Theme_Black_NoTitleBar_Fullscreen;
    private ImageEngine imageEngine;

    PictureSelectionModel(Activity activity) {
        this.activity = activity;
    }

    public PictureSelectionModel themeStyle(int themeStyleId) {
        this.themeStyleId = themeStyleId;
        return this;
    }

    /** The preview here has no download button anyway. */
    public PictureSelectionModel isNotPreviewDownload(boolean notDownload) {
        return this;
    }

    public PictureSelectionModel loadImageEngine(ImageEngine engine) {
        this.imageEngine = engine;
        return this;
    }

    /** Takes a picture; the listener gets it (or onCancel when none was taken). */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        CameraFragment f = new CameraFragment();
        f.listener = listener;
        f.file = new File(PictureFileUtils.getDiskCacheDir(activity), "IMG_" + System.currentTimeMillis() + ".jpg");
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(f, "PictureSelector").commitNow();
    }

    /** Shows medias[position] full screen; a tap closes it. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        Dialog dialog = new Dialog(activity, themeStyleId);
        ImageView view = new ImageView(activity);
        String path = medias.get(position).getPath();
        if (imageEngine != null) imageEngine.loadImage(activity, path, view);
        else view.setImageURI(Uri.fromFile(new File(path)));
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.show();
    }

    /** Starts the camera for its host activity and receives the camera's answer. */
    public static class CameraFragment extends Fragment {
        OnResultCallbackListener<LocalMedia> listener;
        File file;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (listener == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            startActivityForResult(camera, PictureConfig.REQUEST_CAMERA);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (resultCode == Activity.RESULT_OK && file.length() > 0) {
                List<LocalMedia> result = new ArrayList<>();
                result.add(new LocalMedia(file.getPath(), 0, "image/jpeg"));
                listener.onResult(result);
            } else {
                listener.onCancel();
            }
        }
    }
}
