package com.fendavan.baselibrary.http.visit.event;

/**
 * 通用事件: what 区分事件, data 为携带的数据
 */
public class CommonEvent {
    private final int what;
    private final Object data;
    private int type;
    private String mark;

    public CommonEvent(int what, Object data) {
        this.what = what;
        this.data = data;
    }

    public CommonEvent(int what, Object data, int type) {
        this(what, data);
        this.type = type;
    }

    public CommonEvent(int what, Object data, String mark) {
        this(what, data);
        this.mark = mark;
    }

    public int getType() {
        return type;
    }

    public String getMark() {
        return mark;
    }

    public int getWhat() {
        return what;
    }

    public Object getData() {
        return data;
    }
}
