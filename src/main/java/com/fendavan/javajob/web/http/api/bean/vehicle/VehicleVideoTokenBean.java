package com.fendavan.javajob.web.http.api.bean.vehicle;

/**
 * 视频令牌（GetVideoToken）
 */
public class VehicleVideoTokenBean {
    private String token;

    public String getToken() {
        return token;
    }
}
