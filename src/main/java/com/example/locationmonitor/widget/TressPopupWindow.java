/*
 * Shows a popup with a tree of nodes in a vertical list and hands the checked leaf nodes to a
 * listener when the popup closes. The constructor stores the listener and node list and builds the
 * content view. showAtLocation displays the window and then slides the root layout up with a value
 * animator. dismiss clears the selection, refills it by walking the tree recursively, and passes
 * it to the listener before the window closes. The isShowAniming flag stops a second show call
 * from starting another slide while one is running.
 */
package com.example.locationmonitor.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.locationmonitor.R;
import com.fendavan.baselibrary.tree.Node;
import com.fendavan.baselibrary.tree.widget.vehicle.OrgansVehicleRecyclerAdapter;
import com.fendavan.baselibrary.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class TressPopupWindow extends PopupWindow {

    private LinearLayout llPopupRoot;
//主要的布局

    private Context mContext;

    public OrgansVehicleRecyclerAdapter mAdapter;
    private RecyclerView recyclerView;
    private TextView tvCancle;
    private OnSelectListener onSelectListener;
    private boolean isShowAniming;
    private boolean isHideAniming;
    /**
     * 回调接口
     */
    public interface OnSelectListener {
        /**
         * 消失
         */
        void onDismiss(List<Node> listbean);
    }
    /**
     * Shared across dismiss calls, so it must be cleared before each tree walk.
     */
    private List<Node> selectNodes = new ArrayList<>();
    private List<Node> listNodes;
    private int showType;

    public TressPopupWindow(Context context,List<Node> listbeans,OnSelectListener onSelectListener,int showType) {
        // Width fills the parent and height comes from AppUtils.mScreenWidth cast to int; passing
        // true makes it focusable, and the null content view is replaced in initView.
        super(null, ViewGroup.LayoutParams.MATCH_PARENT, (int) AppUtils.mScreenWidth, true);
        this.mContext = context;
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setClippingEnabled(true);

        // A non-null, fully transparent background lets the outside-touch setting take effect
        // without drawing anything visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));


        update();

        this.onSelectListener = onSelectListener;
        this.showType = showType;

        this.listNodes = listbeans;
        initView(listbeans);


    }

    @Override
    public void dismiss() {
        // Without this clear, nodes collected on an earlier dismiss would be reported again
        // alongside the current ones.
        selectNodes.clear();
        showSelectItemData(listNodes);
        // The listener is called without a null check, so the constructor must receive a non-null
        // one.
        onSelectListener.onDismiss(selectNodes);
        super.dismiss();
    }

    @SuppressLint("WrongConstant")
    private void initView(List listbeans) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popupwindow_one_select, null);
        setContentView(view);
        llPopupRoot = (LinearLayout) view.findViewById(R.id.pu_ll_container);


        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new OrgansVehicleRecyclerAdapter(mContext,listbeans,Integer.MAX_VALUE);
        recyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        if (!isShowAniming) {
            isShowAniming = true;
            // The slide runs from 0 to 1 over 300 ms; the flag is reset in onAnimationEnd, so a
            // call made during that time still shows the window but starts no second slide.
            popupAnim(llPopupRoot, 0, 1, 300, true);
        }

    }

    private void popupAnim(final View view, float start, float end, int duration, final boolean isShow) {
        //从底部滑入的动画
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(start, end).setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();

                view.setPivotX(0);
                //view的支点
                view.setPivotY((view.getMeasuredHeight()));
                //按动画进度沿Y轴平移
                view.setTranslationY(view.getHeight() * (1 - value));
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Only a hide run closes the window, and it calls super.dismiss directly so this
                // class's dismiss and its listener callback are skipped.
                if (!isShow) {
                    isHideAniming = false;
                    TressPopupWindow.super.dismiss();
                } else {
                    isShowAniming = false;
                }

            }
        });
        valueAnimator.start();
    }


    @SuppressLint("SetTextI18n")
    private void showSelectItemData(List<Node> listBeans) {
        // Before the view is built the walk is skipped, so the listener then receives an empty
        // list.
        if (recyclerView == null){
            return;
        }
        for (int i = 0; i < listBeans.size(); i++) {
            Node node = listBeans.get(i);
            // Data type 0 marks a group whose children are searched recursively, and any other
            // type is a leaf that is collected when checked. For example, a group holding two
            // leaves, one of them checked, yields one node.
            if (node.getDataType() == 0){
                showSelectItemData(node.getChildren());
            }else {
                if (node.isCheck()){
                    selectNodes.add(node);
                }
            }
        }

    }


}
