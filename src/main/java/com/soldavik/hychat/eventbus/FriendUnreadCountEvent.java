package com.soldavik.hychat.eventbus;

/**
 * The unread count of the friends' talks changed.
 */
public class FriendUnreadCountEvent {
    private final long count;

    public FriendUnreadCountEvent(long count) {
        this.count = count;
    }

    public long getCount() {
        return count;
    }

    @Override
    public String toString() {
        return "FriendUnreadCountEvent{" + "count=" + count + "}";
    }
}
