package com.fendavan.javajob.web.http.api.bean.authorize;

/**
 * 授权单详情
 */
public class AuthorizeDetail {
    private boolean iscancel;
    private String accredname;
    private String username;
    private String begindatetime;
    private String enddatetime;
    private String cause;

    public boolean isIscancel() {
        return iscancel;
    }

    public String getAccredname() {
        return accredname;
    }

    public String getUsername() {
        return username;
    }

    public String getBegindatetime() {
        return begindatetime;
    }

    public String getEnddatetime() {
        return enddatetime;
    }

    public String getCause() {
        return cause;
    }
}
