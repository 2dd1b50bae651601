package com.fendavan.baselibrary.utils;

import android.text.InputFilter;
import android.widget.EditText;

/**
 * 输入框工具
 */
public class EditTextUtils {
    /**
     * 不接受表情符号的输入
     */
    public static void setNoEmojiFilter(EditText editText) {
        editText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                    return "";
                }
            }
            return null;
        }});
    }
}
