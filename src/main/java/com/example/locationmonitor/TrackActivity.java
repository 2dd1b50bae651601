/*
 * Shows a vehicle's recorded GPS track on the map and replays it point by point. Intent extras
 * supply the terminal, an optional map center and an optional time range. getTrackData checks a
 * range, clears the map, restarts location and sends a request whose reply comes back as a
 * CommonEvent with what 1228. initTrackData then draws the line and puts the marker on the first
 * point. A PlayThread posts UPDATEUI messages carrying PlayIndex to MyHandler, which calls
 * ReplayTrack on the main thread, while the seek bar writes PlayIndex back and sends ENDPOINT at
 * the last point. changeSpeed sets sleepTime, which paces each step.
 */
package com.example.locationmonitor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.fendavan.baselibrary.BaseActivity;
import com.fendavan.baselibrary.BaseApplication;
import com.fendavan.baselibrary.http.visit.event.CommonEvent;
import com.fendavan.baselibrary.photo.utils.TimeUtils;
import com.fendavan.baselibrary.photo.utils.ToastUtils;
import com.fendavan.baselibrary.utils.DialogUtils;
import com.fendavan.baselibrary.utils.GlideUtils;
import com.fendavan.baselibrary.utils.LogUtils;
import com.fendavan.baselibrary.utils.MapUtils;
import com.fendavan.baselibrary.utils.StatusBarUtil;
import com.fendavan.baselibrary.utils.StringUtils;
import com.fendavan.baselibrary.utils.VehicleUtils;
import com.fendavan.baselibrary.utils.baidu.BdLocationUtil;
import com.fendavan.baselibrary.widget.time.TimePickerView;
import com.fendavan.javajob.web.http.api.bean.vehicle.LocationGpsMsgBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @ClassName: TrackActivity
 * @Description:实时跟踪
 */

public class TrackActivity extends BaseActivity implements View.OnTouchListener {

    private Context context;
    private BaiduMap mBaiduMap;
    /**
     * Replaced on every initMap call; the previous client is stopped first so only one keeps
     * reporting to myListener.
     */
    private LocationClient mLocClient;
    /**
     * Registered on each new LocationClient built in initMap; it feeds the map's my-location data
     * and centers the camera on the first fix only.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Created in initData, so messages from PlayThread are handled on the thread that runs the
     * activity's lifecycle, where the views may be touched.
     */
    private Handler mHandler;
    private Marker mMarker;
    private MarkerOptions oA;
    /**
     * Written by the play thread, the seek bar listener and the ENDPOINT handler; volatile so each
     * thread sees the others' writes.
     */
    private volatile int PlayIndex = 0;                  //当前定位点位置
    /**
     * Set true by the Play click before the thread starts and cleared on pause, ENDPOINT and
     * freeThread; PlayThread checks it at the top of every step.
     */
    private volatile boolean IsPlaying = false;          //是否正在播放
    private BitmapDescriptor location_icon;
    /**
     * Null means no thread exists; a Thread can be started only once, so pausing drops it and the
     * next Play builds a new one.
     */
    private Thread playThread = null;
    /**
     * Replaced by the list object carried in the event rather than filled in place.
     */
    private List<LocationGpsMsgBean> mTrackDatas = new ArrayList<>();
    /**
     * Both pickers are built on the first tap of their field and reused afterwards.
     */
    private TimePickerView pvStartTime = null;
    private TimePickerView pvEndTime = null;
    /**
     * Tracks whether llContent is shown, toggled by rl_setting.
     */
    private boolean isVisible = false;
    private String registNO;
    private boolean isHide = false;
    private String terminal;
    private String lng;
    private String lat;
    private String starttime;
    /**
     * Rebuilt on each replay step from mImageUrl and the point's heading.
     */
    private String mImagePath;
    private String endtime;
    /**
     * The value "1" selects the built-in icon; any other value is used as the prefix of an icon
     * URL.
     */
    private String mImageUrl;
    private MarkerOptions ooA;
    /**
     * Removed before a new line is drawn so only one track line stays on the map.
     */
    private Polyline mPolyline;
    /**
     * The single moving vehicle marker; each step removes it before adding the marker for the new
     * point.
     */
    private Marker mMarkerA;

    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(2131427818)
    TextView tvSearch;
    @BindView(R.id.tv_trackCount)
    TextView tvTrackCount;
    @BindView(R.id.tv_trackIndex)
    TextView tvTrackIndex;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_mansu)
    TextView tvMansu;
    @BindView(R.id.btn_SlowPlay)
    Button btnSlowPlay;
    @BindView(R.id.btn_Play)
    Button btnPlay;
    @BindView(R.id.btn_FastPlay)
    Button btnFastPlay;
    @BindView(R.id.tv_beisu)
    TextView tvBeisu;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_ti)
    TextView tvTi;
    @BindView(R.id.tv_today_time)
    TextView tvTodayTime;
    @BindView(R.id.tv_yesterday_time)
    TextView tvYesterdayTime;
    @BindView(R.id.tv_daybyme_time)
    TextView tvDaybymeTime;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.rl_endTime)
    RelativeLayout rlEndTime;
    @BindView(R.id.ll_selectDaytime)
    LinearLayout llSelectDaytime;
    @BindView(R.id.llll)
    RelativeLayout llll;
    @BindView(R.id.rl_contain)
    RelativeLayout rlContain;
    @BindView(R.id.mMapView)
    MapView mMapView;
    @BindView(R.id.tv_newCount)
    TextView tvNewCount;
    @BindView(R.id.rl_new)
    RelativeLayout rlNew;
    @BindView(R.id.lin_playControl)
    LinearLayout linPlayControl;
    @BindView(R.id.lll)
    LinearLayout lll;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_gpstime)
    TextView tvGpstime;
    @BindView(R.id.mSeekBar)
    SeekBar mSeekBar;

    /**
     * Rebinds the map view and starts a fresh location client; called from getTrackData on each
     * query and from initData when no center is given.
     */
    private void initMap() {
        mMapView = (MapView) findViewById(R.id.mMapView);
        mBaiduMap = mMapView.getMap();
        mMapView.showZoomControls(false); // 隐藏放大缩小按钮
        // 定位初始化(先停掉上次查询的定位)
        if (mLocClient != null) mLocClient.stop();
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        // bd09ll fixes come in the map's own coordinate type, so the listener can pass latitude
        // and longitude to the map without conversion.
        option.setCoorType("bd09ll"); // 设置坐标类型
        option.setIsNeedAddress(true);
        option.setScanSpan(0);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Passes every event on unchanged; touch routing is handled by the listeners set in
        // onTouchevent.
        return super.dispatchTouchEvent(ev);
    }


    /**
     * 判断一个点是否落到地图区域
     */

    public boolean isTouchMap(float y) {
        // y must be in window coordinates. Example: map top at window y 300, y 350 gives true, y
        // 300 gives false because the test is strict.
        int[] location = new int[2];
        mMapView.getLocationInWindow(location);  //获取地图在窗口中的位置 int[2]{x,y};
        if (y > location[1])//点在地图顶部以下时 返回true
            return true;
        else                    //否则 返回false
            return false;
    }

    @Override
    protected void initView() {
        // Only makes the status bar transparent; view setup and data loading happen in initData.
        StatusBarUtil.transparencyBar(this);
    }


    @Override
    protected void initData() {
        context = TrackActivity.this;
        // Extras hold the plate for the title, the terminal used in every query, an optional
        // center and time range, and the icon setting read as mImageUrl.
        Bundle b = getIntent().getExtras();
        registNO = b.getString("RegistNO");
        terminal = b.getString("terminal");
        lat = b.getString("lat");
        lng = b.getString("lng");
        lll.setVisibility(View.GONE);
        starttime = b.getString("starttime");
        endtime = b.getString("endtime");
        mImageUrl = b.getString("mImagePath");
        // Sends the first track request before the map branch below, so initMap has already run
        // once by the time this branch runs.
        initTitle(starttime, endtime);
        // Example: lat "30.5" and lng "114.3" parse to doubles and animate the camera there at
        // zoom 14; if either is empty, initMap runs again and the first location fix centers the
        // map.
        if (StringUtils.isEmpty(lat) || StringUtils.isEmpty(lng)) {
            initMap();
        } else {
            initMapView(Double.parseDouble(lat), Double.parseDouble(lng));
        }
        // Set after the first request is sent; the data only arrives later through the event
        // subscriber.
        mSeekBar.setOnSeekBarChangeListener(new SeekBarChangeListener());
        mHandler = new MyHandler();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_track;
    }

    @OnClick({R.id.rl_back, R.id.rl_setting, R.id.tv_today_time, R.id.tv_yesterday_time, R.id.tv_daybyme_time,
            R.id.tv_start, R.id.tv_end, R.id.rl_search, R.id.btn_SlowPlay, R.id.btn_Play, R.id.btn_FastPlay})
    public void onClick(View v) {
        // The three range tabs recolor themselves so exactly one is blue with white text; today
        // and yesterday query at once, while the custom tab waits for rl_search.
        switch (v.getId()) {
            case R.id.rl_back:  //返回
                finish();
                break;
            case R.id.rl_setting:
                if (!isVisible) {
                    llContent.setVisibility(View.VISIBLE);
                    isVisible = true;
                } else {
                    llContent.setVisibility(View.GONE);
                    isVisible = false;
                }
                break;
            case R.id.tv_today_time:
                rlSearch.setVisibility(View.GONE);
                lll.setVisibility(View.GONE);
                // Today's range runs from TimeUtils.toTodayS to the current time; unlike the
                // yesterday tab, the start and end fields keep their text.
                String st = TimeUtils.toTodayS();
                String et = TimeUtils.getCurrentTime();
                tvTodayTime.setBackgroundResource(R.color.blue);
                tvTodayTime.setTextColor(getResources().getColor(R.color.white));
                tvYesterdayTime.setBackgroundResource(R.color.white);
                tvYesterdayTime.setTextColor(getResources().getColor(R.color.blue));
                tvDaybymeTime.setBackgroundResource(R.color.white);
                tvDaybymeTime.setTextColor(getResources().getColor(R.color.blue));
                getTrackData(terminal, st, et);
                tvStart.setSelected(false);
                tvEnd.setSelected(false);
                break;
            case R.id.tv_yesterday_time:
                rlSearch.setVisibility(View.GONE);
                lll.setVisibility(View.GONE);
                String today = TimeUtils.toTodayS();
                String yesterday = TimeUtils.yesterDay(today);
                tvYesterdayTime.setBackgroundResource(R.color.blue);
                tvYesterdayTime.setTextColor(getResources().getColor(R.color.white));
                tvTodayTime.setBackgroundResource(R.color.white);
                tvTodayTime.setTextColor(getResources().getColor(R.color.blue));
                tvDaybymeTime.setBackgroundResource(R.color.white);
                tvDaybymeTime.setTextColor(getResources().getColor(R.color.blue));
                tvStart.setText(yesterday);
                tvEnd.setText(today);
                tvStart.setSelected(false);
                tvEnd.setSelected(false);
                // The start is yesterday's date plus " 00:00:00" and the end is today's date
                // string, passed to the same checks as any other range.
                getTrackData(terminal, yesterday + " 00:00:00", today);
                break;
            case R.id.tv_daybyme_time:
                // Shows the search row and marks both time fields selected; no request is sent
                // until rl_search is tapped.
                lll.setVisibility(View.VISIBLE);
                rlSearch.setVisibility(View.VISIBLE);
                tvDaybymeTime.setBackgroundResource(R.color.blue);
                tvDaybymeTime.setTextColor(getResources().getColor(R.color.white));
                tvYesterdayTime.setBackgroundResource(R.color.white);
                tvYesterdayTime.setTextColor(getResources().getColor(R.color.blue));
                tvTodayTime.setBackgroundResource(R.color.white);
                tvTodayTime.setTextColor(getResources().getColor(R.color.blue));
                tvStart.setSelected(true);
                tvEnd.setSelected(true);
                break;
            case R.id.tv_start:
                if (pvStartTime == null) {
                    pvStartTime = new TimePickerView(context, TimePickerView.Type.ALL);
                    pvStartTime.setTime(new Date());                                            //为Pickerview添加一些显示效果
                    pvStartTime.setCyclic(false);
                    pvStartTime.setCancelable(true);

                }
                // The listener is set again on every tap, replacing the previous one; choosing a
                // time only updates the field text.
                pvStartTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        String timeStr = TimeUtils.getTime(date);
                        tvStart.setText(timeStr);
                    }
                });
                pvStartTime.show();
                break;
            case R.id.tv_end:
                if (pvEndTime == null) {
                    pvEndTime = new TimePickerView(context, TimePickerView.Type.ALL);
                    pvEndTime.setTime(new Date());                                            //为Pickerview添加一些显示效果
                    pvEndTime.setCyclic(false);
                    pvEndTime.setCancelable(true);

                }
                pvEndTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        String timeStr = TimeUtils.getTime(date);
                        tvEnd.setText(timeStr);
                    }
                });
                pvEndTime.show();
                break;

            case R.id.rl_search:
                // Sends whatever the two fields show, trimmed; getTrackData rejects a bad order or
                // a span TimeUtils deems too long.
                getTrackData(terminal, tvStart.getText().toString().trim(), tvEnd.getText().toString().trim());
                break;
            case R.id.btn_SlowPlay:
                // speedState stays within -2 to 2. Example: at -2 another slow tap keeps -2 and
                // sleepTime stays 2000 ms.
                speedState--;
                if (speedState < -2) {
                    speedState = -2;
                }
                changeSpeed();
                break;
            case R.id.btn_Play:
                try {
                    if (IsPlaying == false) {
                        // With no loaded points the tap only shows a toast and playback state is
                        // left unchanged.
                        if (mTrackDatas.size() < 1) {
                            Toast.makeText(context, "轨迹数据为空，请先加载！", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (playThread == null) {
                            playThread = new PlayThread();
                        }
                        // Setting the flag before start makes a quick second tap take the pause
                        // branch; calling start twice on one Thread would throw
                        // IllegalThreadStateException.
                        IsPlaying = true; //连点时第二下是暂停, 不再二次start
                        playThread.start();
                        btnPlay.setBackground(context.getResources().getDrawable(R.drawable.zanting));
                    } else {
                        IsPlaying = false;
                        try {
                            if (playThread != null && playThread.isAlive()) {
                                // The interrupt wakes the thread from its sleep so it leaves the
                                // loop; PlayIndex is kept, so the next Play resumes from the same
                                // point with a new thread.
                                playThread.interrupt();
                            }
                            playThread = null;
                        } catch (Exception e) {
                        }
                        btnPlay.setBackground(context.getResources().getDrawable(R.drawable.btn_play_selector));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_FastPlay:
                // Capped at 2 so changeSpeed always finds a matching case.
                speedState++;
                if (speedState > 2) {
                    speedState = 2;
                }
                changeSpeed();
                break;
        }
    }


    /**
     * 初始化头部标题
     */
    private void initTitle(String starttime, String endtime) {
        // Fills the title with the plate, highlights the today tab and puts today's start and the
        // current time in the fields. It then loads the intent's range when both ends are given,
        // otherwise today's range.
        String st = TimeUtils.toTodayS();
        String et = TimeUtils.getCurrentTime();
        tvTitle.setText(registNO);
        tvTodayTime.setBackgroundResource(R.color.blue);
        tvTodayTime.setTextColor(getResources().getColor(R.color.white));
        tvStart.setText(TimeUtils.toTodayS());
        rlSearch.setVisibility(View.GONE);
        tvEnd.setText(et);
        tvStart.setSelected(false);
        tvEnd.setSelected(false);
        if (!TextUtils.isEmpty(starttime) && !TextUtils.isEmpty(endtime)) {
            getTrackData(terminal, starttime, endtime);
        } else {
            getTrackData(terminal, st, et);
        }
    }


    //将地图移动到指定位置
    private void initMapView(double lat, double lng) {
        // Moves the camera to the given point at zoom 14 with a -20 overlook, animated. The point
        // is used as given and is not passed through translationGPS2BD, unlike track points.
        mBaiduMap = mMapView.getMap();
        mMapView.showZoomControls(false); // 隐藏放大缩小按钮
        LatLng point = new LatLng(lat, lng);
        //将GPS坐标转化为百度坐标
        // 构造地图状态
        MapStatus ms = new MapStatus.Builder()
                .target(point)
                .overlook(-20f)
                .zoom(14)
                .build();
        // 定义MapStatusUpdate对象，以便描述地图状态将要发生的变化
        MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(ms);
        //改变地图状态
        mBaiduMap.animateMapStatus(u);
    }

    private void getTrackData(String terminalID, String startTime, String endTime) {
        // When TimeUtils rejects either the order or the span, a toast shows and nothing else
        // changes: the map, the old track and the location client stay as they were.
        if (!TimeUtils.getTwoDayOffset2(startTime, endTime)) {
            ToastUtils.showToast("结束时间不能小于开始时间");
            return;
        }
        if (TimeUtils.getMouthDaySpan(startTime, endTime)) {
            ToastUtils.showToast("时间间隔超过一周");
            return;
        }
        if (mBaiduMap != null) {
            // Removes all overlays, including the old track line and vehicle marker, before new
            // data arrives.
            mBaiduMap.clear();
        }
        initMap();
        DialogUtils.showLoadingDialog(this, false, "加载中....");
        // The result is not returned here; it comes back as a CommonEvent handled by
        // disposeSupervisorSngnInEvent, which also hides this dialog.
        BaseApplication.getVehicleVisits().getGpsDatasByTer(terminalID, startTime, endTime);
        // Reinstalls the nested-touch listeners on every query.
        onTouchevent();
    }


    /**
     * 接收轨迹数据eventbus事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void disposeSupervisorSngnInEvent(CommonEvent event) {
        // The dialog is hidden for any CommonEvent, whatever its what code, before the 1228 check.
        DialogUtils.hideLoadingDialog();
        if (event.getWhat() == 1228 && event != null) {
            mTrackDatas.clear();
            // The event's data is cast to the track list and becomes the list PlayThread and
            // ReplayTrack read.
            mTrackDatas = ((List<LocationGpsMsgBean>) event.getData());
            initTrackData(mTrackDatas);
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    private void onTouchevent() {


        // While a finger is down on rlContain, llll is told not to intercept, so the inner views
        // get the gesture. On ACTION_UP interception is allowed again. Returning false leaves the
        // event to the view's normal handling.
        rlContain.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    llll.requestDisallowInterceptTouchEvent(false);
                } else {
                    llll.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        // Same rule one level down: dragging the map pans it instead of letting rlContain take the
        // gesture.
        mMapView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    rlContain.requestDisallowInterceptTouchEvent(false);
                } else {
                    rlContain.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
    }


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // The activity-level listener consumes nothing.
        return false;
    }


    /**
     * @param list 初始化车辆轨迹数据
     */
    private void initTrackData(List<LocationGpsMsgBean> list) {
        try {
            // The seek bar runs from 0 to the last index; a new track always starts from point 0.
            mSeekBar.setMax(list.size() - 1);
            PlayIndex = 0; //新轨迹从头播放
            if (list.size() > 0) {
                initTrackLine(list);
                // Places the marker on the first point. Because it runs after initTrackLine, its
                // zoom 18 centering replaces the line's zoom 14 view.
                ReplayTrack(0);

            } else {
                ToastUtils.showToast("暂无轨迹");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 加载段数据，绘制轨迹线
     *
     * @param list
     */
    private void initTrackLine(List<LocationGpsMsgBean> list) {
        try {
            if (mPolyline != null) {
                mPolyline.remove();
            }
            List<LatLng> vecPoint = new ArrayList<>();
            vecPoint.clear();
            double latitude, longitude;
            int Count = 0;
            for (int i = 0; i < list.size(); i++) {
                latitude = list.get(i).getLa();
                longitude = list.get(i).getLo();
                // Keeps only points inside longitude 65–140 and latitude 12–56. Example: a (0, 0)
                // fix is dropped, so the shown count can be lower than the list size, while
                // playback still steps through every point.
                if (longitude <= 140 && longitude >= 65 && latitude <= 56 && latitude >= 12) {
                    Count++;
                    vecPoint.add(MapUtils.translationGPS2BD(new LatLng(latitude, longitude)));
                }
            }
            tvTrackCount.setText(Count + "");
            // A line needs at least two points; with one or none no line is drawn and the camera
            // is not moved here.
            if (vecPoint.size() > 1) {
                // 增加折线
                PolylineOptions polylineOp = new PolylineOptions()
                        .width(12)
                        .color(0xff0000FF)
                        .points(vecPoint);
                // Drawn 12 px wide in opaque blue (ARGB 0xff0000FF), then centered on the first
                // kept point at zoom 14.
                mPolyline = (Polyline) mBaiduMap.addOverlay(polylineOp);

                BdLocationUtil.MoveMapToCenter(mBaiduMap, vecPoint.get(0), 14);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * 播放轨迹
     *
     * @param i
     */
    @SuppressLint("SetTextI18n")
    private void ReplayTrack(int i) {
        try {
            // Shows point i: converts its coordinates, swaps the marker, then updates the seek
            // bar, index, speed and time labels. Setting the progress runs onProgressChanged,
            // which sets PlayIndex to i; at the last index it queues ENDPOINT and rewinds the bar
            // to 0.
            LocationGpsMsgBean pts = mTrackDatas.get(i);
            double latitude = pts.getLa();
            double longitude = pts.getLo();
            final LatLng point = MapUtils.translationGPS2BD(new LatLng(latitude, longitude));
            if (mMarkerA != null) {
                mMarkerA.remove();
            }

            // With "1" the icon comes from MapUtils for the point's heading, and the marker is
            // added at once with the camera at zoom 18.
            if (mImageUrl.equals("1")) {
                BitmapDescriptor icon = MapUtils.getBitmapDescriptor(MapUtils.getImageInt(0, "暂无状态", (float) pts.getAng(), "1"));
                if (i == 0) {
                    BdLocationUtil.MoveMapToCenter(mBaiduMap, point, 18);
                    ooA = new MarkerOptions().position(point).zIndex(9).draggable(true).icon(icon);

                } else {
                    BdLocationUtil.MoveMapToCenter(mBaiduMap, point, 18);
                    ooA = new MarkerOptions().position(point).zIndex(9).draggable(true).icon(icon);
                }
                mMarkerA = (Marker) mBaiduMap.addOverlay(ooA);
                mMarkerA.setTitle(pts.getTn());
            } else {
                View views = LayoutInflater.from(this).inflate(R.layout.layout_marker, null);
                BdLocationUtil.MoveMapToCenter(mBaiduMap, point, 18);
                // The URL is the mImageUrl prefix followed by whatever getVechilesAng returns for
                // the heading and ".png".
                mImagePath = mImageUrl + MapUtils.getVechilesAng((int) pts.getAng()) + ".png";
                LogUtils.d("===========icon==55===" + mImageUrl);
                // ReplayTrack runs on the main thread through MyHandler, so this Runnable runs at
                // once; the marker itself only appears when Glide calls back.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        GlideUtils.showImgByUrl(TrackActivity.this
                                , views
                                , mImagePath
                                , ""
                                , new GlideUtils.OnImageLoaded() {
                                    @Override
                                    public void imageLoaded(View view) {
                                        // The loaded view is turned into a bitmap icon; removing
                                        // mMarkerA here also drops a marker that an earlier step
                                        // added meanwhile, so one vehicle shows.
                                        BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
                                        MarkerOptions ooA = new MarkerOptions().position(point).icon(bitmap);
                                        if (mMarkerA != null) {
                                            mMarkerA.remove(); //图标晚于下一步加载完时, 去掉上一步的车
                                        }
                                        mMarkerA = (Marker) mBaiduMap.addOverlay(ooA);
                                        mMarkerA.setTitle(StringUtils.isEntryStrZero(pts.getTn()));
                                    }
                                });

                    }
                });
            }


            // A bad index, such as a point from a replaced list, lands in the catch below, which
            // only logs it.
            mSeekBar.setProgress(i);
            tvTrackIndex.setText(VehicleUtils.GetPlayIndexString(i));
            tvSpeed.setText("速度：" + pts.getSp() + "km/h");
            tvGpstime.setText("定位时间：" + pts.getSt());

        } catch (final Exception ex) {
            Log.v("JJ", "ReplayTrack:" + ex.toString());
        }
    }


    // 监听轨迹的进度条
    class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Runs for both user drags and programmatic changes, since fromUser is ignored.
            // Example: 10 points give max 9, and progress 9 sends ENDPOINT and rewinds to 0, which
            // re-enters with 0 and sets PlayIndex to 0. A drag sets PlayIndex; the running thread
            // adds one after its sleep, so playback continues from the next point.
            if (progress == mTrackDatas.size() - 1) {
                mHandler.sendEmptyMessage(ENDPOINT);
                mSeekBar.setProgress(0);
            } else {
                PlayIndex = progress;
            }
        }
    }

    class PlayThread extends Thread {
        @Override
        public void run() {
            // Each step posts the current index, sleeps sleepTime and advances. sleepTime is read
            // anew each step, so a speed change applies from the next step. Example at the end:
            // index 9 is posted, the handler queues ENDPOINT and resets PlayIndex to 0, and
            // freeThread's interrupt breaks the sleep.
            IsPlaying = true;
            while (PlayIndex < mTrackDatas.size()) {
                if (IsPlaying == false)
                    break;
                Message message = new Message();
                message.what = UPDATEUI;
                // The index is boxed into the message when it is sent, so later changes to
                // PlayIndex do not alter a queued step.
                message.obj = PlayIndex;
                mHandler.sendMessage(message);
                try {
                    Thread.sleep(sleepTime);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break; //暂停或播完时被打断: 停下, 不再改动位置
                }
                PlayIndex++;
            }
            // Thread.run with no Runnable does nothing, so this call has no effect.
            super.run();
        }
    }


    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case UPDATEUI:
                    // Unboxes the index posted by PlayThread.
                    int position = (int) msg.obj;
                    ReplayTrack(position);
                    break;
                case ENDPOINT:
                    // Stops the thread first so it cannot post more steps, then resets the button,
                    // flag, index and label, and toasts that playback finished.
                    freeThread();        // 先停止线程
                    btnPlay.setBackground(context.getResources().getDrawable(R.drawable.btn_play_selector));
                    IsPlaying = false;
                    PlayIndex = 0;
                    tvTrackIndex.setText("" + PlayIndex);
                    Toast.makeText(context, "轨迹播放完毕！", Toast.LENGTH_SHORT).show();
                    break;
            }
            super.handleMessage(msg);
        }
    }

    private static final int UPDATEUI = 0;
    private static final int ENDPOINT = 1;
    /**
     * Read by PlayThread on each step; changeSpeed changes it.
     */
    private int sleepTime = 1000; //轨迹回放默认是每隔1000毫秒跑动一次
    /**
     * Kept between -2 and 2 by the slow and fast buttons; each value maps to one case in
     * changeSpeed.
     */
    private int speedState = 0; // 播放速度默认为0

    /**
     * 播放速度值改变
     */
    public void changeSpeed() {
        // Delay per step: 0 → 1000 ms, 1 → 750, 2 → 500, -1 → 1500, -2 → 2000. A sleep already in
        // progress keeps its old length.
        switch (speedState) {
            case 0:
                sleepTime = 1000;
                tvBeisu.setVisibility(View.INVISIBLE);
                tvMansu.setVisibility(View.INVISIBLE);
                break;
            case 1:
                sleepTime = 750;
                tvBeisu.setText("1.5x");
                tvBeisu.setVisibility(View.VISIBLE);
                tvMansu.setVisibility(View.INVISIBLE);
                break;
            case 2:
                sleepTime = 500;
                tvBeisu.setText("2.0x");
                tvBeisu.setVisibility(View.VISIBLE);
                break;
            case -1:
                sleepTime = 1500;
                tvMansu.setText("-1.5x");
                tvMansu.setVisibility(View.VISIBLE);
                tvBeisu.setVisibility(View.INVISIBLE);
                break;
            case -2:
                sleepTime = 2000;
                tvMansu.setText("-2.0x");
                tvMansu.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * 结束播放线程
     */
    private void freeThread() {
        try {
            // Only a live thread is interrupted. Clearing the reference makes the next Play create
            // a new thread; called from ENDPOINT and onDestroy.
            if (playThread != null && playThread.isAlive()) {
                playThread.interrupt();
            }
            playThread = null;
            IsPlaying = false;
            btnPlay.setBackground(context.getResources().getDrawable(R.drawable.btn_play_selector));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner extends BDAbstractLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null)
                return;
            // Direction is fixed at 100; accuracy and position come from the fix.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // isFirstLoc is only ever set to true, so only the first fix after the activity starts
            // moves the camera; later fixes, including those from clients restarted by queries,
            // only update the location data.
            if (!isFirstLoc) {
                isFirstLoc = true;
                // 显示当前定位位置
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(14.0f);
                // 设置缩放中心点；缩放比例；
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder
                        .build()));
            }
        }

    }

    /**
     * Read and set by MyLocationListenner on its first fix.
     */
    public boolean isFirstLoc = false;

    @Override
    public void onPause() {

        // MapView needs the activity's pause and resume forwarded to it.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Stops playback, then drops queued UPDATEUI and ENDPOINT messages so ReplayTrack cannot
        // run on a destroyed map, and stops location updates before the map is torn down.
        freeThread(); // 离开页面时停止轨迹播放
        mHandler.removeCallbacksAndMessages(null);
        if (mLocClient != null) mLocClient.stop();
        super.onDestroy();
        // 关闭定位图层
        if (mBaiduMap != null) {
            mBaiduMap.setMyLocationEnabled(false);
            mBaiduMap.clear();
        }
        // 释放地图
        if (mMapView != null) {
            mMapView.onDestroy();
            // Clearing the reference makes any later location callback return early.
            mMapView = null;
        }

    }
}
