package com.soldavik.activity.mycenter;

import android.os.Bundle;

import com.soldavik.R;
import com.soldavik.model.mycenter.VideoPlayModel;
import com.view.base.BaseActivity;
import com.dortefen.huangye.route.annotation.RouterPage;

/**
 * 全屏播放视频：extra "videoPath"为本地路径或网络地址
 */
@RouterPage(key = "videoplay")
public class VideoPlayActivity extends BaseActivity<VideoPlayModel> {

    @Override
    public VideoPlayModel createModel() {
        return new VideoPlayModel(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        model.initView();
        model.initTitleData();
        model.initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        model.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        model.pause();
    }

    @Override
    protected void onDestroy() {
        model.destroy();
        super.onDestroy();
    }
}
