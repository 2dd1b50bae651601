package com.fendavan.javajob.web.http.desparate.api.clock;

/**
 * 签到提交结果（signIn）
 */
public class SubmitBean {
}
