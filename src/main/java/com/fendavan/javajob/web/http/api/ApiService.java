/*
 * Gives one cached Retrofit proxy per service interface. Each proxy is created from the Retrofit
 * passed to the constructor on the first call to its getter. After that, the same instance is
 * returned. All eight getters follow the same check-then-create pattern, so adding a service means
 * adding a field and a getter in this shape.
 */
package com.fendavan.javajob.web.http.api;

import com.fendavan.javajob.web.http.api.handle.AcquisitionService;
import com.fendavan.javajob.web.http.api.handle.AppService;
import com.fendavan.javajob.web.http.api.handle.ClockService;
import com.fendavan.javajob.web.http.api.handle.FileService;
import com.fendavan.javajob.web.http.api.handle.LoginService;
import com.fendavan.javajob.web.http.api.handle.ReportService;
import com.fendavan.javajob.web.http.api.handle.VehicleService;
import com.fendavan.javajob.web.http.api.handle.WorkMonitorService;

import retrofit2.Retrofit;

/**
 * Http访问调用器
 */
public class ApiService {
    /**
     * Must be non-null, because every getter calls create on it the first time that getter runs.
     */
    private Retrofit mRetrofit;
    private LoginService loginService;
    private ClockService clockService;
    private FileService fileService;
    private AppService appService;
    private WorkMonitorService workMonitorService;//并列的service层次
    private AcquisitionService acquisitionService;
    private VehicleService vehicleService;
    private ReportService reportService;

    /**
     * 创建访问器
     */
    public ApiService(Retrofit retrofit) {
        // Creates no proxies here; each is deferred until its getter is first called.
        this.mRetrofit = retrofit;
    }

    /**
     * 获取登录访问实体
     */
    public LoginService getLoginService() {

        // A null field means first use: the proxy is created once, and later calls return that
        // same instance.
        if (loginService == null) {
            loginService = mRetrofit.create(LoginService.class);
        }

        return loginService;
    }

    /**
     * Same lazy pattern: ClockService is created on the first call only.
     */
    public ClockService getClockService() {
        if (clockService == null) {
            clockService = mRetrofit.create(ClockService.class);
        }

        return clockService;
    }

    public FileService getFileService() {
        if (fileService == null) {
            fileService = mRetrofit.create(FileService.class);
        }

        return fileService;
    }

    public AppService getAppService() {
        if (appService == null) {
            appService = mRetrofit.create(AppService.class);
        }

        return appService;
    }

    public WorkMonitorService getWorkMonitorService() {
        if (workMonitorService == null) {
            workMonitorService = mRetrofit.create(WorkMonitorService.class);
        }

        return workMonitorService;
    }

    /**
     * Same lazy pattern for AcquisitionService, sharing the one Retrofit client and its
     * interceptors.
     */
    public AcquisitionService getAcquisitionService() {
        if (acquisitionService == null) {
            acquisitionService = mRetrofit.create(AcquisitionService.class);
        }

        return acquisitionService;
    }

    public VehicleService getVehicleService() {
        if (vehicleService == null) {
            vehicleService = mRetrofit.create(VehicleService.class);
        }

        return vehicleService;
    }

    public ReportService getReportService() {
        if (reportService == null) {
            reportService = mRetrofit.create(ReportService.class);
        }

        return reportService;
    }
}
