/*
 * Callback that receives a video byte buffer with its length and type.
 */
package com.galravio.bysk.interfaces;

/**
 * 视频回调
 *
 */
public interface OnVideoCallBack {
    public void onVideo(byte[] buff, int length, int type);
}
