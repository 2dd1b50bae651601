/*
 * Gathers endpoint names, path prefixes and a few absolute URLs as interface constants, which are
 * implicitly public static final compile-time constants. Most values are bare action names or
 * relative paths to be resolved against the Retrofit base URL, sometimes after a prefix such as
 * MIA_HW or MIA_HW_BUSINESS. Values beginning with a scheme are absolute; if used as a Retrofit
 * path, they replace the base URL rather than extend it. Because the values are inlined into
 * calling classes at compile time, changing one requires recompiling every class that uses it.
 */
package com.fendavan.javajob.web.http.api;

/**
 * http访问调用 URL后缀
 */
public interface UrlPoint {


    /**
     * 新增授权单
     */
    String ADDAUTHORIZE = "insertshouquanInfo";
    /**
     * 授权判断接口
     */
    String ALLOWAUTHORIZE = "ishavesq";

    /**
     * Carries an ".action" suffix, while LOGIN is a bare name; the two are separate values.
     */
    String GETTOKEN = "login.action";
    String LOGIN = "Login";
    @Deprecated
    String FUNCTION_GETORGPROJECTBYPID = "getOrgProjectByPid";
    String FUNCTION_GETPROJECTBYPID = "getProjectByPid";//根据pid获取项目
    String FUNCTION_GETORGANTREE = "getorgantree";//获取组织树


    /**
     * H5业务逻辑
     */
    String H5 = "zgbd_hw/h5/";



    /**
     * VIDEO is a relative path. VIDEO_IP is a bare host with no scheme, port or trailing "/", so
     * on its own it cannot serve as a Retrofit base URL.
     */
    String VIDEO = "zgbd_fireControl/h5/getvideoequipment.action";
    String VIDEO_IP = "203.0.113.10";

    String QIANDAO = "qiandao";

     /**
      * Must stay above MIA_HW and MIA, because Java forbids referring to a field by simple name in
      * an initializer placed before that field's declaration.
      */
     String INTERFACEACTION = "Interface.action";

    /**
     * Resolves to "zgbd_hw/MobileInterface2/Interface.action".
     */
    String MIA_HW = "zgbd_hw/MobileInterface2/" + INTERFACEACTION;

    /**
     * 业务逻辑
     */
    String MIA_HW_BUSINESS = "zgbd_hw/web/business/";

    String MIA_HW_bus = "zgbd_hw/business/review/";

    /**
     * Same string as MIA_AUTH below, and equal compile-time strings are interned, so the two
     * compare equal even with ==.
     */
    String MIA_HW_ll = "zgbd_hw/appmobile/AppFunction.action";


    /**
     * MIA_HAO and MIA_CHAT hold the same string.
     */
    String MIA_HAO = "zgbd_voc/rongyun/";
    String MIA_CHAT = "zgbd_voc/rongyun/";

    /**
     * Resolves to "zgbd_voc/MobileInterface/Interface.action".
     */
    String MIA = "zgbd_voc/MobileInterface/" + INTERFACEACTION;

    /**
     * 报警
     */
    String MIA_ALARM = "zgbd_hw/alarm/";


    /**
     * 测试或发布
     */
    String MIA_HW_RELEASE = "zgbd_hw/release/";
    String H5_YUE = "SanitationApp/";


    /**
     * 在线升级
     */
    String MIA_HW_SYSTEM = "zgbd_hw/system/upgrade/";
    /**
     * The leading "/" makes this resolve against the host root, dropping any path in the base URL.
     * The other relative values have no leading slash and are appended to the base path.
     */
    String MIA_OE_1l = "/zgbd_hw/feed/getCardRecord.action";
    /**
     * appfunction接口
     */
    String MIA_AUTH = "zgbd_hw/appmobile/AppFunction.action";
    /**
     * 根据树形ID获取下属地点 getAppworksign
     */
    String GETAPPWORKSIGN = "getAppworksign";
    /**
     * 获取公告 getAnnouncementByuserid
     */
    String GETANNOUNCEMENTBYUSERID = "getAnnouncementByuserid";
    /**
     * 获取数据
     */
    String GETDATA = "getData";
    /**
     * 上传经纬度 uploadlnglat
     */
    String UPLOADLNGLAT = "uploadlnglat";
    /**
     * 提交的数据类型 getcaijitype
     */
    String GETCAIJITYPE = "getcaijitype";
    /**
     * 地图信息的不同分类 getmapinfo
     */
    String GETMAPINFO = "getmapinfo";
    /**
     * 上传的地图信息 Uploadmapinfo
     */
    String UPLOADMAPINFO = "Uploadmapinfo";
    /**
     * 检查版本 verifyAppUpgradeVersion
     */
    String CHECK_VERSION = "verifyAppUpgradeVersion";

    /**
     * A bare action name like most constants here; it needs a prefix to form a full path.
     */
    String STOPAUTHORIZE = "updateInfoState";

    String GETSIGNJSON = "getsignjson";
    /**
     * 获取巡检的信息
     */
    String GETWORKJIANCHA = "getworkjiancha";

    /**
     * 上传巡检的信息
     */
    String UPLOADJIANCHA = "Uploadjiancha";

    /**
     * 上传上岗考勤信息 Uploadworksign
     */
    String UPLOADWORKSIGN = "Uploadworksign";
    /**
     * 文件上传接口
     */
    String UPLOADFILE = "http://203.0.113.10/zgbd_hw/business/FileUpload.action";

    String GETMONITORINFO = "getmonitorinfo";//监控列表
    String GETMONITORPOINTDATA = "getMonitorPointData";//监控点位时间

    String GETPERSONIDTRACK = "getPersonidTrack";//根据人员id查询历史轨迹
    String GETVEHICLETREE = "getvehicletree";//获取车辆树
    String GETVEHICLEDETAIL = "getVehicleDetail";//手机端点击车辆返回详细信息
    String GETSQPERSONAL = "getsqpersonal";//根据人获取授权单记录
    /**
     * The suffix digit in the constant name does not match its value: LOADVEHICLELIST sends
     * "LoadVehicleList3", and LOADVEHICLELIST2 sends "LoadVehicleList2".
     */
    String LOADVEHICLELIST = "LoadVehicleList3";//加载车辆列表
    String LOADVEHICLELIST2 = "LoadVehicleList2";//加载车辆列表

    String GETPERSONTREE = "getpersontree";//获取人员树

    String GETVIDEOTREE = "getvideotree";//获取视频树
    String GETSIGNTREE = "getsigntree";//获取便签树

    String GETVIDEOTOKEN = "GetVideoToken";//获取视频令牌

    String GETALLPERSON = "getallperson"; //获取所有人员
    String GETALERTMESSAGE = "getAlertMessage";//返回签到、到达、开始、结束、出发、缺席各项的记录

    String DRIVE_REPORT = "getRunResult";//行车报表
    String MILEAGE_REPORT = "getMileageStatisticsRecordData";//里程统计报表
    String MILEAGE_LIST_REPORT = "getMilleageResult";//里程列表
    String PART_UNQUENCHED_REPORT = "getParkNotFlameoutData";//未熄火未停留报表
    String PART_FLAMEOUT_REPORT = "getStopResult";//是否熄火统计
    String PART_NOONTIME_REPORT = "getParkResult";//午间熄火报表
    String OIL_CHECK_REPORT = "getRefulPointResult";//加油报表
    String REPAIR_CHECK_REPORT = "getMaintenanceResult";//保养报表
    /**
     * QIAOYIN_WEBFILES_PART + QIAOYIN_APPNAME gives "webfiles/APP/hw/qiaoyin.apk", the same as
     * BaseUrl's default apkPath. QIAOYIN_APK_UPDATE equals BaseUrl's default apkVersionsPath.
     * Changing one side does not update the other.
     */
    String QIAOYIN_APPNAME = "hw/qiaoyin.apk";//远程升级依据
    String QIAOYIN_APK_UPDATE = "webfiles/APP/hw/qiaoyin.txt";//远程升级依据

    String QIAOYIN_APPNAME_TXT = "hw/qiaoyin.txt";//远程升级版本
    String QIAOYIN_WEBFILES_PART = "webfiles/APP/";//远程升级依据

    String GETMONITORPAIBAN = "GetMonitorPaiBan";//考勤排班
    String GETPAIBANTIME = "GetPaiBanTime";//考勤排班日期
    String GETSIGNANDTRACK = "getSignAndTrack";//考勤历史轨迹
    String GETKAOQINSUM = "getkaoqinsum";//考勤统计
    String GETGPSDATASBYTER = "getGpsDatasByTer";// 根据多个车辆的ID返回车辆在指定日期内的轨迹，速度，时间和点的类型
    String GETPERSONALMONITOR = "getPersonalMonitor";// 考勤人员实时监控
    String GETSIGNRECORDBYIDS = "GetSignRecordByids";// 根据多个车辆的ID返回车辆的出勤时间点缺勤时间点
    String GETLASTLOCBYTERS = "getLastLocByTers";// 根据多个车辆的ID返回车辆最新的位置 地点 速度
    String DOREVIEW = "doReview.action";//捕获图片审核

    String GETWEIGUI = "getweigui";//获取违规记录
    String UPDATEWEIGUI = "UpdateWeigui";//更新违规记录



    /*****************************************联系人接口*******************************************************/
    /**
     * 联系人URL
     */
    String FINDUSERWITHID = "findUserWithID.action";//联系人详情
    /**
     * The contact endpoints all end in ".action" and are used as given, with no extra suffix.
     */
    String GROUPCREATE = "groupCreate.action";//创建群
    String FINDALLUSER = "findAllUser.action";//获取所有人员信息
    String UPDATEUSER = "updateUser.action";//上传个人签名
    String CHECKUSERONLINE = "checkUserOnline.action";//获取在线人员
    String GROUPJOIN = "groupJoin.action";//邀请同事加入群
    String GROUPDISMISS = "groupDismiss.action";//解散群
    String GROUPQUERY = "groupQuery.action";//查询群
    String GROUPUPDATE = "groupUpdate.action";//修改讨论组名称
    String GROUPQUERYWITHUSER = "groupQueryWithUser.action";//根据USER查询群
    String FINDORGANWITHID = "findOrganWithID.action";//联系人界面的组织结构

    /********************************************城市管理*****************************************************/
    /**
     * 城市管理URL
     */
    String UPDATEQUESTIONS = "updatequestions";//保存对问题的处理
    String GETQUESTIONCOUNT = "getQuestionCount";//获取问题的数目
    String UPDATEPASSWORD = "updatepassword";//修改密码
    String GETEVENTQUESTION = "getEventquestion";//获取处理的问题
    String GETJIANCHACOUNT = "getjianchacount";//获取巡检的统计
    String GETWORKTIME = "Getworktime";//获取工作时间
    String GETDICTLIST = "Getdictlist";//获取班次
    /**
     * Values ending in ".html" are page file names, not service actions. They still need a
     * directory prefix, such as H5 or another path here, to form a full path.
     */
    String OVERTIME = "overtime.html";//加班
    String ASK_FOR_LEAVE_HTML = "askForLeave.html";
    String CANCELLLEAVE = "cancellLeave.html";//销假
    String EVECTIONFORLEAVE = "evectionForLeave.html";//出差
    String PRIVACYAGREEMENT = "privacyAgreement.html";//隐私协议
    String GOVERNORAATENDANCE = "governoraAtendance.html";//签到
    String GOVERNORAATENDANCEFACE = "governoraAtendanceFace.html";//人脸识别签到
    String WORK_CARD_HTML = "workCard.html";//工作卡片
    String REPORT_LIST_HTML = "reportList.html";
    String FEEDBACK_HTML = "feedback.html";//反馈页面
    String CHECK_STATISTICS = "checkStatistics.html";//考勤采集的页面
    String AQJC = "vehiclecheck/index.html";//车辆安全检查
    String CLZG = "vehiclecheck/carchange.html";//车辆整改
    String WTFK = "vehiclecheck/feedback.html";//问题反馈
    String GETEVENTDETAIL = "GetEventdetail";
    String UPLOADRUBBISHEVENT = "uploadRubbishEvent";
    String GETEVENTQUESTIONCOUNT = "getEventquestionCount";//获取处理的问题数量
    String GETEVEQUESTIONBYUSERID = "getEveQuestionByuserid";//获取处理的问题
    String GETEVENTQUESTIONBYOID = "getEventquestionByoid";//获取处理的问题

    /***************************************授权单*****************************************************/
    /**
     * 获取授权单详情
     */
    String GETAUTHORIZEDETAIL = "getshouquaninfo";//获取授权单详情

    /**
     * 获取授权单记录
     */
    String GETAUTHORIZEHISTORY = "getshouquanhistroy";// 获取授权单记录
    String GETAUTHORIZEPERSONAL = "getshouquanpersonal";//获取授权单计划列表

    /**
     * GETMSGDETAIL and GETDETAILACTION hold the same string, and GETDETAIL is that string without
     * ".action". Likewise GETDATAACTION and GETAACTION are identical.
     */
    String GETMSGDETAIL = "getDetail.action";
    String GETDETAIL = "getDetail";
    String GETDETAILACTION = "getDetail.action";
    String GETDATAACTION = "getData.action";
    String GETAACTION = "getData.action";


    /**
     * Both alarm values already include ".action", so no suffix should be added.
     */
    String GETALARMPAGE ="getalarmpage.action";
    String GETALARMEDIT="getalarmedit.action";


    /*****************************************H5接口******************************************************/
    String H5URL_BUSINESSEDIT = "http://203.0.113.10/zgbd_hw/web/business/businessedit.html?userid=";//业务开单
    String H5URL_BUSINESSEDIT_EXPLAIN = "http://203.0.113.10/zgbd_hw/web/business/explain.html";//业务简介
    String H5URL_APPLYEDIT = "http://203.0.113.10/zgbd_hw/web/business/applyedit.html?pid=";//业务申请
    String H5URL_MYSHENGQING = "http://203.0.113.10/zgbd_hw/web/business/applyaudit.html?pid=";//我的申请
    String H5URL_REPAIRACCOUNT = "http://203.0.113.10/zgbd_hw/web/business/repairaccount.html?userpid=";//报修记录
    String H5URL_DAKA = "http://203.0.113.10/zgbd_voc/jsps/html5/zykq.html?";//打卡
    String H5URL_BUSINESSEDIT_REPAIRBILLS = "http://203.0.113.10/zgbd_hw/web/business/repairBills.html?";//报修登记


    /**
     * YOUZHENG_WEBFILES_PART + YOUZHENG_APPNAME_TXT equals YOUZHENG_APK_UPDATE, which is
     * "webfiles/android/voc/transport/youzheng.txt". BaseUrl.setBaseUrl instead builds youzheng
     * paths under "webfiles/APP/transport/", matching YOUZHENG_WEBFILES_APP + YOUZHENG_APPNAME.
     */
    String YOUZHENG_WEBFILES_PART = "webfiles/android/voc/";
    String YOUZHENG_APPNAME = "transport/youzheng.apk";//远程升级依据
    String YOUZHENG_WEBFILES_APP = "webfiles/APP/";//远程升级依据
    String YOUZHENG_APK_UPDATE = "webfiles/android/voc/transport/youzheng.txt";//远程升级依据
    String YOUZHENG_APPNAME_TXT = "transport/youzheng.txt";//远程升级依据


    /**
     * Both values end mid-file-name with "_", so a suffix must be appended to name an image.
     * Despite the lower-case names, they are constants like every other field here.
     */
    String vehicleImagePathOff = "http://www.service-host.example/webfiles/zgbd_voc/car_icon/hn/hn_lx_";
    String vehicleImagePathOn = "http://www.service-host.example/webfiles/zgbd_voc/car_icon/hn/hn_t_";
}
