package com.fendavan.baselibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import com.fendavan.baselibrary.R;

/**
 * 意见对话框: 标题, 输入框, 确定时交出输入的内容
 */
public class SuggestDialog extends Dialog {
    private final TextView title, no, yes;
    private final EditText edit;

    public SuggestDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_suggest);
        title = findViewById(R.id.dialog_title);
        edit = findViewById(R.id.dialog_edit);
        no = findViewById(R.id.dialog_no);
        yes = findViewById(R.id.dialog_yes);
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setEditHint(String hint) {
        edit.setHint(hint);
    }

    public void setNoOnclickListener(String text, onNoOnclickListener listener) {
        no.setText(text);
        no.setOnClickListener(v -> listener.onNoClick());
    }

    public void setYesOnclickListener(String text, onYesOnclickListener listener) {
        yes.setText(text);
        yes.setOnClickListener(v -> listener.onYesClick(edit.getText().toString().trim()));
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }

    public interface onYesOnclickListener {
        void onYesClick(String content);
    }
}
