package com.fendavan.javajob.web.http.api.bean.monitor;

import java.util.List;

/**
 * 巡检历史（getworkjiancha）
 */
public class MonitorHistoryBean {
    private List<JianChaBean> list;

    public List<JianChaBean> getList() {
        return list;
    }

    public static class JianChaBean {
        private String time;
        private String jiancharizhi;
        private String jioningzhengzhaojuli;

        public String getTime() {
            return time;
        }

        public String getJiancharizhi() {
            return jiancharizhi;
        }

        public String getJioningzhengzhaojuli() {
            return jioningzhengzhaojuli;
        }
    }
}
