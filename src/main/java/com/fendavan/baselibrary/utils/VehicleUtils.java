package com.fendavan.baselibrary.utils;

/**
 * 车辆工具
 */
public class VehicleUtils {
    /** 轨迹播放序号(从1起) */
    public static String GetPlayIndexString(int index) {
        return String.valueOf(index + 1);
    }
}
