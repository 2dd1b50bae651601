package com.fendavan.javajob.web.http.api.bean.monitor;

/**
 * 巡检统计（getjianchacount）
 */
public class MonitorCountBean {
    private int jianchacount;
    private int questioncount;
    private int signcount;

    public int getJianchacount() {
        return jianchacount;
    }

    public int getQuestioncount() {
        return questioncount;
    }

    public int getSigncount() {
        return signcount;
    }
}
