/*
 * Draws one timeline row for each EventdetailMsgBean: a status dot, the operator and action text,
 * a formatted time, and for some entry types a label, detail text and an image grid. The row's
 * type code decides which of these parts are shown. An image URL string is split on commas into a
 * grid, and tapping a picture opens a viewer at that picture's position.
 */
package com.fendavan.qiaoyin.home.solve;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendavan.baselibrary.photo.adapter.GvAdapter;
import com.fendavan.baselibrary.photo.bean.ImageInfo;
import com.fendavan.baselibrary.photo.view.MyGridView2;
import com.fendavan.baselibrary.photo.view.PicShowDialog;
import com.fendavan.baselibrary.utils.AppUtils;
import com.fendavan.baselibrary.utils.baidu.StringUtils;
import com.fendavan.javajob.web.http.desparate.api.features.EventdetailMsgBean;
import com.fendavan.qiaoyin.R;

import java.util.ArrayList;
import java.util.List;

public class QualityInspectionDetailAdapter extends BaseItemDraggableAdapter<EventdetailMsgBean, BaseViewHolder> {


    /**
     * In this screen data is the activity's listData, which is refilled in place and then
     * notified.
     */
    public QualityInspectionDetailAdapter(int layoutResId, @Nullable List<EventdetailMsgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert( BaseViewHolder helper, EventdetailMsgBean item) {
        MyGridView2 gridView=helper.getView(R.id.gridview);
        TextView tv_tip = helper.getView(R.id.tv_tip);
        TextView tv_detail =  helper.getView(R.id.tv_detail);
        ImageView iv_status = helper.getView(R.id.iv_status);


        if (item!=null){
            String type=item.getType();//状态类型
            String userid=item.getUserid();//操作人员
            String detail=item.getDetail();//详情
            String imgurl=item.getImgurl();//图片
            String time=item.getTime();//时间
            // Only a non-empty time is passed to returnStrTime; an empty one is shown as it is.
            if (!TextUtils.isEmpty(time)){
                time= StringUtils.returnStrTime(time);
            }
            String things=item.getThings();//动作
            // Operator and action are joined with no separator; for example userid "A" and things
            // "claimed" give "Aclaimed".
            String str_userId_things=userid+things;
            String str_tip="";
            tv_tip.setVisibility(View.VISIBLE);
            tv_detail.setVisibility(View.VISIBLE);

            if ("1".equals(type)){
                showImgUrl(imgurl, gridView);
                iv_status.setImageResource(R.drawable.redd);
                str_tip="问题描述：";
            }else if ("2".equals(type)){
                tv_tip.setVisibility(View.GONE);
                tv_detail.setVisibility(View.GONE);
                gridView.setVisibility(View.GONE);
                iv_status.setImageResource(R.drawable.oranged);
            }else if ("3".equals(type)){
                tv_tip.setVisibility(View.GONE);
                tv_detail.setVisibility(View.GONE);
                gridView.setVisibility(View.GONE);
                iv_status.setImageResource(R.drawable.oranged);
            }else if ("4".equals(type)){
                showImgUrl(imgurl, gridView);
                iv_status.setImageResource(R.drawable.blued);
                str_tip="处理情况描述：";
            }else if ("5".equals(type)){
                gridView.setVisibility(View.GONE);
                iv_status.setImageResource(R.drawable.blued);
                str_tip="驳回原因：";
            }else if ("6".equals(type)){
                tv_tip.setVisibility(View.GONE);
                tv_detail.setVisibility(View.GONE);
                gridView.setVisibility(View.GONE);
                iv_status.setImageResource(R.drawable.greend);
            }
            // str_tip is still empty for types that set no label, and it is set anyway, so a
            // recycled row never keeps an old label.
            tv_tip.setText(str_tip);
            tv_detail.setText(detail);
            helper.setText(R.id.tv_time, time)
                    .setText(R.id.tv_things, str_userId_things);

        }

    }

    /**
     * An empty URL string hides the grid and stops there. Otherwise every comma-separated part
     * becomes one ImageInfo sized to the screen; for example "a.jpg,b.jpg" gives two pictures, and
     * "a.jpg" gives one.
     */
    private void showImgUrl(String url, MyGridView2 gridView) {
        if (url.isEmpty()) {
            gridView.setVisibility(View.GONE);
            return;
        } else {
            gridView.setVisibility(View.VISIBLE);
        }
        final List<ImageInfo> images = new ArrayList<>();
        images.clear();
        if (url.contains(",")) {
            String[] items = url.split(",");
            for (String item : items) {
                images.add(new ImageInfo(item, (int) AppUtils.mScreenWidth, (int) AppUtils.mScreenHeight));
            }
        } else {
            images.add(new ImageInfo(url, (int) AppUtils.mScreenWidth, (int) AppUtils.mScreenHeight));
        }
        // A new grid adapter and click listener are set on every bind, so a recycled row only
        // shows this item's pictures.
        GvAdapter adapter = new GvAdapter(mContext, images);
        gridView.setAdapter(adapter);
        if (images.size() > 0) {
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The viewer gets the whole list and opens at the tapped index, so the user
                    // can move through the other pictures in the same row.
                    new PicShowDialog(mContext, images, position).show();

                }
            });
        }

    }

}
