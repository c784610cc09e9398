/*
 * Keeps two call-center settings, a remark switch and a maximum count of outgoing-call attempts,
 * behind getters and setters.
 */
package com.soldavik.bean.conversation;

/**
 * 呼叫中心备注开关Bean
 */
public class BoccallRemarkData {
    private boolean isRemarkOpen;//备注开关
    private int closeMaxCount;//电话呼出最大试错次数

    public boolean isRemarkOpen() {
        return isRemarkOpen;
    }

    /**
     * The accessor pair isRemarkOpen and setRemarkOpen names the boolean property remarkOpen, even
     * though the field itself is called isRemarkOpen.
     */
    public void setRemarkOpen(boolean remarkOpen) {
        isRemarkOpen = remarkOpen;
    }

    public int getCloseMaxCount() {
        return closeMaxCount;
    }

    public void setCloseMaxCount(int closeMaxCount) {
        this.closeMaxCount = closeMaxCount;
    }
}
