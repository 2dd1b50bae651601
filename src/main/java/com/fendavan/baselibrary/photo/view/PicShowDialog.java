package com.fendavan.baselibrary.photo.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;

import com.fendavan.baselibrary.R;
import com.fendavan.baselibrary.photo.bean.ImageInfo;
import com.fendavan.baselibrary.utils.GlideUtils;

import java.util.List;

/**
 * 大图查看, 点击关闭
 */
public class PicShowDialog extends Dialog {
    public PicShowDialog(Context context, List<ImageInfo> images, int position) {
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView view = new ImageView(context);
        setContentView(view);
        GlideUtils.loadImageViewLoading(view, images.get(position).url, R.drawable.picture, R.drawable.picture);
        view.setOnClickListener(v -> dismiss());
    }
}
