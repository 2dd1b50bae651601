/*
 * Password-change screen variant that adds a confirmation field and checks, in order, the old
 * password, the new password, the confirmation and whether they match, stopping at the first
 * failure with a toast.
 */
package com.example.mine.diff;

import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;

import com.example.mine.ChangePassWordActivity;
import com.example.mine.R;
import com.example.mine.R2;

public class YChangePwdActivity extends ChangePassWordActivity {
    @BindView(R2.id.edt_renewpwd)
    EditText edtRenewpwd;

    @Override
    protected int getContentViewId() {
        return R.layout.youzheng_activity_changepwd;
    }

    @Override
    protected void changePassWord() {
        String currentPsw = edtOldPwd.getText().toString().trim();
        newPwd = edtNewPwd.getText().toString().trim();
        if (TextUtils.isEmpty(currentPsw)) {
            showSuccessToast("请填写原密码");
            return;
        }
        if (TextUtils.isEmpty(newPwd)) {
            showSuccessToast("请填写新密码");
            return;
        }
        String rePsw = edtRenewpwd.getText().toString().trim();
        if (TextUtils.isEmpty(rePsw)) {
            showSuccessToast("请确认密码密码");
            return;
        }
        if (!newPwd.equals(rePsw)) {
            showSuccessToast("确认密码与新密码一致");
            return;
        }
        // Reached only when all four checks pass; inputs are trimmed, so a password made only of
        // spaces counts as empty.
        changePwdVisit(currentPsw, newPwd);
    }
}
