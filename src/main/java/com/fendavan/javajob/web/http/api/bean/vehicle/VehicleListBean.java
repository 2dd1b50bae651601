package com.fendavan.javajob.web.http.api.bean.vehicle;

/**
 * 车辆列表项（LoadVehicleList3 / getvehicletree）
 */
public class VehicleListBean {
}
