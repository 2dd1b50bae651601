package com.fendavan.javajob.web.http.desparate.api.clock;

/**
 * 个人考勤历史记录项（getAppworksign）
 */
public class HistorySngnInListDataBean {
}
