package com.fendavan.javajob.web.http.desparate.api.clock;

import com.fendavan.javajob.web.http.api.bean.HttpBean;

import java.util.List;

/**
 * 多人考勤记录（GetSignRecordByids）: 每条为一人的一次打卡
 */
public class GetMoreSignRecordBean extends HttpBean<List<GetMoreSignRecordBean.SignRecord>> {

    public static class SignRecord {
        private String userid;
        private String time;
        private String signtype;

        public String getUserid() {
            return userid;
        }

        public String getTime() {
            return time;
        }

        /**
         * "0" 上班 "1" 下班
         */
        public String getSigntype() {
            return signtype;
        }
    }
}
