package com.fendavan.javajob.web.http.api.handle;

import com.fendavan.javajob.web.http.api.bean.HttpBean;
import com.fendavan.javajob.web.http.api.bean.report.DriveBean;
import com.fendavan.javajob.web.http.api.bean.report.MileageBean;
import com.fendavan.javajob.web.http.api.bean.report.MileageListBean;
import com.fendavan.javajob.web.http.api.bean.report.OilCheckBean;
import com.fendavan.javajob.web.http.api.bean.report.ParkFlameoutBean;
import com.fendavan.javajob.web.http.api.bean.report.ParkNoontimeBean;
import com.fendavan.javajob.web.http.api.bean.report.ParkUnquenchedBean;
import com.fendavan.javajob.web.http.api.bean.report.RepairCheckBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 *  报告的请求
 *  1、里程汇总报告
 *  2、里程统计报告
 *  3、油毛总量报告
 *  4、主驾出车报告
 *  5、车辆动火报告
 *  6、停车熄火统计
 *  7、车辆维修统计
 */

public interface ReportService {


    /**
     * 车辆里程汇总报告
     * @param method    方法名
     * @param vehicleids    车辆ids(str,str)
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return
     */
    @Headers("urlname:ali")
    @FormUrlEncoded
    @POST("zgbd_voc/MobileInterface/Interface.action")
    Observable<HttpBean<List<MileageListBean>>> getMileageListReport(@Field("function") String method, @Field("vehicleIDs") String vehicleids,
                                                                 @Field("startTime") String startTime, @Field("endTime") String endTime, @Field("res") String exit);

    /**
     * 车辆里程统计报告
     * @param method    方法名
     * @param vehicleids    车辆ids(str,str)
     * @param startTime 开始日期
     * @param endTime   结束日期
     * @return
     */
    @Headers("urlname:ali")
    @FormUrlEncoded
    @POST("zgbd_voc/MobileInterface/Interface.action")
    Observable<HttpBean<List<MileageBean>>> getMileageReport(@Field("function") String method, @Field("vehicleIDs") String vehicleids,
                                                                      @Field("dateTimeStart") String startTime, @Field("dateTimeEnd") String endTime);

    /**
     * 车辆碰头检查里程
     * @param method    方法名
     * @param vehicleids    车辆ids(str,str)
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return
     */
    @Headers("urlname:ali")
    @FormUrlEncoded
    @POST("zgbd_voc/MobileInterface/Interface.action")
    Observable<HttpBean<List<DriveBean>>> getDriveReport(@Field("function") String method, @Field("vehicleIDs") String vehicleids,
                                                             @Field("startTime") String startTime, @Field("endTime") String endTime);

    /**
     * 车辆补油检查报告
     * @param method    方法名
     * @param vehicleids    车辆ids(str,str)
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return
     */
    @Headers("urlname:ali")
    @FormUrlEncoded
    @POST("zgbd_voc/MobileInterface/Interface.action")
    Observable<HttpBean<List<OilCheckBean>>> getOilCheckReport(@Field("function") String method, @Field("vehicleIDs") String vehicleids,
                                                         @Field("startTime") String startTime, @Field("endTime") String endTime);

    /**
     * 车辆驻车未熄火报告
     * @param method    方法名
     * @param vehicleids    车辆ids(str,str)
     * @param dates 开始日期   (实际传参为 dates [0]=&dates[1]) (若只传一个 则默认获得当天的数据)
     * @param times 开始时间   (实际传参为times [0]=&dates[1]) (若只传一个 则默认到当前时间结束)
     * @param parkMinTime  最短驻停时间 (为空的话则显示 0 往后的所有数据）
     * @param parkMaxTime   最长驻停时间 (为空的话则显示 最短时间往后的数据）
     * @param page  分页传参
     * @param limit  分页传参
     * @return
     */
    @Headers("urlname:ali")
    @FormUrlEncoded
    @POST("zgbd_voc/MobileInterface/Interface.action")
    Observable<HttpBean<List<ParkUnquenchedBean>>> getParkUnquenchedReport(@Field("function") String method, @Field("vehicleIDs") String vehicleids,
                                                                 @Field("dates") String dates, @Field("times") String times,
                                                                 @Field("parkMinTime") String parkMinTime, @Field("parkMaxTime") String parkMaxTime,
                                                                 @Field("page") String page, @Field("limit") String limit);

    /**
     * 车辆驻车超过一小时报告(每5分钟一个时间段)
     * @param method    方法名
     * @param vehicleids    车辆ids(str,str)
     * @param startTime 开始日期   (若只传一个 则默认获得当天的数据)
     * @param endTime 结束时间   (若只传一个 则默认当前时间结束)
     * @return
     */
    @Headers("urlname:ali")
    @FormUrlEncoded
    @POST("zgbd_voc/MobileInterface/Interface.action")
    Observable<HttpBean<List<ParkNoontimeBean>>> getParkNonotimeReport(@Field("function") String method, @Field("vehicleIDs") String vehicleids,
                                                                 @Field("startTime") String startTime, @Field("endTime") String endTime);

    /**
     * 车辆驻车停熄火报告
     * @param method    方法名
     * @param vehicleids    车辆ids(str,str)
     * @param dates 开始日期   (实际传参为 dates [0]=&dates[1]) (若只传一个 则默认获得当天的数据)
     * @param times 开始时间   (实际传参为times [0]=&dates[1]) (若只传一个 则默认到当前时间结束)
     * @param parkMinTime  最短驻停时间 (为空的话则显示 0 往后的所有数据）
     * @param parkMaxTime   最长驻停时间 (为空的话则显示 最短时间往后的数据）
     * @param page  分页传参
     * @param limit  分页传参
     * @return
     */
    @Headers("urlname:ali")
    @FormUrlEncoded
    @POST("zgbd_voc/MobileInterface/Interface.action")
    Observable<HttpBean<List<ParkFlameoutBean>>> getParkFlameoutReport(@Field("function") String method, @Field("vehicleIDs") String vehicleids,
                                                                         @Field("dateRange") String dates, @Field("timeRange") String times,
                                                                         @Field("minExptTime") String parkMinTime, @Field("maxExptTime") String parkMaxTime,
                                                                         @Field("page") String page, @Field("limit") String limit);

    /**
     * 车辆维修检测报告
     * @param method    方法名
     * @param vehicleids    车辆ids(str,str)
     * @param startTime 日期开始时间
     * @param endTime   结束时间
     * @return
     */
    @Headers("urlname:ali")
    @FormUrlEncoded
    @POST("zgbd_voc/MobileInterface/Interface.action")
    Observable<HttpBean<List<RepairCheckBean>>> getRepairCheckReport(@Field("function") String method, @Field("vehicleIDs") String vehicleids,
                                                           @Field("startTime") String startTime, @Field("endTime") String endTime);


}
