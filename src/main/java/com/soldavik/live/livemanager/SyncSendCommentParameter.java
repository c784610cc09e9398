/*
 * Request parameters for sending one comment: the message entity plus the base identity fields, of
 * which the send branch uses ppu and channelID.
 */
package com.soldavik.live.livemanager;

import com.soldavik.live.bean.SyncBaseParameter;
import com.zenvelor.pushrequest.api.SendEntity;

/**
 * 发送评论请求参数
 */

public class SyncSendCommentParameter extends SyncBaseParameter {
    public SendEntity msgItem;

    public SyncSendCommentParameter(SendEntity msgItem, String ppu, String appID, String channelID, String userBiz, String userID, int userSource) {
        super(ppu, appID, channelID, userBiz, userID, userSource);
        this.msgItem = msgItem;
    }
}
