/*
 * Bound service that connects to a remote video server and logs in with a user and vehicle built
 * from a token and terminal info. It then sends each incoming video frame to one VideoPlayer per
 * display window. Callers bind, get the service through VideoBinder, and call initKeyInfo with the
 * window list; that builds the players, logs in and, after a short delay, opens the live channels.
 * Slot 0 of videoPlayers is the shared window for playback or a single chosen channel, and slots 1
 * and up are the live channels. The field onlyChannel picks the mode (-1 all live, 0 playback,
 * positive one channel), and onVideo uses it to choose the player.
 */
package com.example.video.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import com.galravio.bysk.BSJVideo;
import com.galravio.bysk.VideoPlayer;
import com.galravio.bysk.entity.BackFile;
import com.galravio.bysk.entity.Search;
import com.galravio.bysk.entity.User;
import com.galravio.bysk.entity.Vehicle;
import com.galravio.bysk.interfaces.EventCallBack;
import com.galravio.bysk.record.AudioRecorder;
import com.galravio.bysk.record.RecordStreamListener;
import com.galravio.bysk.service.DataService;
import com.example.video.adapter.GridVideoAdapter;
import com.example.video.model.VideoControlItem;
import com.google.gson.Gson;
import com.fendavan.baselibrary.utils.LogUtils;
import com.fendavan.baselibrary.utils.ToastUtils;
import com.fendavan.javajob.web.http.api.bean.vehicle.LocationGpsMsgBean;

import java.net.InetSocketAddress;
import java.util.List;

public class BSJVideoGainService extends Service {
    private final String TAG = "BSJVideoGainService";
    /**
     * Mode value for showing every live channel at once, each in its own window.
     */
    private final int REALTIME_CHANNEL = -1;
    /**
     * Mode value for recorded playback, which always draws into slot 0.
     */
    private final int BACK_FILE_CHANNEL = 0;
    private BSJVideo mBSJVideo;
    private Vehicle vehicle;
    private BackFile backFile;
    private User mUser;
    /**
     * Created on the thread that builds the service, so posted runnables run on that thread.
     */
    private Handler handler = new Handler();
    private String token;
    private LocationGpsMsgBean bean;
    private AudioRecorder audioRecorder;
    private VideoPlayer[] videoPlayers;//视频控制器
    private BackFile.ListFile curBackFile;//回放
    /**
     * Starts in live mode; showOnlyOne, showAll, openBackVideo and closeBackVideo change it.
     */
    private int onlyChannel = REALTIME_CHANNEL;
    private VideoPlayBackListener videoPlayBackListener;
    /**
     * Kept in the same order as videoPlayers slots 1 and up: item i-1 belongs to slot i.
     */
    private List<VideoControlItem> videoControlItems;

    /**
     * Within this service, only getVideoBackFile is called, after a file search returns OK with at
     * least one file.
     */
    public interface VideoPlayBackListener {
        void getVideoBackFile(List<BackFile.ListFile> listFileList);

        boolean openBackVideo(BackFile.ListFile listFile);

        boolean closeBackVideo(BackFile.ListFile listFile);
    }


    @Override
    public void onCreate() {
        super.onCreate();
        initBSJVideo();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder, but every binder returns this same service instance.
        return new VideoBinder();
    }

    public class VideoBinder extends Binder {
        public BSJVideoGainService getService() {
            return BSJVideoGainService.this;
        }
    }

    //设置车辆和用户信息
    public void initKeyInfo(String token, LocationGpsMsgBean bean, List<VideoControlItem> videoControlItemList) {
        // Without a bean there is no terminal info to build the vehicle from, so nothing is stored
        // and no video is opened.
        if (bean == null) {
            return;
        }
        this.token = token;
        this.bean = bean;
        // The players must exist before initVideoData, because the delayed openVideos reads
        // videoPlayers.
        setVideoControlItems(videoControlItemList);
        vehicle = new Vehicle();
        vehicle.plate = bean.getTerminalInfo().getRegistrationNO();
        vehicle.state = 1;
        vehicle.terminalNo = bean.getTerminalInfo().getVideoterminalNO();
        vehicle.token = token;
        // The vehicle type and id, and the user name and ids below, are fixed values and do not
        // come from the bean.
        vehicle.type = "GF-1078";
        vehicle.vid = 10680;
        mUser = new User();
        mUser.sid = token;
        mUser.name = "API";
        mUser.parentId = 1;
        mUser.userId = 1587;
        initVideoData();
    }

    /**
     * Puts a new paused player for the given surface into slot 0. initKeyInfo must have built
     * videoPlayers first; otherwise the exception is caught and printed.
     */
    public void setVideoZoom(SurfaceView surfaceView) {
        try {
            VideoPlayer videoPlayer = new VideoPlayer(surfaceView);
            videoPlayer.initData();
            videoPlayer.setPlay(false);
            videoPlayers[0] = videoPlayer;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setVideoControlItems(List<VideoControlItem> videoControlItems) {
        // Passing an equal list again keeps the existing players instead of rebuilding them.
        if (this.videoControlItems != null && this.videoControlItems.equals(videoControlItems)) {
            return;
        }
        this.videoControlItems = videoControlItems;
        //初始化视频控制
        videoPlayers = new VideoPlayer[videoControlItems.size() + 1];
        // If building one player throws, the remaining slots stay null; openVideos skips null
        // slots.
        try {
            //初始化每个窗口
            for (int i = 1; i < videoPlayers.length; i++) {
                VideoControlItem videoControlItem = videoControlItems.get(i - 1);
                VideoPlayer videoPlayer = new VideoPlayer(videoControlItem.getSurfaceView());
                videoPlayer.initData();
                videoPlayer.setPlay(true);
                videoPlayers[i] = videoPlayer;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initBSJVideo() {
        audioRecorder = new AudioRecorder(recordStreamListener);
        mBSJVideo = new BSJVideo(this);
        // Each address reads its host and port from system properties when they are set, and
        // otherwise uses the built-in defaults.
        InetSocketAddress socketAddress = new InetSocketAddress(System.getProperty("qiaoyin.videoHost", "203.0.113.10"), Integer.getInteger("qiaoyin.videoPort", 8900));//视频
        InetSocketAddress cmdSocketAddress = new InetSocketAddress(System.getProperty("qiaoyin.videoMediaHost", "203.0.113.10"), Integer.getInteger("qiaoyin.videoMediaPort", 8901));//指令
        // From here on, eventCallBack receives every server event, including onDataStart, which
        // runs initVideoData again.
        mBSJVideo.startService(eventCallBack, socketAddress, cmdSocketAddress);
    }

    //获取视频数据
    private void initVideoData() {
        //登录
        if (null != mUser) {
            // Login is skipped until initKeyInfo has built the user, e.g. when onDataStart fires
            // first.
            mBSJVideo.loginUserName(mUser);
        }
        // Opening waits 100 ms on the handler's thread; if no vehicle has been set by then,
        // nothing opens.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (vehicle == null) {
                    return;
                }
                openVideos();
            }
        }, 100);
    }

    /**
     * Searches one channel's recordings from 00:00 to 23:59 on the given time. The reply comes
     * back in onData as REQUEST_TYPE_BACK_FILE_SEARCH.
     */
    public void visitPlayBack(int channel, String time) {
        Search.Data data = new Search.Data();
        data.time = time;
        data.startTime = "00:00";
        data.endTime = "23:59";
        data.typeValue = "全部";
        data.fileValue = "终端类型";
        data.ChannelSelection = channel + "";
        mBSJVideo.playBackSearch(data, vehicle, mUser);
    }

    /**
     * 打开所有的实时音视频
     * 打开音视连接1：表示1通道，以此类推，1-4
     */
    private void openVideos() {
        try {
            //i表示通道，1-4
            VideoPlayer videoPlayer;
            // Only channels 1 to 4 open, and fewer when the array is shorter; e.g. two items give
            // length 3, so only channels 1 and 2 open.
            for (int i = 1; i < 5 && i < videoPlayers.length; i++) {
                videoPlayer = videoPlayers[i];
                if (null != videoPlayer) {
                    // Sleeps 20 ms before each open request, blocking whichever thread runs this
                    // method.
                    Thread.sleep(20);
                    mBSJVideo.openRealTimeVideo(vehicle, i);
                    videoPlayer.setVoice(false);//设置是否有声音，默认没有声音
                    videoPlayer.setPlay(true);//设置播放显示界面
                }
            }
            // In single-channel mode, the chosen player then takes its sound and play flags from
            // its control item, replacing the muted defaults set in the loop.
            if (onlyChannel > 0) {//单设置一个
                videoPlayer = videoPlayers[onlyChannel];
                setItemPlayer(videoPlayer);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    private void setItemPlayer(VideoPlayer videoPlayer) {
        // onlyChannel minus one maps the channel to its list item, e.g. channel 3 reads item 2.
        // Live and playback modes change nothing here.
        if (videoPlayer != null && onlyChannel > 0) {
            VideoControlItem videoControlItem = videoControlItems.get(onlyChannel - 1);
            videoPlayer.setVoice(videoControlItem.isOpenSound());
            videoPlayer.setPlay(videoControlItem.isPlay());
        }
    }

    /**
     * Closes every live stream on the server except the chosen one, and stops and mutes every
     * window. It then gives slot 0 the chosen item's flags, and in this mode onVideo sends every
     * frame to slot 0.
     */
    private void pauseVideos(int channel) {
        try {
            for (int i = 1; i < videoPlayers.length; i++) {
                VideoPlayer videoPlayer = videoPlayers[i];
                if (i != channel) {
                    mBSJVideo.closeRealMedia(vehicle, "", mUser, i, 1);
                }
                videoPlayer.setPlay(false);
                videoPlayer.setVoice(false);
                Thread.sleep(20);
            }
            setItemPlayer(videoPlayers[0]);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    //关闭所有的实时音视频
    private void closeVideos() {
        try {
            // Slot 0 has no server stream of its own, so only slots 1 and up send a close request;
            // every non-null player is stopped and muted.
            for (int i = 0; i < videoPlayers.length; i++) {
                VideoPlayer videoPlayer = videoPlayers[i];
                if (videoPlayer != null) {
                    if (i != 0) {
                        mBSJVideo.closeRealMedia(vehicle, "", mUser, i, 1);
                        Thread.sleep(20);
                    }
                    videoPlayer.setPlay(false);
                    videoPlayer.stop();
                    videoPlayer.setVoice(false);
                }
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * 用来获取数据文件的回调，根据channel来区分， 如果onlyChannel==-1，channel<5用来获取实时视频，否则为回放视频
     * videoPlayers[1~4]表示实时视频的窗口，videoPlayers[0]表示回放视频的窗口
     */
    private EventCallBack eventCallBack = new EventCallBack() {
        @Override
        public void onData(int type, String str) {
            Log.d(TAG, "-----------onData-----------------str:" + str + "     type:" + type);

            switch (type) {
                case DataService.REQUEST_TYPE_OTHER:
                    //用来显示视频音频或者定位信息状态
                    for (int i = 0; i < 4; i++) {
                        if (!TextUtils.isEmpty(mBSJVideo.session[i])) {
                            //mBSJVideo.session[i]不为空，表示有实时音视频，否则表示没有对应的音视频
                        }
                    }
                    break;
                case DataService.REQUEST_TYPE_BACK_FILE_SEARCH:
                    //查询回放文件的结果的回调
                    backFile = new Gson().fromJson(str, BackFile.class);
                    String info = backFile.info;
                    if (!info.equals("OK")) {//搜索录像文件出错
                        ToastUtils.showMessage(BSJVideoGainService.this, info);
                    } else {//搜索录像文件成功
                        // Empty results are not passed on, and nothing is passed on until a
                        // listener is set.
                        if (backFile.listFile != null
                                && backFile.listFile.size() > 0
                                && videoPlayBackListener != null) {
                            videoPlayBackListener.getVideoBackFile(backFile.listFile);
                        }
                    }
                    break;
                default:
                    break;
            }
        }


        @Override
        public void onDataStart() {
            //请求初始化，返回音视频状态数据
            Log.d(TAG, "-----------onDataStart------------------");
            // Runs the login and the delayed opening again each time the data connection starts.
            initVideoData();//初始化数据
        }

        @Override
        public void onVideoStart() {
            Log.d(TAG, "-----------onVideoStart------------------");
        }

        @Override
        public void onVoiceStart() {
            Log.d(TAG, "-----------onVoiceStart------------------");
        }

        @Override
        public void onVideo(byte[] data, int channel, int type) {
            if (data == null) {
                return;
            }
            // Stays 0 for live frames and becomes 58 for playback; VideoPlayer.play receives it as
            // is.
            int code = 0;
            VideoPlayer videoPlayer = null;
            if (onlyChannel == REALTIME_CHANNEL) {//实时视频
                // In live mode only channels 1 to 4 find a player; frames on other channels are
                // dropped.
                if (channel < 5 && channel > 0) {
                    videoPlayer = videoPlayers[channel];
                }
            } else if (onlyChannel == BACK_FILE_CHANNEL) {//回放视频
                // In playback mode, frames whose channel is 10000 or lower are ignored, and so are
                // all frames while no file is open.
                if (channel <= 10000) {
                    return;
                }
                if (curBackFile == null) return;
                LogUtils.d(channel + "   onVideo  ");
                videoPlayer = videoPlayers[0];
                code = 58;
            } else {
                // Single-channel mode: every frame goes to slot 0, whatever its channel.
                videoPlayer = videoPlayers[0];
            }
            // Frames for a missing or paused window are dropped, not queued.
            if (videoPlayer != null && videoPlayer.isPlay()) {
                videoPlayer.play(type, data, code);
            }
        }

        @Override
        public void onVoice(byte[] data, int channel, int type) {
            Log.d(TAG, "-----------onVoice------------------channel:" + channel + "     type:" + type);
            // Unlike onVideo, this indexes videoPlayers directly by channel in every mode.
            videoPlayers[channel].playRealTalkBack(data, channel, type);
        }


        @Override
        public void onDataDisconnect() {
            //连接关闭
            Log.d(TAG, "-----------onDataDisconnect------------------");
        }

        @Override
        public void onVoiceStatus(double v, String s) {
            Log.d(TAG, "-----------onVoiceStatus------------------v:" + v + "         s:" + s);
        }
    };


    /**
     * 录音的回调
     */
    private RecordStreamListener recordStreamListener = new RecordStreamListener() {
        @Override
        public void onRecording(byte[] data, int length, int index) {
            // Each recorded chunk goes to the current vehicle; the length and index arguments are
            // not used.
            mBSJVideo.sendVoiceMsg(data, vehicle);
        }
    };


    /**
     * Grid actions come in here. In live mode each one acts on videoPlayers[channel]; in any other
     * mode it acts on slot 0.
     */
    private GridVideoAdapter.VideoControlListener videoControlListener = new GridVideoAdapter.VideoControlListener() {

        @Override
        public void showOnlyOne(int channel) {
            onlyChannel = channel;
            // onlyChannel must be set before pauseVideos, because setItemPlayer reads it to pick
            // the control item.
            pauseVideos(onlyChannel);
        }

        @Override
        public void showAll() {
            // closeBackVideo already resets the mode to live, so openVideos skips its
            // single-channel step.
            closeBackVideo();
            openVideos();
            onlyChannel = REALTIME_CHANNEL;
        }

        @Override
        public void openVoice(int channel) {
            if (onlyChannel == REALTIME_CHANNEL) {
                videoPlayers[channel].setVoice(true);
            } else {
                videoPlayers[0].setVoice(true);
            }
        }

        @Override
        public void closeVoice(int channel) {
            if (onlyChannel == REALTIME_CHANNEL) {
                videoPlayers[channel].setVoice(false);
            } else {
                videoPlayers[0].setVoice(false);
            }
        }

        @Override
        public void openVideo(int channel) {
            // The server is asked to open the channel in every mode; only the choice of local
            // window depends on the mode.
            mBSJVideo.openRealTimeVideo(vehicle, channel);
            if (onlyChannel == REALTIME_CHANNEL) {
                videoPlayers[channel].setPlay(true);
            } else {
                videoPlayers[0].setPlay(true);
            }
        }

        @Override
        public void closeVideo(int channel) {
            mBSJVideo.closeRealMedia(vehicle, "", mUser, channel, 1);
            if (onlyChannel == REALTIME_CHANNEL) {
                videoPlayers[channel].setPlay(false);
            } else {
                videoPlayers[0].setPlay(false);
            }
        }
    };

    //回放
    public boolean openBackVideo(BackFile.ListFile listFile) {
        // The mode switches to playback even when the call then returns false for a repeated file.
        onlyChannel = BACK_FILE_CHANNEL;
        if (curBackFile != null) {//当前已经有回放视频了
            //就不再重复回放了
            if (curBackFile.channel == listFile.channel
                    && curBackFile.begintime == listFile.begintime
                    && curBackFile.endtime == listFile.endtime) return false;
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // A different file first closes the current recording on the device, after a 100 ms
            // pause.
            mBSJVideo.closeDevRec(curBackFile, vehicle, mUser);
        }
        // Set before opening, because onVideo drops playback frames while curBackFile is null.
        curBackFile = listFile;
        videoPlayers[0].setPlay(true);
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // Opening comes after a 200 ms sleep on the calling thread.
        mBSJVideo.openPlayBackVideo(curBackFile, vehicle, mUser);
        return true;
    }

    /**
     * With no file open this only resets the mode to live; it returns true every time.
     */
    public boolean closeBackVideo() {
        //回放录像关闭
        if (curBackFile != null) {
            mBSJVideo.closeDevRec(curBackFile, vehicle, mUser);
            curBackFile = null;
        }
        onlyChannel = REALTIME_CHANNEL;
        return true;
    }

    @Override
    public void onDestroy() {
        // videoPlayers stays null until initKeyInfo has received a bean, and then closing is
        // skipped.
        if (videoPlayers != null) {
            closeVideos();
        }
        audioRecorder.release();
        // The recorder is released and the server connection stopped before the base service is
        // destroyed.
        mBSJVideo.stopService();
        super.onDestroy();
    }

    /**
     * Search results reach a caller only after this is set; until then onData drops them.
     */
    public void setVideoPlayBackListener(VideoPlayBackListener videoPlayBackListener) {
        this.videoPlayBackListener = videoPlayBackListener;
    }

    public GridVideoAdapter.VideoControlListener getVideoControlListener() {
        return videoControlListener;
    }
}
