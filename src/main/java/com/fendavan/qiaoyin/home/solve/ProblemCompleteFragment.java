package com.fendavan.qiaoyin.home.solve;

import com.fendavan.baselibrary.http.visit.event.CommonEvent;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已关闭的问题列表 (事件 65 也是处理完成的回执, 那时带的是字符串)
 */
public class ProblemCompleteFragment extends BaseProcessProblemFragment {

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void disposeListEvent(CommonEvent action) {
        if (action.getWhat() == 65 && action.getData() instanceof List) {
            showAdapterDatasList((List) action.getData());
        }
    }
}
