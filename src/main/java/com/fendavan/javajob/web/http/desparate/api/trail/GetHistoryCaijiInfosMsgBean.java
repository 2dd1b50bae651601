package com.fendavan.javajob.web.http.desparate.api.trail;

/**
 * 历史采集信息（返回项）
 */
public class GetHistoryCaijiInfosMsgBean {
    private String id;
    private String typename;
    private String name;
    private String lnglat;
    private String area;
    private String time;

    public String getId() {
        return id;
    }

    public String getTypename() {
        return typename;
    }

    public String getName() {
        return name;
    }

    public String getLnglat() {
        return lnglat;
    }

    public String getArea() {
        return area;
    }

    public String getTime() {
        return time;
    }
}
