package com.fendavan.javajob.web.http.api.bean.vehicle;

/**
 * 监控点位（MonitorpointBean 的列表项）
 */
public class PointMpwBean {
}
