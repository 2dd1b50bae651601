/*
 * Builds a map popup for one vehicle from a GPS message bean. showView inflates a layout, fills
 * its text views from the bean and its terminal info, and converts the bean's coordinates with
 * MapUtils.translationGPS2BD. It passes the converted point to the map helper's search and shows
 * the view as an info window there. setVehicleLocation later writes into the position text view
 * kept from the last showView call. The popup's buttons open a detail activity, a track activity
 * that gets the converted coordinates and an icon path prefix, or a video screen obtained through
 * ARouter.
 */
package com.example.locationmonitor;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.model.LatLng;
import com.fendavan.baselibrary.location.baidu.BDMapHelper;
import com.fendavan.baselibrary.rounter.IVideoProvider;
import com.fendavan.baselibrary.utils.MapUtils;
import com.fendavan.baselibrary.utils.StringUtils;
import com.fendavan.baselibrary.utils.ToastUtils;
import com.fendavan.javajob.web.http.api.bean.vehicle.LocationGpsMsgBean;
import com.fendavan.javajob.web.http.api.bean.vehicle.VehiclesBean;

public class VehicleInfoView {

    /**
     * Supplied once by the constructor and shared by every showView call, for both the search and
     * the info window.
     */
    private BDMapHelper mapHelper;

    public VehicleInfoView(BDMapHelper mapHelper) {
        this.mapHelper = mapHelper;
    }

    /**
     * Null until the first showView, and replaced by each later call, so it always belongs to the
     * most recently shown popup.
     */
    private TextView tvWeizhi;

    /**
     * Requires bean.getTerminalInfo() and bean.getObd() to be non-null; they are dereferenced
     * without checks.
     */
    public void showView(final Context context, final LocationGpsMsgBean bean) {
        final VehiclesBean vehiclesBean = bean.getTerminalInfo();
        // Inflated with no parent because the view is handed to the map helper as an info window,
        // not attached to a layout here.
        View view = LayoutInflater.from(context).inflate(R.layout.map_vehicle_info, null);
        TextView tvChepaihao = (TextView) view.findViewById(R.id.tv_chepaihao);
        TextView tvStateType = (TextView) view.findViewById(R.id.tv_vehicle_statetype);
        TextView tvGuishu = (TextView) view.findViewById(R.id.tv_guishu);
        tvWeizhi = (TextView) view.findViewById(R.id.tv_weizhi);
        TextView tvShijian = (TextView) view.findViewById(R.id.tv_shijian);
        TextView tvFangxiang = (TextView) view.findViewById(R.id.tv_fangxiang);
        TextView tvSudu = (TextView) view.findViewById(R.id.tv_sudu);
        TextView tvZhuangtai = (TextView) view.findViewById(R.id.tv_zhuangtai);


        tvChepaihao.setText(vehiclesBean.getRegistrationNO());

        tvGuishu.setText(bean.getInProject());
        // Only the exact string "0" takes this branch; null or any other value falls to the else
        // branch, which keeps the layout's default colour and background.
        if ("0".equals(vehiclesBean.getStateType())) {
            tvStateType.setText("故障车");
            tvStateType.setTextColor(context.getResources().getColor(R.color.treewindow_vehicle_state_text));
            tvStateType.setBackgroundResource(R.drawable.bg_shape_corners_red);
        } else {
            tvStateType.setText("使用中");
        }
        tvShijian.setText(StringUtils.isEntryStrWu(bean.getGt()));
        // The unit and a trailing comma are appended, e.g. a speed of 60 shows as "60 km/h,".
        tvSudu.setText(bean.getSp() + " km/h,");
        tvZhuangtai.setText(bean.getObd().getGs());

        // The cast truncates the angle, e.g. 89.9 becomes 89 before it is turned into a direction
        // description.
        tvFangxiang.setText(MapUtils.getVechilesAngDes((int) bean.getAng()));

        final double la = bean.getLa();
        final double lo = bean.getLo();
        // Both map calls and the track extras use this converted point, not the raw la and lo, so
        // they all share one coordinate system.
        final LatLng latLng = MapUtils.translationGPS2BD(new LatLng(la, lo));
        mapHelper.searchLaLt(latLng);

        mapHelper.showInfoWindow(view, latLng);

        TextView tvTrackBtn = (TextView) view.findViewById(R.id.tv_track_btn);
        TextView tvDetailBtn = (TextView) view.findViewById(R.id.tv_vehicle_detail_btn);
        TextView tvZhuiche = (TextView) view.findViewById(R.id.tv_zhuiche);
        TextView tvVideoBtn = (TextView) view.findViewById(R.id.tv_vehicle_video_btn);

        tvDetailBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole bean travels as a Serializable extra; the key string must match the
                // one the receiving activity reads.
                Intent intent = new Intent(context, VehicleInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("LocationGpsMsgBean", bean);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });

        tvTrackBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TrackActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("RegistNO", vehiclesBean.getRegistrationNO());
                bundle.putString("terminal", bean.getTn());
                // Coordinates are passed as strings of the converted values, e.g. a latitude of
                // 30.5 is sent as "30.5".
                bundle.putString("lat", String.valueOf(latLng.latitude));
                bundle.putString("lng", String.valueOf(latLng.longitude));

                // The same "0" test as the state label picks the icon prefix; the host comes from
                // a system property with a fixed default, and the path ends in an underscore.
                if ("0".equals(vehiclesBean.getStateType())) {
                    bundle.putString("mImagePath", System.getProperty("qiaoyin.carIconHost", "http://www.caricons.example") + "/webfiles/car_icon/hn/hn_lx_");
                } else {
                    bundle.putString("mImagePath", System.getProperty("qiaoyin.carIconHost", "http://www.caricons.example") + "/webfiles/car_icon/hn/hn_t_");
                }
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        tvZhuiche.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showMessage(context, "待开发完成");
            }
        });

        tvVideoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The provider is looked up by route path at click time, not when the popup is
                // built.
                IVideoProvider provider = (IVideoProvider) ARouter.getInstance().build("/video/qiaoyin_video_detail").navigation();
                Bundle bundle = new Bundle();
                bundle.putSerializable("LocationGpsMsgBean", bean);
                provider.seeVideoDetailActivity(context, bundle);
            }
        });

    }

    /**
     * Must follow at least one showView call, because tvWeizhi is null before that.
     */
    public void setVehicleLocation(String location) {
        tvWeizhi.setText(location);
    }

    public void dismiss() {

    }
}
