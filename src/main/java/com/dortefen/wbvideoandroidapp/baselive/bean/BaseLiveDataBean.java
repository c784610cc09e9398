package com.dortefen.wbvideoandroidapp.baselive.bean;

/**
 * The live session a player screen joins rooms under: the business, the platform source and the
 * live app id.
 */
public class BaseLiveDataBean {
    private final String live_biz;
    private final long live_source;
    private final long live_appid;

    public BaseLiveDataBean(String liveBiz, long liveSource, long liveAppId) {
        live_biz = liveBiz;
        live_source = liveSource;
        live_appid = liveAppId;
    }

    public String getLive_biz() {
        return live_biz;
    }

    public long getLive_source() {
        return live_source;
    }

    public long getLive_appid() {
        return live_appid;
    }
}
