package com.fendavan.qiaoyin.home.check;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendavan.qiaoyin.R;

import java.util.List;

/**
 * 字符串列表的行: 一行文字
 */
public class StringListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public StringListAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_item_text, item);
    }
}
