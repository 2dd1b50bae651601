package com.fendavan.javajob.web.http.api.bean.authorize;

/**
 * 授权单历史记录项
 */
public class AuthorizeBean {
    private String id;
    private String time;
    private boolean state;
    private String content;

    public String getId() {
        return id;
    }

    public String getTime() {
        return time;
    }

    public boolean isState() {
        return state;
    }

    public String getContent() {
        return content;
    }
}
