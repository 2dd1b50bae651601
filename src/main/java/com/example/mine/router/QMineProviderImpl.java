/*
 * Registers a router-reachable mine provider whose screen-opening and logout-listener calls are
 * both passed on to static methods of QMineActivity. init does nothing, so getting this provider
 * has no setup side effects.
 */
package com.example.mine.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.mine.diff.QMineActivity;
import com.fendavan.baselibrary.rounter.IMineProvider;

@Route(path = "/mine/qiaoyin_mine")
public class QMineProviderImpl implements IMineProvider {
    @Override
    public void init(Context context) {

    }

    @Override
    public void seeMineActivity(Context context) {
        QMineActivity.toThisActivity(context);
    }

    @Override
    public void setLoginOutListener(ILoginOutListener loginOutListener) {
        // The listener goes to a static setter, so it is held by the activity class and not by
        // this provider instance.
        QMineActivity.setLoginListener(loginOutListener);
    }

}
