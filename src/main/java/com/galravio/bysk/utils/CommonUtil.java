package com.galravio.bysk.utils;

import java.util.Map;

public class CommonUtil {
    /** 请求参数: "?k1=v1&k2=v2;" */
    public static String getParams(Map<String, Object> params) {
        StringBuilder sb = new StringBuilder("?");
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (sb.length() > 1) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        return sb.append(';').toString();
    }
}
