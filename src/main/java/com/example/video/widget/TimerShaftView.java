package com.example.video.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.video.R;
import com.example.video.service.BSJVideoGainService;
import com.galravio.bysk.entity.BackFile;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 回放时间轴: 所选日期和当天的录像段, 点一段播放它
 */
public class TimerShaftView {
    private final BSJVideoGainService.VideoPlayBackListener listener;
    private View root;
    private TextView tvSelectTime;
    private LinearLayout llFiles;
    private int channel;
    private Date selectDate;
    private BackFile.ListFile playing;

    public TimerShaftView(BSJVideoGainService.VideoPlayBackListener listener) {
        this.listener = listener;
    }

    public TimerShaftView init(View view) {
        root = view;
        tvSelectTime = view.findViewById(R.id.tv_select_time);
        llFiles = view.findViewById(R.id.ll_files);
        return this;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public int getChannel() {
        return channel;
    }

    public TextView getTvSelectTime() {
        return tvSelectTime;
    }

    public void setSelectDate(Date selectDate) {
        this.selectDate = selectDate;
    }

    public void fill(List<BackFile.ListFile> files) {
        root.setVisibility(View.VISIBLE);
        llFiles.removeAllViews();
        playing = files.isEmpty() ? null : files.get(0);
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        for (final BackFile.ListFile file : files) {
            TextView tv = new TextView(root.getContext());
            tv.setText(format.format(new Date(file.begintime)) + "-" + format.format(new Date(file.endtime)));
            tv.setPadding(12, 12, 12, 12);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (playing != null && playing != file) {
                        listener.closeBackVideo(playing);
                    }
                    playing = file;
                    listener.openBackVideo(file);
                }
            });
            llFiles.addView(tv);
        }
    }

    public void hide() {
        root.setVisibility(View.GONE);
    }
}
