/*
 * Shows the latest positions of selected vehicles on a Baidu map, chosen through a tree popup. On
 * start it requests the user's organisation-vehicle tree, and the reply arrives as event 821,
 * which fills organsTreeData and the count label. Closing the popup with terminals selected does
 * three things: it builds a quoted terminal list, requests their last positions, and starts a
 * periodic re-request. Each position reply is matched back to the selected vehicle nodes,
 * converted to Baidu coordinates, and drawn as clustered markers. Tapping a marker opens a vehicle
 * card, and the map helper's reverse-geocode callback fills in its address.
 */
package com.example.locationmonitor;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.blankj.utilcode.util.PermissionUtils;
import com.example.locationmonitor.widget.TressPopupWindow;
import com.fendavan.baselibrary.BaseApplication;
import com.fendavan.baselibrary.BaseCommonActivity;
import com.fendavan.baselibrary.BaseFragment;
import com.fendavan.baselibrary.http.visit.event.CommonEvent;
import com.fendavan.baselibrary.location.RxTimer;
import com.fendavan.baselibrary.location.baidu.BDMapHelper;
import com.fendavan.baselibrary.location.baidu.BdLocationHelper;
import com.fendavan.baselibrary.location.baidu.MyItem;
import com.fendavan.baselibrary.tree.Node;
import com.fendavan.baselibrary.tree.widget.vehicle.OrgansVehicleNodeUtil;
import com.fendavan.baselibrary.utils.ToastUtils;
import com.fendavan.javajob.Kernel;
import com.fendavan.javajob.web.http.api.bean.vehicle.LocationGpsMsgBean;
import com.fendavan.javajob.web.http.api.bean.vehicle.OrgansBean;
import com.fendavan.javajob.web.http.api.bean.vehicle.VehiclesBean;
import com.fendavan.javajob.web.http.desparate.api.login.LoginDataBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationFragment extends BaseFragment {
    @BindView(R.id.tv_search_edit)
    EditText tvSearchEdit;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.rl_search_tab)
    RelativeLayout rlSearchTab;
    @BindView(R.id.iv_zongche)
    ImageView ivZongche;
    @BindView(R.id.tv_vehicle_allcount)
    TextView tvVehicleAllcount;
    @BindView(R.id.lr_zongche)
    LinearLayout lrZongche;
    @BindView(R.id.rl_show_vehicle)
    RelativeLayout rlShowVehicle;
    @BindView(R.id.view_line_left)
    View viewLineLeft;
    @BindView(R.id.iv_shiyongzhong)
    ImageView ivShiyongzhong;
    @BindView(R.id.tv_vehicle_ingcount)
    TextView tvVehicleIngcount;
    @BindView(R.id.lr_shiyongzhong)
    LinearLayout lrShiyongzhong;
    @BindView(R.id.rl_show_people)
    RelativeLayout rlShowPeople;
    @BindView(R.id.lr_top_tab)
    RelativeLayout lrTopTab;
    /**
     * The MapView needs the fragment's onResume, onPause and onDestroy, which are forwarded below.
     */
    @BindView(R.id.bmapView)
    MapView bmapView;

    /**
     * A new popup is created by each showPopupWindow call that gets past its checks. The field
     * stays null until then, including when no tree data has arrived.
     */
    private TressPopupWindow popupWindow;
    private BDMapHelper<MyItem> mapHelper;
    private List<LocationGpsMsgBean> listLocationGps;
    /**
     * Markers built from the latest position reply. The list is rebuilt on every reply and cleared
     * when the selection is emptied.
     */
    private List<MyItem> terminalItems = new ArrayList<>();
    /**
     * The tree shown in the popup. It stays the same list object and is refilled by
     * showVehicleData.
     */
    private List<Node> organsTreeData = new ArrayList<>();
    private List<Node> nodeList = new ArrayList<>();
    /**
     * Holds only the vehicle nodes of the latest selection. Its size is compared with the number
     * of positions returned.
     */
    private List<Node> selectNodes = new ArrayList<>();
    /**
     * Quoted "typeID:terminalNO" keys joined with commas, including a trailing one. For example,
     * two vehicles of type 3 numbered 100 and 101 give "'3:100','3:101',". Every timer poll reuses
     * this string.
     */
    private String selectTerminalsStr = "";
    private TressPopupWindow.OnSelectListener selectListener = new TressPopupWindow.OnSelectListener() {
        @Override
        public void onDismiss(List<Node> ns) {
            selectNodes.clear();
            selectTerminalsStr = "";
            // An empty selection removes all markers and returns the map to its initial location.
            // It sends no request and leaves the timer running.
            if (ns.size() == 0) {
                terminalItems.clear();
                mapHelper.clearCluster();
                mapHelper.initFirstLoc();
                return;
            }
            ToastUtils.showMessage(getMainActivity(), "选了" + ns.size() + "个终端");
            StringBuffer sb = new StringBuffer();
            for (Node n : ns) {
                // Organisation nodes are skipped, so the count in the toast above can exceed the
                // number of vehicles requested.
                if (n.getT() instanceof VehiclesBean) {
                    VehiclesBean v = (VehiclesBean) n.getT();
                    sb.append("'");
                    sb.append(v.getTerminalTypeID() + ":" + v.getTerminalNO());
                    sb.append("',");
                    selectNodes.add(n); //只记车辆终端, 组织节点不算
                }
            }
            selectTerminalsStr = sb.toString();
            // disposeSupervisorEvent requires this same 213 as the reply event's type.
            BaseApplication.getVehicleVisits().getLastLocInfoByTers(selectTerminalsStr, 213);
            // The timer starts only on the first selection. Later selections rely on the running
            // timer reading the updated selectTerminalsStr.
            updateSelectLocation();
        }
    };
    private RxTimer timer = new RxTimer();
    /**
     * Set by updateSelectLocation and never cleared, so at most one timer is started per fragment
     * instance.
     */
    private boolean timeLocation = false;

    private VehicleInfoView vehicleInfoView;
    private String key;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_location;
    }

    @Override
    protected void initData() {
        // The tree is not returned here; it arrives later as event 821.
        getVehicleInfo();
    }

    private void getVehicleInfo() {
        com.fendavan.baselibrary.photo.utils.ToastUtils.showToast("获取数据中");
        LoginDataBean loginDataBean = Kernel.getInstance().getLoginDataBean();
        String orgId = loginDataBean.getOrgId();
        String userId = loginDataBean.getId();
        boolean isreg = loginDataBean.isIsreg();
        // The third argument is "1" when the login bean's isreg flag is set, else "0".
        BaseApplication.getVehicleVisits().getVehicleTree1(
                orgId,
                userId,
                isreg ? "1" : "0"
        );
    }

    @Override
    protected void initView() {
        bmapView.showZoomControls(false);
        mapHelper = new BDMapHelper<>(bmapView.getMap(), getMainActivity());
        mapHelper.setMapClickedListener(mapActionListener);
        // Needs mapHelper from the line above. The map is initialised here only if location
        // permission is already granted.
        requestPermissions();
        tvSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                //输入框文字改变后，去搜索....
                //刷新弹窗里面的数据
                key = s.toString().trim();
                // The first edit with no popup opens one in search mode. If no tree is loaded,
                // showPopupWindow returns without creating it, hence the null check below.
                if (popupWindow == null) {
                    showPopupWindow(ShowType.search);
                }

                // A popup that was dismissed is shown again on the next edit rather than rebuilt.
                if (popupWindow != null && !popupWindow.isShowing()) {
                    popupWindow.showAsDropDown(lrTopTab, Gravity.TOP, 0, 0);
                }
                searchList(key);
            }
        });
    }

    private void searchList(String key) {
        // An empty trimmed key, or a popup that is absent or hidden, makes no adapter call.
        if (popupWindow != null && popupWindow.isShowing() && popupWindow.mAdapter != null && !TextUtils.isEmpty(key)) {
            popupWindow.mAdapter.focusWord(key);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        bmapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        bmapView.onPause();
    }

    /**
     * Because delivery is sticky, the most recent matching event posted before registration is
     * also delivered when the fragment registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void disposeSupervisorEvent(CommonEvent commonEvent) {
        switch (commonEvent.getWhat()) {
            case 1262:
                // Replies that do not carry the 213 type used by this fragment's requests are
                // ignored.
                if (commonEvent.getType() != 213) {
                    return;
                }
                listLocationGps = (List<LocationGpsMsgBean>) commonEvent.getData();
                if (listLocationGps != null) {
                    // The difference between selected vehicles and returned positions. For
                    // example, 5 selected and 3 positions reports 2 as missing.
                    int i = selectNodes.size() - listLocationGps.size();
                    if (0 != i) {
                        ToastUtils.showMessage(getMainActivity(), "有" + i + "个终端坐标找不到");
                    }
                    terminalItems.clear();
                    // An empty reply leaves the existing markers on the map, because clearCluster
                    // is only called in showMaintorDians.
                    if (listLocationGps.size() == 0) return;
                    mapHelper.closeFirstLov();
                    showTerminalMakers();
                }
                break;
            case 821:
                //我的车辆
                List<OrgansBean> organsBeanList = (List<OrgansBean>) commonEvent.getData();
                // The tree must be built before initVehicleCount, which reads its first root node.
                showVehicleData(organsBeanList);
                initVehicleCount();
                break;
        }
    }

    /**
     * Each position's tn key is compared with "typeID:terminalNO" of every selected vehicle node.
     * The first match supplies the vehicle info, and its parent's name becomes the project.
     */
    private void showTerminalMakers() {
        for (LocationGpsMsgBean bean : listLocationGps) {
            //根据坐标找车辆
            VehiclesBean v = null;
            for (Node n : selectNodes) {
                boolean isVehicleNode = n.getT() instanceof VehiclesBean;
                if (!isVehicleNode) {
                    continue;
                }
                VehiclesBean nv = (VehiclesBean) n.getT();
                if (!bean.getTn().equals(nv.getTerminalTypeID() + ":" + nv.getTerminalNO())) {
                    continue;
                }
                v = nv;
                bean.setTerminalInfo(v);
                //找上级组织
                Node p = n.getParent();
                // A matched vehicle node is expected to have a parent node, whose name becomes the
                // project label.
                bean.setInProject(p.getName());
                break;
            }
            if (v == null) {
                continue; //不是所选车辆的坐标(如选择改变前的应答)
            }
            //gps坐标转百度坐标
            double la = bean.getLa();
            double lo = bean.getLo();
            LatLng point = new LatLng(la, lo);
            // Positions arrive as GPS coordinates and are converted before they are plotted on the
            // Baidu map.
            LatLng bdPoint = BdLocationHelper.ConverGpsToBaidu(point);
            Bundle mBundle = new Bundle();
            // The key "LocationGpsMsgBean" must match the one read in onClusterClicked.
            mBundle.putSerializable("LocationGpsMsgBean", bean);
            // The vehicle's stateType string is parsed to an int for the marker.
            MyItem item = new MyItem(bdPoint, Integer.parseInt(v.getStateType()), mBundle);
            terminalItems.add(item);
        }
        // If no position matched a selected vehicle, the previous cluster stays unchanged.
        if (terminalItems.size() == 0) return;
        showMaintorDians();
    }

    private void showMaintorDians() {
        // Old markers are removed before the new set is added, so vehicles no longer reported
        // disappear.
        mapHelper.clearCluster();
        mapHelper.addClusterItems(terminalItems);//添加覆盖物
        // The view centres on the first marker, not on the midpoint of all markers.
        LatLng center = new LatLng(terminalItems.get(0).getPosition().latitude, terminalItems.get(0).getPosition().longitude);//地址中心点
        // One marker gives zoom 15. Several markers give 13, or 12 when the map is already exactly
        // at zoom 13.
        if (terminalItems.size() == 1) {
            mapHelper.nagLatLng(center, 15);//移动到某一个地点地址
        } else if (mapHelper.getZoom() == 13.0f) {
            mapHelper.nagLatLng(center, 12);
        } else {
            mapHelper.nagLatLng(center, 13);//移动到某一个地点地址
        }
    }

    /**
     * 车辆树形数据
     *
     * @param organsBeanList
     */
    private void showVehicleData(List<OrgansBean> organsBeanList) {
        nodeList.clear();
        // nodeList is replaced by the utility's result, so the clear above only empties the old
        // list object.
        nodeList = OrgansVehicleNodeUtil.getListTreeData(organsBeanList, null);
        // organsTreeData keeps its list identity and is refilled, so any earlier holder of this
        // object sees the new nodes.
        organsTreeData.clear();
        organsTreeData.addAll(nodeList);
    }

    private void initVehicleCount() {
        // Re-finds the label through the root view if the bound field has been nulled by unbind.
        if (tvVehicleAllcount == null) {
            tvVehicleAllcount = getRootView().findViewById(R.id.tv_vehicle_allcount);
        }
        if (organsTreeData == null || organsTreeData.size() == 0) {
            tvVehicleAllcount.setText("0");
        } else {
            // Shows focusCount/count of the first root node, for example 4/12. An empty tree shows
            // 0.
            tvVehicleAllcount.setText(organsTreeData.get(0).getFocusCount() + "/" + organsTreeData.get(0).getCount());
        }
    }

    @OnClick({R.id.rl_show_vehicle, R.id.rl_show_people})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_show_vehicle:
                //车辆控制下拉
                showPopupWindow(ShowType.vehicle);
                break;
            case R.id.rl_show_people:
                //人员控制下拉
                showPopupWindow(ShowType.people);
                break;
        }
    }

    private void showPopupWindow(int type) {
        // An open popup is left as it is; a closed one is rebuilt from scratch below.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        List<Node> nodes = null;
        switch (type) {
            // Search and vehicle modes both use the organisation tree, and the mode is passed to
            // the popup.
            case ShowType.search:
            case ShowType.vehicle:
                nodes = organsTreeData;
                break;
            case ShowType.people:
                ToastUtils.showMessage(getMainActivity(), "待开发完成");
                return;
        }
        // With no data, the earlier popupWindow reference is left unchanged.
        if (nodes == null || nodes.size() == 0) {
            ToastUtils.showMessage(getMainActivity(), "当前未获取到相关数据");
            return;
        }
        popupWindow = new TressPopupWindow(getMainActivity(), nodes, selectListener, type);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.showAsDropDown(lrTopTab, Gravity.TOP, 0, 0);
        // expandFirstChild is called after showing, on the adapter held by the new popup.
        popupWindow.mAdapter.expandFirstChild();
    }

    public void updateSelectLocation() {
        // Later calls return immediately because timeLocation stays true.
        if (timeLocation) {
            return;
        }
        timeLocation = true;
        //1分钟后每隔4分钟回调一次
        timer.intervalBig(1, 4, TimeUnit.MINUTES, new RxTimer.RxAction() {
            @Override
            public void action(long milliseconds) {
                if (selectNodes.size() > 0) {
                    BaseApplication.getVehicleVisits().getLastLocInfoByTers(selectTerminalsStr, 213);
                }
            }
        });
    }

    public void requestPermissions() {
        try {
            // Both fine and coarse location must be granted before the current location and map
            // are initialised.
            if (PermissionUtils.isGranted(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
                mapHelper.initMyCurrLoc();
                mapHelper.initMap();
            } else {
                // Without permission the map is not initialised here, and the host activity is
                // cast to BaseCommonActivity to open the GPS settings.
                ToastUtils.showMessage(getMainActivity(), "App未能获取到定位功能的相关权限.");
                ((BaseCommonActivity) getMainActivity()).openGPSSetting();
            }
        } catch (Exception e) {
            // Any exception raised above, such as a failing cast, is printed and otherwise
            // ignored.
            e.printStackTrace();
        }
    }

    private BDMapHelper.OnMapActionListener mapActionListener = new BDMapHelper.OnMapActionListener() {
        @Override
        public void onClusterClicked(Bundle b) {
            // Reads the Bundle stored on the marker in showTerminalMakers.
            LocationGpsMsgBean bean = (LocationGpsMsgBean) b.getSerializable("LocationGpsMsgBean");
            //车辆信息展示
            showVehicleInfoCard(bean);
        }

        @Override
        public void latLngChange(ReverseGeoCodeResult.AddressComponent addr) {
            // Address updates are ignored while no vehicle card is open. The six parts are joined
            // with no separators.
            if (vehicleInfoView != null) {
                vehicleInfoView.setVehicleLocation(addr.province + addr.city + addr.district + addr.town + addr.street + addr.streetNumber);
            }
        }

        @Override
        public void infoWindowHide() {
            if (vehicleInfoView != null) {
                vehicleInfoView.dismiss();
                // Clearing the reference makes later address updates do nothing until another card
                // opens.
                vehicleInfoView = null;
            }
        }
    };

    private void showVehicleInfoCard(LocationGpsMsgBean bean) {
        // Each marker tap builds a new card bound to the same map helper.
        vehicleInfoView = new VehicleInfoView(mapHelper);
        vehicleInfoView.showView(getMainActivity(), bean);
    }

    @Override
    public void onDestroy() {
        // Polling is cancelled first. The helper is then released before the MapView, and the view
        // reference is dropped before super.onDestroy.
        if (timer != null) {
            timer.cancel();
        }
        mapHelper.destroy();
        bmapView.onDestroy();
        bmapView = null;
        super.onDestroy();
    }

    public static LocationFragment newInstant() {
        // Created with no arguments Bundle.
        return new LocationFragment();
    }
}
