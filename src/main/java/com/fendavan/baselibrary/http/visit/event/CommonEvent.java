package com.fendavan.baselibrary.http.visit.event;

/**
 * 通用事件: what 区分事件, data 为携带的数据
 */
public class CommonEvent {
    private final int what;
    private final Object data;

    public CommonEvent(int what, Object data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public Object getData() {
        return data;
    }
}
