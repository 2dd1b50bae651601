/*
 * Fetches vehicle lists, organisation trees, monitor points, last locations, alarms, tracks and
 * video tokens, and publishes each result on the default EventBus as a CommonEvent. Each method
 * builds an Observable from the VehicleService taken in the constructor, wraps it with
 * HttpObservable.getObservable and subscribes a FilterObserver whose onSuccess posts the bean's
 * getMsg() value. Most methods post a fixed event code, while getLastLocByTers and the first
 * getAlertMessage let a nonzero caller code replace the default, and some events also carry a
 * vehicle name, a type or the registration number. Callers listen on EventBus rather than
 * receiving a return value.
 */
package com.fendavan.baselibrary.http.visit;

import com.fendavan.baselibrary.http.use.FilterObserver;
import com.fendavan.baselibrary.http.use.HttpObservable;
import com.fendavan.baselibrary.http.visit.event.CommonEvent;
import com.fendavan.javajob.Kernel;
import com.fendavan.javajob.web.http.api.UrlPoint;
import com.fendavan.javajob.web.http.api.bean.HttpBean;
import com.fendavan.javajob.web.http.api.bean.alarm.AlertMsgBean;
import com.fendavan.javajob.web.http.api.bean.vehicle.LoadVehicleList3Bean;
import com.fendavan.javajob.web.http.api.bean.vehicle.LocationGpsMsgBean;
import com.fendavan.javajob.web.http.api.bean.vehicle.MonitorpointBean;
import com.fendavan.javajob.web.http.api.bean.vehicle.OrgansBean;
import com.fendavan.javajob.web.http.api.bean.vehicle.VehicleListBean;
import com.fendavan.javajob.web.http.api.bean.vehicle.VehicleVideoTokenBean;
import com.fendavan.javajob.web.http.api.handle.VehicleService;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VehicleVisits {

    /**
     * Set once in the constructor; every request method uses it.
     */
    private VehicleService vehicleService;

    public VehicleVisits() {
        vehicleService = Kernel.getInstance().getApiService().getVehicleService();
    }

    /**
     * Sends organId, userId and isreg to LOADVEHICLELIST2 and posts code 1226 on success.
     */
    public void LoadVehicleList2(String organId, String userId, String isreg) {
        Observable<HttpBean<List<LoadVehicleList3Bean>>> observable = vehicleService.LoadVehicleList2(UrlPoint.LOADVEHICLELIST2, organId, userId, isreg);
        HttpObservable.getObservable(observable).subscribe(new FilterObserver<HttpBean<List<LoadVehicleList3Bean>>>() {
            // Overriding onLoading with an empty body and no super call means whatever
            // FilterObserver does at subscription time does not run for this request.
            @Override
            protected void onLoading(Disposable d) {
            }

            @Override
            protected void onSuccess(HttpBean<List<LoadVehicleList3Bean>> bean) {
                EventBus.getDefault().post(new CommonEvent(1226, bean.getMsg()));
            }
        });
    }

    /**
     * Uses the same GETVEHICLETREE URL as getVehicleTree but reads the response as OrgansBean
     * lists and posts 821, so the two methods give different event codes and payload types for one
     * endpoint.
     */
    public void getVehicleTree1(String organId, String userId, String isreg) {
        Observable<HttpBean<List<OrgansBean>>> observable = vehicleService.getOrgansVehicleTree(UrlPoint.GETVEHICLETREE, organId, userId, isreg);
        HttpObservable.getObservable(observable).subscribe(new FilterObserver<HttpBean<List<OrgansBean>>>() {
            @Override
            protected void onSuccess(HttpBean<List<OrgansBean>> bean) {
                EventBus.getDefault().post(new CommonEvent(821, bean.getMsg()));
            }
        });

    }

    /**
     * Calls LOADVEHICLELIST, not LOADVEHICLELIST2, and posts 1222.
     */
    public void LoadVehicleList3(String organId, String userId, String isreg) {
        Observable<HttpBean<List<VehicleListBean>>> observable = vehicleService.LoadVehicleList3(UrlPoint.LOADVEHICLELIST, organId, userId, isreg);
        HttpObservable.getObservable(observable).subscribe(new FilterObserver<HttpBean<List<VehicleListBean>>>() {
            @Override
            protected void onLoading(Disposable d) {
            }

            @Override
            protected void onSuccess(HttpBean<List<VehicleListBean>> bean) {
                EventBus.getDefault().post(new CommonEvent(1222, bean.getMsg()));
            }
        });
    }

    /**
     * Tree request read as VehicleListBean lists; posts 1223.
     */
    public void getVehicleTree(String organId, String userId, String isreg) {
        Observable<HttpBean<List<VehicleListBean>>> observable = vehicleService.getVehicleTree(UrlPoint.GETVEHICLETREE, organId, userId, isreg);
        HttpObservable.getObservable(observable).subscribe(new FilterObserver<HttpBean<List<VehicleListBean>>>() {
            @Override
            protected void onLoading(Disposable d) {
            }

            @Override
            protected void onSuccess(HttpBean<List<VehicleListBean>> bean) {
                EventBus.getDefault().post(new CommonEvent(1223, bean.getMsg()));
            }
        });
    }

    /**
     * Monitor points for one organId; posts 1224.
     */
    public void getMonitorPointData(String organId) {
        Observable<HttpBean<List<MonitorpointBean>>> observable = vehicleService.getMonitorPointData(UrlPoint.GETMONITORPOINTDATA,organId);
        HttpObservable.getObservable(observable).subscribe(new FilterObserver<HttpBean<List<MonitorpointBean>>>() {
            @Override
            protected void onLoading(Disposable d) {
            }

            @Override
            protected void onSuccess(HttpBean<List<MonitorpointBean>> bean) {
                EventBus.getDefault().post(new CommonEvent(1224, bean.getMsg()));
            }
        });
    }

    /**
     * ssucess selects the event: with 0 the result goes out as code 1225 without vehicleName; any
     * other value, say 7, becomes the code of a three-argument CommonEvent that also carries
     * vehicleName.
     */
    public void getLastLocByTers(String tersIds, int ssucess, String vehicleName) {
        Observable<HttpBean<List<LocationGpsMsgBean>>> observable = vehicleService.getLastLocByTers(UrlPoint.GETLASTLOCBYTERS, tersIds);
        HttpObservable.getObservable(observable).subscribe(new FilterObserver<HttpBean<List<LocationGpsMsgBean>>>() {
            @Override
            protected void onSuccess(HttpBean<List<LocationGpsMsgBean>> bean) {
                if (ssucess != 0) {
                    EventBus.getDefault().post(new CommonEvent(ssucess, bean.getMsg(), vehicleName));
                } else {
                    EventBus.getDefault().post(new CommonEvent(1225, bean.getMsg()));
                }
            }

        });
    }

    /**
     * Same request as getLastLocByTers, but always posts code 1262 and passes the caller's type as
     * the third CommonEvent argument instead of using it as the code.
     */
    public void getLastLocInfoByTers(String tersIds,final int type) {
        Observable<HttpBean<List<LocationGpsMsgBean>>> observable = vehicleService.getLastLocByTers(UrlPoint.GETLASTLOCBYTERS, tersIds);
        HttpObservable.getObservable(observable).subscribe(new FilterObserver<HttpBean<List<LocationGpsMsgBean>>>() {
            @Override
            protected void onSuccess(HttpBean<List<LocationGpsMsgBean>> bean) {
                EventBus.getDefault().post(new CommonEvent(1262, bean.getMsg(),type));
            }

        });
    }

    /**
     * ssucesPost of 0 posts 1227; any other value is used as the event code itself.
     */
    public void getAlertMessage(String tersId, int ssucesPost) {
        Observable<HttpBean<List<AlertMsgBean>>> observable = vehicleService.getAlertMessage(UrlPoint.GETALERTMESSAGE, tersId);
        HttpObservable.getObservable(observable).subscribe(new FilterObserver<HttpBean<List<AlertMsgBean>>>() {
            @Override
            protected void onSuccess(HttpBean<List<AlertMsgBean>> bean) {
                if (ssucesPost != 0) {
                    EventBus.getDefault().post(new CommonEvent(ssucesPost, bean.getMsg()));
                } else {
                    EventBus.getDefault().post(new CommonEvent(1227, bean.getMsg()));
                }
            }
        });
    }

    /**
     * Overload that also sends alarmTypes to the same GETALERTMESSAGE URL through a different
     * service method, and always posts 1230.
     */
    public void getAlertMessage(String terminalIds, String alarmTypes) {
        Observable<HttpBean<List<AlertMsgBean>>> observable = vehicleService.getAlertMessage(UrlPoint.GETALERTMESSAGE, terminalIds, alarmTypes);
        HttpObservable.getObservable(observable).subscribe(new FilterObserver<HttpBean<List<AlertMsgBean>>>() {
            @Override
            protected void onSuccess(HttpBean<List<AlertMsgBean>> bean) {
                EventBus.getDefault().post(new CommonEvent(1230, bean.getMsg()));
            }
        });
    }

    /**
     * Location history for one terminal over a time range; posts 1228.
     */
    public void getGpsDatasByTer(String terminalId, String startTime, String endTime) {
        Observable<HttpBean<List<LocationGpsMsgBean>>> observable = vehicleService.getGpsDatasByTer(UrlPoint.GETGPSDATASBYTER, terminalId, startTime, endTime);
        HttpObservable.getObservable(observable).subscribe(new FilterObserver<HttpBean<List<LocationGpsMsgBean>>>() {
            @Override
            protected void onSuccess(HttpBean<List<LocationGpsMsgBean>> bean) {
                EventBus.getDefault().post(new CommonEvent(1228, bean.getMsg()));
            }
        });
    }

    /**
     * The response is a single VehicleVideoTokenBean rather than a list; regNO is echoed as the
     * third argument of event 1991 so a subscriber can match the token to the vehicle it asked
     * for.
     */
    public void getVehicleToken(final String regNO) {
        Observable<HttpBean<VehicleVideoTokenBean>> observable = vehicleService.getVehicleVideoToken(UrlPoint.GETVIDEOTOKEN, regNO);
        HttpObservable.getObservable(observable).subscribe(new FilterObserver<HttpBean<VehicleVideoTokenBean>>() {
            @Override
            protected void onSuccess(HttpBean<VehicleVideoTokenBean> bean) {
                EventBus.getDefault().post(new CommonEvent(1991, bean.getMsg(),regNO));
            }
        });
    }
}
