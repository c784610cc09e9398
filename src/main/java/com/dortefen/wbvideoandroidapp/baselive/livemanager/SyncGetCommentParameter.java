/*
 * Carries a comment-history request for GET_COMMENT_LIST_TAG; ExecutorRunnable passes the fields
 * to the kit as lastMsgID, count, receivedCount, order, unlike the constructor's order.
 */
package com.dortefen.wbvideoandroidapp.baselive.livemanager;

import com.soldavik.live.bean.SyncBaseParameter;

/**
 * Request评论Bean
 */
public class SyncGetCommentParameter extends SyncBaseParameter {
    public int count;
    public String lastMsgID;
    public int receivedCount;
    public int order;

    public SyncGetCommentParameter(String appID, String channelID, String ppu, String userBiz, String userID, int userSource, int count, String lastMsgID, int receivedCount, int order) {
        super(appID, channelID, ppu, userBiz, userID, userSource);
        this.count = count;
        this.lastMsgID = lastMsgID;
        this.receivedCount = receivedCount;
        this.order = order;
    }
}
