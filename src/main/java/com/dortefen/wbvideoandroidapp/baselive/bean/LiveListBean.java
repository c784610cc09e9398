package com.dortefen.wbvideoandroidapp.baselive.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 直播间: one live room of a list (the shop home's multi-live card). Underscored names match the
 * response keys; playUrl holds the room's play addresses, the first one being played; live_source is
 * the platform the room's live session runs under.
 */
public class LiveListBean implements Serializable {
    private String channel_id;
    private String channel_title;
    private String channel_describe;
    private String live_time;
    private List<String> playUrl;
    private long live_source;
    private String cover_url;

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
}
