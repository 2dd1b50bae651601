package com.galravio.bysk.socket;

import android.os.Handler;

import com.galravio.bysk.interfaces.OnVoiceCallBack;

import java.net.SocketAddress;

/** 对讲语音通道: 与 SocketTCP 流模式相同, 回调为 OnVoiceCallBack */
public class SocketTCP2 extends SocketTCP {
    public SocketTCP2(SocketAddress address, Handler handler, OnVoiceCallBack callBack) {
        super(address, handler, callBack::onVoice);
    }
}
