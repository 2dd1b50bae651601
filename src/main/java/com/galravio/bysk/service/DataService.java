/*
 * Bound Android service that sends text command requests over a SocketTCP connection and passes
 * incoming text on to a callback. Clients bind, obtain this instance through DataBinder and call
 * start, which stores two OnDataCallBack listeners and creates the SocketTCP with the handler.
 * Socket events arrive on the handler as message codes. Data payloads are decoded and split into
 * single JSON objects before going to callBack, while other codes update isConnect and isRegist or
 * fire onDisconnect. Each request method builds a "/v3/...do" query that carries the shared
 * commToken from register and a protocolType chosen from vehicle.type. Most also carry a fresh
 * session id recorded in typeMap.
 */
package com.galravio.bysk.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.galravio.bysk.entity.BackFile;
import com.galravio.bysk.entity.Search;
import com.galravio.bysk.entity.User;
import com.galravio.bysk.entity.Vehicle;
import com.galravio.bysk.interfaces.OnDataCallBack;
import com.galravio.bysk.socket.Client;
import com.galravio.bysk.socket.SocketTCP;
import com.galravio.bysk.utils.CommonUtil;
import com.galravio.bysk.utils.FormatUtil;

import java.io.UnsupportedEncodingException;
import java.net.SocketAddress;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class DataService extends Service {
    /**
     * Request-kind codes, stored as typeMap values against each generated session id.
     */
    public static final int REQUEST_TYPE_REAL_TIME_VIDEO_OPEN = 1;//实时视频打开
    public static final int REQUEST_TYPE_REAL_TIME_VIDEO_CTRL = 2;//左转右转等
    public static final int REQUEST_TYPE_REGISTER = 3;
    public static final int REQUEST_TYPE_BACK_FILE_SEARCH = 4;//查找回放视频文件
    public static final int REQUEST_TYPE_BACK_FILE_OPEN = 5;
    public static final int REQUEST_TYPE_HEARTBEAT = 6;
    public static final int REQUEST_TYPE_OTHER = 7;
    public static final int REQUEST_TYPE_REAL_TIME_TALK_BACK = 8;


    /**
     * Static, so the token from the latest register call is shared by every DataService instance
     * and sent by all later requests. It stays empty until register runs.
     */
    public static String commToken = "";
    /**
     * Checked by register, realMediaReq and cmdReqHeart. Handler message 7 resets it to false.
     */
    public boolean isRegist = false;
    /**
     * Set to true by handler message 1 and to false by message 7.
     */
    public boolean isConnect = false;
    public Binder iBinder = new DataBinder();
    /**
     * Maps each generated session UUID to the REQUEST_TYPE code of the request that sent it.
     */
    public Map<String, Integer> typeMap = new HashMap<>();
    private OnDataCallBack callBack;//用于回调数据的接口
    private OnDataCallBack onDisconnect;//与服务器断开回调
    private Client client;
    /**
     * Created in start. Every request method writes through it, so calling one before start throws
     * NullPointerException.
     */
    private SocketTCP socketTCP;

    /**
     * The no-argument constructor binds this handler to the looper of the thread that creates the
     * service, so messages posted by the socket are handled on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                // The payload is a byte array, decoded with the platform default charset and then
                // split into separate JSON objects.
                case 6:
                    //有时候服务器一次性发送多个json字符串，这里需要进行分割
                    try {
                        String mgs = new String(((byte[]) msg.obj));
                        splitData(mgs);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 1:
                    isConnect = true;
                    break;

                // Only notifies. Unlike message 7, it leaves isRegist and isConnect unchanged.
                case 2:
                    onDisconnect.onData("");
                    break;
                // Clears both flags, so the next realMediaReq or register call sends a fresh
                // registration with a new token.
                case 7:
                    isRegist = false;
                    isConnect = false;
                    onDisconnect.onData("");
                    break;
                // Terminates the whole process.
                case 1000:
                    System.exit(0);
                    break;

            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return iBinder;
    }

    public class DataBinder extends Binder {
        public DataService getService() {
            return DataService.this;
        }
    }

    /**
     * Stores the callbacks first, then creates the socket with the handler that reads them.
     */
    public void start(SocketAddress address, OnDataCallBack callBack, OnDataCallBack onDisconnect) {
        this.callBack = callBack;
        this.onDisconnect = onDisconnect;

        socketTCP = new SocketTCP(address, handler);
    }

    //有时候服务器一次性发送多个json字符串，这里需要进行分割
    private void splitData(String data) {
        // With no callback set, the received text is dropped.
        if (callBack == null) return;
        if (!data.contains("}{")) {
            callBack.onData(data);
        } else {// "}{"如果找到了，下面这些代码就是进行判断，把一串json相同的内容分割开来
            // Splitting on the seam removes its braces. For example, {"a":1}{"b":2}{"c":3} splits
            // into {"a":1, "b":2 and "c":3}, and the rebuilding below restores three complete
            // objects.
            String[] strs = data.split("\\}\\{");
            for (int i = 0; i < strs.length; i++) {
                String str = strs[i];
                // The first piece regains its closing brace, the last its opening brace, and
                // middle pieces both. With two objects there is only a first and a last piece.
                if (i == 0) {
                    str = str + "}";
                } else if (i == strs.length - 1) {
                    str = "{" + str;
                } else {
                    str = "{" + str + "}";
                }

                callBack.onData(str);

            }
        }
    }

    /**
     * 实时视频打开
     *
     * @param user
     * @param vehicle
     * @param channel 通道
     * @param deviType 数据类型
     */
    public void realMediaReq(User user, Vehicle vehicle, int channel, int deviType) {
        if (!isRegist) {
            register(user);
        }
        // Any type other than "GA系列", null included, gets protocolType 1 here. realMediaCtrl uses
        // 0 for an unmatched type.
        int protocolType;
        if ("GA系列".equals(vehicle.type)) {
            protocolType = 2;
        } else {
            protocolType = 1;
        }

        // A fresh session for each request, recorded with its kind in typeMap.
        String session = UUID.randomUUID().toString();
        typeMap.put(session, REQUEST_TYPE_REAL_TIME_VIDEO_OPEN);

        String text = "/v3/realMediaReq.do" +
                "?device=" + vehicle.terminalNo +
                "&channel=" + channel +
                "&datatype=" + deviType+//数据类型(1=视频，2=音频，3=视频||音频)
                "&codetype=1" +
                "&clientType=2" +
                "&token=" + commToken +
                "&session=" + session +
                "&username=" + user.name +
                "&protocolType=" + protocolType+";";

        try {
            // Encoded as UTF-8. Java always supports that charset, so the catch is not reached in
            // practice.
            socketTCP.sendMsg(text.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 注册
     * @param user
     */
    public void register(User user) {
        // Once isRegist is true, nothing is sent and commToken keeps its value.
        if (isRegist) return;

        String session = UUID.randomUUID().toString();
        // Each call replaces the shared token, so every request sent after this carries the new
        // value.
        commToken = UUID.randomUUID().toString();

        typeMap.put(session, REQUEST_TYPE_REGISTER);

        String text = "/v3/register.do?" +
                "token=" + commToken +
                "&clientType=2" +
                "&session=" + session +
                "&username=" + user.name +
                "&userkey=" + user.sid+";";
        try {
            socketTCP.sendMsg(text.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 视频通道控制
     *
     * @param vehicle
     * @param cmd 命令(1=开始传输，2=停止传输，3=切换媒体码流，4=切换音频，5=暂停音视频流的传输，6=切换码流类型）
     * @param channel 通道
     * @param user
     * @param codetype 媒体数据类型(1=音视频，2=音频，4=视频)
     */
    public void realMediaCtrl(final Vehicle vehicle, int cmd, int channel, User user, int codetype) {

        String session = UUID.randomUUID().toString();
        typeMap.put(session, REQUEST_TYPE_REAL_TIME_VIDEO_CTRL);

        // Stays 0 when vehicle.type matches neither label.
        int protocolType = 0;
        if ("GA系列".equals(vehicle.type)) {
            protocolType = 2;
        } else if ("GF-1078".equals(vehicle.type)) {
            protocolType = 1;
        }
        // Unlike realMediaReq, this does not call register, so it uses whatever commToken already
        // holds.
        String mgs = "/v3/realMediaCtrl.do" +
                "?device=" + vehicle.terminalNo +
                "&channel=" + channel +
                "&protocolType=" + protocolType +
                "&ctrlcmd=" + cmd +//命令(1=开始传输，2=停止传输，3=切换媒体码流，4=切换音频，5=暂停音视频流的传输，6=切换码流类型）
                "&datatype=0" +//媒体类型(数据类型0x1视频，0x2音频，0x3视频+音频)
                "&codetype=" + codetype +
                "&clientType=2" +
                "&token=" + commToken +
                "&session=" + session +
                "&username=" + user.name+";";
        try {
            socketTCP.sendMsg(mgs.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 视频文件查询 设备录像查询
     *
     * @param data
     * @param vehicle
     */
    public void videoFileSearch(Search.Data data, final Vehicle vehicle, User user) {
        // register returns early once registered, so a registration goes out only while isRegist
        // is false.
        register(user);
        String session = UUID.randomUUID().toString();
        typeMap.put(session, REQUEST_TYPE_BACK_FILE_SEARCH);
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        Map<String, Object> params = new HashMap<>();

        params.put("device", vehicle.terminalNo);
        params.put("channel", data.ChannelSelection);
        try {
            // Both times are parsed on the date in data.time, in the default time zone, and cut
            // from milliseconds to seconds. A startTime of 08:30 and an endTime of 09:00 give
            // values 1800 apart.
            long startTime = format.parse(data.time + " " + data.startTime).getTime() / 1000;
            long endTime = format.parse(data.time + " " + data.endTime).getTime() / 1000;
            params.put("begintime", startTime);//开始时间，单位秒
            params.put("endtime", endTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        params.put("alarmSign", 0);
        params.put("datatype", 1);//媒体类型
        params.put("codetype", 1);//媒体数据类型
        params.put("storgetype", 0);//存储器类型
        params.put("clientType", 2);//流的传输方式
        params.put("token", commToken);
        params.put("session", session);
        // For any other vehicle type, protocolType is left out entirely.
        if ("GA系列".equals(vehicle.type)) {
            params.put("protocolType", 2);//协议 1077/1078 用1 GA808 用2
        } else if ("GF-1078".equals(vehicle.type)) {
            params.put("protocolType", 1);//协议 1077/1078 用1 GA808 用2
        }
        params.put("username", user.name);

        // CommonUtil.getParams turns the map into the query part. HashMap gives the parameters no
        // fixed order.
        String text = "/v3/devRecordQuery.do" + CommonUtil.getParams(params);

        try {
            socketTCP.sendMsg(text.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * 实时视频开启对讲 Video real-time talk back
     *
     * @param user
     * @param vehicle
     */
    public void realTalkBack(User user,Vehicle vehicle,int type){
        // Channel and protocol come from vehicle.type: "GA系列" gives 1 and 2, "GF-1078" gives 36
        // and 1, and anything else gives -1 and 0.
        int channel = -1;
        int protocolType = 0;
        if ("GA系列".equals(vehicle.type)) {
            channel = 1;
            protocolType = 2;
        } else if ("GF-1078".equals(vehicle.type)) {
            channel = 36;
            protocolType = 1;
        }
        String session = UUID.randomUUID().toString();
        typeMap.put(session, REQUEST_TYPE_REAL_TIME_TALK_BACK);

        // No ';' is appended, unlike the other requests. The text is framed by
        // FormatUtil.generalPackage instead.
        String text = "/v3/realMediaReq.do" +
                "?device=" + vehicle.terminalNo +
                "&channel=" + channel +
                "&datatype=" + type +
                "&codetype=1" +
                "&clientType=2" +
                "&token=" + commToken +
                "&session=" + session +
                "&username=" + user.name +
                "&protocolType=" + protocolType ;

        String data = FormatUtil.str2HexStr(text);
        String msgId = "01";

        try {
            // The terminal number is passed with a leading "0", and the message id is "01".
            socketTCP.sendMsg(FormatUtil.generalPackage(text.getBytes("utf-8"), "0"+vehicle.terminalNo, msgId));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

        /**
         * 视频开启对讲控制Video real-time intercom
         * 在建立视频连接后, 用此接口进行控制
         *
         * @param vehicle
         * @param cmd
         * @param session
         * @param user
         * @param codetype
         */
    public void realTalkBackCtrl(final Vehicle vehicle, int cmd, String session, User user, int codetype) {
        // Uses the same channel and protocol table as realTalkBack.
        int channel = -1;
        int protocolType = 0;
        if ("GA系列".equals(vehicle.type)) {
            channel = 1;
            protocolType = 2;
        } else if ("GF-1078".equals(vehicle.type)) {
            channel = 36;
            protocolType = 1;
        }

        // Uses the caller's session instead of a new one, and adds nothing to typeMap.
        String text = "/v3/realMediaCtrl.do" +
                "?device=" + vehicle.terminalNo +
                "&channel=" + channel +
                "&protocolType=" + protocolType +
                "&ctrlcmd=" + cmd +
                "&datatype=0" +
                "&codetype=" + codetype +
                "&clientType=2" +
                "&token=" + commToken +
                "&session=" + session +
                "&username=" + user.name+";";
        try {
            socketTCP.sendMsg(text.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    public void videoFile(BackFile.ListFile backFile, final Vehicle vehicle, User user) {
        register(user);

        String session = UUID.randomUUID().toString();
        typeMap.put(session, REQUEST_TYPE_BACK_FILE_OPEN);

        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Map<String, Object> params = new HashMap<>();

        params.put("device", vehicle.terminalNo);
        params.put("channel", backFile.channel);
        // ListFile times are divided by 1000 before sending, so a begintime of 1800000 is sent as
        // 1800.
        params.put("begintime", backFile.begintime / 1000);//开始时间，单位秒
        params.put("endtime", backFile.endtime / 1000);

        params.put("datatype", 4);//媒体类型
        params.put("codetype", 1);//媒体数据类型
        params.put("storgetype", 0);//存储器类型
        params.put("clientType", 2);//流的传输方式
        params.put("token", commToken);
        params.put("session", session);
        params.put("playspeed", 0);//快放或慢放（拖动进度条回放：0表示正常速度，1表示2倍速，2表示4倍速），默认0
        params.put("username", user.name);

        // Only for the "GA系列" type is the entry's fileName sent as startoff.
        if ("GA系列".equals(vehicle.type)) {
            params.put("protocolType", 2);//协议 1077/1078 用1 GA808 用2
            params.put("startoff", backFile.fileName);
        } else if ("GF-1078".equals(vehicle.type)) {
            params.put("protocolType", 1);//协议 1077/1078 用1 GA808 用2
        }


        String text = "/v3/devRecReq.do" + CommonUtil.getParams(params);

        try {
            socketTCP.sendMsg(text.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    public void devRecCtrl(BackFile.ListFile backFile, final Vehicle vehicle, User user, int cmd) {

        register(user);

        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Map<String, Object> params = new HashMap<>();

        params.put("device", vehicle.terminalNo);
        params.put("channel", backFile.channel);
        // The seek position is the entry's begintime divided by 1000, so 90000 becomes 90.
        params.put("seekpos", backFile.begintime / 1000);
        params.put("ctrlcmd", cmd);//1恢复播放 2暂停播放 3切换媒体码流通道 4停止传输
        params.put("playspeed", 0);//快放或慢放（拖动进度条回放：0表示正常速度，1表示2倍速，2表示4倍速），默认0
        params.put("output", "json");

        params.put("token", commToken);
        // A new random session on each call, not recorded in typeMap.
        params.put("session", UUID.randomUUID());

        params.put("username", user.name);

        if ("GA系列".equals(vehicle.type)) {
            params.put("protocolType", 2);//协议 1077/1078 用1 GA808 用2
        } else if ("GF-1078".equals(vehicle.type)) {
            params.put("protocolType", 1);//协议 1077/1078 用1 GA808 用2
        }


        String text = "/v3/devRecCtrl.do" + CommonUtil.getParams(params);

        try {
            socketTCP.sendMsg(text.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    /**
     * 心跳
     * @param user
     * @param devices
     */
    public void cmdReqHeart(User user, String devices) {
        // Sends nothing until isRegist is true.
        if (!isRegist) return;
        String session = UUID.randomUUID().toString();

        typeMap.put(session, REQUEST_TYPE_HEARTBEAT);
        Map<String, Object> params = new HashMap<>();

        params.put("session", session);
        params.put("token", commToken);
        // TextUtils.isEmpty is true for null or an empty string, so devChn is sent only when
        // devices has text.
        if (!TextUtils.isEmpty(devices)) {
            params.put("devChn", devices);
        }
        String text = "/v3/cmdReqHeart.do" + CommonUtil.getParams(params);

        try {
            socketTCP.sendMsg(text.getBytes("utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

    }

    public void test(User user, Vehicle vehicle, int channel, int deviType) {
    }
}
