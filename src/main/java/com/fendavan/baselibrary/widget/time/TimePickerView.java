package com.fendavan.baselibrary.widget.time;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择: 先选日期, 再选时刻
 */
public class TimePickerView {
    public enum Type {
        ALL
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private final Context context;
    private final Calendar calendar = Calendar.getInstance();
    private String title;
    private OnTimeSelectListener timeSelectListener;

    public TimePickerView(Context context, Type type) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    public void show() {
        DatePickerDialog dateDialog = new DatePickerDialog(context, (view, year, month, day) -> {
            calendar.set(year, month, day);
            TimePickerDialog timeDialog = new TimePickerDialog(context, (v, hour, minute) -> {
                calendar.set(Calendar.HOUR_OF_DAY, hour);
                calendar.set(Calendar.MINUTE, minute);
                if (timeSelectListener != null) {
                    timeSelectListener.onTimeSelect(calendar.getTime());
                }
            }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
            timeDialog.setTitle(title);
            timeDialog.show();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dateDialog.setTitle(title);
        dateDialog.show();
    }
}
