/*
 * Request parameters for a room info query, adding sort order, a member limit and a last-user
 * cursor to the base identity fields.
 */
package com.soldavik.live.livemanager;

import com.soldavik.live.bean.SyncBaseParameter;

/**
 * 获取房间信息请求参数
 */

public class SyncGetRoomInfoPatameter extends SyncBaseParameter {
    /**
     * 排序 1-升序 2-降序
     */
    public int order;
    /**
     * 请求最多获取多少人
     */
    public int count;
    //lasterUserID +lasterUserSource
    public String lasterUserID;

    /**
     * Always sent together with lasterUserID to getRoomInfo.
     */
    public int lasterUserSource;


    /**
     * Both room info branches of SyncRunnable.run cast the stored parameter to this type.
     */
    public SyncGetRoomInfoPatameter(String ppu, String appID, String channelID, String userBiz, String userID, int userSource, int order, int count, String lasterUserID, int lasterUserSource) {
        super(ppu, appID, channelID, userBiz, userID, userSource);
        this.order = order;
        this.count = count;
        this.lasterUserID = lasterUserID;
        this.lasterUserSource = lasterUserSource;
    }
}
