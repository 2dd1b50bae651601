package com.fendavan.baselibrary.http.visit;

import com.fendavan.baselibrary.http.use.ExceptionHandle;
import com.fendavan.baselibrary.http.use.FilterObserver;
import com.fendavan.baselibrary.http.use.HttpObservable;
import com.fendavan.baselibrary.http.visit.event.CommonEvent;
import com.fendavan.javajob.Kernel;
import com.fendavan.javajob.web.http.api.UrlPoint;
import com.fendavan.javajob.web.http.api.bean.HttpBean;
import com.fendavan.javajob.web.http.api.handle.ClockService;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;

/**
 * 考勤人员访问: 考勤授权与打卡状态, 结果以 CommonEvent 发出
 */
public class ClockPeopleVisits {

    private ClockService clockService;

    public ClockPeopleVisits() {
        clockService = Kernel.getInstance().getApiService().getClockService();
    }

    public void getAuthorizeHistory(String userid) {
        post(clockService.getAuthorizeHistory(UrlPoint.GETAUTHORIZEHISTORY, userid), 191);
    }

    /**
     * 能否授权: 能则 196, 否则 197 带服务器的提示
     */
    public void allowAuthorize(String userid) {
        HttpObservable.getObservable(clockService.allowAuthorize(UrlPoint.ALLOWAUTHORIZE, userid)).subscribe(new FilterObserver<HttpBean<String>>() {
            @Override
            protected void onSuccess(HttpBean<String> bean) {
                EventBus.getDefault().post(new CommonEvent(196, bean.getMsg()));
            }

            @Override
            protected void onFail(ExceptionHandle.ResponseThrowable throwable) {
                String msg = throwable.getMessage();
                EventBus.getDefault().post(new CommonEvent(197, msg.substring(msg.indexOf("_") + 1)));
            }
        });
    }

    public void getAuthorizePersonal(String userid, String pid) {
        post(clockService.getAuthorizePersonal(UrlPoint.GETAUTHORIZEPERSONAL, userid, pid), 195);
    }

    public void addAuthorize(String userid, String accreid, String begintime, String endtime, String cause) {
        post(clockService.addAuthorize(UrlPoint.ADDAUTHORIZE, userid, accreid, begintime, endtime, cause), 192);
    }

    public void getAuthorizeDetail(String id) {
        post(clockService.getAuthorizeDetail(UrlPoint.GETAUTHORIZEDETAIL, id), 194);
    }

    public void stopAuthorize(String id) {
        post(clockService.stopAuthorize(UrlPoint.STOPAUTHORIZE, id), 193);
    }

    /**
     * 今日打卡状态: "0" 上班 "1" 下班 "2" 请假
     */
    public void getClockSignStatus(String userid) {
        post(clockService.getLackLockSti(userid, System.currentTimeMillis()), 28);
    }

    /**
     * 打卡 (qiandao): 成功 29 带服务器的消息
     */
    public void clock(String userid, String terflag, String useridflag, String lon, String lat, String address,
                      String type, String meno, String signType, String imageArrays) {
        post(clockService.spSignIn(UrlPoint.QIANDAO, userid, terflag, useridflag, lon, lat, address, type, meno, signType, imageArrays), 29);
    }

    /**
     * 班子的全部人员: 30
     */
    public void getAllPersonal(String pid) {
        post(clockService.getAllpersonal(UrlPoint.GETALLPERSON, pid), 30);
    }

    /**
     * 多人的考勤记录 (ids 以,分隔; 时间 yyyy-MM-dd HH:mm:ss): 31
     */
    public void getSignRecordByids(String ids, String timestart, String timeend) {
        post(clockService.getSignRecordByids(UrlPoint.GETSIGNRECORDBYIDS, ids, timestart, timeend), 31);
    }

    /**
     * 机构人员树 (问题处理按人员筛选): 169
     */
    public void getOrganPeopleTree(String orgId) {
        post(clockService.getOrganPeopleTree(UrlPoint.GETPERSONTREE, orgId), 169);
    }

    private <B extends HttpBean<?>> void post(Observable<B> observable, final int what) {
        HttpObservable.getObservable(observable).subscribe(new FilterObserver<B>() {
            @Override
            protected void onSuccess(B bean) {
                EventBus.getDefault().post(new CommonEvent(what, bean.getMsg()));
            }
        });
    }
}
