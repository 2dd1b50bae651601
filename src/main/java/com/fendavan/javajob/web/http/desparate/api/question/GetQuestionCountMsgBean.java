package com.fendavan.javajob.web.http.desparate.api.question;

/**
 * 问题数量统计（getEventquestionCount / getQuestionCount）
 */
public class GetQuestionCountMsgBean {
    private String allcount;
    private String waitcount;
    private String doingcount;
    private String waitclosecount;
    private String finishcount;

    public String getAllcount() {
        return allcount;
    }

    public String getWaitcount() {
        return waitcount;
    }

    public String getDoingcount() {
        return doingcount;
    }

    public String getWaitclosecount() {
        return waitclosecount;
    }

    public String getFinishcount() {
        return finishcount;
    }
}
