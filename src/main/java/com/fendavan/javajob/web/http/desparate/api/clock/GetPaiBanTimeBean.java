package com.fendavan.javajob.web.http.desparate.api.clock;

/**
 * 排班休假时间（GetPaiBanTime）
 */
public class GetPaiBanTimeBean {
}
