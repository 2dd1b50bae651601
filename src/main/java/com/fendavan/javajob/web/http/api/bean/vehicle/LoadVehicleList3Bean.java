package com.fendavan.javajob.web.http.api.bean.vehicle;

/**
 * 车辆列表项（LoadVehicleList2）
 */
public class LoadVehicleList3Bean {
}
