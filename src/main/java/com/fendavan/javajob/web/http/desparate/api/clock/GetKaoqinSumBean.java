package com.fendavan.javajob.web.http.desparate.api.clock;

/**
 * 考勤统计（getkaoqinsum）
 */
public class GetKaoqinSumBean {
}
