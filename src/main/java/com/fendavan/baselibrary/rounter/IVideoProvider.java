package com.fendavan.baselibrary.rounter;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 视频模块路由
 */
public interface IVideoProvider extends IProvider {
    void seeVideoDetailActivity(Context context, Bundle bundle);
}
