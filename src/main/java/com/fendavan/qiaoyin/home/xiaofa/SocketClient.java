/*
 * Holds one TCP connection to a host and port read from system properties (port default 5110) and
 * writes text through it. onCreate opens the first socket and writer. send writes on a new thread
 * while holding the instance lock, so the checks, reconnects and writes of overlapping sends run
 * one at a time. isConnnect probes the link with an urgent byte. ReloadConnect replaces the socket
 * and retries after two minutes while a newly opened socket fails the probe.
 */
package com.fendavan.qiaoyin.home.xiaofa;

import android.util.Log;

import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.InetAddress;
import java.net.Socket;

public class SocketClient extends Thread {

    public String ip = System.getProperty("qiaoyin.socketHost", "203.0.113.134");
    public Integer port = Integer.getInteger("qiaoyin.socketPort", 5110);
    public PrintWriter outData = null;
    public Socket clien = null;
    public int socketCs=0;

    public boolean send(final String Data) {

        Thread sendThread =new Thread()
        {
            @Override
            public void run() {
                super.run();
                synchronized (SocketClient.this) {
                    if (!isConnnect())
                    {
                        ReloadConnect();
                    }
                    if(outData!=null){
                        outData.write(Data);
                        outData.flush();
                    }
                }
                Log.i("result-->", "socket Post once" + Data);
            }
        };

        sendThread.start();
        // Returns true as soon as the thread starts, before anything is written; a failed write is
        // not reported to the caller.
        return true;
    }



    public boolean onCreate() {
        Log.i("result-->", "JAVA原生socket hello onCreate");
        try {
            InetAddress serverAddr = InetAddress.getByName(ip);
            clien = new Socket(serverAddr, port);

            if (!isConnnect()) {
                ReloadConnect(); //控制重连
            }
            outData = new PrintWriter(new OutputStreamWriter(clien.getOutputStream()), true);
            return isConnnect();
        } catch (Exception e) {
            return false;
        }
    }

    public boolean isConnnect() {
        if (clien == null) {
            return false;
        }
        if (!clien.isConnected()) {
            return false;
        }
        if (clien.isClosed()) {
            return false;
        }

        try {
            // Writing urgent data fails once the peer has reset the link, which isConnected and
            // isClosed alone do not show.
            clien.sendUrgentData(0xFF);//发送1个字节的紧急数据，默认情况下，服务器端没有开启紧急数据处理，不影响正常通信
        } catch (Exception ex) {
            return false;
        }

        return true;
    }

    public void ReloadConnect() {
        Log.i("result-->", "Socket 重新连接啦...");
        try {
            InetAddress serverAddr = InetAddress.getByName(ip);
            if (clien != null) clien.close();
            clien = new Socket(serverAddr, port);
            if (!isConnnect()) {
                Log.i("result-->", "Socket 连接失败");
                // sleep is Thread.sleep inherited from the superclass, so it blocks whichever
                // thread called ReloadConnect, including a send thread that holds the lock.
                sleep(120000);
                ReloadConnect();
            } else {
                outData = new PrintWriter(clien.getOutputStream(), true);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
    }

}
