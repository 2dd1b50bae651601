package com.fendavan.javajob.web.http.desparate.api.clock;

/**
 * 考勤人员实时监控（getPersonalMonitor）
 */
public class ZhuGuanSignBean {
}
