package com.soldavik.hychat.eventbus;

/**
 * The remark of a contact was changed.
 */
public class RemarkEvent {
    private final String userId;
    private final int userSource;
    private final String remark;

    public RemarkEvent(String userId, int userSource, String remark) {
        this.userId = userId;
        this.userSource = userSource;
        this.remark = remark;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserSource() {
        return userSource;
    }

    public String getRemark() {
        return remark;
    }

    @Override
    public String toString() {
        return "RemarkEvent{" + "userId=" + userId + ", " + "userSource=" + userSource + ", " + "remark=" + remark + "}";
    }
}
