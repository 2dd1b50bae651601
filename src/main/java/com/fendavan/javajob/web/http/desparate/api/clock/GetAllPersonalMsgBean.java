package com.fendavan.javajob.web.http.desparate.api.clock;

/**
 * 人员信息（getallperson 返回项）
 */
public class GetAllPersonalMsgBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
