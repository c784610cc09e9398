/*
 * Bundles the app, channel, user and business identifiers with the user source and ppu value. The
 * constructor sets every field, and all of them stay public and mutable.
 */
package com.soldavik.live.bean;

public class SyncBaseParameter {
    public long userSource;
    public String appID; //appid
    public String ppu;
    public String userID;//用户id
    public String userBiz;  //business
    public String channelID;//channelid

    public SyncBaseParameter(String appID, String channelID, String ppu, String userBiz,
                                         String userID, long userSource) {
        this.appID = appID;
        this.channelID = channelID;
        this.ppu = ppu;
        this.userBiz = userBiz;
        this.userID = userID;
        this.userSource = userSource;

    }
}
