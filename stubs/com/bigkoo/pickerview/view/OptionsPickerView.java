// Stand-in for Android-PickerView's OptionsPickerView: a one-column picker shown as a list dialog; a tap on an item
// picks it.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> items = new ArrayList<>();
    private String title;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> items) { this.items = items; }

    public void setTitleText(String title) { this.title = title; }

    public void show() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
        new AlertDialog.Builder(context).setTitle(title)
                .setItems(labels, (dialog, which) -> listener.onOptionsSelect(which, 0, 0, null)).show();
    }
}
