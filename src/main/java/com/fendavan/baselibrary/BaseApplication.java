package com.fendavan.baselibrary;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fendavan.baselibrary.http.visit.AcquisitionVisits;
import com.fendavan.baselibrary.http.visit.ClockPeopleVisits;
import com.fendavan.baselibrary.http.visit.LoginPwdVisits;
import com.fendavan.baselibrary.http.visit.ReportVisits;
import com.fendavan.baselibrary.http.visit.WorkMonitorVisits;
import com.fendavan.baselibrary.http.visit.VehicleVisits;

import java.lang.reflect.Method;

/**
 * 基础application: 上下文, 路由, 网络访问
 */
public class BaseApplication extends Application {
    private static Context context;
    private static LoginPwdVisits loginPwdVisits;
    private static WorkMonitorVisits workMonitorVisits;
    private static ClockPeopleVisits clockPeopleVisits;
    private static AcquisitionVisits acquisitionVisits;
    private static VehicleVisits vehicleVisits;
    private static ReportVisits reportVisits;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        registerRoutes();
        ARouter.init(this);
    }

    /**
     * 注册编译生成的路由表, 与 arouter-register 插件在打包时注入的调用相同
     */
    private void registerRoutes() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Root$$app");
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Providers$$app");
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi");
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi");
        } catch (Exception e) {
            throw new IllegalStateException("ARouter routes", e);
        }
    }

    public static Context getContext() {
        return context;
    }

    public static LoginPwdVisits getLoginPwdVisits() {
        if (loginPwdVisits == null) {
            loginPwdVisits = new LoginPwdVisits();
        }
        return loginPwdVisits;
    }

    public static ClockPeopleVisits getClockPeopleVisits() {
        if (clockPeopleVisits == null) {
            clockPeopleVisits = new ClockPeopleVisits();
        }
        return clockPeopleVisits;
    }

    public static WorkMonitorVisits getWorkMonitorVisits() {
        if (workMonitorVisits == null) {
            workMonitorVisits = new WorkMonitorVisits();
        }
        return workMonitorVisits;
    }

    public static AcquisitionVisits getAcquisitionVisits() {
        if (acquisitionVisits == null) {
            acquisitionVisits = new AcquisitionVisits();
        }
        return acquisitionVisits;
    }

    public static VehicleVisits getVehicleVisits() {
        if (vehicleVisits == null) {
            vehicleVisits = new VehicleVisits();
        }
        return vehicleVisits;
    }

    public static ReportVisits getReportVisits() {
        if (reportVisits == null) {
            reportVisits = new ReportVisits();
        }
        return reportVisits;
    }
}
