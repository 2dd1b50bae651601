/*
 * Lists playback file entries in a ListView, turning each BackFile.ListFile into one row that
 * shows its channel, start and end times and its size in megabytes. The adapter reads straight
 * from the list handed to its constructor. getView reuses inflated rows through a ViewHolder kept
 * in each row's tag.
 */
package com.example.video.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galravio.bysk.entity.BackFile;
import com.galravio.bysk.utils.DateUtil;
import com.example.video.R;

import java.util.ArrayList;
import java.util.List;

public class BackFileListViewAdapter extends BaseAdapter {
	private LayoutInflater mLayoutInflater;
	/**
	 * Replaced by the constructor argument, so the list passed in must be non-null or getCount
	 * throws.
	 */
	private List<BackFile.ListFile> mList = new ArrayList<>();

	public BackFileListViewAdapter(Context context, List<BackFile.ListFile> list) {
		mLayoutInflater = LayoutInflater.from(context);
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Row ids are just positions, so an entry's id changes whenever entries before it shift.
		return position;
	}

	@SuppressLint("SetTextI18n")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		BackFile.ListFile listFile = mList.get(position);
		// A null convertView means no recycled row is available. Otherwise the holder stored with
		// setTag is reused instead of repeating the findViewById lookups.
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(
					R.layout.item_lv_palybackfile, null);
			viewHolder = new ViewHolder();
			viewHolder.mTvStartTime = (TextView) convertView
					.findViewById(R.id.adapter_playback_file_list_start_time_tv);
			viewHolder.mTvStopTime = (TextView) convertView
					.findViewById(R.id.adapter_playback_file_list_end_time_tv);
			viewHolder.mTvChannel = (TextView) convertView
					.findViewById(R.id.adapter_playback_file_list_channel_tv);
			viewHolder.mTvSize = (TextView) convertView
					.findViewById(R.id.adapter_playback_file_list_size_tv);
			viewHolder.mLayoutBack = (LinearLayout) convertView
					.findViewById(R.id.layout_back);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		viewHolder.mTvChannel.setText("通道" + listFile.channel);
		// Both timestamps are divided by 1000 before DateUtil formats them. The trailing spaces
		// become part of the displayed text.
		viewHolder.mTvStartTime.setText(DateUtil.milSecondToDate(listFile.begintime/1000L)+"                   ");
		viewHolder.mTvStopTime.setText(DateUtil.milSecondToDate(listFile.endtime/1000L)+"                        ");

		// Size in megabytes with two decimals. For example, filesize 1,572,864 / 1024 = 1536, then
		// / 1024.0f = 1.5, shown as "1.50M".
		String format = String.format("%.2f",listFile.filesize/1024L/1024.0f);
		viewHolder.mTvSize.setText( format + "M"+"                            ");
		return convertView;
	}

	private class ViewHolder {
		TextView mTvStartTime;
		TextView mTvStopTime;
		TextView mTvChannel;
		TextView mTvSize;
		LinearLayout mLayoutBack;
	}
}
