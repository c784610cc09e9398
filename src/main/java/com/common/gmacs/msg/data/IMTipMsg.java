/*
 * Holds a "tip" message whose text is shown to the user. decode prefers the formatted text derived
 * from extra and falls back to the payload "text". encode writes the text and extra back.
 */
package com.common.gmacs.msg.data;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.msg.format.Format;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 这类消息用来向用户动态展示一些信息
 */
public class IMTipMsg extends IMMessage {
    public CharSequence mText;

    public SpannableStringBuilder spannableString;

    public IMTipMsg() {
        super("tip");

        // 不在会话展示
        setNotice(false);
    }

    public IMTipMsg(String text) {
        // Runs the default constructor first, so the type and notice flag are set before the text.
        this();
        this.mText = text;
    }
    @Override
    public void decode(JSONObject jsonMsg) {
        // the text content in extra is the latest, jsonMsg only contains unformatted information.
        this.mText = Format.getFormattedText(extra);
        // Only an empty or null formatted result triggers the fallback. A missing payload key then
        // gives an empty string.
        if (TextUtils.isEmpty(this.mText)) {
            this.mText = jsonMsg.optString("text");
        }
    }

    @Override
    public String getPlainText() {
        return this.mText.toString();
    }

    @Override
    public void encode(JSONObject jsonObject) {
        try {
            jsonObject.put("text", this.mText);
	        jsonObject.put("extra", this.extra);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void encodeForSending(JSONObject jsonObject) {
        encode(jsonObject);
    }
}
