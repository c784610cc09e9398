/*
 * Wraps the SendEntity to post for SEND_COMMENT_TAG; run sends msgItem with ppu and channelID, and
 * ppu is replaced by the account token when queued.
 */
package com.dortefen.wbvideoandroidapp.baselive.livemanager;

import com.zenvelor.pushrequest.api.SendEntity;
import com.soldavik.live.bean.SyncBaseParameter;

/**
 * 发评论Bean
 */
public class SyncSendCommentParameter extends SyncBaseParameter {
    public SendEntity msgItem;

    public SyncSendCommentParameter(SendEntity msgItem, String appID, String channelID, String ppu, String userBiz, String userID, int userSource) {
        super(appID, channelID, ppu, userBiz, userID, userSource);
        this.msgItem = msgItem;
    }
}
