/*
 * Holds one lazily created, process-wide instance that owns the HTTP stack and the logged-in
 * user's data. getInstance uses double-checked locking and runs init before publishing, so no
 * caller sees an instance whose httpControl is still null. setLoginDataBean replaces the login
 * bean and rebuilds the rights map from it under the lock; hasUserRight and isIsLogin then answer
 * from those fields.
 */
package com.fendavan.javajob;

import com.fendavan.javajob.tool.DataConvertUtil;
import com.fendavan.javajob.web.http.HttpControl;
import com.fendavan.javajob.web.http.api.ApiService;
import com.fendavan.javajob.web.http.api.bean.UserRight;
import com.fendavan.javajob.web.http.desparate.api.login.LoginDataBean;

import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 信息控制中心
 */
public class Kernel {

    /**
     * volatile is what lets the unsynchronized first null check safely see a fully constructed
     * Kernel.
     */
    private static volatile Kernel instance;

    private HttpControl httpControl;
    private LoginDataBean loginDataBean;
    /**
     * Null until the first setLoginDataBean call; after that it is the map built by getRightNoMap,
     * which is empty when the bean has no rights.
     */
    private Map<String, UserRight> userRights;

    private Lock lock = new ReentrantLock();

    public static Kernel getInstance() {
        if (instance == null) {
            synchronized (Kernel.class) {
                if (instance == null) {
                    Kernel kernel = new Kernel();
                    kernel.init();
                    instance = kernel;
                }
            }
        }

        return instance;
    }

    private void init() {
        httpControl = new HttpControl();
    }

    public HttpControl getHttpControl() {
        return httpControl;
    }

    public ApiService getApiService() {
        return httpControl.getApiService();
    }

    /**
     * 是否有用户权限
     */
    public boolean hasUserRight(String rightNo) {
        if (userRights == null) {
            return false;
        } else {
            return userRights.containsKey(rightNo);
        }
    }

    public LoginDataBean getLoginDataBean() {
        try {
            lock.lock();
            return loginDataBean;
        } finally {
            lock.unlock();
        }
    }

    public void setLoginDataBean(LoginDataBean loginDataBean) {
        try {
            lock.lock();
            this.loginDataBean = loginDataBean;
            // The argument must not be null, since getPositionRight is called on it. Rights
            // numbered "A" and "B" yield a map where hasUserRight("A") is true and
            // hasUserRight("C") is false.
            userRights = DataConvertUtil.getRightNoMap(loginDataBean.getPositionRight());
        } finally {
            lock.unlock();
        }
    }

    /**
     * 用户是否登录
     */
    public boolean isIsLogin() {
        // Only an empty-string id counts as logged out; a null id still passes, because
        // "".equals(null) is false.
        return loginDataBean != null && !"".equals(loginDataBean.getId());
    }
}
