/*
 * Requests vehicle report data and hands each result to the rest of the app through the default
 * EventBus instead of returning it. Every method builds an Observable from the ReportService
 * fetched in the constructor, passing its UrlPoint constant and the filter arguments, wraps it
 * with HttpObservable.getObservable and subscribes a FilterObserver. On success the observer posts
 * a CommonEvent carrying the caller's type code and the bean's getMsg() value, so subscribers
 * match a response to its request by that code. The methods return before any response arrives,
 * and the service is the only state they share.
 */
package com.fendavan.baselibrary.http.visit;

import com.fendavan.baselibrary.http.use.FilterObserver;
import com.fendavan.baselibrary.http.use.HttpObservable;
import com.fendavan.baselibrary.http.visit.event.CommonEvent;
import com.fendavan.javajob.Kernel;
import com.fendavan.javajob.web.http.api.UrlPoint;
import com.fendavan.javajob.web.http.api.bean.HttpBean;
import com.fendavan.javajob.web.http.api.bean.report.DriveBean;
import com.fendavan.javajob.web.http.api.bean.report.MileageBean;
import com.fendavan.javajob.web.http.api.bean.report.MileageListBean;
import com.fendavan.javajob.web.http.api.bean.report.OilCheckBean;
import com.fendavan.javajob.web.http.api.bean.report.ParkFlameoutBean;
import com.fendavan.javajob.web.http.api.bean.report.ParkNoontimeBean;
import com.fendavan.javajob.web.http.api.bean.report.ParkUnquenchedBean;
import com.fendavan.javajob.web.http.api.bean.report.RepairCheckBean;
import com.fendavan.javajob.web.http.api.handle.ReportService;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ReportVisits {
    /**
     * Obtained once per instance from Kernel's API service; every request method below goes
     * through this same ReportService.
     */
    private ReportService reportService;

    public ReportVisits() {
        reportService = Kernel.getInstance().getApiService().getReportService();
    }

    /**
     * vehicleIds, startTime and endTime are sent to DRIVE_REPORT; the type code is not sent but
     * echoed back in the posted CommonEvent so the caller can recognise this response.
     */
    public void getDriveReport(final int type, String vehicleIds, String startTime, final String endTime, String sessionId, String reportType) {
        Observable<HttpBean<List<DriveBean>>> observable = reportService.getDriveReport(UrlPoint.DRIVE_REPORT, vehicleIds, startTime, endTime);
        // Only onSuccess is overridden, so failures are left to FilterObserver's inherited
        // callbacks.
        HttpObservable.getObservable(observable).subscribe(new FilterObserver<HttpBean<List<DriveBean>>>() {
            @Override
            protected void onSuccess(HttpBean<List<DriveBean>> bean) {
                // type is captured from the final parameter; two calls made with the same type
                // post events that subscribers cannot tell apart.
                EventBus.getDefault().post(new CommonEvent(type,bean.getMsg()));
            }
        });
    }

    /**
     * Same shape as getDriveReport, aimed at MILEAGE_REPORT with the same three filter values.
     */
    public void getMileageReport(final int type, String vehicleIds, String startTime, final String endTime, String sessionId, String reportType) {
        Observable<HttpBean<List<MileageBean>>> observable = reportService.getMileageReport(UrlPoint.MILEAGE_REPORT, vehicleIds, startTime, endTime);
        HttpObservable.getObservable(observable).subscribe(new FilterObserver<HttpBean<List<MileageBean>>>() {
            @Override
            protected void onSuccess(HttpBean<List<MileageBean>> bean) {
                EventBus.getDefault().post(new CommonEvent(type,bean.getMsg()));
            }
        });
    }

    /**
     * Besides the time range, res is forwarded as the last argument of getMileageListReport.
     */
    public void getMileageListReport(final int type, String vehicleIds, String startTime, final String endTime, String res, String data, String reportType) {
        Observable<HttpBean<List<MileageListBean>>> observable = reportService.getMileageListReport(UrlPoint.MILEAGE_LIST_REPORT, vehicleIds, startTime, endTime, res);
        HttpObservable.getObservable(observable).subscribe(new FilterObserver<HttpBean<List<MileageListBean>>>() {
            @Override
            protected void onSuccess(HttpBean<List<MileageListBean>> bean) {
                EventBus.getDefault().post(new CommonEvent(type,bean.getMsg()));
            }
        });
    }

    /**
     * Sends vehicleIds and the time range to OIL_CHECK_REPORT and posts the caller's type on
     * success.
     */
    public void getOilCheckReport(final int type, String vehicleIds, String startTime, final String endTime, String sessionId, String reportType) {
        Observable<HttpBean<List<OilCheckBean>>> observable = reportService.getOilCheckReport(UrlPoint.OIL_CHECK_REPORT, vehicleIds, startTime, endTime);
        HttpObservable.getObservable(observable).subscribe(new FilterObserver<HttpBean<List<OilCheckBean>>>() {
            @Override
            protected void onSuccess(HttpBean<List<OilCheckBean>> bean) {
                EventBus.getDefault().post(new CommonEvent(type,bean.getMsg()));
            }
        });
    }

    /**
     * Sends vehicleIds and the time range to REPAIR_CHECK_REPORT and posts the caller's type on
     * success.
     */
    public void getRepairCheckReport(final int type, String vehicleIds, String startTime, final String endTime, String sessionId, String reportType) {
        Observable<HttpBean<List<RepairCheckBean>>> observable = reportService.getRepairCheckReport(UrlPoint.REPAIR_CHECK_REPORT, vehicleIds, startTime, endTime);
        HttpObservable.getObservable(observable).subscribe(new FilterObserver<HttpBean<List<RepairCheckBean>>>() {
            @Override
            protected void onSuccess(HttpBean<List<RepairCheckBean>> bean) {
                EventBus.getDefault().post(new CommonEvent(type,bean.getMsg()));
            }
        });
    }

    /**
     * Paged query: dates and times take the place of the start/end pair, and the parking duration
     * bounds and page/limit are forwarded unchanged, as strings, in the order the service method
     * declares them.
     */
    public void getParkFlameoutReport(final int type, String vehicleIds, String dates, final String times, String parkMinTime, String parkMaxTime, String page, String limit) {
        Observable<HttpBean<List<ParkFlameoutBean>>> observable = reportService.getParkFlameoutReport(UrlPoint.PART_FLAMEOUT_REPORT, vehicleIds, dates, times, parkMinTime, parkMaxTime, page, limit);
        HttpObservable.getObservable(observable).subscribe(new FilterObserver<HttpBean<List<ParkFlameoutBean>>>() {
            @Override
            protected void onSuccess(HttpBean<List<ParkFlameoutBean>> bean) {
                EventBus.getDefault().post(new CommonEvent(type,bean.getMsg()));
            }
        });
    }

    public void getParkNoontimeReport(final int type, String vehicleIds, String startTime, final String endTime, String sessionId, String reportType) {

        // The service method is spelled getParkNonotimeReport; this call must match the name
        // ReportService declares.
        Observable<HttpBean<List<ParkNoontimeBean>>> observable = reportService.getParkNonotimeReport(UrlPoint.PART_NOONTIME_REPORT, vehicleIds, startTime, endTime);
        HttpObservable.getObservable(observable).subscribe(new FilterObserver<HttpBean<List<ParkNoontimeBean>>>() {
            @Override
            protected void onSuccess(HttpBean<List<ParkNoontimeBean>> bean) {
                EventBus.getDefault().post(new CommonEvent(type,bean.getMsg()));
            }
        });
    }

    /**
     * Same arguments and order as getParkFlameoutReport, aimed at PART_UNQUENCHED_REPORT.
     */
    public void getParkUnquenchedReport(final int type, String vehicleIds, String dates, final String times, String parkMinTime, String parkMaxTime, String page, String limit) {

        Observable<HttpBean<List<ParkUnquenchedBean>>> observable = reportService.getParkUnquenchedReport(UrlPoint.PART_UNQUENCHED_REPORT, vehicleIds, dates, times, parkMinTime, parkMaxTime, page, limit);
        HttpObservable.getObservable(observable).subscribe(new FilterObserver<HttpBean<List<ParkUnquenchedBean>>>() {
            @Override
            protected void onSuccess(HttpBean<List<ParkUnquenchedBean>> bean) {
                EventBus.getDefault().post(new CommonEvent(type,bean.getMsg()));
            }
        });
    }
}
