package com.fendavan.javajob.web.http.api.bean;

/**
 * App版本详情（getAppVersionDetail 返回项）
 */
public class AppResultBean {
}
