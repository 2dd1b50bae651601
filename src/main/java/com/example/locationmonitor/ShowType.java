/*
 * Three integer constants, 0 to 2: search, vehicle and people.
 */
package com.example.locationmonitor;

public interface ShowType {
    /**
     * 查询
     */
    int search=0;
    /**
     * 车辆
     */
    int vehicle=1;
    /**
     * 人员
     */
    int people=2;
}
