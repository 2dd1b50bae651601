/*
 * Callback that receives an audio byte buffer with its length and type.
 */
package com.galravio.bysk.interfaces;

/**
 * 音频回调
 *
 */
public interface OnVoiceCallBack {
    public void onVoice(byte[] buff, int length, int type);
}
