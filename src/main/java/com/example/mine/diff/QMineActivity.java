/*
 * Makes the base mine screen hand logout to a process-wide listener, keeps the base web view
 * navigation, and offers a static launcher that starts this screen from any context.
 */
package com.example.mine.diff;

import android.content.Context;
import android.content.Intent;

import com.example.mine.MineActivity;
import com.fendavan.baselibrary.rounter.IMineProvider;

public class QMineActivity extends MineActivity {

    /**
     * Shared by every instance; stays null until setLoginListener is called, and while null
     * toLoginActivity does nothing.
     */
    private static IMineProvider.ILoginOutListener loginListener;

    public static void toThisActivity(Context context) {
        Intent intent = new Intent(context, QMineActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void toWebViewActivity(Context context) {
        super.toWebViewActivity(context);
    }
    @Override
    protected void toLoginActivity(Context context) {
        if(loginListener!=null){
            loginListener.loginOut(context);
        }
    }
    public static void setLoginListener(IMineProvider.ILoginOutListener loginListener) {
        QMineActivity.loginListener = loginListener;
    }
}
