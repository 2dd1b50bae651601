package com.fendavan.javajob.web.http.desparate.api.question;

/**
 * 问题列表项（getEventquestionByoid / getEveQuestionByuserid）
 */
public class EventQuestionMsgBean {
    private String id;
    private String state;
    private String type;
    private String uploadtime;
    private String problem;
    private String uploadpeoplename;
    private String imgurl;

    public String getId() {
        return id;
    }

    public String getState() {
        return state;
    }

    public String getType() {
        return type;
    }

    public String getUploadtime() {
        return uploadtime;
    }

    public String getProblem() {
        return problem;
    }

    public String getUploadpeoplename() {
        return uploadpeoplename;
    }

    public String getImgurl() {
        return imgurl;
    }
}
