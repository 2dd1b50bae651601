/*
 * Popup list that shows the names of a given list of Node objects and reports the one tapped. The
 * names are built once, in the same order as the list, so a row position indexes straight back
 * into nodes. Showing and dismissing are both animated by sliding the RecyclerView vertically. The
 * real PopupWindow dismiss happens only when the hide animation ends. Two flags stop a second show
 * or hide from starting while the matching animation is still running.
 */
package com.fendavan.qiaoyin.home.check;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendavan.baselibrary.tree.Node;
import com.fendavan.qiaoyin.R;

import java.util.ArrayList;
import java.util.List;

public class LevelDataPopupWindow extends PopupWindow {

    private RecyclerView mRecyclerview;
    private StringListAdapter mSingleAdapter;
    private LinearLayout llPopupRoot;
    private OnItemClickListener mOnItemClickListener;
    private List<Node> nodes;
    private Context mContext;
    private boolean isShowAniming;
    private boolean isHideAniming;


    public LevelDataPopupWindow(Context context, List<Node> nodes) {
        // No content view is passed here; initView inflates and sets it right after the fields are
        // stored.
        super(null, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.mContext = context;
        this.nodes = nodes;
        initView();
    }

    private void initView() {
        setOutsideTouchable(true);
        setFocusable(true);
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.layout_popupwindow_node_list, null);
        setContentView(contentView);
        llPopupRoot = (LinearLayout) contentView.findViewById(R.id.ll_popup_root);
        mRecyclerview = (RecyclerView) contentView.findViewById(R.id.list_data);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        mSingleAdapter = new StringListAdapter(R.layout.list_item_string_black, nodeListToString());
        mRecyclerview.setAdapter(mSingleAdapter);
        mSingleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Dismiss only starts the hide animation, so the listener below is called while
                // the popup is still sliding out.
                if (LevelDataPopupWindow.this.isShowing()) {
                    LevelDataPopupWindow.this.dismiss();
                }
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onSelectItem(nodes.get(position));
                }
            }
        });
    }

    public List<String> nodeListToString() {
        List<String> stringList = new ArrayList<>();
        for (Node node : nodes) {
            stringList.add(node.getName());
        }
        return stringList;
    }

    public View getRootView() {
        return llPopupRoot;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        // The popup appears at once and its list slides in over 150 ms; a show call during a
        // running show animation displays the popup without restarting the animation.
        if (!isShowAniming) {
            isShowAniming = true;
            popupAnim(mRecyclerview, 0f, 1f, 150, true);
        }
    }

    @Override
    public void dismiss() {
        // Every dismiss runs here, including taps outside the outside-touchable popup; repeated
        // calls during the 200 ms hide are ignored, and the window closes in onAnimationEnd.
        if (!isHideAniming) {
            isHideAniming = true;
            popupAnim(mRecyclerview, 1f, 0f, 200, false);
        }
    }

    /**
     * @param scaleY      动画起始值
     * @param toScaleY    动画结束值
     * @param duration    动画时长
     * @param showOrHiden true为显示动画，false为隐藏动画
     */
    private void popupAnim(final View target, float scaleY, float toScaleY, int duration, final boolean showOrHiden) {
        ValueAnimator pAnimator = ValueAnimator.ofFloat(scaleY, toScaleY).setDuration(duration);
        pAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                float value = (float) valueAnimator.getAnimatedValue();
                target.setPivotX(0f);
                target.setPivotY(target.getMeasuredHeight());
                // The animated value runs from 0 to 1 on show and from 1 to 0 on hide; with a
                // height of 400 px, a value of 0.25 gives a translation of 300 px, so 0 is fully
                // pushed down and 1 is in place.
                target.setTranslationY((1f - value) * target.getHeight());
            }
        });

        pAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Clearing the flag before super.dismiss lets the next dismiss animate again, and
                // calling the superclass directly avoids re-entering the overridden dismiss.
                if (!showOrHiden) {
                    isHideAniming = false;
                    LevelDataPopupWindow.super.dismiss();
                } else {
                    isShowAniming = false;
                }
            }
        });
        pAnimator.start();
    }

    public interface OnItemClickListener {
        void onSelectItem(Node node);
    }
}
