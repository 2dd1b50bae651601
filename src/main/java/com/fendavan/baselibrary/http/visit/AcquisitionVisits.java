package com.fendavan.baselibrary.http.visit;

import com.fendavan.baselibrary.http.use.FilterObserver;
import com.fendavan.baselibrary.http.use.HttpObservable;
import com.fendavan.baselibrary.http.visit.event.CommonEvent;
import com.fendavan.javajob.Kernel;
import com.fendavan.javajob.web.http.api.UrlPoint;
import com.fendavan.javajob.web.http.api.bean.HttpBean;
import com.fendavan.javajob.web.http.api.handle.AcquisitionService;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;

/**
 * 信息采集访问: 采集类型, 历史采集, 上传采集, 结果以 CommonEvent 发出
 */
public class AcquisitionVisits {

    private AcquisitionService acquisitionService;

    public AcquisitionVisits() {
        acquisitionService = Kernel.getInstance().getApiService().getAcquisitionService();
    }

    public void getCaijiType() {
        post(acquisitionService.getCaijiType(UrlPoint.GETCAIJITYPE), 1701);
    }

    public void getHistoryCaijiInfo(String userid, String timestart, String timeend) {
        post(acquisitionService.getHistoryCaijiInfo(UrlPoint.GETMAPINFO, userid, timestart, timeend), 1702);
    }

    public void upLoadmapInfo(String pid, String userid, String typeid, String typename, String name, String lnglat, String area) {
        post(acquisitionService.upLoadmapInfo(UrlPoint.UPLOADMAPINFO, pid, userid, typeid, typename, name, lnglat, area, "[]", ""), 1703);
    }

    private <T> void post(Observable<HttpBean<T>> observable, final int what) {
        HttpObservable.getObservable(observable).subscribe(new FilterObserver<HttpBean<T>>() {
            @Override
            protected void onSuccess(HttpBean<T> bean) {
                EventBus.getDefault().post(new CommonEvent(what, bean.getMsg()));
            }
        });
    }
}
