package com.soldavik.live.bean;

import com.zenvelor.pushrequest.api.UserInfo;
import com.zenvelor.pushrequest.api.WLMessage;

/**
 * 直播间评论：评论系统推来的消息，带上列表里昵称显示的颜色（颜色资源 id）
 */
public class ZenveLorWLMessage extends WLMessage {
    private int textColor;

    public ZenveLorWLMessage(int messageType, String messageID, String messageContent, UserInfo sender, int textColor) {
        super(messageType, messageID, messageContent, sender);
        this.textColor = textColor;
    }

    public ZenveLorWLMessage(int messageType, String messageID, String messageContent, UserInfo sender, int textColor, UserInfo receiver) {
        super(messageType, messageID, messageContent, sender, receiver);
        this.textColor = textColor;
    }

    public int getTextColor() {
        return textColor;
    }
}
