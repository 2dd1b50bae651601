package com.fendavan.javajob.web.http.desparate.api.question;

import com.fendavan.javajob.web.http.desparate.api.features.EventdetailMsgBean;
import java.util.ArrayList;
import java.util.List;

/**
 * 问题详情（GetEventdetail）
 */
public class GetEventdetailMsgBean {
    private String id;
    private String state;
    private String address;
    private String pid;
    private List<EventdetailMsgBean> detail = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getState() {
        return state;
    }

    public String getAddress() {
        return address;
    }

    public String getPid() {
        return pid;
    }

    public List<EventdetailMsgBean> getDetail() {
        return detail;
    }
}
