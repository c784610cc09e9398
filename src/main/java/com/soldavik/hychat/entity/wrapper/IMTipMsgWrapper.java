/*
 * Wraps an IMTipMsg, forwarding JSON decode, encode and send-encoding to it and exposing its text
 * and spannable string through direct field access. The no-argument constructor creates an empty
 * IMTipMsg to be filled later, for example through decode.
 */
package com.soldavik.hychat.entity.wrapper;

import android.text.SpannableStringBuilder;

import com.common.gmacs.msg.data.IMTipMsg;

import org.json.JSONObject;

public class IMTipMsgWrapper {
    private IMTipMsg mIMTipMsg;

    public IMTipMsgWrapper() {
        mIMTipMsg = new IMTipMsg();
    }

    public IMTipMsgWrapper(IMTipMsg mIMTipMsg) {
        this.mIMTipMsg = mIMTipMsg;
    }

    public void decode(JSONObject object) {
        mIMTipMsg.decode(object);
    }

    public String getPlainText() {
        return mIMTipMsg.getPlainText();
    }

    public void encode(JSONObject object) {
        mIMTipMsg.encode(object);
    }

    public void encodeForSending(JSONObject object) {
        mIMTipMsg.encodeForSending(object);
    }

    public IMTipMsg getmIMTipMsg() {
        return mIMTipMsg;
    }

    public void setmIMTipMsg(IMTipMsg mIMTipMsg) {
        this.mIMTipMsg = mIMTipMsg;
    }

    public CharSequence getmText() {
        return mIMTipMsg.mText;
    }

    /**
     * mText and spannableString are separate fields; changing one leaves the other as it was.
     */
    public void setmText(CharSequence mText) {
        mIMTipMsg.mText = mText;
    }

    public SpannableStringBuilder getSpannableString() {
        return mIMTipMsg.spannableString;
    }

    public void setSpannableString(SpannableStringBuilder spannableString) {
        mIMTipMsg.spannableString = spannableString;
    }
}
