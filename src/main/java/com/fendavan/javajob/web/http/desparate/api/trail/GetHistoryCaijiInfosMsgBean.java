package com.fendavan.javajob.web.http.desparate.api.trail;

/**
 * 历史采集信息（返回项）
 */
public class GetHistoryCaijiInfosMsgBean {
}
