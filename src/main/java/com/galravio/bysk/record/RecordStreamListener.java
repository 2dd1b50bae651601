/*
 * Callback that receives one recorded chunk as a buffer, offset and length.
 */
package com.galravio.bysk.record;

/**
 * 录音回调
 *
 */
public interface RecordStreamListener {
    void onRecording(byte[] buffer, int offset, int len);
}
