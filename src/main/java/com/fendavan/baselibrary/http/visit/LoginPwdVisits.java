package com.fendavan.baselibrary.http.visit;

import com.fendavan.baselibrary.http.use.FilterObserver;
import com.fendavan.baselibrary.http.use.HttpObservable;
import com.fendavan.baselibrary.http.visit.event.CommonEvent;
import com.fendavan.javajob.Kernel;
import com.fendavan.javajob.web.http.api.UrlPoint;
import com.fendavan.javajob.web.http.api.bean.HttpBean;
import com.fendavan.javajob.web.http.api.handle.LoginService;
import com.fendavan.javajob.web.http.desparate.api.login.LoginDataBean;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.Observable;

public class LoginPwdVisits {

    private LoginService loginService;

    public LoginPwdVisits() {
        loginService = Kernel.getInstance().getApiService().getLoginService();
    }

    public void login(String loginname, String pwd, String client, String appName, String version) {
        Observable<HttpBean<LoginDataBean>> observable = loginService.login(UrlPoint.LOGIN, loginname, pwd, appName, version, client);
        HttpObservable.getObservable(observable).subscribe(new FilterObserver<HttpBean<LoginDataBean>>() {
            @Override
            protected void onSuccess(HttpBean<LoginDataBean> bean) {
                EventBus.getDefault().post(new CommonEvent(11, bean.getMsg()));
            }
        });
    }
}
