package com.galravio.bysk;

import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.galravio.bysk.G726.G726_32k;
import com.galravio.bysk.G726.G726_state_s;
import com.galravio.bysk.utils.Adpcm;

import java.nio.ByteBuffer;

public class VideoPlayer {
    private int inputBufferIndex;
    private int outputBufferIndex;
    private int audioInputBufferIndex;
    private int audioOutputBufferIndex;
    private ByteBuffer[] inputBuffers;
    private ByteBuffer inputBuffer;
    private ByteBuffer[] audioInputBuffers;
    private ByteBuffer audioInputBuffer;
    private ByteBuffer[] audioOutputBuffers;
    private ByteBuffer audioOutputBuffer;
    private SurfaceView mSurfaceView;
    private MediaCodec mMediaCodec;
    private ImageView mVoiceIv;
    private LinearLayout mLlScreen;
    private volatile MediaCodec mMcScreen;
    private byte[] videoData;
    private MediaCodec mMcVoice;
    private static final String MIME_TYPE = "video/avc";
    private static final int VIDEO_WIDTH = 20 * 0x10 ;
    private static final int VIDEO_HEIGHT = 15 * 0x10;
    private static final int secondsToMillis = 1000;
    private boolean[] isFrist = {true, true, true, true};
    private MediaCodec mMcFirst;
    private MediaCodec mMcSecond;
    private MediaCodec mMcThird;
    private MediaCodec mMcFourth;
    private SurfaceView mSvScreen;
    private SurfaceView mSvFirst;
    private SurfaceView mSvSecond;
    private SurfaceView mSvThird;
    private SurfaceView mSvFourth;
    private volatile boolean isScreen = false;
    private Activity mActivity;
    private View mView;
    private int screenChannel = -1;
    private boolean isPlay = true;
    private boolean isVoice = false;
    private int[] top = {0, 0, 0, 0};
    private int touchIndex = -1;
    private boolean isAnimation = false;
    public static boolean realTimeIsOnResume = false;
    private volatile boolean isPlayBack = false;
    private boolean isInit = false;
    private AudioTrack audioTrack;
    private G726_state_s mBitstream_state_s;
    private MediaCodec.BufferInfo bufferInfo;
    private MediaCodec.BufferInfo audioBufferInfo;
    private ViewPager mVideoViewPager;
    private byte[] audioPcmData;

    public VideoPlayer(SurfaceView surface) {
        mSurfaceView = surface;

    }

    public void initData() {
        MediaFormat mediaFormat = MediaFormat.createVideoFormat(MIME_TYPE, VIDEO_WIDTH, VIDEO_HEIGHT);
        mediaFormat.setByteBuffer("", ByteBuffer.wrap(new byte[]{}));
        mediaFormat.setByteBuffer("", ByteBuffer.wrap(new byte[]{}));
        try {
            mMediaCodec = MediaCodec.createDecoderByType(MIME_TYPE);
            mMcVoice = MediaCodec.createDecoderByType("audio/g711-alaw");
            mSurfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder holder) {
                    mMediaCodec.configure(mediaFormat, holder.getSurface(), null, 0);
                    mMediaCodec.start();
                }

                @Override
                public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder holder) {
                    try {
                        mMediaCodec.stop();

                    } catch (Exception e) {
                        e.printStackTrace();
                        mMediaCodec = null;
                    }
                }
            });
            if (mSurfaceView.getHolder().getSurface() != null && mSurfaceView.getHolder().getSurface().isValid()) {
                mMediaCodec.configure(mediaFormat, mSurfaceView.getHolder().getSurface(), null, 0);
                mMediaCodec.start();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        String mime = "audio/g711-alaw";
        int sampleRate = 8000, channelCount = 1;

        MediaFormat audioFormat = MediaFormat.createAudioFormat(mime, sampleRate, channelCount);
        //语音播放类型
        mMcVoice.configure(audioFormat, null, null, 0);
        mMcVoice.start();
        int bufferSize = AudioTrack.getMinBufferSize(8000,
                AudioFormat.CHANNEL_CONFIGURATION_MONO,
                AudioFormat.ENCODING_PCM_16BIT) * 4; // 缓冲区大小

        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, 8000, AudioFormat.CHANNEL_CONFIGURATION_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize, AudioTrack.MODE_STREAM);

        audioTrack.play();

        isInit = true;
        mBitstream_state_s = G726_32k.g726_init();
    }

    /**
     * 实时对讲音频播放
     *
     * @param data      音频数据
     * @param length    数据长度
     * @param audioMode 编码类型：1为G711，2为G726，3为ADPCM，-1为无
     */
    public void playRealTalkBack(byte[] data, int length, int audioMode) {
        byte[] mPcmData = new byte[1520];
        if (audioMode == -1)
            return;
        int size = 0;
        if (audioMode == 1) {
            playAudio(mMcVoice, data);
        } else if (audioMode == 2) {
            size = G726_32k.decoder(mBitstream_state_s, mPcmData, data, 0, data.length);
            audioTrack.write(mPcmData, 0, size);
        } else if (audioMode == 3) {
            size = Adpcm.decoder(data, 0, data.length, mPcmData);
            audioTrack.write(mPcmData, 0, size);
        }


    }

    public synchronized void play(int type, byte[] data, int milli) {
        while (isPlayBack) {

        }

        if (type == 0) {
            this.videoData = data;
            if (!isPlay) return;
            if (milli > 0) {
                try {
                    Thread.sleep(milli);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            playVideo(mMediaCodec, data);

        } else if (type == 3) {

            if (isVoice && isPlay) {
                byte[] mADPCMData = new byte[1280];
                int size = Adpcm.decoder(data, 0, data.length, mADPCMData);
                audioTrack.write(mADPCMData, 0, size);

            }
        } else if (type == 1) {
            if (isVoice) {
                playAudio(mMcVoice, data);
            }

        } else if (type == 2) {
            if (isVoice && isPlay) {
                byte[] pcmData = new byte[1280];
                int size = G726_32k.decoder(mBitstream_state_s, pcmData, data, 0, data.length);
                audioTrack.write(pcmData, 0, size);
            }
        }

    }


    private void playVideo(MediaCodec mMediaCodec, byte[] data) {
        //设置解码等待时间，0为不等待，-1为一直等待
        long kTimeOutUs = 0;
        inputBuffers = mMediaCodec.getInputBuffers();
        inputBufferIndex = mMediaCodec.dequeueInputBuffer(kTimeOutUs);
        if (inputBufferIndex >= 0) {

            inputBuffer = inputBuffers[inputBufferIndex];
            inputBuffer.clear();
            inputBuffer.put(data, 0, data.length);
            mMediaCodec.queueInputBuffer(inputBufferIndex, 0, data.length, System.currentTimeMillis(), 0);
        }
        bufferInfo = new MediaCodec.BufferInfo();
        outputBufferIndex = mMediaCodec.dequeueOutputBuffer(bufferInfo, kTimeOutUs);
        while (outputBufferIndex >= 0) {
            //If a valid surface was specified when configuring the codec,
            //passing true renders this output buffer to the surface.
            mMediaCodec.releaseOutputBuffer(outputBufferIndex, true);
            outputBufferIndex = mMediaCodec.dequeueOutputBuffer(bufferInfo, kTimeOutUs);

        }

    }

    private void playAudio(MediaCodec mMediaCodec, byte[] data) {
        //设置解码等待时间，0为不等待，-1为一直等待
        long kTimeOutUs = 0;
        audioInputBuffers = mMediaCodec.getInputBuffers();
        audioInputBufferIndex = mMediaCodec.dequeueInputBuffer(kTimeOutUs);
        if (audioInputBufferIndex >= 0) {
            audioInputBuffer = audioInputBuffers[audioInputBufferIndex];
            audioInputBuffer.clear();
            audioInputBuffer.put(data, 0, data.length);
            mMediaCodec.queueInputBuffer(audioInputBufferIndex, 0, data.length, System.currentTimeMillis() / secondsToMillis, 0);

        }

        audioOutputBuffers = mMediaCodec.getOutputBuffers();
        audioBufferInfo = new MediaCodec.BufferInfo();
        audioOutputBufferIndex = mMediaCodec.dequeueOutputBuffer(audioBufferInfo, kTimeOutUs);
        while (audioOutputBufferIndex >= 0) {
            audioPcmData = new byte[audioBufferInfo.size];
            audioOutputBuffer = audioOutputBuffers[audioOutputBufferIndex];
            audioOutputBuffer.get(audioPcmData);// BufferInfo内定义了此数据block的大小
            audioOutputBuffer.clear();// 数据取出后一定记得清空此Buffer MediaCodec是循环使用这些Buffer的，不clear下次会得到同样的数据

            audioTrack.write(audioPcmData, 0, audioPcmData.length);
            mMediaCodec.releaseOutputBuffer(audioOutputBufferIndex, true);
            audioOutputBufferIndex = mMediaCodec.dequeueOutputBuffer(audioBufferInfo, kTimeOutUs);
        }

    }

    public void stop() {
        try {
            try {
                mMediaCodec.stop();
                mMediaCodec.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            mMediaCodec = null;
            mMcVoice.stop();
            mMcVoice.release();
            mMcVoice = null;
            audioTrack.pause();
            audioTrack.flush();
            audioTrack.stop();
            audioTrack.release();
            isInit = false;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void pauseDevRec() {
        isPlayBack = true;
    }

    public void reStartDevRec() {
        isPlayBack = false;
    }

    public void setVoice(boolean isVoice) {
        this.isVoice = isVoice;

    }

    public boolean isVoice() {
        return isVoice;
    }

    public boolean isPlay() {
        return isPlay;
    }

    public boolean isInit() {
        return isInit;
    }

    public void setPlay(boolean play) {
        isPlay = play;
    }
}
