/*
 * Carries one switch record as user and source ids, a biz id, name and description, a short
 * channel and an int switchState, each with a plain getter and setter. Primitive fields read 0
 * when unset, and strings read null.
 */
package com.soldavik.bean.push;

import java.io.Serializable;

public class PushSwitchBean implements Serializable {
    //BizInfo
    private long userId;
    private long sourceId;
    private String bizId;
    /**
     * A short, so only -32768 to 32767 fit. Method calls do not narrow int constants, so
     * setChannel(1) does not compile and callers write setChannel((short) 1).
     */
    private short channel;
    private String bizName;
    private int switchState;
    private String bizDescribe;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getSourceId() {
        return sourceId;
    }

    public void setSourceId(long sourceId) {
        this.sourceId = sourceId;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public short getChannel() {
        return channel;
    }

    public void setChannel(short channel) {
        this.channel = channel;
    }

    public String getBizName() {
        return bizName;
    }

    public void setBizName(String bizName) {
        this.bizName = bizName;
    }

    public int getSwitchState() {
        return switchState;
    }

    public void setSwitchState(int switchState) {
        this.switchState = switchState;
    }

    public String getBizDescribe() {
        return bizDescribe;
    }

    public void setBizDescribe(String bizDescribe) {
        this.bizDescribe = bizDescribe;
    }
}
