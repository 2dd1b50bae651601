package com.fendavan.javajob.web.http.desparate.api.clock;

/**
 * 个人考勤历史（getAppworksign 整体返回）
 */
public class HistorySngnInDataBean {
}
