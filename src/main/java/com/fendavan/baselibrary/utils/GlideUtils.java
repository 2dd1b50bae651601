package com.fendavan.baselibrary.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载
 */
public class GlideUtils {
    public static void loadImageViewLoading(ImageView view, String url, int placeholderRes, int errorRes) {
        Glide.with(view).load(url).placeholder(placeholderRes).error(errorRes).into(view);
    }
}
