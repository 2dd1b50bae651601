/*
 * Binds one video tile: it stores the VideoControlItem on each view's tag, sizes the tile, shows
 * the play and sound icons from the item's state, and hands the item its SurfaceView and buttons.
 * Single clicks on pause, playback and sound go to onClick, which flips the item's state, swaps
 * the icon and calls the adapter's listeners. A double-tap on the root toggles zoom through
 * ItemActionListener. Clicks read the item from the tag, so a recycled holder always acts on its
 * latest bound item.
 */
package com.example.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.video.R;
import com.example.video.model.VideoControlItem;
import com.fendavan.baselibrary.tree.widget.BaseRecyclerHolder;
import com.fendavan.baselibrary.widget.OnDoubleClickListener;

public class VideoHolder extends BaseRecyclerHolder {
    @BindView(R.id.sv)
    SurfaceView sv;
    @BindView(R.id.iv_pause)
    ImageView ivPause;
    @BindView(R.id.iv_playback)
    ImageView ivPlayback;
    @BindView(R.id.iv_sound)
    ImageView ivSound;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * Set by GridVideoAdapter on every bind. Until the first bind it is null, and the matching
     * clicks call no listener.
     */
    private GridVideoAdapter.ItemActionListener itemActionListener;

    private GridVideoAdapter.VideoControlListener videoControlListener;
    private GridVideoAdapter.VideoUIControlListener videoUIControlListener;


    /**
     * 构造方法
     *
     * @param context context
     * @param parent  parent
     */
    public VideoHolder(Context context, @NonNull ViewGroup parent) {
        // rlRoot is used right after super returns, so it must already be bound by then.
        // doubleClickListener is ready because field initializers run after super() and before the
        // rest of the constructor.
        super(LayoutInflater.from(context).inflate(R.layout.layout_video_control, parent, false));
        rlRoot.setOnClickListener(doubleClickListener);
    }

    public void setVideoControlListener(GridVideoAdapter.VideoControlListener videoControlListener) {
        this.videoControlListener = videoControlListener;
    }

    public void setVideoUIControlListener(GridVideoAdapter.VideoUIControlListener videoUIControlListener) {
        this.videoUIControlListener = videoUIControlListener;
    }

    /**
     * 接收来之外界的item点击事件监听
     *
     * @param itemActionListener listener
     */
    public void setItemActionListener(GridVideoAdapter.ItemActionListener itemActionListener) {
        this.itemActionListener = itemActionListener;
    }

    public void bindView(final VideoControlItem item, int width, boolean isManyItems) {
        //自适应 rv 大小,动态调整 item 大小
        itemView.getLayoutParams().width = isManyItems ? width / 2 : width;

        // Gives the item this holder's views. After recycling, a different item may be handed the
        // same views on a later bind.
        item.setSurfaceView(sv);
        item.setIvPause(ivPause);
        item.setIvSound(ivSound);
        ivPause.setImageResource(item.isPlay() ? R.drawable.video_zanting : R.drawable.video_bofang);
        ivSound.setImageResource(item.isOpenSound() ? R.drawable.video_shengyin : R.drawable.video_jingyin);
        // Every clickable view is tagged with the item, because the click handlers find the item
        // only through the tag.
        ivPause.setTag(item);
        ivSound.setTag(item);
        ivPlayback.setTag(item);
        rlRoot.setTag(item);
        sv.setTag(item);

    }

    /**
     * 暂停、录像回放、声音按钮的点击
     *
     * @param view view
     */
    @OnClick({R.id.iv_pause, R.id.iv_playback, R.id.iv_sound})
    public void onClick(View view) {
        int id = view.getId();
        final Object tag = view.getTag();
        // A view whose tag is not a VideoControlItem, for example before bindView has run, is
        // ignored.
        if (!(tag instanceof VideoControlItem)) {
            return;
        }
        VideoControlItem videoControlItem = (VideoControlItem) tag;
        if (id == R.id.iv_pause) {
            //暂停
            videoControlItem.setPlay(!videoControlItem.isPlay());
            if (videoControlListener != null) {
                if (videoControlItem.isPlay()) {
                    ((ImageView) view).setImageResource(R.drawable.video_zanting);
                    videoControlListener.openVideo(videoControlItem.getChannel());
                } else {
                    ((ImageView) view).setImageResource(R.drawable.video_bofang);
                    videoControlListener.closeVideo(videoControlItem.getChannel());
                }
            }
        } else if (id == R.id.iv_playback) {
            //回放
            if (videoUIControlListener != null) {
                // Only reports the channel; choosing a playback file is left to the UI listener.
                videoUIControlListener.selectBackFileDate(videoControlItem.getChannel());
            }
        } else if (id == R.id.iv_sound) {
            //声音
            videoControlItem.setOpenSound(!videoControlItem.isOpenSound());
            if (videoControlListener != null) {
                if (videoControlItem.isOpenSound()) {
                    ((ImageView) view).setImageResource(R.drawable.video_shengyin);
                    videoControlListener.openVoice(videoControlItem.getChannel());
                } else {
                    ((ImageView) view).setImageResource(R.drawable.video_jingyin);
                    videoControlListener.closeVoice(videoControlItem.getChannel());
                }
            }
        }
    }

    /**
     * 双击放大操作
     */
    private OnDoubleClickListener doubleClickListener = new OnDoubleClickListener() {
        @Override
        public void onDoubleClick(View view) {
            int id = view.getId();
            final Object tag = view.getTag();
            if (!(tag instanceof VideoControlItem)) {
                return;
            }
            VideoControlItem videoControlItem = (VideoControlItem) tag;
            switch (id) {
                case R.id.rl_root:
                    if (itemActionListener != null) {
                        // The zoom flag flips only while the listener is set. True zooms to this
                        // channel, and false restores all tiles.
                        videoControlItem.setZoom(!videoControlItem.isZoom());
                        if (videoControlItem.isZoom()) {
                            itemActionListener.zoomAndShowOne(videoControlItem.getChannel());
                        } else {
                            itemActionListener.zoomReduction();
                        }
                    }
                    break;
            }
        }
    };
}
