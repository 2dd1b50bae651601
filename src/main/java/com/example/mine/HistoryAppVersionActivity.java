package com.example.mine;

import androidx.recyclerview.widget.RecyclerView;

import com.fendavan.baselibrary.BaseCommonActivity;
import com.fendavan.baselibrary.http.use.FilterObserver;
import com.fendavan.baselibrary.http.use.HttpObservable;
import com.fendavan.javajob.Kernel;
import com.fendavan.javajob.web.http.api.bean.HttpBean;
import com.fendavan.javajob.web.http.desparate.api.app.HistoryAppVersionBean;

/**
 * App历史版本: 由 AppService.getAppHistoryVersion 取得列表, 加入 recyclerview 的 AppHistoryVersionAdapter
 */
public abstract class HistoryAppVersionActivity extends BaseCommonActivity {

    @Override
    protected void initCData() {
        HttpObservable.getObservable(Kernel.getInstance().getApiService().getAppService().getAppHistoryVersion(1, 20, "", ""))
                .subscribe(new FilterObserver<HttpBean<HistoryAppVersionBean>>() {
                    @Override
                    protected void onSuccess(HttpBean<HistoryAppVersionBean> bean) {
                        RecyclerView list = findViewById(R.id.recyclerview);
                        ((AppHistoryVersionAdapter) list.getAdapter()).addData(bean.getMsg().getData());
                    }
                });
    }
}
