/*
 * Caps an EditText's length: whenever a change makes the text longer than maxLen, it cuts the text
 * back to its first maxLen characters and then puts the cursor back inside the shorter text.
 */
package com.fendavan.qiaoyin.home.check;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public class MaxLengthWatcher implements TextWatcher {

    private int maxLen = 0;
    private EditText editText = null;

    public MaxLengthWatcher(int maxLen, EditText editText) {
        this.maxLen = maxLen;
        this.editText = editText;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the EditText's own text rather than s; the setText below fires this callback
        // again, but the new length no longer exceeds maxLen, so it stops there.
        Editable editable = editText.getText();
        int len = editable.length();

        if (len > maxLen) {
            int selEndIndex = Selection.getSelectionEnd(editable);
            String str = editable.toString();
            String newStr = str.substring(0, maxLen);
            editText.setText(newStr);
            editable = editText.getText();

            int newLen = editable.length();
            // Example: with maxLen 5, pasting into "abc" gives 8 characters with the cursor at 8;
            // the text becomes its first 5 characters and the cursor is clamped to 5.
            if (selEndIndex > newLen) {
                selEndIndex = editable.length();
            }

            Selection.setSelection(editable, selEndIndex);
        }
    }

}
