package com.fendavan.javajob.web.http.desparate.api.app;

/**
 * App历史版本列表项
 */
public class HistoryAppListVersionBean {
    private String id;
    private String vername;
    private String vercode;
    private String verdate;
    private String vercontent;
    private String isread;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVername() {
        return vername;
    }

    public void setVername(String vername) {
        this.vername = vername;
    }

    public String getVercode() {
        return vercode;
    }

    public void setVercode(String vercode) {
        this.vercode = vercode;
    }

    public String getVerdate() {
        return verdate;
    }

    public void setVerdate(String verdate) {
        this.verdate = verdate;
    }

    public String getVercontent() {
        return vercontent;
    }

    public void setVercontent(String vercontent) {
        this.vercontent = vercontent;
    }

    public String getIsread() {
        return isread;
    }

    public void setIsread(String isread) {
        this.isread = isread;
    }
}
