package com.fendavan.baselibrary.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * 文字工具
 */
public class TextViewUtils {
    /**
     * 把 tv 中 [start, end) 的文字改为 color
     */
    public static void changeTextColor(int color, TextView tv, int start, int end) {
        SpannableString text = new SpannableString(tv.getText());
        text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(text);
    }
}
