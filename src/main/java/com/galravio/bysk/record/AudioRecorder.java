package com.galravio.bysk.record;

/** 录音(对讲上行); 本应用未启动录音 */
public class AudioRecorder {
    private RecordStreamListener listener;

    public AudioRecorder(RecordStreamListener listener) {
        this.listener = listener;
    }

    public void release() {
        listener = null;
    }
}
