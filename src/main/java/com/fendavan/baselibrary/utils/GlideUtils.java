package com.fendavan.baselibrary.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fendavan.baselibrary.R;

/**
 * 图片加载: 把网络图片放进视图里的 ImageView(R.id.iv_marker), 加载完(失败时用默认图)回调
 */
public class GlideUtils {
    public interface OnImageLoaded {
        void imageLoaded(View view);
    }

    public static void showImgByUrl(Activity activity, final View view, String url, String tag, final OnImageLoaded loaded) {
        final ImageView image = view.findViewById(R.id.iv_marker);
        Glide.with(activity).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                image.setImageDrawable(resource);
                loaded.imageLoaded(view);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                image.setImageResource(R.drawable.shape_statu_ok);
                loaded.imageLoaded(view);
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    public static void loadImageViewLoading(ImageView view, String url, int placeholderRes, int errorRes) {
        Glide.with(view).load(url).placeholder(placeholderRes).error(errorRes).into(view);
    }
}
