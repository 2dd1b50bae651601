// Stand-in for PictureSelector 2.x's LocalMedia: one picked or taken media file.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String path;
    private final String mimeType;
    private final long duration;

    public LocalMedia(String path, long duration, String mimeType) {
        this.path = path;
        this.duration = duration;
        this.mimeType = mimeType;
    }

    public String getPath() { return path; }
    public String getRealPath() { return path; }
    public String getMimeType() { return mimeType; }
    public long getDuration() { return duration; }
    /** No cropping or compression here: the file is used as taken. */
    public boolean isCut() { return false; }
    public boolean isCompressed() { return false; }
    public String getCutPath() { return null; }
    public String getCompressPath() { return null; }
}
