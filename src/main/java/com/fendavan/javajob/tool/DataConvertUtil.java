/*
 * Turns a list of rights into a map keyed by rightNo, which Kernel uses for constant-time
 * hasUserRight lookups. A null list gives an empty map rather than null.
 */
package com.fendavan.javajob.tool;

import com.fendavan.javajob.web.http.api.bean.UserRight;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 数据类型转换
 */
public class DataConvertUtil {

    /**
     * List 转为 Map（key=rightNo, value=UserRight）
     */
    public static Map<String, UserRight> getRightNoMap(List<UserRight> rights) {
        Map<String, UserRight> map = new HashMap<>();

        if (rights != null) {
            for (UserRight userRight : rights) {
                // Duplicate rightNo values keep only the last entry, because put overwrites the
                // earlier one.
                map.put(userRight.getRightNo(), userRight);
            }
        }

        return map;
    }
}
