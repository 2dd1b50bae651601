package com.fendavan.baselibrary.photo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fendavan.baselibrary.R;
import com.fendavan.baselibrary.photo.bean.ImageInfo;
import com.fendavan.baselibrary.utils.GlideUtils;

import java.util.List;

/**
 * 网格中的缩略图
 */
public class GvAdapter extends BaseAdapter {
    private final Context context;
    private final List<ImageInfo> images;

    public GvAdapter(Context context, List<ImageInfo> images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = convertView == null ? new ImageView(context) : (ImageView) convertView;
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.loadImageViewLoading(view, images.get(position).url, R.drawable.picture, R.drawable.picture);
        return view;
    }
}
