package com.galravio.bysk.interfaces;

public interface EventCallBack {

    void onDataStart();//建立数据连接

    void onData(int code, String data);//信令回调

    void onVideoStart();//建立视频连接

    void onVideo(byte[] buffer, int channel, int type);//视频回调

    void onVoiceStart();//建立音频

    void onVoice(byte[] buffer, int channel, int type);//音频回调


    /**
     * Counterpart of onDataStart. It carries no code or reason, so callers cannot tell why the
     * connection dropped.
     */
    void onDataDisconnect();

    /**
     * @param percent 百分比
     * @param timePos 时
     */
    void onVoiceStatus(double percent, String timePos);//音频缓冲情况时间

}
