package com.zenvelor.recorder.wrapper.ui;

/**
 * 进度条上的一段：时长（毫秒）与状态（0 录制中，1 完成）
 */
public class ClipBean {
    private long timeInterval;
    private int state;

    public long getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(long timeInterval) {
        this.timeInterval = timeInterval;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
