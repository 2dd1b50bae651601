package com.fendavan.qiaoyin.home.solve;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendavan.baselibrary.utils.GlideUtils;
import com.fendavan.baselibrary.utils.StringUtils;
import com.fendavan.javajob.Kernel;
import com.fendavan.javajob.web.http.desparate.api.question.EventQuestionMsgBean;
import com.fendavan.qiaoyin.R;

import java.util.List;

/**
 * 问题列表的行: 状态, 编号, 时间, 问题, 上报人, 首张图片; 待审核的行带通过 / 驳回按钮
 */
public class AllProblemAdapter extends BaseQuickAdapter<EventQuestionMsgBean, BaseViewHolder> {
    private static final String[] STATES = {"", "待处理", "处理中", "待审核", "已关闭"};

    public AllProblemAdapter(int layoutResId, List<EventQuestionMsgBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EventQuestionMsgBean item) {
        String state = StringUtils.isEntryStrZero(item.getState());
        helper.setText(R.id.tv_item_type, "1234".contains(state) ? STATES[Integer.parseInt(state)] : "")
                .setText(R.id.tv_item_typenum, "#" + StringUtils.isEntryStrNull(item.getId()))
                .setText(R.id.tv_item_time, StringUtils.isEntryStrNull(item.getUploadtime()))
                .setText(R.id.tv_item_where, StringUtils.isEntryStrNull(item.getProblem()))
                .setText(R.id.tv_item_reporter, "上报人: " + StringUtils.isEntryStrNull(item.getUploadpeoplename()));
        ImageView type = helper.getView(R.id.iv_item_type);
        if ("1".equals(item.getType())) {
            type.setImageResource(R.drawable.ji);
        } else {
            type.setImageDrawable(null);
        }
        ImageView logo = helper.getView(R.id.iv_item_logo);
        if (TextUtils.isEmpty(item.getImgurl())) {
            logo.setImageResource(R.drawable.picture);
        } else {
            GlideUtils.loadImageViewLoading(logo, item.getImgurl().split(",")[0], R.drawable.picture, R.drawable.picture);
        }
        boolean check = "3".equals(state);
        helper.getView(R.id.tv_item_audit).setVisibility(check && Kernel.getInstance().hasUserRight("agree_supervision") ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_item_reject).setVisibility(check && Kernel.getInstance().hasUserRight("reject_supervision") ? View.VISIBLE : View.GONE);
        helper.addOnClickListener(R.id.tv_item_audit, R.id.tv_item_reject);
    }
}
