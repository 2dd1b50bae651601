package com.fendavan.qiaoyin.home.solve;

import com.fendavan.baselibrary.http.visit.event.CommonEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 待处理的问题列表
 */
public class PendingProblemFragment extends BaseProcessProblemFragment {

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void disposeListEvent(CommonEvent action) {
        if (action.getWhat() == 57 && action.getData() instanceof List) {
            showAdapterDatasList((List) action.getData());
        }
    }
}
