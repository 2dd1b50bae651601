/*
 * Application class that hands startup to BaseApplication's onCreate.
 */
package com.fendavan.qiaoyin.home.xiaofa;

import com.fendavan.baselibrary.BaseApplication;

public class App extends BaseApplication {
    @Override
    public void onCreate() {
        int[] ints={1,2,3};
        super.onCreate();
    }
}
