package com.fendavan.javajob.web.http.desparate.api.app;

/**
 * App历史版本分页结果（upgrade/getData）
 */
public class HistoryAppVersionBean {
}
