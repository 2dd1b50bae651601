package com.fendavan.javajob.web.http.desparate.api.clock;

/**
 * 考勤人员树（getsigntree 整体返回）
 */
public class PersoanlTreeListBean {
}
