/*
 * Carries a user-list request for both room-info tags; the constructor takes order, count,
 * lasterUserID, lasterUserSource, but getRoomInfo receives lasterUserID, lasterUserSource, count,
 * order.
 */
package com.dortefen.wbvideoandroidapp.baselive.livemanager;

import com.soldavik.live.bean.SyncBaseParameter;

/**
 * Request用户列表Bean
 */
public class SyncGetRoomInfoParameter extends SyncBaseParameter {
    public int order;
    public int count;
    public String lasterUserID;
    public int lasterUserSource;

    public SyncGetRoomInfoParameter(String appID, String channelID, String ppu, String userBiz, String userID, int userSource, int order, int count, String lasterUserID, int lasterUserSource) {
        super(appID, channelID, ppu, userBiz, userID, userSource);
        this.order = order;
        this.count = count;
        this.lasterUserID = lasterUserID;
        this.lasterUserSource = lasterUserSource;
    }
}
