package com.fendavan.javajob.web.http.api.bean;

/**
 * 服务器返回的外层结构 {success, msgTitle, msg}
 */
public class HttpBean<T> {
    private boolean success;
    private String msgTitle;
    private T msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public T getMsg() {
        return msg;
    }
}
