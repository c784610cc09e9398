package com.utils.eventbus;

/**
 * 视频tab切换的事件
 */
public class VideoTabChangeEvent {

    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
