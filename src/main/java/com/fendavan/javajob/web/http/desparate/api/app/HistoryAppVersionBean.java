package com.fendavan.javajob.web.http.desparate.api.app;

import java.util.List;

/**
 * App历史版本分页结果（upgrade/getData）
 */
public class HistoryAppVersionBean {
    private int count;
    private List<HistoryAppListVersionBean> data;

    public int getCount() {
        return count;
    }

    public List<HistoryAppListVersionBean> getData() {
        return data;
    }
}
