package com.galravio.bysk.socket;

import android.os.Handler;
import android.os.Looper;

import com.galravio.bysk.interfaces.OnVideoCallBack;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * TCP 连接: 后台连接, 连上前发送的数据排队.
 * 信令模式(无回调): what=1 已连接, what=2 连接失败, what=6 收到的数据(byte[]), what=7 连接断开.
 * 流模式: 每次读到的数据按顺序交给回调, 连接后 what=1, 断开 what=7.
 */
public class SocketTCP {
    private final Socket socket = new Socket();
    private final Handler handler;
    private final ExecutorService writer = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "SocketTCP");
        t.setDaemon(true);
        return t;
    });
    private OutputStream out;
    private volatile boolean closed;

    public SocketTCP(SocketAddress address, Handler handler) {
        this(address, handler, null);
    }

    public SocketTCP(final SocketAddress address, final Handler handler, final OnVideoCallBack callBack) {
        this.handler = handler;
        // what=1 comes after the caller's current step: the handlers answer it through the field this object is kept in
        final Handler caller = new Handler(Looper.myLooper() != null ? Looper.myLooper() : handler.getLooper());
        writer.execute(() -> {
            try {
                socket.connect(address, 5000);
                out = socket.getOutputStream();
            } catch (IOException e) {
                handler.sendEmptyMessage(2);
                return;
            }
            caller.post(() -> handler.sendEmptyMessage(1));
            Thread reader = new Thread(() -> read(callBack), "SocketTCP-read");
            reader.setDaemon(true);
            reader.start();
        });
    }

    private void read(OnVideoCallBack callBack) {
        byte[] buf = new byte[64 * 1024];
        try {
            InputStream in = socket.getInputStream();
            int n;
            while ((n = in.read(buf)) > 0) {
                byte[] data = Arrays.copyOf(buf, n);
                if (callBack != null) {
                    callBack.onVideo(data, n, 0);
                } else {
                    handler.obtainMessage(6, data).sendToTarget();
                }
            }
        } catch (IOException ignored) {
        }
        handler.sendEmptyMessage(7);
    }

    public void sendMsg(final byte[] data) {
        if (closed) {
            return;
        }
        writer.execute(() -> {
            try {
                if (out != null) {
                    out.write(data);
                    out.flush();
                }
            } catch (IOException ignored) {
            }
        });
    }

    public void closeSocket() {
        closed = true;
        writer.shutdown();
        try {
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
