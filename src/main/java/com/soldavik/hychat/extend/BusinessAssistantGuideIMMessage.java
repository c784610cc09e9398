/*
 * Decodes a guide card with a title, a description and two buttons from JSON. Encoding writes
 * nothing, and the plain text is a fixed label.
 */
package com.soldavik.hychat.extend;

import com.common.gmacs.msg.IMMessage;
import com.soldavik.bean.card.CardButtonBean;

import org.json.JSONObject;

/**
 * 说明：商机收集助手引导消息
 */

public class BusinessAssistantGuideIMMessage extends IMMessage {

    public String title; // 标题
    public String desc;
    public CardButtonBean buttonLeft;
    public CardButtonBean buttonRight;

    public BusinessAssistantGuideIMMessage() {
        super("hy_url_invitation");
    }

    @Override
    public void decode(JSONObject json) {
        title = json.optString("title");
        desc = json.optString("desc");
        // Both buttons are constructed on every decode. A missing button key therefore passes null
        // to the CardButtonBean constructor instead of leaving the field null.
        JSONObject leftJson = json.optJSONObject("buttonLeft");
        buttonLeft = new CardButtonBean(leftJson);
        JSONObject rightJson = json.optJSONObject("buttonRight");
        buttonRight = new CardButtonBean(rightJson);
    }

    @Override
    public void encode(JSONObject json) {
    }

    @Override
    public void encodeForSending(JSONObject json) {
    }

    @Override
    public String getPlainText() {
        return "[商机收集助手]";
    }

}
