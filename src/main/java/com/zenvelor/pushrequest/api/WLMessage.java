/*
 * Holds one chat message: an int type matched against the constants below, an ID, text content,
 * the sending user and an optional receiver. All fields are public, so the getters and setters are
 * not the only way to read or change them.
 */
package com.zenvelor.pushrequest.api;

public class WLMessage {
    /** 普通消息*/
    public static final int MESSAGE_TEXT_TYPE = 2;
    /** 系统消息*/
    public static final int MESSAGE_SYSTEM_TYPE = 1;
    /** 远端用户进入*/
    public static final int MESSAGE_JOIN_TYPE = 3;
    /** 远端用户退出**/
    public static final int MESSAGE_EXIT_TYPE = 4;
    public static final int MESSAGE_5_TYPE = 5;
    public static final int MESSAGE_6_TYPE = 6;
    public static final int MESSAGE_7_TYPE = 7;
    public static final int MESSAGE_8_TYPE = 8;
    public static final int MESSAGE_9_TYPE = 9;
    public static final int MESSAGE_10_TYPE = 10;
    /**
     * Compared against the MESSAGE_*_TYPE constants; nothing here checks that a value set through
     * the constructor or setter is one of them.
     */
    public int messageType;
    public String messageContent;
    public UserInfo sender;
    public String messageID;
    /** 消息的接收者（@ 某人或回复某人时），没有则为 null */
    public UserInfo receiver;

    /**
     * Leaves receiver null, which marks a message not aimed at a specific user.
     */
    public WLMessage(int messageType, String messageID, String messageContent, UserInfo sender) {
        this.messageType = messageType;
        this.messageContent = messageContent;
        this.sender = sender;
        this.messageID = messageID;
    }

    /**
     * Delegates to the four-argument constructor so the shared fields are set in one place, then
     * adds the receiver.
     */
    public WLMessage(int messageType, String messageID, String messageContent, UserInfo sender, UserInfo receiver) {
        this(messageType, messageID, messageContent, sender);
        this.receiver = receiver;
    }

    public UserInfo getReceiver() {
        return receiver;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getMessageID() {
        return messageID;
    }

    public void setMessageID(String messageID) {
        this.messageID = messageID;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public UserInfo getSender() {
        return sender;
    }

    public void setSender(UserInfo sender) {
        this.sender = sender;
    }
}
