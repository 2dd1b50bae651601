/*
 * Shows one vehicle's position on a Baidu map above a four-channel video grid that plays live or
 * recorded video through a bound BSJVideoGainService. The vehicle bean comes in the launch intent.
 * initData builds the grid, binds the service and asks for a video token, and registerDataOnce
 * runs only after both the token event and the service connection have arrived, in either order. A
 * repeating timer asks for fresh positions, which come back as events and refresh the info window,
 * while a speed timer posts messages that put the network speed in the title.
 */
package com.example.video;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.blankj.utilcode.util.PermissionUtils;
import com.galravio.bysk.entity.BackFile;
import com.example.video.adapter.GridVideoAdapter;
import com.example.video.model.VideoControlItem;
import com.example.video.service.BSJVideoGainService;
import com.example.video.widget.SimpleVehicleInfoView;
import com.example.video.widget.TimerShaftView;
import com.example.video.widget.VideoZoomView;
import com.example.video.widget.time.NetSpeed;
import com.example.video.widget.time.NetSpeedTimer;
import com.fendavan.baselibrary.BaseActivity;
import com.fendavan.baselibrary.BaseApplication;
import com.fendavan.baselibrary.http.visit.event.CommonEvent;
import com.fendavan.baselibrary.location.RxTimer;
import com.fendavan.baselibrary.location.baidu.BDMapHelper;
import com.fendavan.baselibrary.location.baidu.BdLocationHelper;
import com.fendavan.baselibrary.location.baidu.MyItem;
import com.fendavan.baselibrary.utils.StringUtils;
import com.fendavan.baselibrary.utils.TimeUtils;
import com.fendavan.baselibrary.utils.ToastUtils;
import com.fendavan.baselibrary.widget.DividerItemDecoration;
import com.fendavan.baselibrary.widget.time.TimePickerView;
import com.fendavan.javajob.web.http.api.bean.vehicle.LocationGpsMsgBean;
import com.fendavan.javajob.web.http.api.bean.vehicle.VehicleVideoTokenBean;
import com.fendavan.javajob.web.http.api.bean.vehicle.VehiclesBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 查看实时视频
 */
public class VideoDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.mapview) TextureMapView mapview;
    @BindView(R.id.tv_gpstime) TextView tvGpstime;
    @BindView(R.id.tv_gpsaddrstr) TextView tvGpsaddrstr;
    @BindView(R.id.rv_content) RecyclerView rvContent;
    @BindView(R.id.view_zoom) ViewStub viewZoom;
    @BindView(R.id.rl_setting) RelativeLayout rlSetting;
    @BindView(R.id.view_time) ViewStub viewTime;


    private VideoZoomView videoZoomView;
    private TimerShaftView timerShaftView;

    private LocationGpsMsgBean bean;
    private NetSpeedTimer mNetSpeedTimer;

    private BDMapHelper<MyItem> mapHelper;
    private SimpleVehicleInfoView vehicleInfoView;

    //grid相关
    private GridLayoutManager gridLayout;
    /**
     * The layout manager scrolls horizontally, so these 2 spans are rows, and the four items form
     * a two-by-two block.
     */
    private final int spanCont = 2;//列数
    private GridVideoAdapter gridVideoAdapter;
    /**
     * Item i holds channel i+1; showZoomView depends on this by indexing with channel - 1.
     */
    private List<VideoControlItem> videoControlItems = new ArrayList<>();
    /**
     * Null until the token event for this vehicle arrives; registerDataOnce is reached only after
     * it is set.
     */
    private String token;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_videodetail;
    }

    @Override
    protected void initView() {
        //隐藏设置按钮
        rlSetting.setVisibility(View.GONE);

        mapview.showZoomControls(false);//隐藏缩放图标
        mapHelper = new BDMapHelper<>(mapview.getMap(), this);
        mapHelper.setMapClickedListener(mapActionListener);

        // The extras must hold the serializable bean under this key. requestPermissions reads it
        // on the next line, so it is read here as well as in initData.
        bean = (LocationGpsMsgBean) getIntent().getExtras().getSerializable("LocationGpsMsgBean");
        requestPermissions();

        getNetSpeed();
        updateSelectLocation();
    }

    @Override
    protected void initData() {
        bean = (LocationGpsMsgBean) getIntent().getExtras().getSerializable("LocationGpsMsgBean");

        gridLayout = new GridLayoutManager(this, spanCont);
        gridLayout.setOrientation(GridLayoutManager.HORIZONTAL);
        rvContent.setLayoutManager(gridLayout);
        rvContent.addItemDecoration(new DividerItemDecoration(this, 2));
        //调整长宽为16：9
        rvContent.post(new Runnable() {
            @Override
            public void run() {
                float ratio = rvContent.getWidth() * 1.0f / rvContent.getHeight();
                ViewGroup.LayoutParams params = rvContent.getLayoutParams();
                if (ratio != (16f / 9f)) {
                    params.height = (int) (rvContent.getWidth() / (16f / 9f));
                    rvContent.setLayoutParams(params);
                }
            }
        });

        // The adapter must exist before binding, because onServiceConnected hands it the service's
        // control listener.
        initAddData();

        startVideoService();

        // The token is taken from the 1991 event whose mark matches this registration number.
        BaseApplication.getVehicleVisits().getVehicleToken(bean.getTerminalInfo().getRegistrationNO());
    }

    /**
     * 加载初始数据
     */
    private void initAddData() {
        videoControlItems.add(new VideoControlItem(1));
        videoControlItems.add(new VideoControlItem(2));
        videoControlItems.add(new VideoControlItem(3));
        videoControlItems.add(new VideoControlItem(4));
        initRecyclerView();
    }

    private ServiceConnection serviceConnection;

    /**
     * 启动服务
     */
    private void startVideoService() {
        //解绑
        if (serviceConnection != null) {
            unbindService(serviceConnection);
            serviceConnection = null;
        }
        Intent intent = new Intent(this, BSJVideoGainService.class);
        serviceConnection = new VideoServiceConnection();
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    /**
     * 注册一次信息数据
     */
    private void registerDataOnce() {
        // Needs both the token and the bound service. It is called from the connection callback or
        // from the token event, whichever comes second, and runs again when a later token arrives.
        videoGainService.initKeyInfo(token, bean, videoControlItems);

        gridVideoAdapter.notifyDataSetChanged();

        // Key info and the adapter are refreshed on every call, but the zoom view is built once,
        // since its ViewStub can be inflated only once.
        if (videoZoomView != null) {
            return;
        }

        // The zoom view gets the grid's current height less 2 pixels, along with the service's
        // control listener and the adapter's item actions.
        videoZoomView = new VideoZoomView(videoGainService.getVideoControlListener(), videoUIControlListener, gridVideoAdapter.getItemActionListener(), rvContent.getLayoutParams().height - 2).
                init(viewZoom.inflate());

        videoGainService.setVideoZoom(videoZoomView.getSvZoom());
        videoGainService.setVideoPlayBackListener(videoPlayBackListener);
    }

    private BSJVideoGainService videoGainService;

    /**
     * 视频绑定服务
     */
    public class VideoServiceConnection implements ServiceConnection {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Only a binder from BSJVideoGainService is accepted; any other binder leaves
            // videoGainService null.
            if (service instanceof BSJVideoGainService.VideoBinder) {
                videoGainService = ((BSJVideoGainService.VideoBinder) service).getService();

                // If the token came first, registration happens now, posted through the handler so
                // it runs after this callback returns.
                if (token != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            registerDataOnce();
                        }
                    });
                }

                // gridVideoAdapter is non-null here because initData creates it before calling
                // bindService.
                gridVideoAdapter.setVideoControlListener(videoGainService.getVideoControlListener());
            }
        }

        /**
         * Nothing is cleared on disconnect, so videoGainService keeps its last reference.
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    }

    /**
     * 初始化数据并设置点击事件
     */
    private void initRecyclerView() {
        gridVideoAdapter = new GridVideoAdapter(this, videoControlItems);
        rvContent.setAdapter(gridVideoAdapter);
        gridVideoAdapter.notifyDataSetChanged();

        gridVideoAdapter.setVideoUIControlListener(videoUIControlListener);
    }

    /**
     * Callbacks from the grid cells; every channel argument is 1-based.
     */
    private GridVideoAdapter.VideoUIControlListener videoUIControlListener = new GridVideoAdapter.VideoUIControlListener() {

        @Override
        public void selectBackFileDate(int channel) {
            // The timeline stub is inflated on first use only, because a ViewStub cannot be
            // inflated twice.
            if (timerShaftView == null) {
                timerShaftView = new TimerShaftView(videoPlayBackListener).init(viewTime.inflate());
            }

            timerShaftView.setChannel(channel);
            chooseTime(timerShaftView.getTvSelectTime(), channel);
        }

        @Override
        public void showZoomView(int channel) {
            // Channel 1 maps to index 0. videoZoomView exists only after registerDataOnce has run.
            videoZoomView.setControlItem(videoControlItems.get(channel - 1));
            videoZoomView.show();
        }

        @Override
        public void hideZoomView() {
            videoZoomView.hide();
            if (timerShaftView != null) {
                timerShaftView.hide();
            }
        }
    };

    /**
     * 回放视频列表
     */
    private BSJVideoGainService.VideoPlayBackListener videoPlayBackListener = new BSJVideoGainService.VideoPlayBackListener() {
        @Override
        public void getVideoBackFile(List<BackFile.ListFile> files) {
            // Empty lists are ignored, and so are lists that arrive before any timeline has been
            // created.
            if (timerShaftView != null && files.size() > 0) {
                // For a non-empty list, the timeline's channel is enlarged, the timeline is
                // filled, that channel's live stream is closed, and the first file is opened by
                // default.
                gridVideoAdapter.getItemActionListener().zoomAndShowOne(timerShaftView.getChannel());
                timerShaftView.fill(files);
                videoGainService.getVideoControlListener().closeVideo(timerShaftView.getChannel());
                //默认打开
                videoGainService.openBackVideo(files.get(0));
            }
        }

        @Override
        public boolean closeBackVideo(BackFile.ListFile backFile) {
            // The file argument is not passed on; the service closes whatever playback it is
            // holding.
            return videoGainService.closeBackVideo();
        }

        @Override
        public boolean openBackVideo(BackFile.ListFile backFile) {
            return videoGainService.openBackVideo(backFile);
        }
    };

    /**
     * 选择时间
     */
    private void chooseTime(final TextView textView, final int channel) {
        // The picker offers only year, month and day.
        TimePickerView timePickerView = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
        timePickerView.setCancelable(true);
        timePickerView.setInCenter();
        timePickerView.setTitle("日期选择");
        timePickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTimeSelect(Date date) {
                // The text shows the DEFAULT_DATE_FORMAT form, and the raw Date is stored as the
                // view's tag next to it.
                textView.setText(TimeUtils.DEFAULT_DATE_FORMAT.format(date));
                textView.setTag(date);

                if (timerShaftView != null) {
                    timerShaftView.setSelectDate(date);
                }

                // The service gets the channel and the date in DATE_FORMAT_DATE form, for a
                // playback lookup.
                videoGainService.visitPlayBack(channel, TimeUtils.DATE_FORMAT_DATE.format(date));
            }
        });
        timePickerView.show();
    }

    /**
     * 检查权限并在地图上加载车辆位置
     */
    public void requestPermissions() {
        // Any exception, including a non-numeric state type in parseInt, is printed and swallowed,
        // and the map is left without a marker.
        try {
            if (PermissionUtils.isGranted(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                //初始化地图并加载车辆数据
                mapHelper.initMap();
                double la = bean.getLa();
                double lo = bean.getLo();
                LatLng gpsPoint = new LatLng(la, lo);

                // Raw GPS coordinates are converted into Baidu's coordinate system before the
                // marker is placed.
                LatLng bdPoint = BdLocationHelper.ConverGpsToBaidu(gpsPoint);

                Bundle extras = new Bundle();
                extras.putSerializable("LocationGpsMsgBean", bean);
                // The bean travels in the item's extras; getStateType must be a decimal integer
                // string.
                MyItem item = new MyItem(bdPoint, Integer.parseInt(bean.getTerminalInfo().getStateType()), extras);
                mapHelper.addClusterItem(item);
            } else {
                ToastUtils.showMessage(this, "App未能获取到定位权限.");

                PermissionUtils.permission("LOCATION").request();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private BDMapHelper.OnMapActionListener mapActionListener = new BDMapHelper.OnMapActionListener() {
        @Override
        public void infoWindowHide() {

        }

        @Override
        public void onClusterClicked(Bundle extras) {
            // The info view is created by the first location event, so cluster clicks before that
            // do nothing.
            if (vehicleInfoView != null) {
                vehicleInfoView.showView(VideoDetailActivity.this, bean);
            }
        }

        @Override
        public void latLngChange(ReverseGeoCodeResult.AddressComponent res) {
            if (vehicleInfoView != null) {
                // Address parts are joined with no separators, from province down to street
                // number.
                vehicleInfoView.setVehicleLocation(res.province + res.city + res.district + res.town + res.street + res.streetNumber);
            }
        }
    };

    @SuppressWarnings("unchecked")
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void disposePositionAcquisitionEvent(CommonEvent event) {
        switch (event.getWhat()) {
            case 1262: //定位信息更新
                //不采用refresh的比较值，采用设置
                if (event.getType() != 214) {
                    return;
                }
                List<LocationGpsMsgBean> selectCarlis = (List<LocationGpsMsgBean>) event.getData();
                VehiclesBean terInfo = bean.getTerminalInfo();
                String inpro = bean.getInProject();
                // The first entry replaces bean, but the old terminal info and project are copied
                // onto it, so later calls to bean.getTerminalInfo() still work.
                bean = selectCarlis.get(0);
                bean.setInProject(inpro);
                bean.setTerminalInfo(terInfo);

                //显示定位窗口
                if (vehicleInfoView == null) {
                    // Created on the first location event and reused after that.
                    vehicleInfoView = new SimpleVehicleInfoView(mapHelper);
                }
                vehicleInfoView.showView(this, bean);
                break;
            case 1991: //获取token信息
                // With no bean there is no registration number to match, so the event is dropped.
                if (bean == null) {
                    return;
                }

                // Comparing the event mark with this registration number ignores tokens meant for
                // other vehicles.
                if (event.getMark().equals(bean.getTerminalInfo().getRegistrationNO())) {
                    VehicleVideoTokenBean messageData = (VehicleVideoTokenBean) event.getData();
                    token = messageData.getToken();

                    // If the service is not bound yet, onServiceConnected will find the stored
                    // token and register then.
                    if (videoGainService != null) {
                        registerDataOnce();
                    }
                }
                break;
        }
    }

    private RxTimer timer = new RxTimer();
    private String selectTerminalsStr;
    private boolean timeLocation = false;

    /***
     * 定时更新选择的终端位置
     */
    public void updateSelectLocation() {
        // The flag stops repeated calls from starting more than one timer.
        if (timeLocation) {
            return;
        }
        timeLocation = true;

        // Called with 3 and 30 in seconds. Each tick asks for the latest location under tag 214,
        // which disposePositionAcquisitionEvent filters on.
        timer.intervalBig(3, 30, TimeUnit.SECONDS, new RxTimer.RxAction() {
            @Override
            public void action(long number) {
                //已选择终端，执行更新动作
                if (selectTerminalsStr == null) {
                    VehiclesBean vehicle = bean.getTerminalInfo();
                    StringBuilder builder = new StringBuilder();
                    builder.append("'");
                    builder.append(vehicle.getTerminalTypeID());
                    builder.append(":");
                    builder.append(vehicle.getTerminalNO());
                    builder.append("'");
                    selectTerminalsStr = builder.toString();
                }
                BaseApplication.getVehicleVisits().getLastLocInfoByTers(selectTerminalsStr, 214);
            }
        });
    }

    /**
     * Created while the activity is being built on the main thread, so title updates run there.
     */
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                //更新网速
                case 101010:
                    String netSpeed = (String) msg.obj;
                    if (tvTitle != null) {
                        // The title becomes the formatted registration number followed by the
                        // speed in parentheses.
                        tvTitle.setText(StringUtils.isEntryStrXieg(bean.getTerminalInfo().getRegistrationNO()) + "(" + netSpeed + ")");
                    }
                    break;
            }
        }
    };

    private void getNetSpeed() {
        NetSpeed netSpeed = new NetSpeed();
        // 1000 ms first delay and 2000 ms period, with results delivered through handler.
        mNetSpeedTimer = new NetSpeedTimer(this, netSpeed, handler).setDelayTime(1000L).setPeriodTime(2000L);
        mNetSpeedTimer.startSpeedTimer();
    }

    @Override
    protected void onDestroy() {
        // Teardown happens before super: unbind the service, stop the location and speed timers,
        // then release the map helper and map view.
        if (serviceConnection != null) {
            unbindService(serviceConnection);
            serviceConnection = null;
        }
        if (timer != null) {
            timer.cancel();
        }
        mNetSpeedTimer.stopSpeedTimer();
        mapHelper.destroy();
        mapview.onDestroy();
        mapview = null;
        super.onDestroy();
    }

    /**
     * 启动本activity
     *
     * @param context 对应activity实例
     * @param extras  对应extras类型数据
     */
    public static void toThisActivity(final Context context, Bundle extras) {
        // extras must carry the bean under "LocationGpsMsgBean", because initView and initData
        // read it without checks.
        Intent intent = new Intent(context, VideoDetailActivity.class);
        intent.putExtras(extras);
        context.startActivity(intent);
    }
}
