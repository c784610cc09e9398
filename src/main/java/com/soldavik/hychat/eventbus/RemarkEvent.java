package com.soldavik.hychat.eventbus;

import com.common.gmacs.parse.contact.Remark;

/**
 * The remark of a contact was changed.
 */
public class RemarkEvent {
    private final String userId;
    private final int userSource;
    private final Remark remark;

    public RemarkEvent(String userId, int userSource, Remark remark) {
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

    @Override
    public String toString() {
        return "RemarkEvent{" + "userId=" + userId + ", " + "userSource=" + userSource + ", " + "remark=" + remark + "}";
    }
}
