/*
 * Login callback that opens New_MainActivity from the context it is given.
 */
package com.fendavan.qiaoyin.home;

import android.content.Context;
import android.content.Intent;

import com.fendavan.baselibrary.rounter.ILoginProvider;
import com.fendavan.qiaoyin.home.newfun.main.New_MainActivity;

public class LoginSuccessListener implements ILoginProvider.ILoginSuccessListener {
    @Override
    public void loginSuccess(Context context) {
    context.startActivity(new Intent(context, New_MainActivity.class));
    }
}
