package com.common.gmacs.msg.data;

/**
 * Universal card, version 7.
 */
public class IMUniversalCard7Msg extends IMRawCardMsg {

    public IMUniversalCard7Msg() {
        super("universal_card7");
    }

    @Override
    public String getPlainText() {
        return "[卡片消息]";
    }
}
