package com.fendavan.baselibrary.photo.bean;

/**
 * 一张图片: 地址和显示尺寸
 */
public class ImageInfo {
    public final String url;
    public final int width;
    public final int height;

    public ImageInfo(String url, int width, int height) {
        this.url = url;
        this.width = width;
        this.height = height;
    }
}
