package com.dortefen.wbvideoandroidapp.baselive.bean;

/**
 * What a viewer's finish page shows of a live that ended: the anchor's picture and name, how many
 * watched and when it began (epoch milliseconds, as text).
 */
public class FinishDate {
    private final String headUrl;
    private final String nickName;
    private final int watcherCount;
    private final String liveBeginTime;

    public FinishDate(String headUrl, String nickName, int watcherCount, String liveBeginTime) {
        this.headUrl = headUrl;
        this.nickName = nickName;
        this.watcherCount = watcherCount;
        this.liveBeginTime = liveBeginTime;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public int getWatcherCount() {
        return watcherCount;
    }

    public String getLiveBeginTime() {
        return liveBeginTime;
    }
}
