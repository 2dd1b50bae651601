package com.fendavan.javajob.web.http.api.bean.msgcollection;

/**
 * 采集类型（getcaijitype 返回项）
 */
public class GetCaijiTypeMsgBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
