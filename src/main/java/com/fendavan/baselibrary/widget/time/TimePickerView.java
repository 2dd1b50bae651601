package com.fendavan.baselibrary.widget.time;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * 日期时间选择: 日期 + 时分, 确定后回调
 */
public class TimePickerView {
    public enum Type {
        ALL, YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context context;
    private final Type type;
    private final Calendar calendar = Calendar.getInstance();
    private boolean cancelable = true;
    private String title;
    private OnTimeSelectListener listener;

    public TimePickerView(Context context, Type type) {
        this.context = context;
        this.type = type;
    }

    public void setInCenter() {
    }

    public void setTime(Date date) {
        calendar.setTime(date);
    }

    public void setCyclic(boolean cyclic) {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        final DatePicker datePicker = new DatePicker(context);
        datePicker.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), null);
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        timePicker.setMinute(calendar.get(Calendar.MINUTE));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(datePicker);
        if (type == Type.ALL) {
            layout.addView(timePicker);
        }
        new AlertDialog.Builder(context).setTitle(title).setView(layout).setCancelable(cancelable)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> {
                    calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                            timePicker.getHour(), timePicker.getMinute(), 0);
                    if (listener != null) {
                        listener.onTimeSelect(calendar.getTime());
                    }
                }).show();
    }
}
