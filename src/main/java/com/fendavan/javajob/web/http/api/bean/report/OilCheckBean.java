package com.fendavan.javajob.web.http.api.bean.report;

/**
 * 加油报表项（getRefulPointResult）
 */
public class OilCheckBean {
}
