/*
 * Lazily created, process-wide holder for a list of live-room entries, so one part of the app can
 * store the list and another can read it back.
 */
package com.soldavik.live.utils;

import com.soldavik.live.bean.LiveListBean;

import java.util.List;

public class PlayUtils {

    private static PlayUtils mInstance;

    private List<LiveListBean> mLiveVideoList;

    public static PlayUtils getInstance(){
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both passed the first check from each creating one.
        if (mInstance == null) {
            synchronized (PlayUtils.class) {
                if (mInstance == null) {
                    mInstance = new PlayUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * Returns null until setLiveVideoList is called; the setter stores the given list reference
     * itself.
     */
    public List<LiveListBean> getLiveVideoList() {
        return mLiveVideoList;
    }

    public void setLiveVideoList(List<LiveListBean> liveVideoList) {
        mLiveVideoList = liveVideoList;
    }
}
