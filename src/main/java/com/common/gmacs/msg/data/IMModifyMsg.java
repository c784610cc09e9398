/*
 * Decodes a "modify_msg" message for reading only. decode fills the text, a name span parsed from
 * a JSON string under "operator", and the replaced message's text and type parsed from the wrapped
 * message's replace value. Callers then query isOriginMessageTextType and canReplaceName. encode
 * writes no fields and sending reuses it, so no body is sent.
 */
package com.common.gmacs.msg.data;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.common.gmacs.msg.IMMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class IMModifyMsg extends IMMessage {
    public CharSequence mText;
    // 修改消息的会话中name的start和end
    public int replaceStart = -1;
    public int replaceEnd = -1;
    // 被修改的消息类型
    private String originMessageType;
    public CharSequence replacedMessageText;

    public SpannableStringBuilder spannableString;

    public boolean isOriginMessageTextType() {
        // True only for the exact type "text". When the replace data was absent or could not be
        // parsed, the type stays null or empty and this returns false.
        return !TextUtils.isEmpty(originMessageType) && originMessageType.equals("text");
    }

    public boolean canReplaceName() {
        // Both ends must be set. A missing key, bad operator JSON or no operator at all leaves -1
        // and gives false. The order of start and end is not checked.
        return !(replaceStart == -1 || replaceEnd == -1);
    }

    public IMModifyMsg() {
        super("modify_msg");

        // 不展示
        setNotice(false);
    }

    @Override
    public void decode(JSONObject jsonMsg) {
        this.mText = jsonMsg.optString("text");

        String operatorText = jsonMsg.optString("operator", "");
        if (!TextUtils.isEmpty(operatorText)) {
            try {
                // The operator value is a JSON string, not an object, so it is parsed a second
                // time. On a parse error both positions keep -1.
                JSONObject replaceValue = new JSONObject(operatorText);
                this.replaceStart = replaceValue.optInt("pos_start", -1);
                this.replaceEnd = replaceValue.optInt("pos_end", -1);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        if (null != this.message) {
            String replaceValue = this.message.getReplace();
            if (!TextUtils.isEmpty(replaceValue)) {
                try {
                    // Two levels of string-encoded JSON: replace
                    // {"content":"{\"msg\":\"hi\",\"type\":\"text\"}"} yields replacedMessageText
                    // "hi" and type "text".
                    JSONObject replaceObject = new JSONObject(replaceValue);
                    replaceValue = replaceObject.optString("content");
                    if (!TextUtils.isEmpty(replaceValue)) {
                        replaceObject = new JSONObject(replaceValue);
                        this.replacedMessageText = replaceObject.optString("msg", "");
                        this.originMessageType = replaceObject.optString("type", "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public String getPlainText() {
        // Needs decode to have run first, since mText starts null.
        return this.mText.toString();
    }

    @Override
    public void encode(JSONObject jsonObject) {
        //不需要发消息体
    }

    @Override
    public void encodeForSending(JSONObject jsonObject) {
        encode(jsonObject);
    }
}
