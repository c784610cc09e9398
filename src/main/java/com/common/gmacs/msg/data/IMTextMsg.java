/*
 * Represents a text message with optional quoted content. One JSON form, holding msg, extra and
 * quote, is used both for storage and for sending. Decoding prefers text built from extra by
 * Format and uses the "msg" key only when that is empty.
 */
package com.common.gmacs.msg.data;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.msg.format.Format;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文本消息
 */
public class IMTextMsg extends IMMessage {

    /*
     * 文本内容
     */
    public CharSequence mMsg;

    /**
     * When set, copy takes its text from here instead of mMsg.
     */
    public SpannableStringBuilder spannableString;

    /**
     * Written under "quote" only when present, and created by decode when the JSON carries a
     * non-empty quote.
     */
    public ImQuoteContent imQuoteContent;
    public IMTextMsg() {
        super("text");
    }

    public IMTextMsg(CharSequence content, String extra) {
        super("text");
        this.mMsg = content;
        this.extra = extra;
    }
    public IMTextMsg(CharSequence content, String extra, ImQuoteContent quoteContent) {
        this(content,extra);
        this.imQuoteContent = quoteContent;
    }

    /* **********************************************************************
     * 重写父类的方法
     * **********************************************************************
     */

    @Override
    public boolean checkDataValidity() {
        // A null or empty text makes the message invalid.
        return !TextUtils.isEmpty(mMsg);
    }

    @Override
    public IMMessage copy() {
        IMTextMsg imMsg = (IMTextMsg) super.copy();
        // The copy gets plain String text, so any spans are dropped, and it carries no spannable.
        imMsg.mMsg = spannableString != null ? spannableString.toString() : getPlainText();
        imMsg.spannableString = null;
        return imMsg;
    }

    @Override
    public void decode(JSONObject data) {
        // Text built from extra wins over the stored "msg" value; "msg" is used only when it is
        // empty.
        mMsg = Format.getFormattedText(extra);
        if (TextUtils.isEmpty(mMsg)) {
            mMsg = data.optString("msg");
        }
        String imquotecontent = data.optString("quote");
        if (imquotecontent != null && !imquotecontent.isEmpty()) {
            // An existing quote object is reused and filled from the JSON string instead of being
            // replaced.
            if (imQuoteContent == null) {
                imQuoteContent = new ImQuoteContent();
            }
            imQuoteContent.decode(imquotecontent);
        }
    }

    @Override
    public void encode(JSONObject data) {
        try {
            data.put("msg", mMsg);
            data.put("extra", extra);
            if (imQuoteContent != null) {
                data.put("quote", imQuoteContent.encode());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void encodeForSending(JSONObject data) {
        // 目前，encode方法和encodeForSending方法提交的内容是一致的
        encode(data);
    }

    @Override
    public String getPlainText() {
        // Null text is reported as an empty string, never as null.
        if (mMsg == null) {
            return "";
        }
        return mMsg.toString();
    }

    /* **********************************************************************
     * 新增的方法
     * **********************************************************************
     */

    @Override
    public String toString() {
        return "IMTextMsg{" +
                "mMsg='" + mMsg + '\'' +
                '}';
    }
}
