/*
 * Carries the MessageInfo of a revoked message in a public field.
 */
package com.soldavik.hychat.eventbus;

import com.soldavik.hychat.entity.MessageInfo;

/**
 * 说明：撤回消息事件
 */

public class RevokeMsgEvent {

    public MessageInfo data;

    public RevokeMsgEvent(MessageInfo data) {
        this.data = data;
    }

}
