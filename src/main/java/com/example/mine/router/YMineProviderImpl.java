/*
 * Registers a router-reachable mine provider whose screen-opening and logout-listener calls are
 * both passed on to static methods of YMineActivity. init does nothing, so getting this provider
 * has no setup side effects.
 */
package com.example.mine.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.mine.diff.YMineActivity;
import com.fendavan.baselibrary.rounter.IMineProvider;

@Route(path = "/mine/youzheeng_mine")
public class YMineProviderImpl implements IMineProvider {

    @Override
    public void init(Context context) {

    }

    @Override
    public void seeMineActivity(Context context) {
        YMineActivity.toThisActivity(context);
    }

    @Override
    public void setLoginOutListener(ILoginOutListener loginOutListener) {
        // The listener goes to a static setter, so it is held by the activity class and not by
        // this provider instance.
        YMineActivity.setLoginListener(loginOutListener);
    }
}
