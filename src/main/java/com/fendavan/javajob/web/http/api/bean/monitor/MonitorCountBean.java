package com.fendavan.javajob.web.http.api.bean.monitor;

/**
 * 巡检统计（getjianchacount）
 */
public class MonitorCountBean {
}
