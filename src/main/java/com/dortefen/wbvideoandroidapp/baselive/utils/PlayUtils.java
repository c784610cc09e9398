package com.dortefen.wbvideoandroidapp.baselive.utils;

import com.dortefen.wbvideoandroidapp.baselive.bean.LiveListBean;

import java.util.List;

/**
 * 进入直播观看页前放好的直播间列表：观看页从这里取出要翻看的直播间
 */
public class PlayUtils {

    private static PlayUtils mInstance;

    private List<LiveListBean> mLiveVideoList;

    public static synchronized PlayUtils getInstance() {
        if (mInstance == null) {
            mInstance = new PlayUtils();
        }
        return mInstance;
    }

    public List<LiveListBean> getLiveVideoList() {
        return mLiveVideoList;
    }

    public void setLiveVideoList(List<LiveListBean> liveVideoList) {
        mLiveVideoList = liveVideoList;
    }
}
