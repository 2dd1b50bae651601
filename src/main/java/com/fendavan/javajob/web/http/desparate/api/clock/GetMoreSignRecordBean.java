package com.fendavan.javajob.web.http.desparate.api.clock;

/**
 * 多人考勤记录（GetSignRecordByids）
 */
public class GetMoreSignRecordBean {
}
