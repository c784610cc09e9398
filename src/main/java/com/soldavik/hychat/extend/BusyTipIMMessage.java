/*
 * Decodes a tip message into a title and the text under "tipsString", each empty when its key is
 * absent. Encoding writes nothing back, and the plain text is a fixed label.
 */
package com.soldavik.hychat.extend;

import com.common.gmacs.msg.IMMessage;

import org.json.JSONObject;

public class BusyTipIMMessage extends IMMessage {

    public BusyTipIMMessage() {
        super("business_tips");
    }

    public String mTitle;
    public String mContent;

    @Override
    public void decode(JSONObject json) {
        mTitle = json.optString("title");
        mContent = json.optString("tipsString");
    }

    @Override
    public void encode(JSONObject json) {
    }

    @Override
    public void encodeForSending(JSONObject json) {
    }

    @Override
    public String getPlainText() {
        return "[消息提醒]";
    }
}
