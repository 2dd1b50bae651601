package com.fendavan.javajob.web.http.api.bean.alarm;

/**
 * 报警信息（getAlertMessage 返回项）
 */
public class AlertMsgBean {
}
