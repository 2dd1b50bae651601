package com.fendavan.javajob.web.http.api.bean.report;

/**
 * 午间熄火报表项（getParkResult）
 */
public class ParkNoontimeBean {
}
