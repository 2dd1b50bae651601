/*
 * Runs a bound Android service that opens up to four TCP video streams, one per channel index 0–3,
 * cuts their byte stream into framed packets and forwards each payload to an EventCallBack. A
 * client binds, calls init to set the callback and server address and to spawn four looper threads
 * with a VideoHandler each, then calls start for a channel. start gives that channel's SocketTCP
 * its VideoHandler and a callback that buffers incoming chunks, splits packets on the FD FD 0F 00
 * header, checks sequence continuity per stream and posts message 6 to handler[0], whose thread
 * calls mCallBack.onVideo.
 */
package com.galravio.bysk.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.galravio.bysk.interfaces.EventCallBack;
import com.galravio.bysk.interfaces.OnVideoCallBack;
import com.galravio.bysk.socket.Client;
import com.galravio.bysk.socket.SocketTCP;
import com.galravio.bysk.utils.FormatUtil;
import com.galravio.bysk.utils.VideoUtils;

import java.io.UnsupportedEncodingException;
import java.net.SocketAddress;
import java.util.Arrays;

public class VideoService extends Service implements OnVideoCallBack {

    /**
     * Returned from onBind; its getService hands bound clients this instance so they can call
     * init, start, sendMsg and closeSocket.
     */
    public Binder iBinder = new DataBinder();
    private EventCallBack mCallBack;
    /**
     * One socket per channel index 0–3; a slot stays null until start runs for that channel, and
     * closeSocket leaves the closed socket in the slot.
     */
    private SocketTCP[] mSocketTCP = new SocketTCP[4];
    private SocketAddress mVideoAddress;
    private Client client;
    /**
     * Filled by init's background thread, one looper thread per slot. Every decoded packet goes to
     * handler[0] whatever its channel.
     */
    public VideoHandler[] handler = new VideoHandler[4];
    /**
     * Set by message 1 and cleared by message 7 or by any closeSocket call; it is one flag shared
     * by all channels.
     */
    public boolean isPlay = false;
    /**
     * Last accepted sequence number per stream, indexed by the mapped channel minus one. With -6
     * stored, a type 1 packet with sequence 0 differs by 6 and is dropped, while a type 0 packet
     * is accepted regardless and stores its own number.
     */
    public long[] lSequence = {-5,-6,-6,-6};

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return iBinder;
    }

    /**
     * The loopers are built on a new thread, so handler may still hold nulls or old handlers when
     * init returns; start needs the slot for its channel filled first. A repeat call quits each
     * old looper before replacing it.
     */
    public void init(EventCallBack callBack, SocketAddress videoAddress){
        this.mCallBack = callBack;
        this.mVideoAddress = videoAddress;

        new Thread(){
            @Override
            public void run() {
                for (int i = 0; i < 4; i++) {
                    if (handler[i] != null) handler[i].getLooper().quit();
                    HandlerThread handlerThread = new HandlerThread("Thread"+i);
                    handlerThread.start();
                    handler[i] = new VideoHandler(handlerThread.getLooper());
                }
            }
        }.start();
    }

    @Override
    public void onDestroy() {
        // Quitting each looper ends its HandlerThread; null slots are skipped in case init's
        // thread has not filled them yet.
        for (VideoHandler h : handler) {
            if (h != null) h.getLooper().quit();
        }
        super.onDestroy();
    }

    public class DataBinder extends Binder {
        /**
         * 获取Service对象
         */
        public VideoService getService(){
            return VideoService.this;
        }
    }

    /**
     * Order matters: the handler gets the channel and request string before the old socket is
     * closed and a new SocketTCP is built with that same handler, so message 1 on it sends for
     * this channel. channel must be 0–3.
     */
    public void start(int channel, String data){
        handler[channel].setChannelAndData(channel,data);
        closeSocket(channel);

        // The callback's state lives in this anonymous object, so each start call gets a fresh
        // buffer. videoInfo is the reassembly buffer: each chunk is copied or appended into it,
        // and splitDataAndCallback parses it and may replace it with the unparsed tail.
        mSocketTCP[channel] = new SocketTCP(mVideoAddress, handler[channel], new OnVideoCallBack() {
            private byte[] videoInfo;

            private byte[] doneInfo;

            private byte[] tempInfo;

            private int currentFrameLength = 0;

            private int channel;

            private String data;

            @Override
            public void onVideo(byte[] bytesVideo, int bytes, int type) {
                try {
                    // A chunk that begins with the header and ends in 0x0D replaces the buffer
                    // outright, dropping any bytes still held from earlier chunks. An empty chunk
                    // throws on the index reads; the catch below prints it and resets
                    // currentFrameLength.
                    if ((bytesVideo[0] & 0xff) == 0xFD && (bytesVideo[1] & 0xff) == 0xFD &&
                            (bytesVideo[2] & 0xff) == 0x0F && (bytesVideo[3] & 0xff) == 0x00 &&
                            (bytesVideo[bytesVideo.length - 1] & 0xff) == 0x0D) {

                        videoInfo = null;
                        videoInfo = new byte[bytesVideo.length];
                        System.arraycopy(bytesVideo, 0, videoInfo, 0, bytesVideo.length);

                        splitDataAndCallback(videoInfo);
                    }else if ((bytesVideo[0] & 0xff) == 0xFD && (bytesVideo[1] & 0xff) == 0xFD &&
                            (bytesVideo[2] & 0xff) == 0x0F && (bytesVideo[3] & 0xff) == 0x00 &&
                            (bytesVideo[bytesVideo.length - 1] & 0xff) != 0x0D) {

                        // Same replacement for a chunk that starts with a header but does not end
                        // in 0x0D; any incomplete tail is kept by splitDataAndCallback.
                        videoInfo = null;
                        videoInfo = new byte[bytesVideo.length];
                        System.arraycopy(bytesVideo, 0, videoInfo, 0, bytesVideo.length);
                        currentFrameLength = bytesVideo.length;

                        splitDataAndCallback(videoInfo);

                    }else if ((bytesVideo[0] & 0xff) == 0xFD && (bytesVideo[1] & 0xff) == 0xFD &&
                            (bytesVideo[2] & 0xff) == 0x0F && (bytesVideo[3] & 0xff) == 0x00 ||
                            (bytesVideo[bytesVideo.length - 1] & 0xff) != 0x0D) {
                        // Because && binds tighter than || and headed chunks are taken above, this
                        // branch gets chunks without the header whose last byte is not 0x0D. They
                        // are appended, e.g. 20 held bytes plus a 50-byte chunk give a 70-byte
                        // buffer; with no buffer yet the chunk is dropped.
                        tempInfo = null;
                        if (videoInfo == null) return;
                        tempInfo = new byte[videoInfo.length];
                        System.arraycopy(videoInfo, 0, tempInfo, 0, videoInfo.length);
                        videoInfo = null;
                        videoInfo = new byte[tempInfo.length + bytesVideo.length];
                        System.arraycopy(tempInfo, 0, videoInfo, 0, tempInfo.length);
                        System.arraycopy(bytesVideo, 0, videoInfo, tempInfo.length, bytesVideo.length);
                        currentFrameLength+=bytesVideo.length;

                        splitDataAndCallback(videoInfo);

                    }else{
                        // Headerless chunks ending in 0x0D land here and are appended the same
                        // way, without adding to currentFrameLength.
                        tempInfo = null;
                        if (videoInfo == null) return;
                        tempInfo = new byte[videoInfo.length];
                        System.arraycopy(videoInfo, 0, tempInfo, 0, videoInfo.length);
                        videoInfo = null;
                        videoInfo = new byte[tempInfo.length + bytesVideo.length];
                        System.arraycopy(tempInfo, 0, videoInfo, 0, tempInfo.length);
                        System.arraycopy(bytesVideo, 0, videoInfo, tempInfo.length, bytesVideo.length);

                        splitDataAndCallback(videoInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    currentFrameLength = 0;
                }
            }

            // Walks the buffer packet by packet from index 0. A packet is len plus 16 bytes, with
            // len read from bytes 10–13; a full packet is decoded and posted, then index jumps by
            // len + 16. When the rest is too short, the tail is copied into videoInfo for the next
            // chunk; at index 0 the buffer is left as is, since the caller passes videoInfo
            // itself.
            private void splitDataAndCallback(byte[] bytesVideo) {
                int index = 0;
                while (index < bytesVideo.length) {

                    //视频处理
                    //长度不足14时直接保存数据，退出该函数，等待下一次回调
                    if (bytesVideo.length < (index + 14)) {
                        currentFrameLength = bytesVideo.length;
                        if (index != 0){
                            byte[] tempInfo = new byte[bytesVideo.length-index];
                            System.arraycopy(bytesVideo, index, tempInfo, 0, tempInfo.length);
                            videoInfo = new byte[tempInfo.length];
                            System.arraycopy(tempInfo, 0, videoInfo, 0, tempInfo.length);
                        }
                        currentFrameLength = bytesVideo.length - index;
                        return;
                    }

                    if ((bytesVideo[index] & 0xff) == 0xFD &&
                            (bytesVideo[index+1]  & 0xff) == 0xFD &&
                            (bytesVideo[index+2] & 0xff) == 0x0F &&
                            (bytesVideo[index+3] & 0xff) == 0x00)
                    {
                        // The payload slices below end at index + 14 + len, so the last two of the
                        // packet's len + 16 bytes are not copied.
                        int len = FormatUtil.byteToInt(bytesVideo[index + 10], bytesVideo[index + 11],
                                bytesVideo[index + 12], bytesVideo[index + 13]);

                        //累加上下个数据长度16(头到序列号底部的长度)，是为了不影响下次循环开始的位置,作用看下部//TAG
                        int lenSam = len + 16;

                        //长度是否够，不够返回
                        if (index+len+16 > bytesVideo.length) {
                            // Header and length are present but not the whole body, so the tail
                            // from this header is kept, e.g. len 100 at index 40 of a 120-byte
                            // buffer keeps 80 bytes and waits for more.
                            if (index != 0){
                                byte[] tempInfo = new byte[bytesVideo.length-index];
                                System.arraycopy(bytesVideo, index, tempInfo, 0, tempInfo.length);
                                videoInfo = new byte[tempInfo.length];
                                System.arraycopy(tempInfo, 0, videoInfo, 0, tempInfo.length);
                            }
                            currentFrameLength = bytesVideo.length - index;
                            return;
                        }

                        // Byte 14 is mapped to a 1-based stream number for lSequence: values from
                        // 0x80 drop by 0x7F, then anything above 4 drops by 4, e.g. 0x82 becomes 3
                        // and 0x06 becomes 2.
                        int channel = FormatUtil.byteToInt(bytesVideo[index + 14]);
                        if (channel>=0x80){
                            channel = channel - 0x7F;
                        }
                        if (channel>4){
                            channel = channel-4;
                        }

                        // Type byte 15 equal to 3: payload starts at offset 39 and is posted with
                        // arg1 as the raw byte 14; byte 16 of 1 or 2 is passed as arg2, 0 becomes
                        // 3, and any other value posts nothing. No sequence check applies.
                        if ((bytesVideo[index] & 0xff) == 0xFD &&
                                (bytesVideo[index+1]  & 0xff) == 0xFD &&
                                (bytesVideo[index+2] & 0xff) == 0x0F &&
                                (bytesVideo[index+3] & 0xff) == 0x00 &&
                                (bytesVideo[index+15] & 0xff) == 0x03) {
                            doneInfo = null;
                            doneInfo = Arrays.copyOfRange(bytesVideo, index + 39, index + 14 + len);

                            Message msg = new Message();
                            msg.what = 0x6;
                            msg.arg1 = (bytesVideo[index+14]& 0xff);
                            msg.obj = doneInfo;
                            if ((bytesVideo[index + 16] & 0xff) == 0x01 ||
                                    (bytesVideo[index + 16] & 0xff) == 0x02) {
                                msg.arg2 = bytesVideo[index + 16]& 0xff;
                                handler[0].sendMessage(msg);

                            }else if ((bytesVideo[index + 16] & 0xff) == 0x00){
                                msg.arg2 = 3;
                                handler[0].sendMessage(msg);

                            }
                        } else if ((bytesVideo[index] & 0xff) == 0xFD &&
                                (bytesVideo[index+1]  & 0xff) == 0xFD &&
                                (bytesVideo[index+2] & 0xff) == 0x0F &&
                                (bytesVideo[index+3] & 0xff) == 0x00) {

                            // Types 0, 1 and 2 carry a sequence number at bytes 27–30 and a
                            // payload from offset 35; other types post nothing, but index still
                            // advances past them.
                            if ((bytesVideo[index+15] & 0xff) == 0x00
                                    || (bytesVideo[index + 15] & 0xff) == 0x01
                                    || (bytesVideo[index + 15] & 0xff) == 0x02){

                                //注意判断序列号是否连续
                                long currentSequence = FormatUtil.byteToLong(bytesVideo[index+27],bytesVideo[index+28],bytesVideo[index+29],bytesVideo[index+30]);

                                // A packet is accepted when its number follows the stream's last
                                // accepted one by exactly 1, or when it is type 0; otherwise it is
                                // dropped and lSequence is not updated. E.g. last 41: 42 is
                                // posted, but if 42 never arrives, later type 1 or 2 packets stay
                                // dropped until a type 0 packet stores a new number.
                                if (currentSequence-lSequence[channel-1] == 1 ||
                                        (bytesVideo[index + 15] & 0xff) == 0x00){
                                    doneInfo = null;
                                    doneInfo = Arrays.copyOfRange(bytesVideo, index + 35, index + 14 + len);

                                    //类型为0时提取SPS和PPS
                                    if ((bytesVideo[index+15]&0xff) == 0){
                                        // Type 0 payloads also go through VideoUtils.getSPSAndPPS;
                                        // the same array is then posted like the others.
                                        VideoUtils.getSPSAndPPS(doneInfo);
                                    }

                                    Message msg = new Message();
                                    msg.what = 0x6;
                                    //通道字节不小于0x80时，arg1取时间戳(毫秒转秒)
                                    if ((bytesVideo[index+14]& 0xff) >= 0x80)
                                    {
                                        // Bytes 19–26 hold the value, e.g. 123456 becomes arg1
                                        // 123.
                                        byte[]   byteSystemTimeVideo = Arrays.copyOfRange(bytesVideo, index + 19, index + 27);
                                        msg.arg1 = (int) (FormatUtil.byteToLong(byteSystemTimeVideo)/1000);
                                    }else
                                    {
                                        msg.arg1 = (bytesVideo[index + 14] & 0xff);
                                    }

                                    // arg2 0 marks these stream packets, apart from the 1, 2 and 3
                                    // used for type 3 packets.
                                    msg.arg2 = 0;
                                    msg.obj = doneInfo;

                                    // Packets of every stream go to handler[0], so all callbacks
                                    // run on that one looper thread in the order posted.
                                    handler[0].sendMessage(msg);

                                    lSequence[channel-1]  = FormatUtil.byteToLong(bytesVideo[index+27],bytesVideo[index+28],bytesVideo[index+29],bytesVideo[index+30]);
                                }
                            }
                        }

                        //TAG   累加之上
                        //跳到下一个数据包的头
                        index += lenSam;
                    }else {
                        // No header at index, so scan forward for the next one. If found, the
                        // buffer becomes the tail from there and the loop resumes at that index,
                        // e.g. a header at 6 in a 30-byte buffer keeps 24 bytes.
                        for (; index + 3 < bytesVideo.length; index++) {
                            if ((bytesVideo[index] & 0xff) == 0xFD &&
                                    (bytesVideo[index + 1] & 0xff) == 0xFD &&
                                    (bytesVideo[index + 2] & 0xff) == 0x0F &&
                                    (bytesVideo[index + 3] & 0xff) == 0x00) {
                                byte[] tempInfo = new byte[bytesVideo.length-index];
                                System.arraycopy(bytesVideo, index, tempInfo, 0, tempInfo.length);
                                videoInfo = new byte[tempInfo.length];
                                System.arraycopy(tempInfo, 0, videoInfo, 0, tempInfo.length);
                                break;
                            }
                        }
                        if (index + 3 < bytesVideo.length) continue;//找到数据头，从它接着拆分
                        // No header in the rest: the buffer is emptied, not nulled, so the next
                        // headerless chunk is still appended and scanned. The scan stops while
                        // fewer than four bytes remain, so header bytes in the last three
                        // positions are discarded here.
                        videoInfo = new byte[0];
                        currentFrameLength = 0;

                        return;
                    }
                }
            }
        });
    }

    /**
     * No-op until start has created a socket for the channel. The string is sent as UTF-8, which
     * every Java platform supports, but the checked exception must still be caught.
     */
    public void sendMsg(int channel,String data){
        if (mSocketTCP[channel] == null) return;
        try {
            mSocketTCP[channel].sendMsg(data.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears isPlay even when the channel has no socket.
     */
    public void closeSocket(int channel){
        isPlay = false;
        if (mSocketTCP[channel] == null) return;
        mSocketTCP[channel].closeSocket();
    }

    /**
     * The service's own OnVideoCallBack does nothing; packets are handled by the per-channel
     * callback built in start.
     */
    @Override
    public void onVideo(byte[] bytesVideo, int bytes, int type) {

    }

    /**
     * Each VideoHandler runs on its own looper thread from init. start hands handler[channel] to
     * that channel's SocketTCP, and handler[0] also receives every decoded packet.
     */
    public class VideoHandler extends Handler{

        private byte[] videoInfo;
        /**
         * Separate from the service's lSequence, which is the one the sequence check reads.
         */
        public long[] lSequence = new long[4];

        private byte[] doneInfo;

        private byte[] tempInfo;

        private int currentFrameLength = 0;

        private int channel;

        private String data;

        public VideoHandler(Looper looper) {
            super(looper);
        }

        public void setChannelAndData(int channel,String data) {
            this.channel = channel;
            this.data= data;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Message 1 sets isPlay and sends "/"+data+";" on this handler's own channel, e.g.
            // data abc on channel 2 sends /abc; on mSocketTCP[2]. Message 6 hands payload, arg1
            // and arg2 to mCallBack, printing its exceptions so a failing callback does not escape
            // handleMessage. Message 7 clears isPlay.
            switch (msg.what){
                case 1:
                    isPlay = true;
                    sendMsg(channel,"/"+data+";");
                    break;

                case 6:
                    byte[] mVideoInfo = (byte[]) msg.obj;
                    try {
                        mCallBack.onVideo(mVideoInfo, msg.arg1,msg.arg2);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 7:
                    isPlay = false;
                    break;
            }
        }
    }

}
