package com.soldavik.live.bean;

/**
 * 开播接口返回的直播频道：推流地址与频道标识
 */
public class ChannelBean {
    public long channelId;
    public String upstreamAddress;
    public long appid;
    public long source;
    public String biz;
    public String title;
}
