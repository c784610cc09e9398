/*
 * Wraps an IMAudioMsg from the chat library and forwards JSON decoding and encoding, the upload
 * listener and send progress calls to it, along with its URL, local path and duration fields. It
 * extends IMMessageWrapper, but its constructors set only their own mIMAudioMsg and leave the
 * superclass's wrapped message unset. Inherited methods such as isNotice or copy therefore work on
 * that separate field rather than on the audio message.
 */
package com.soldavik.hychat.entity.wrapper;

import com.common.gmacs.msg.UploadListener;
import com.common.gmacs.msg.data.IMAudioMsg;

import org.json.JSONObject;

public class IMAudioMsgWrapper extends IMMessageWrapper {
    private IMAudioMsg mIMAudioMsg;

    public IMAudioMsgWrapper() {
        mIMAudioMsg = new IMAudioMsg();
    }

    public IMAudioMsgWrapper(String url, long duration, String localUrl) {
        mIMAudioMsg = new IMAudioMsg(url, duration, localUrl);
    }

    /**
     * Keeps the given instance, so later setters also change the caller's IMAudioMsg.
     */
    public IMAudioMsgWrapper(IMAudioMsg mIMAudioMsg) {
        this.mIMAudioMsg = mIMAudioMsg;
    }

    public void decode(JSONObject object) {
        mIMAudioMsg.decode(object);
    }

    public String getPlainText() {
        return mIMAudioMsg.getPlainText();
    }

    public void encode(JSONObject object) {
        mIMAudioMsg.encode(object);
    }

    public void encodeForSending(JSONObject object) {
        mIMAudioMsg.encodeForSending(object);
    }

    public void setUploadListener(UploadListener l) {
        mIMAudioMsg.setUploadListener(l);
    }

    public void setSendProgress(float progress) {
        mIMAudioMsg.setSendProgress(progress);
    }

    public IMAudioMsg getmIMAudioMsg() {
        return mIMAudioMsg;
    }

    public void setmIMAudioMsg(IMAudioMsg mIMAudioMsg) {
        this.mIMAudioMsg = mIMAudioMsg;
    }

    public String getmUrl() {
        return mIMAudioMsg.mUrl;
    }

    public void setmUrl(String mUrl) {
        mIMAudioMsg.mUrl = mUrl;
    }

    public String getmLocalUrl() {
        return mIMAudioMsg.mLocalUrl;
    }

    public void setmLocalUrl(String mLocalUrl) {
        mIMAudioMsg.mLocalUrl = mLocalUrl;
    }

    public long getmDuration() {
        return mIMAudioMsg.mDuration;
    }

    public void setmDuration(long mDuration) {
        mIMAudioMsg.mDuration = mDuration;
    }

    public float getSendProgress() {
        return mIMAudioMsg.sendProgress;
    }
}
