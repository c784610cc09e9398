package com.soldavik.live.bean;

import java.util.List;

/**
 * 直播间状态接口（/live/channels）的返回：code 为 0 时 channel 列出所查的直播间
 */
public class DataLiveStatus {
    private int code;
    private String message;
    private List<ChannelBean> channel;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<ChannelBean> getChannel() {
        return channel;
    }
}
