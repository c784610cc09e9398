package com.event;

/**
 * Carries the unread WeChat message count that the red dot shows.
 */
public class SRefreshWechatRedDotEvent {

    private final int count;

    public SRefreshWechatRedDotEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
