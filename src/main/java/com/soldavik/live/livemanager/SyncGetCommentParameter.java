/*
 * Request parameters for fetching a page of comment history: the identity fields go to
 * SyncBaseParameter and the paging fields are kept here.
 */
package com.soldavik.live.livemanager;

import com.soldavik.live.bean.SyncBaseParameter;

/**
 * 获取评论请求参数
 */

public class SyncGetCommentParameter extends SyncBaseParameter {
    /**
     * 本次请求最多获取多少条
     */
    public int count;
    /**
     * 在最新的聊天信息重开始查找的msgID
     */
    public String lastMsgID;
    /**
     * 已经接受的普通人数消息数
     */
    public int receivedCount;
    /**
     * 历史消息的排序（1：升序，2：降序）
     */
    public int order;

    /**
     * SyncRunnable's GET_COMMNET_LIST_TAG branch passes lastMsgID, count, receivedCount and order
     * from here to getHistoryMessageSync.
     */
    public SyncGetCommentParameter(String ppu, String appID, String channelID, String userBiz, String userID, int userSource, int count, String lastMsgID, int receivedCount, int order) {
        super(ppu, appID, channelID, userBiz, userID, userSource);
        this.count = count;
        this.lastMsgID = lastMsgID;
        this.receivedCount = receivedCount;
        this.order = order;
    }
}
