// Stand-in for PictureSelector 2.x's PictureMimeType: media type of a mime type.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    private PictureMimeType() {}

    public static int ofImage() { return PictureConfig.TYPE_IMAGE; }

    public static int getMimeType(String mimeType) {
        if (mimeType == null) return PictureConfig.TYPE_IMAGE;
        if (mimeType.startsWith("video")) return PictureConfig.TYPE_VIDEO;
        if (mimeType.startsWith("audio")) return PictureConfig.TYPE_AUDIO;
        return PictureConfig.TYPE_IMAGE;
    }

    public static boolean isHasAudio(String mimeType) { return mimeType != null && mimeType.startsWith("audio"); }
}
