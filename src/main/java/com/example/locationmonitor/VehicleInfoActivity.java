/*
 * Shows one vehicle's details on a single screen. The base activity gets its layout from
 * getContentViewId, views are bound through Butter Knife annotations, and initData fills the text
 * fields from a LocationGpsMsgBean passed in the launching intent. The only interaction is the
 * back area, which closes the screen.
 */
package com.example.locationmonitor;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendavan.baselibrary.BaseActivity;
import com.fendavan.baselibrary.utils.MapUtils;
import com.fendavan.baselibrary.utils.StatusBarUtil;
import com.fendavan.baselibrary.utils.StringUtils;
import com.fendavan.javajob.web.http.api.bean.vehicle.LocationGpsMsgBean;
import com.fendavan.javajob.web.http.api.bean.vehicle.VehiclesBean;

/**
 * <p/>
 * class note：车辆信息展示界面
 */
public class VehicleInfoActivity extends BaseActivity {


    @BindView(R.id.tv_title_setting)
    TextView tvSetting;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_setting)
    RelativeLayout rlSetting;
    @BindView(R.id.rly_home_title)
    RelativeLayout rlyHomeTitle;
    @BindView(R.id.tv_suoshujigou)
    TextView tvSuoshujigou;
    @BindView(R.id.tv_chepaihaoma)
    TextView tvChepaihaoma;
    @BindView(R.id.tv_chepaiyanse)
    TextView tvChepaiyanse;
    @BindView(R.id.tv_cheliangleixing)
    TextView tvCheliangleixing;
    @BindView(R.id.tv_xingshilicheng)
    TextView tvXingshilicheng;
    @BindView(R.id.cv_vehicle_info)
    CardView cvVehicleInfo;
    @BindView(R.id.tv_dingweishijian)
    TextView tvDingweishijian;
    @BindView(R.id.tv_dangqiangsudu)
    TextView tvDangqiangsudu;
    @BindView(R.id.tv_dangqiangfangxian)
    TextView tvDangqiangfangxian;
    @BindView(R.id.tv_zaixianzhuangtai)
    TextView tvZaixianzhuangtai;
    @BindView(R.id.tv_dangqiangzhuangtai)
    TextView tvDangqiangzhuangtai;
    @BindView(R.id.lr_dingweixingxi_bar)
    LinearLayout lrDingweixingxiBar;
    @BindView(R.id.cv_dingweixingxi)
    CardView cvDingweixingxi;
    @BindView(R.id.tv_baojingneirong)
    TextView tvBaojingneirong;
    @BindView(R.id.lr_baojingxingxi_bar)
    LinearLayout lrBaojingxingxiBar;
    @BindView(R.id.cv_baojingxingxi)
    CardView cvBaojingxingxi;
    @BindView(R.id.lr_zhuangtaixingxi_bar)
    LinearLayout lrZhuangtaixingxiBar;
    @BindView(R.id.cv_zhuangtaixingxi)
    CardView cvZhuangtaixingxi;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_vehicle_info;
    }

    @Override
    protected void initView() {
        // Only the status bar is styled here; all text content is set in initData.
        StatusBarUtil.transparencyBar(this);
    }

    @Override
    protected void initData() {
        // The intent must carry extras holding a Serializable LocationGpsMsgBean under this key.
        // With no extras, getExtras() returns null and this line throws, and an object of another
        // type fails the cast.
        LocationGpsMsgBean vehicleBean = (LocationGpsMsgBean) getIntent().getExtras().getSerializable("LocationGpsMsgBean");
        //车辆信息
        VehiclesBean vehiclesBean=vehicleBean.getTerminalInfo();
        //所属机构
        String inproject = vehicleBean.getInProject();
        tvSuoshujigou.setText(inproject);
        tvChepaihaoma.setText(vehiclesBean.getRegistrationNO());
        // Reads back the plate text set on the line above, so it must stay after that setText; a
        // plate shown as X gives the title X详情.
        tvTitle.setText(tvChepaihaoma.getText()+"详情");
        tvDingweishijian.setText( StringUtils.isEntryStrWu(vehicleBean.getGt()));
        // The unit text " km/h," is appended to the speed value as string concatenation renders
        // it.
        tvDangqiangsudu .setText(vehicleBean.getSp()+" km/h,");
        // The angle is cast to int before MapUtils turns it into a direction label.
        tvDangqiangfangxian.setText(MapUtils.getVechilesAngDes((int) vehicleBean.getAng()));
        tvDangqiangzhuangtai.setText(vehicleBean.getObd().getGs());
        // Only the exact string "0" selects 故障车; any other value, including null, shows 使用中, since
        // "0".equals(null) is false.
        tvZaixianzhuangtai.setText("0".equals(vehiclesBean.getStateType())?"故障车":"使用中");
        String carType=vehiclesBean.getCarType();
        // An empty value and the literal text "null" both count as missing, and the type view then
        // keeps its current text. Otherwise type and brand are joined by "--", so Bus and X give
        // "Bus--X".
        if (!TextUtils.isEmpty(carType)&&!"null".equals(carType)){
            tvCheliangleixing.setText(carType+"--"+vehiclesBean.getBrandType());
        }
    }

    /**
     * Bound to the back area only; finish() closes this screen.
     */
    @OnClick(R.id.rl_back)
    public void onClick() {
        finish();
    }


}
