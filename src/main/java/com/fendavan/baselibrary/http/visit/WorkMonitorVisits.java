/*
 * Sends work-monitoring requests (history and count queries, uploads of records and locations,
 * question lists, counts and state changes) and broadcasts each response on the default EventBus
 * as a CommonEvent. All methods share the WorkMonitorService taken from Kernel in the constructor
 * and follow one path: build the Observable, wrap it with HttpObservable.getObservable, subscribe
 * a FilterObserver that posts the bean's getMsg() value. updatequestions and getEventquestionByoid
 * choose the event code from the querystate string, and updatequestions also posts some failures
 * with the server text after the first underscore. getEventquestionCount can post sticky so a
 * later subscriber still receives the last count.
 */
package com.fendavan.baselibrary.http.visit;

import com.fendavan.baselibrary.http.use.ExceptionHandle;
import com.fendavan.baselibrary.http.use.FilterObserver;
import com.fendavan.baselibrary.http.use.HttpObservable;
import com.fendavan.baselibrary.http.visit.event.CommonEvent;
import com.fendavan.javajob.Kernel;
import com.fendavan.javajob.web.http.api.UrlPoint;
import com.fendavan.javajob.web.http.api.bean.HttpBean;
import com.fendavan.javajob.web.http.api.bean.monitor.MonitorCountBean;
import com.fendavan.javajob.web.http.api.bean.monitor.MonitorHistoryBean;
import com.fendavan.javajob.web.http.api.handle.WorkMonitorService;
import com.fendavan.javajob.web.http.desparate.api.clock.HistorySngnInListDataBean;
import com.fendavan.javajob.web.http.desparate.api.question.EventQuestionMsgBean;
import com.fendavan.javajob.web.http.desparate.api.question.GetEventdetailMsgBean;
import com.fendavan.javajob.web.http.desparate.api.question.GetQuestionCountMsgBean;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorkMonitorVisits {

    /**
     * Set once in the constructor and used by every request method.
     */
    private WorkMonitorService workMonitorService;

    public WorkMonitorVisits() {
        workMonitorService = Kernel.getInstance().getApiService().getWorkMonitorService();
    }


    /**
     * Details for one event id; posts 700.
     */
    public void getEventdetail(String id) {
        Observable<HttpBean<List<GetEventdetailMsgBean>>> observable = workMonitorService.getEventdetail(UrlPoint.GETEVENTDETAIL, id);
        HttpObservable.getObservable(observable).subscribe(new FilterObserver<HttpBean<List<GetEventdetailMsgBean>>>() {
            @Override
            protected void onSuccess(HttpBean<List<GetEventdetailMsgBean>> bean) {
                EventBus.getDefault().post(new CommonEvent(700, bean.getMsg()));
            }
        });
    }

    /**
     * The response is a single MonitorHistoryBean, not a list; posts 96.
     */
    public void getWorkJianCha(String userid,String starttime,String endtime) {
        Observable<HttpBean<MonitorHistoryBean>> observable = workMonitorService.getWorkJianCha(UrlPoint.GETWORKJIANCHA, userid ,starttime,endtime);
        HttpObservable.getObservable(observable).subscribe(new FilterObserver<HttpBean<MonitorHistoryBean>>() {
            @Override
            protected void onSuccess(HttpBean<MonitorHistoryBean> bean) {
                EventBus.getDefault().post(new CommonEvent(96, bean.getMsg()));
            }
        });
    }

    /**
     * All eight strings go to UPLOADJIANCHA in the order received; posts 92 with the message of
     * the HttpBean<String> reply.
     */
    public void uploadJianCcha(String userid, String jioningzhengzhaojuli, String jioningzhengzhaopianurl, String jiancharizhi,String jiancharizhilat,String jiancharizhilon,String jioningzhengzhaojingdu,String jioningzhengzhaoweidu) {
        Observable<HttpBean<String>> observable = workMonitorService.uploadJianCcha(UrlPoint.UPLOADJIANCHA,  userid,  jioningzhengzhaojuli,  jioningzhengzhaopianurl,  jiancharizhi, jiancharizhilat, jiancharizhilon, jioningzhengzhaojingdu,  jioningzhengzhaoweidu);
        HttpObservable.getObservable(observable).subscribe(new FilterObserver<HttpBean<String>>() {
            @Override
            protected void onSuccess(HttpBean<String> bean) {
                EventBus.getDefault().post(new CommonEvent(92, bean.getMsg()));
            }
        });
    }

    /**
     * Count for one user over the range; posts 1101.
     */
    public void getJianChaCount(String userid,String starttime,String endtime) {
        Observable<HttpBean<MonitorCountBean>> observable = workMonitorService.getJianChaCount(UrlPoint.GETJIANCHACOUNT, userid, starttime,endtime);
        HttpObservable.getObservable(observable).subscribe(new FilterObserver<HttpBean<MonitorCountBean>>() {
            @Override
            protected void onSuccess(HttpBean<MonitorCountBean> bean) {
                EventBus.getDefault().post(new CommonEvent(1101, bean.getMsg()));
            }
        });
    }

    /**
     * Posts 104 once the location upload succeeds.
     */
    public void uploadLnglat(String userid, String locationstr, String fanglocation,String fangdate) {
        Observable<HttpBean<String>> observable = workMonitorService.uploadLnglat(UrlPoint.UPLOADLNGLAT, userid, locationstr,fanglocation,fangdate);
        HttpObservable.getObservable(observable).subscribe(new FilterObserver<HttpBean<String>>() {
            @Override
            protected void onSuccess(HttpBean<String> bean) {
                EventBus.getDefault().post(new CommonEvent(104, bean.getMsg()));
            }
        });
    }

    /**
     * Questions for one user over the range; posts 47.
     */
    public void getEveQuestionByuserid(String userid,String starttime,String endtime) {
        Observable<HttpBean<List<EventQuestionMsgBean>>> observable = workMonitorService.getEveQuestionByuserid(UrlPoint.GETEVEQUESTIONBYUSERID, userid, starttime,endtime);
        HttpObservable.getObservable(observable).subscribe(new FilterObserver<HttpBean<List<EventQuestionMsgBean>>>() {
            @Override
            protected void onSuccess(HttpBean<List<EventQuestionMsgBean>> bean) {
                EventBus.getDefault().post(new CommonEvent(47, bean.getMsg()));
            }
        });
    }

    /**
     * Sign records for one user over the range; posts 102.
     */
    public void getAppWorkSign(String userid,String starttime,String endtime) {
        Observable<HttpBean<List<HistorySngnInListDataBean>>> observable = workMonitorService.getAppWorkSign(UrlPoint.GETAPPWORKSIGN, userid, starttime,endtime);
        HttpObservable.getObservable(observable).subscribe(new FilterObserver<HttpBean<List<HistorySngnInListDataBean>>>() {
            @Override
            protected void onSuccess(HttpBean<List<HistorySngnInListDataBean>> bean) {
                EventBus.getDefault().post(new CommonEvent(102, bean.getMsg()));
            }
        });
    }

    /**
     * Takes the caller's function string as the URL instead of a UrlPoint constant, and posts 50,
     * the same code getEventquestionCount uses, so subscribers on 50 receive both.
     */
    public void getQuestionCount(String function, String startdate,String enddate) {
        Observable<HttpBean<GetQuestionCountMsgBean>> observable = workMonitorService.getQuestionCount(function, startdate,enddate);
        HttpObservable.getObservable(observable).subscribe(new FilterObserver<HttpBean<GetQuestionCountMsgBean>>() {
            @Override
            protected void onSuccess(HttpBean<GetQuestionCountMsgBean> bean) {
                EventBus.getDefault().post(new CommonEvent(50, bean.getMsg()));
            }
        });
    }

    /**
     * Posts 40 on success.
     */
    public void uploadRubbishEvent(String userid, String stripid, String stripname, String dacc, String shixian, String point, String jurisdictionid, String coordinate) {
        Observable<HttpBean<String>> observable = workMonitorService.uploadRubbishEvent(UrlPoint.UPLOADRUBBISHEVENT, userid, stripid, stripname, dacc, shixian, point,jurisdictionid,coordinate);
        HttpObservable.getObservable(observable).subscribe(new FilterObserver<HttpBean<String>>() {
            @Override
            protected void onSuccess(HttpBean<String> bean) {
                EventBus.getDefault().post(new CommonEvent(40, bean.getMsg()));
            }

            // Only delegates to super, so error handling stays exactly the inherited behaviour.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * querystate 1上报2认领3转交4处理完成待确认5已确认6取消上报的问题
     */
    public void updatequestions(String userid, String id, final String querystate, String message, String objectId, String comment, String score, String memo) {
        // querystate is sent with the update and also kept, as a final parameter, to pick the
        // event code when the reply arrives.
        Observable<HttpBean<String>> observable = workMonitorService.updatequestions(UrlPoint.UPDATEQUESTIONS, userid, id, querystate, message, objectId,comment,score,memo);
        HttpObservable.getObservable(observable).subscribe(new FilterObserver<HttpBean<String>>() {
            @Override
            protected void onSuccess(HttpBean<String> bean) {
                // Success codes by querystate: "2" gives 63, "5" gives 56, "3" gives 65, "4" gives
                // 55, "6" gives 1057, "7" gives 1058; "1" or any other value matches no branch and
                // nothing is posted.
                if ("2".equals(querystate)) {
                    EventBus.getDefault().post(new CommonEvent(63, bean.getMsg()));
                } else if ("5".equals(querystate)) {
                    EventBus.getDefault().post(new CommonEvent(56, bean.getMsg()));
                } else if ("3".equals(querystate)) {
                    EventBus.getDefault().post(new CommonEvent(65, bean.getMsg()));
                } else if ("4".equals(querystate)) {
                    EventBus.getDefault().post(new CommonEvent(55, bean.getMsg()));
                } else if ("6".equals(querystate)) {
                    EventBus.getDefault().post(new CommonEvent(1057, bean.getMsg()));
                }else if ("7".equals(querystate)) {
                    EventBus.getDefault().post(new CommonEvent(1058, bean.getMsg()));
                }
            }

            @Override
            protected void onFail(ExceptionHandle.ResponseThrowable throwable) {
                String msg = throwable.getMessage();
                // Keeps the text after the first underscore: "E01_name taken" becomes "name
                // taken"; with no underscore indexOf returns -1, so substring(0) keeps the whole
                // message.
                msg = msg.substring(msg.indexOf("_") + 1);
                // State "3" posts 66 and returns before super.onFail, so the inherited failure
                // handling is skipped; state "5" posts 156 and then still runs super.onFail; any
                // other state only runs super.onFail.
                if ("3".equals(querystate)) {
                    EventBus.getDefault().post(new CommonEvent(66, msg));
                    return;
                } else if ("5".equals(querystate)) {
                    EventBus.getDefault().post(new CommonEvent(156, msg));
                }
                super.onFail(throwable);
            }

        });
    }

    public void getEventquestionByoid(String temp,String userid,String querystate,String object_id) {
        // The service receives object_id before userid, the reverse of this method's parameter
        // order, followed by querystate.
        Observable<HttpBean<List<EventQuestionMsgBean>>> observable = workMonitorService.getEventquestionByoid(UrlPoint.GETEVENTQUESTIONBYOID, temp, object_id, userid, querystate);
        HttpObservable.getObservable(observable).subscribe(new FilterObserver<HttpBean<List<EventQuestionMsgBean>>>() {
            @Override
            protected void onSuccess(HttpBean<List<EventQuestionMsgBean>> bean) {
                // Codes by querystate: "1" gives 57, "2" gives 59, "3" gives 61, "4" gives 65, "5"
                // gives 54, "6" gives 67; anything else posts nothing. Code 65 is also what
                // updatequestions posts for state "3".
                if ("1".equals(querystate)) {
                    EventBus.getDefault().post(new CommonEvent(57, bean.getMsg()));
                } else if ("2".equals(querystate)) {
                    EventBus.getDefault().post(new CommonEvent(59, bean.getMsg()));
                }else if ("3".equals(querystate)) {
                    EventBus.getDefault().post(new CommonEvent(61, bean.getMsg()));
                }else if ("4".equals(querystate)) {
                    EventBus.getDefault().post(new CommonEvent(65, bean.getMsg()));
                }else if ("5".equals(querystate)) {
                    EventBus.getDefault().post(new CommonEvent(54, bean.getMsg()));
                }else if ("6".equals(querystate)) {
                    EventBus.getDefault().post(new CommonEvent(67, bean.getMsg()));
                }
            }
        });
    }

    public void getEventquestionCount(String userid , String starttime,String endtime,boolean isSticky) {
        Observable<HttpBean<GetQuestionCountMsgBean>> observable = workMonitorService.getEventquestionCount(UrlPoint.GETEVENTQUESTIONCOUNT,userid,starttime, endtime);
        HttpObservable.getObservable(observable).subscribe(new FilterObserver<HttpBean<GetQuestionCountMsgBean>>() {
            @Override
            protected void onSuccess(HttpBean<GetQuestionCountMsgBean> bean) {
                // postSticky keeps this event as the latest sticky event of its class, so
                // subscribers registering later with sticky delivery still get it; because sticky
                // events are held per class, it replaces any earlier sticky CommonEvent whatever
                // its code. Otherwise only current subscribers receive it.
                if (isSticky) {
                    EventBus.getDefault().postSticky(new CommonEvent(50, bean.getMsg()));
                } else {
                    EventBus.getDefault().post(new CommonEvent(50, bean.getMsg()));
                }
            }
        });
    }

}
