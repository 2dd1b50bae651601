/*
 * Drives a RecyclerView grid of video tiles: the adapter keeps the items to show, creates one
 * VideoHolder per tile, and on every bind hands it the item, a tile width and three listeners.
 * Button presses in a holder go directly to the registered VideoControlListener or
 * VideoUIControlListener. Double-tap zoom goes through the shared ItemActionListener, which fans
 * out to both. Listeners may be registered after construction, and holders pick them up at their
 * next bind.
 */
package com.example.video.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.video.model.VideoControlItem;
import com.fendavan.baselibrary.utils.ScreenUtils;

import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

public class GridVideoAdapter extends RecyclerView.Adapter {

    //-- 第一步，定义成员变量
    private Context mContext;
    //所有的list
    private List<VideoControlItem> allItems;
    //需要显示的List
    private List<VideoControlItem> showItems = new ArrayList<>();
    /**
     * Filled once from ScreenUtils in the constructor and passed to every bind as the full tile
     * width.
     */
    private int width = 0;
    //RecyclerView item 的操作监听
    private ItemActionListener itemActionListener = new ItemActionListener();


    /**
     * 视频的 UI 操作
     */
    public class ItemActionListener {
        /**
         * 放大只查看某个
         *
         * @param channel channel
         */
        public void zoomAndShowOne(int channel) {
            // Data side first (stream only this channel), then the UI. Either step is skipped
            // while its listener is unset.
            if (videoControlListener != null) {
                videoControlListener.showOnlyOne(channel);
            }

            if (videoUIControlListener != null) {
                videoUIControlListener.showZoomView(channel);
            }
        }


        /**
         * 退出放大
         */
        public void zoomReduction() {
            // Reverses zoomAndShowOne in the same order: restore all streams, then hide the zoom
            // UI.
            if (videoControlListener != null) {
                videoControlListener.showAll();
            }
            if (videoUIControlListener != null) {
                videoUIControlListener.hideZoomView();
            }
        }
    }

    /**
     * 视频的相关的操作(暂停, 声音, 放大...)
     */
    public interface VideoControlListener {
        /**
         * 关闭该视频拉流
         *
         * @param channel channel
         */
        void closeVideo(int channel);

        /**
         * 打开该视频拉流
         *
         * @param channel channel
         */
        void openVideo(int channel);

        /**
         * 关闭该视频声音
         *
         * @param channel channel
         */
        void closeVoice(int channel);

        /**
         * 打开该视频声音
         *
         * @param channel channel
         */
        void openVoice(int channel);

        /**
         * 查看所有
         */
        void showAll();

        /**
         * 只显示放大的一个
         *
         * @param channel channel
         */
        void showOnlyOne(int channel);

    }

    public interface VideoUIControlListener {
        /**
         * 退出放大后的UI变化
         */
        void hideZoomView();

        /**
         * 放大查看某个后的UI变化
         *
         * @param channel channel
         */
        void showZoomView(int channel);

        /**
         * 点击录像按钮之后调用
         *
         * @param channel channel
         */
        void selectBackFileDate(int channel);
    }


    //两个监听事件
    private VideoControlListener videoControlListener;
    /**
     * Both stay null until their setters are called, and every use of them here and in VideoHolder
     * checks for null first.
     */
    private VideoUIControlListener videoUIControlListener;


    /**
     * 构造方法里面传进来的 context 和 items
     *
     * @param context context
     * @param items   items
     */
    public GridVideoAdapter(Context context, List<VideoControlItem> items) {
        //加了前缀和 this. 都可以,有 this 容易辨认是局部变量还是成员变量
        mContext = context;
        this.allItems = items;
        if (allItems != null) {
            // Copies the elements once, so showItems and allItems are separate lists. A null list
            // leaves the grid empty.
            showItems.addAll(items);
        }
        width = ScreenUtils.getScreenWidth(context);
    }


    /**
     * 依托 ViewHolder 去写 (前提是有 new ViewHolder)
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, so every tile uses the same VideoHolder layout.
        return new VideoHolder(mContext, parent);
    }

    /**
     * 第三步：依托 ViewHolder 填充每个 item 的数据
     *
     * @param holder   holder
     * @param position position
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // More than one item halves each tile's width. For example, width 1080 with 4 items gives
        // tiles 540 wide, while a single item gets 1080.
        if (holder instanceof VideoHolder) {
            VideoHolder videoHolder = (VideoHolder) holder;
            //先设置事件监听
            videoHolder.setItemActionListener(itemActionListener);
            videoHolder.setVideoControlListener(videoControlListener);
            videoHolder.setVideoUIControlListener(videoUIControlListener);
            //显示数据
            videoHolder.bindView(showItems.get(position), width, showItems.size() > 1);
        }
    }

    @Override
    public int getItemCount() {
        return showItems.size();
    }


    /**
     * Lets outside code trigger zoom or zoom reduction the same way a double-tap in a tile does.
     */
    public ItemActionListener getItemActionListener() {
        return itemActionListener;
    }

    /**
     * 第二步：对外提供成员变量，并设置监听事件
     *
     * @param videoControlListener videoControlListener
     */
    public void setVideoControlListener(VideoControlListener videoControlListener) {
        this.videoControlListener = videoControlListener;
    }

    public void setVideoUIControlListener(VideoUIControlListener videoUIControlListener) {
        this.videoUIControlListener = videoUIControlListener;
    }



}
