package com.common.gmacs.parse.message;

/**
 * One message of a forwarded batch, with its sender's name and avatar.
 */
public class BatchForwardMsgItem {
    public Message message;
    public String avatar;
    public String sender_name;
}
