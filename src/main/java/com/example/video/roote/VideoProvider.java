/*
 * Route handler that opens the video detail screen by passing the context and bundle on to
 * VideoDetailActivity.toThisActivity. Its init step does nothing.
 */
package com.example.video.roote;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.video.VideoDetailActivity;
import com.fendavan.baselibrary.rounter.IVideoProvider;

@Route(path = "/video/qiaoyin_video_detail")
public class VideoProvider implements IVideoProvider {

    @Override
    public void seeVideoDetailActivity(Context ctx, Bundle bundle) {
        VideoDetailActivity.toThisActivity(ctx, bundle);
    }

    @Override
    public void init(Context context) {

    }
}
