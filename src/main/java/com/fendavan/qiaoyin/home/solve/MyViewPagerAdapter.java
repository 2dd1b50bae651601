package com.fendavan.qiaoyin.home.solve;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.fendavan.qiaoyin.R;

import java.util.List;

/**
 * 问题处理的标签页: 每页一个 fragment, 标签显示标题和数目
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {
    private List<TabItemInfo> tabItemInfos;
    private Context context;

    public MyViewPagerAdapter(FragmentManager fm, List<TabItemInfo> tabItemInfos, Context context) {
        super(fm);
        this.tabItemInfos = tabItemInfos;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return tabItemInfos.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return tabItemInfos.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(tabItemInfos.get(position).getTitleRes());
    }

    public View getTabView(int position) {
        TabItemInfo info = tabItemInfos.get(position);
        View view = LayoutInflater.from(context).inflate(R.layout.tab_item_count, null);
        view.setBackgroundResource(info.getIconRes());
        ((TextView) view.findViewById(R.id.tab_title)).setText(info.getTitleRes());
        ((TextView) view.findViewById(R.id.tab_count)).setText(info.getTabCount());
        return view;
    }

    public void destroy() {
        tabItemInfos = null;
        context = null;
    }
}
