package com.common.gmacs.msg.data;

/**
 * Card of a batch of forwarded messages.
 */
public class IMBatchForwardCardMsg extends IMRawCardMsg {

    public IMBatchForwardCardMsg() {
        super("msg_batch_forward_card");
    }

    @Override
    public String getPlainText() {
        return "[聊天记录]";
    }
}
