package com.fendavan.javajob.web.http.api.bean.monitor;

/**
 * 巡检历史（getworkjiancha）
 */
public class MonitorHistoryBean {
}
