/*
 * Wraps an IMTextMsg and forwards JSON decode, encode, send-encoding, the validity check, copy and
 * toString to it. Its message text and spannable string are read and written directly on the
 * library object's fields. The two-argument constructor passes the CharSequence and source string
 * straight to the library constructor.
 */
package com.soldavik.hychat.entity.wrapper;

import android.text.SpannableStringBuilder;

import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.msg.data.IMTextMsg;

import org.json.JSONObject;

public class IMTextMsgWrapper {
    private IMTextMsg mIMTextMsg;

    public IMTextMsgWrapper() {
        mIMTextMsg = new IMTextMsg();
    }

    public IMTextMsgWrapper(CharSequence sequence, String source) {
        mIMTextMsg = new IMTextMsg(sequence, source);
    }

    public IMTextMsgWrapper(IMTextMsg mIMTextMsg) {
        this.mIMTextMsg = mIMTextMsg;
    }

    public void decode(JSONObject object) {
        mIMTextMsg.decode(object);
    }

    public String getPlainText() {
        return mIMTextMsg.getPlainText();
    }

    public void encode(JSONObject object) {
        mIMTextMsg.encode(object);
    }

    public void encodeForSending(JSONObject object) {
        mIMTextMsg.encodeForSending(object);
    }

    public boolean checkDataValidity() {
        return mIMTextMsg.checkDataValidity();
    }

    public IMMessage copy() {
        return mIMTextMsg.copy();
    }

    /**
     * Logging or string concatenation of the wrapper shows the library message's text form instead
     * of the default Object identity.
     */
    @Override
    public String toString() {
        return mIMTextMsg.toString();
    }

    public IMTextMsg getmIMTextMsg() {
        return mIMTextMsg;
    }

    public void setmIMTextMsg(IMTextMsg mIMTextMsg) {
        this.mIMTextMsg = mIMTextMsg;
    }

    public CharSequence getmMsg() {
        return mIMTextMsg.mMsg;
    }

    /**
     * Setting mMsg does not touch spannableString, which is a separate field; update both if the
     * displayed text must match the stored text.
     */
    public void setmMsg(CharSequence mMsg) {
        mIMTextMsg.mMsg = mMsg;
    }

    public SpannableStringBuilder getSpannableString() {
        return mIMTextMsg.spannableString;
    }

    public void setSpannableString(SpannableStringBuilder spannableString) {
        mIMTextMsg.spannableString = spannableString;
    }
}
