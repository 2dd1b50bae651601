package com.fendavan.javajob.web.http.desparate.api.clock;

/**
 * 项目（getsignjson）
 */
public class GetSignJsonBean {
}
