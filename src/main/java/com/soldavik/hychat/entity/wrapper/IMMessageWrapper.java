/*
 * Base wrapper that holds one IMMessage and forwards validity checks, the notice flag, copying and
 * the message and extra fields to it.
 */
package com.soldavik.hychat.entity.wrapper;

import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.parse.message.Message;

public class IMMessageWrapper {
    private IMMessage mIMMessage;

    /**
     * Leaves mIMMessage null; call setmIMMessage before any other method, because every delegating
     * method dereferences it and would throw NullPointerException.
     */
    public IMMessageWrapper() {

    }

    public IMMessageWrapper(IMMessage mIMMessage) {
        this.mIMMessage = mIMMessage;
    }

    public boolean checkDataValidity() {
        return mIMMessage.checkDataValidity();
    }

    public boolean isNotice() {
        return mIMMessage.isNotice();
    }

    public void setNotice(boolean mIsNotice) {
        mIMMessage.setNotice(mIsNotice);
    }

    /**
     * Returns the library's copy unwrapped rather than a new wrapper.
     */
    public IMMessage copy() {
        return mIMMessage.copy();
    }

    public IMMessage getmIMMessage() {
        return mIMMessage;
    }

    public void setmIMMessage(IMMessage mIMMessage) {
        this.mIMMessage = mIMMessage;
    }

    public Message getMessage() {
        return mIMMessage.message;
    }

    public void setMessage(Message message) {
        mIMMessage.message = message;
    }

    public String getExtra() {
        return mIMMessage.extra;
    }

    public void setExtra(String extra) {
        mIMMessage.extra = extra;
    }
}
