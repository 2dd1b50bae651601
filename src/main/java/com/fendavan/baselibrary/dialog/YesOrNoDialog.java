package com.fendavan.baselibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.fendavan.baselibrary.R;

/**
 * 确认对话框: 一句提示, 确定 / 取消
 */
public class YesOrNoDialog extends Dialog {
    private final TextView message, no, yes;

    public YesOrNoDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_yes_or_no);
        message = findViewById(R.id.dialog_message);
        no = findViewById(R.id.dialog_no);
        yes = findViewById(R.id.dialog_yes);
    }

    public void setMessage(String text) {
        message.setText(text);
    }

    public void setNoOnclickListener(String text, onNoOnclickListener listener) {
        no.setText(text);
        no.setOnClickListener(v -> listener.onNoClick());
    }

    public void setYesOnclickListener(String text, onYesOnclickListener listener) {
        yes.setText(text);
        yes.setOnClickListener(v -> listener.onYesClick());
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }
}
