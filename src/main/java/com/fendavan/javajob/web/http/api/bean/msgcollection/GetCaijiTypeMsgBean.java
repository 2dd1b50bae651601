package com.fendavan.javajob.web.http.api.bean.msgcollection;

/**
 * 采集类型（getcaijitype 返回项）
 */
public class GetCaijiTypeMsgBean {
}
