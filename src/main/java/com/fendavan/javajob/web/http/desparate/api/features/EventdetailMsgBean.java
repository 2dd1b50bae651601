package com.fendavan.javajob.web.http.desparate.api.features;

/**
 * 问题处理过程中的一条记录（GetEventdetail 的 detail 项）
 */
public class EventdetailMsgBean {
    private String type;
    private String userid;
    private String detail;
    private String imgurl;
    private String time;
    private String things;

    public String getType() {
        return type;
    }

    public String getUserid() {
        return userid;
    }

    public String getDetail() {
        return detail;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getTime() {
        return time;
    }

    public String getThings() {
        return things;
    }
}
