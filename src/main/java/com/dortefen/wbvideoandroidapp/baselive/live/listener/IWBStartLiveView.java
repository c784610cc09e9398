package com.dortefen.wbvideoandroidapp.baselive.live.listener;

import com.dortefen.wbvideoandroidapp.baselive.bean.LivePushLayerBean;

/**
 * 开始直播接口
 */

public interface IWBStartLiveView {
    /**
     * 获取数据成功
     *
     */
    void onGetMessageSuccess(LivePushLayerBean livePushLayerBean);

    /**
     * 获取数据失败
     */
    void onGetMessageFail(String message);
}
