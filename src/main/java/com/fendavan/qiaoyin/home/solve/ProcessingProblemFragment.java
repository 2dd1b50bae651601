package com.fendavan.qiaoyin.home.solve;

import com.fendavan.baselibrary.http.visit.event.CommonEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 处理中的问题列表
 */
public class ProcessingProblemFragment extends BaseProcessProblemFragment {

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void disposeListEvent(CommonEvent action) {
        if (action.getWhat() == 59 && action.getData() instanceof List) {
            showAdapterDatasList((List) action.getData());
        }
    }
}
