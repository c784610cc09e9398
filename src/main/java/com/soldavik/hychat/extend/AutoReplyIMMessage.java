/*
 * Decodes an auto-reply message. The title is always set to a fixed label, and the content comes
 * from the JSON "head" key, which gives an empty string when absent.
 */
package com.soldavik.hychat.extend;

import com.common.gmacs.msg.IMMessage;

import org.json.JSONObject;

/**
 * 文件： AutoReplyIMMessage
 */
public class AutoReplyIMMessage extends IMMessage {

    public AutoReplyIMMessage() {
        super("auto_reply");
    }

    public String mContent;

    public String mTitle;

    @Override
    public void decode(JSONObject json) {
        mTitle = "自动回复";
        mContent = json.optString("head");
    }

    /**
     * Writes nothing into json, and encodeForSending likewise leaves it unchanged.
     */
    @Override
    public void encode(JSONObject json) {
    }

    @Override
    public void encodeForSending(JSONObject json) {
    }

    @Override
    public String getPlainText() {
        return "[自动回复]";
    }
}
