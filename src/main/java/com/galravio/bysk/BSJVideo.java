package com.galravio.bysk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;

import com.galravio.bysk.entity.BackFile;
import com.galravio.bysk.entity.Search;
import com.galravio.bysk.entity.User;
import com.galravio.bysk.entity.Vehicle;
import com.galravio.bysk.interfaces.EventCallBack;
import com.galravio.bysk.interfaces.OnDataCallBack;
import com.galravio.bysk.interfaces.OnVoiceCallBack;
import com.galravio.bysk.service.DataService;
import com.galravio.bysk.service.VideoService;
import com.galravio.bysk.service.VoiceService;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.net.SocketAddress;
import java.util.HashMap;
import java.util.Map;

public class BSJVideo implements OnDataCallBack, OnVoiceCallBack {
    private static final int HEARTBEAT = 1888;
    private String[] openedVideo = new String[]{"", "", "", ""};
    private boolean isVideoConnected;
    private boolean isDataConnected;
    private boolean isVoiceConnected;
    private boolean isOpen = false;
    private String errStr = null;
    private Context mContext;
    private VideoService videoService;
    private DataService dataService;
    private EventCallBack mCallBack;
    private SocketAddress mDataAddress;
    private SocketAddress mVideoAddress;
    private volatile boolean isPlay = false;
    public String[] session = new String[4];
    private Map<Integer, SurfaceView> map = new HashMap<>();
    private Map<SurfaceView, VideoPlayer> surfacePlayers = new HashMap<>();
    private Vehicle mVehicle;
    private User mUser;
    private Search mSearch;
    private static final String MIME_TYPE = "video/avc";
    private String mVoiceAddress;
    private String mTalkSession;
    private VoiceService voiceService;
    private OnVoiceCallBack mVoiceCallBack;
    private int mChannel = 0x00;
    private ServiceConnection dataConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            dataService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            DataService.DataBinder dataBinder = (DataService.DataBinder) service;
            dataService = dataBinder.getService();
            dataService.start(mDataAddress, BSJVideo.this,onDisconnect);
            handler.sendEmptyMessageDelayed(HEARTBEAT, 60000);
            mCallBack.onDataStart();
            isDataConnected = true;
        }
    };

    private OnDataCallBack onDisconnect = new OnDataCallBack() {
        @Override
        public void onData(String data) {

            return;
        }
    };

    private ServiceConnection videoConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            videoService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            VideoService.DataBinder dataBinder = (VideoService.DataBinder) service;
            videoService = dataBinder.getService();
            videoService.init(mCallBack, mVideoAddress);
            mCallBack.onVideoStart();
            isVideoConnected = true;
        }
    };

    private ServiceConnection voiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            VoiceService.DataBinder dataBinder = (VoiceService.DataBinder) service;
            voiceService = dataBinder.getService();
            voiceService.init(mCallBack, mVideoAddress);
            mCallBack.onVoiceStart();
            isVoiceConnected = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            voiceService = null;

        }

    };
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HEARTBEAT:
                    String str = "";
                    for (int i = 0; i < 4; i++) {
                        if (!TextUtils.isEmpty(openedVideo[i])) {
                            str += openedVideo[i] + "|";
                        }
                    }
                    if (str.length() > 0) {
                        str = str.substring(0, str.length() - 1);
                    }
                    dataService.cmdReqHeart(mUser, str);
                    handler.sendEmptyMessageDelayed(HEARTBEAT, 60000);
                    break;
            }
        }
    };

    public BSJVideo(Context mContext) {
        this.mContext = mContext;
    }

    public void startService(EventCallBack mCallBack, SocketAddress address, SocketAddress video) {
        if (mCallBack == null) {
            throw new NullPointerException();
        }
        this.mCallBack = mCallBack;
        this.mDataAddress = address;
        this.mVideoAddress = video;
        Intent dataIntent = new Intent(mContext, DataService.class);
        mContext.bindService(dataIntent, dataConnection, Context.BIND_AUTO_CREATE);
        Intent videoIntent = new Intent(mContext, VideoService.class);
        mContext.bindService(videoIntent, videoConnection, Context.BIND_AUTO_CREATE);
        Intent voiceIntent = new Intent(mContext, VoiceService.class);
        mContext.bindService(voiceIntent, voiceConnection, Context.BIND_AUTO_CREATE);
    }

    public void stopService() {
        //停止服务
        handler.removeMessages(HEARTBEAT);
        if (isDataConnected) {
            mContext.unbindService(dataConnection);
            isDataConnected = false;
        }
        if (isVideoConnected) {
            mContext.unbindService(videoConnection);
            isVideoConnected = false;
        }
        if (isVoiceConnected) {
            mContext.unbindService(voiceConnection);
            isVoiceConnected = false;
        }
    }

    public void initSurfaceView(SurfaceView surface) {
        VideoPlayer mVideoPlayer = new VideoPlayer(surface);
        mVideoPlayer.initData();
        surfacePlayers.put(surface, mVideoPlayer);
    }

    public void openRealTimeVideo(Vehicle vehicle, int cmd) {
        //打开实时视频
        if (mVehicle != null && mVehicle.vid != vehicle.vid) {
            map.clear();
        }
        mVehicle = vehicle;
        dataService.realMediaReq(mUser, vehicle, cmd, 0);
    }

    public void changeCodeType(Vehicle vehicle, User mUser, int i, int k) {
        //更改码流类型
        dataService.realMediaCtrl(vehicle, 1, i, mUser, k);
    }

    public void sendVoiceMsg(byte[] data, Vehicle vehicle) {

        voiceService.sendVoiceMsg(data, vehicle);
    }

    public void openRealTimeTalk(User mUser, Vehicle mVehicle) {
        //实时对讲启动
        this.mVehicle = mVehicle;
        dataService.realTalkBack(mUser, mVehicle, 2);
    }


    public void reStartDataService() {
        if (dataService != null) {
            dataService.start(mDataAddress, this,onDisconnect);
        }
    }

    @Override
    public void onData(String data) {
        String part = data;
        if (errStr != null) {
            data = errStr + data;
        }
        //数据回调
        Map<String, Object> root = null;
        try {
            root = new Gson().fromJson(data, new TypeToken<HashMap<String, Object>>() {
            }.getType());
            errStr = null;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            errStr = data;
            if (part != data && part.startsWith("{")) {
                //前面留下的不是本消息的开头(如一条坏消息): 丢掉它, 这一段单独读
                errStr = null;
                onData(part);
                return;
            }
        }
        if (root == null) {
            return;
        }
        Integer flag = dataService.typeMap.get(root.get("session"));
        if (flag == null) {
            flag = 0;
        }
        String info = null;
        if (root.get("session").equals(mTalkSession)) {
            if ((double) root.get("status") == 1) {
                voiceService.start(mChannel, mVoiceAddress);
            }
            mCallBack.onVoiceStatus((double) root.get("status"), (String) root.get("info"));
        }

        switch (flag) {
            case DataService.REQUEST_TYPE_REGISTER:

                dataService.isRegist = true;
                info = (String) root.get("info");
                break;

            case DataService.REQUEST_TYPE_BACK_FILE_OPEN:
                if ("".equals(root.get("info"))) {
                    isOpen = true;
                }
                if ((double) root.get("status") == 2) {
                    LinkedTreeMap<String, String> media = (LinkedTreeMap<String, String>) root.get("media_address");
                    String videoMedia = media.get("video_address");
                    String[] videoKeys = videoMedia.split("_");
                    //设备通道号换算为1-4的播放位置
                    int channel = Integer.parseInt(videoKeys[1]);
                    channel = channel >= 0x80 ? channel - 0x7F : channel;
                    channel = channel > 0x08 ? channel - 0x08 : channel;
                    channel = channel > 0x04 ? channel - 0x04 : channel;
                    if (channel < 1 || channel > session.length || channel > openedVideo.length) {
                        break;
                    }
                    isPlay = true;
                    session[channel - 1] = (String) root.get("session");
                    videoService.start(channel - 1, videoMedia);
                    openedVideo[channel - 1] = videoKeys[0] + "_" + videoKeys[1] + "_" + (flag == DataService.REQUEST_TYPE_REAL_TIME_VIDEO_OPEN ? 0 : 2);
                } else if ((double) root.get("status") == 1) {

                } else {
                    info = (String) root.get("info");
                }

                break;

            case DataService.REQUEST_TYPE_REAL_TIME_VIDEO_OPEN:
                if ("".equals(root.get("info"))) {
                    isOpen = true;
                }
                if ((double) root.get("status") == 2) {
                    LinkedTreeMap<String, String> media = (LinkedTreeMap<String, String>) root.get("media_address");
                    String videoInfo = media.get("video_address");
                    String[] videoKeys = videoInfo.split("_");
                    int channel = Integer.parseInt(videoKeys[1]);
                    Log.i("testChannel", channel + "");
                    channel = channel > 0x07 ? channel - 0x08 : (channel > 0x03 ? channel - 0x04 : channel);
                    if (channel < 0 || channel >= session.length || channel >= openedVideo.length) {
                        break;
                    }
                    isPlay = true;
                    session[channel] = (String) root.get("session");
                    videoService.start(channel, videoInfo);
                    openedVideo[channel] = videoKeys[0] + "_" + videoKeys[1] + "_" + (flag == DataService.REQUEST_TYPE_REAL_TIME_VIDEO_OPEN ? 0 : 2);
                } else if ((double) root.get("status") == 1) {

                } else {
                    info = (String) root.get("info");
                }
                break;

            case DataService.REQUEST_TYPE_REAL_TIME_TALK_BACK:
                //实时对讲请求回调
                mTalkSession = (String) root.get("session");
                LinkedTreeMap<String, String> talkVoice = (LinkedTreeMap<String, String>) root.get("media_address");
                mVoiceAddress = talkVoice.get("audio_address");
                if ("".equals(mVehicle.type)) {
                    mChannel = 0x024;
                } else if ("".equals(mVehicle.type)) {
                    mChannel = 0x001;
                }
                break;

            case DataService.REQUEST_TYPE_REAL_TIME_VIDEO_CTRL:
                break;

            case DataService.REQUEST_TYPE_BACK_FILE_SEARCH:
                // 录像搜索回调
                Gson gson = new Gson();
                BackFile backFile = gson.fromJson(data,BackFile.class);
                if (backFile.listFile != null){
                    backFile.listFile.size();
                }
                break;

            default:
                flag = DataService.REQUEST_TYPE_OTHER;
                info = (String) root.get("info");
                break;
        }

        mCallBack.onData(flag, data);
    }

    public void loginUserName(User mUser) {
        this.mUser = mUser;
        if (dataService != null) {
            dataService.isRegist = false;
            dataService.register(mUser);
        }

    }

    public void videoFileSearch(Search mSearch) {

        if (mVehicle == null) {
            return;
        }
        this.mSearch = mSearch;
        if ("".equals(mVehicle.type)) {
            return;
        } else if ((mVehicle.state != 1 && mVehicle.state != 2)) {
            return;
        } else if (mVehicle.ACC != 0) {
            return;
        }
        dataService.videoFileSearch(mSearch.data, mVehicle, mUser);
        this.mSearch = null;
    }

    public void openPlayBackVideo(BackFile.ListFile listFile, Vehicle mVehicle, User mUser) {
        dataService.videoFile(listFile, mVehicle, mUser);
    }

    public void playBackSearch(Search.Data data, Vehicle vehicle, User mUser) {
        dataService.videoFileSearch(data, vehicle, mUser);
    }

    public void controlPlayBackVideo(int time, Vehicle vehicle, BackFile.ListFile data) {
        //控制视频文件播放
        data.begintime = data.begintime + time * 1000;
        dataService.videoFile(data, vehicle, mUser);
    }

    public void closeDevRec(BackFile.ListFile videoFile, Vehicle vehicle, User user) {
        //关闭设备录像
        dataService.devRecCtrl(videoFile, vehicle, user, 0x02);
        if (videoFile.channel > 0) {
            videoService.closeSocket(videoFile.channel - 1);
        }

    }

    public void closeRealTimeTalk(Vehicle vehicle, User user) {
        //关闭对讲
        dataService.realTalkBackCtrl(vehicle, 0x04, mTalkSession, user, 2);
        voiceService.closeSocket();

    }

    public void closeRealMedia(Vehicle vehicle, String session, User user, int channel, int type) {
        //关闭实时监控
        dataService.realMediaCtrl(vehicle, 0, channel, user, type);
        if (channel > 0) {
            videoService.closeSocket(channel % 4);
        }

    }

    @Override
    public void onVoice(byte[] data, int length, int audioMode) {
    }

}
