/*
 * Builds a card button from a JSON object by copying three string keys, text, color and action,
 * into public fields.
 */
package com.soldavik.bean.card;

import org.json.JSONObject;

/**
 * 卡片按钮bean
 */
public class CardButtonBean {
    public String text; //按钮文案
    public String color;
    public String action; //对应action

    /**
     * jsonObject must not be null; optString yields an empty string for an absent key, so a
     * missing key leaves no field null.
     */
    public CardButtonBean(JSONObject jsonObject) {
        text = jsonObject.optString("text");
        color = jsonObject.optString("color");
        action = jsonObject.optString("action");
    }
}
