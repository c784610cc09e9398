package com.soldavik.bean;

import java.io.Serializable;

/**
 * 商机倒计时的一个阶段：阶段结束的时间和阶段的提示文字
 */
public class CountdownsListBean implements Serializable {
    private long time;
    private String text;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
