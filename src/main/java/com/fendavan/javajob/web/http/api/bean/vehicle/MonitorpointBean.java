/*
 * Holds an organisation's monitoring points in three lists of PointMpwBean, for maintenance, park
 * and web points; VehicleService.getMonitorPointData returns a list of these wrapped in HttpBean.
 */
package com.fendavan.javajob.web.http.api.bean.vehicle;

import java.util.List;

public class MonitorpointBean {

    /**
     * MaintenancePoint : [{"pointflag":"a3e8f54c-1b5f-4745-8151-9938baccbe3d","pointname":"测点A","lng":"110.12496153938795","lat":"38.00473999166103"}]
     * ParkPoint : [{"pointflag":"18a9b434-4c57-4896-8e65-19dace57bd92","pointname":"测点A","lng":"109.49693486019252","lat":"38.20677619615875"}]
     * WebPoint : [{"pointflag":"270c28cf-1382-45a6-ae5a-bd652027c796","pointname":"测点A","lng":"109.28419393099914","lat":"37.04177675622892"},{"pointflag":"a9b93e2b-d776-4ee0-9efc-32c4ee05d86b","pointname":"测点A","lng":"109.7543735282629","lat":"37.06550175062189"}]
     */

    public List<PointMpwBean> MaintenancePoint;
    public List<PointMpwBean> ParkPoint;
    public List<PointMpwBean> WebPoint;

    /**
     * Returns the stored list itself, not a copy; it is null until it is set or filled in.
     */
    public List<PointMpwBean> getMaintenancePoint() {
        return MaintenancePoint;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show here too; the other
     * setters behave the same way.
     */
    public void setMaintenancePoint(List<PointMpwBean> MaintenancePoint) {
        this.MaintenancePoint = MaintenancePoint;
    }

    public List<PointMpwBean> getParkPoint() {
        return ParkPoint;
    }

    public void setParkPoint(List<PointMpwBean> ParkPoint) {
        this.ParkPoint = ParkPoint;
    }

    public List<PointMpwBean> getWebPoint() {
        return WebPoint;
    }

    public void setWebPoint(List<PointMpwBean> WebPoint) {
        this.WebPoint = WebPoint;
    }

}
