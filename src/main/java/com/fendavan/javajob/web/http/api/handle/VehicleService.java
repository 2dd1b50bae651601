package com.fendavan.javajob.web.http.api.handle;

import com.fendavan.javajob.web.http.api.bean.HttpBean;
import com.fendavan.javajob.web.http.api.bean.alarm.AlertMsgBean;
import com.fendavan.javajob.web.http.api.bean.vehicle.LoadVehicleList3Bean;
import com.fendavan.javajob.web.http.api.bean.vehicle.LocationGpsMsgBean;
import com.fendavan.javajob.web.http.api.bean.vehicle.MonitorpointBean;
import com.fendavan.javajob.web.http.api.bean.vehicle.OrgansBean;
import com.fendavan.javajob.web.http.api.bean.vehicle.VehicleListBean;
import com.fendavan.javajob.web.http.api.bean.vehicle.VehicleVideoTokenBean;
import com.fendavan.javajob.web.http.desparate.api.trail.GetHistoryCaijiInfosMsgBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 *  获取车辆信息的请求
 *  1、获取车辆位置信息
 *  2、获取车辆信息列表
 *  3、获取历史轨迹
 *  4、获取是否有回放专用链接
 *
 */

public interface VehicleService {
    /**
     * 获取车辆信息列表
     * @param method
     * @param organId
     * @param userId
     * @param verson  //固定值 1.2
     * @return
     */
    @Headers("urlname:ali")
    @POST("zgbd_voc/MobileInterface/Interface.action")
    Observable<HttpBean<List<LoadVehicleList3Bean>>> LoadVehicleList2(@Query("function") String method,@Query("organid") String organId,
                                                              @Query("userid") String userId,@Query("isreg") String verson);

    /**
     * 获取车辆信息树
     * @param method
     * @param organId
     * @param userId
     * @param version   //固定值 1.2
     * @return
     */
    @Headers("urlname:ali")
    @POST("zgbd_voc/MobileInterface/Interface.action")
    Observable<HttpBean<List<VehicleListBean>>> LoadVehicleList3(@Query("function") String method,@Query("organid") String organId,
                                                              @Query("userid") String userId,@Query("isreg") String version);

    /**
     * 获取专用链接地址
     * 有多个专用链接 用...分割开来
     * @param method 方法名
     * @param registrationNo （车牌号）
     * @return
     */
    @Headers("urlname:ali")
    @POST("zgbd_voc/MobileInterface/Interface.action")
    Observable<HttpBean<VehicleVideoTokenBean>> getVehicleVideoToken(@Query("function") String method,@Query("registrationNO") String registrationNo);
    /**
     * 获取指定车辆的最后位置
     *
     * @param method 方法名
     * @param TerMinal    车机号(str,str)
     * @return
     */
    @Headers("urlname:ali")
    @POST("zgbd_voc/MobileInterface/Interface.action")
    Observable<HttpBean<List<LocationGpsMsgBean>>> getLastLocByTers(@Query("function") String method, @Query("terminalflag") String TerMinal);

    /**
     * 获取指定车辆的轨迹数据
     *
     * @param method 方法名
     * @param terminal    车机号
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @return
     */
    @Headers("urlname:ali")
    @POST("zgbd_voc/MobileInterface/Interface.action")
    Observable<HttpBean<List<LocationGpsMsgBean>>> getGpsDatasByTer(@Query("function") String method, @Query("terminal") String terminal,
                                                                    @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * 获取车辆监控点
     *
     * @param method 方法名
     * @param organId    组织Id
     * @return
     */
    @FormUrlEncoded
    @Headers("urlname:ali")
    @POST("zgbd_voc/MobileInterface/Interface.action")
    Observable<HttpBean<List<MonitorpointBean>>> getMonitorPointData(@Field("function") String method, @Field("organId") String organId);

    /**
     * 获取 车辆数据-任务
     *
     * @param method 方法名
     * @param organid    组织Id
     * @param userid    用户id
     * @param isreg    1.2版本  固定值1.2
     * @return
     */
    @Headers("urlname:ali")
    @POST("zgbd_voc/MobileInterface/Interface.action")
    Observable<HttpBean<List<VehicleListBean>>> getVehicleTree(@Query("function") String method, @Query("organid") String organid,
                                                               @Query("userid") String userid, @Query("isreg") String isreg);
    /**
     * 获取 车辆数据 - 最新轨迹附带轨迹
     *
     * @param method 方法名
     * @param organid    组织Id
     * @param userid    用户id
     * @param isreg    1.2版本  固定值1.2
     * @return
     */
    @Headers("urlname:ali")
    @POST("zgbd_voc/MobileInterface/Interface.action")
    Observable<HttpBean<List<GetHistoryCaijiInfosMsgBean>>> getVehicleTree1(@Query("function") String method, @Query("organid") String organid,
                                                               @Query("userid") String userid, @Query("isreg") String isreg);


    /**
     * 获取 车辆数据 - 点信息
     *
     * @param method 方法名
     * @param vehicleids    车辆ids
     * @param organId    组织Id
     * @return
     */
    @Headers("urlname:ali")
    @POST("zgbd_voc/MobileInterface/Interface.action")
    Observable<HttpBean<List<VehicleListBean>>> getVehiclePoints(@Query("function") String method, @Query("vehicleIDs") String vehicleids,
                                                               @Query("organId") String organId);

    /**
     * 获取 车辆数据 - 单位树
     *
     * @param method 方法名
     * @param organid    组织Id
     * @param userid    用户id
     * @param isreg    1.2版本  固定值1.2
     * @return
     */
    @Headers("urlname:ali")
    @POST("zgbd_voc/MobileInterface/Interface.action")
    Observable<HttpBean<List<OrgansBean>>> getOrgansVehicleTree(@Query("function") String method, @Query("organid") String organid,
                                                               @Query("userid") String userid, @Query("isreg") String isreg);

    /**
     * 获取告警信息详情
     *
     * @param method 方法名
     * @param terminalIds    车机号(str,str)
     * @return
     */
    @FormUrlEncoded
    @Headers("urlname:ali")
    @POST("zgbd_voc/MobileInterface/Interface.action")
    Observable<HttpBean<List<AlertMsgBean>>> getAlertMessage(@Field("function") String method, @Field("terminalflags") String terminalIds);

    /**
     * 获取告警信息详情
     *
     * @param method 方法名
     * @param terminalIds    车机号(str,str)
     * @return
     */
    @FormUrlEncoded
    @Headers("urlname:ali")
    @POST("zgbd_voc/MobileInterface/Interface.action")
    Observable<HttpBean<List<AlertMsgBean>>> getAlertMessage(@Field("function") String method, @Field("terminalflags") String terminalIds, @Field("alarmtypes") String alarmType);

}
