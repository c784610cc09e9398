package com.dortefen.wbvideoandroidapp.baselive.bean;

import com.soldavik.live.bean.Anchor;

import java.io.Serializable;
import java.util.List;

/**
 * 直播间: one live room of a list (the shop home's multi-live card). Underscored names match the
 * response keys; playUrl holds the room's play addresses, the first one being played; live_source is
 * the platform the room's live session runs under. anchor is the room's anchor (nickname, picture);
 * follow is 1 while the viewer follows the anchor; channel_appid/channel_source name the RTC
 * channel of a multi-anchor room.
 */
public class LiveListBean implements Serializable {
    private String channel_id;
    private String channel_title;
    private String channel_describe;
    private String live_time;
    private List<String> playUrl;
    private long live_source;
    private String cover_url;
    private String live_biz;
    private long live_appid;
    private String userid;
    private String create_time;
    private int follow;
    private long total_num;
    private boolean aiSign;
    public Anchor anchor;
    public String channel_appid;
    public int channel_source;

    public String getChannel_id() {
        return channel_id;
    }

    public String getChannel_title() {
        return channel_title;
    }

    public String getChannel_describe() {
        return channel_describe;
    }

    public String getLive_time() {
        return live_time;
    }

    public List<String> getPlayUrl() {
        return playUrl;
    }

    public long getLive_source() {
        return live_source;
    }

    public String getCover_url() {
        return cover_url;
    }

    public Anchor getAnchor() {
        return anchor;
    }

    public String getUserid() {
        return userid;
    }

    public String getCreate_time() {
        return create_time;
    }

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

    public long getTotal_num() {
        return total_num;
    }

    public boolean isAiSign() {
        return aiSign;
    }

    public void setLive_biz(String live_biz) {
        this.live_biz = live_biz;
    }

    public void setLive_source(long live_source) {
        this.live_source = live_source;
    }

    public void setLive_appid(long live_appid) {
        this.live_appid = live_appid;
    }

    public void setChannel_appid(String channel_appid) {
        this.channel_appid = channel_appid;
    }

    public void setChannel_source(int channel_source) {
        this.channel_source = channel_source;
    }
}
