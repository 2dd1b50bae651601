package com.fendavan.javajob.web.http.desparate.api.clock;

/**
 * 个人考勤历史记录项（getAppworksign）
 */
public class HistorySngnInListDataBean {
    private String time;
    private String address;
    private String type;

    public String getTime() {
        return time;
    }

    public String getAddress() {
        return address;
    }

    /**
     * "0" 上班 "1" 下班
     */
    public String getType() {
        return type;
    }
}
