/*
 * Wraps an IMImageMsg and forwards JSON decode and encode, the validity check, copying, the upload
 * listener and progress calls to it, plus access to its network path, local path and size. Unlike
 * the audio wrapper it does not extend IMMessageWrapper, and it reaches the image only through its
 * methods, never its fields. The network path can be set only by a constructor, while setmLocalUrl
 * can change the local path later.
 */
package com.soldavik.hychat.entity.wrapper;

import com.common.gmacs.msg.IMMessage;
import com.common.gmacs.msg.UploadListener;
import com.common.gmacs.msg.data.IMImageMsg;

import org.json.JSONObject;

public class IMImageMsgWrapper {
    private IMImageMsg mIMImageMsg;

    public IMImageMsgWrapper() {
        mIMImageMsg = new IMImageMsg();
    }

    public IMImageMsgWrapper(String networkPath, String localPath, boolean original) {
        mIMImageMsg = new IMImageMsg(networkPath, localPath, original);
    }

    public IMImageMsgWrapper(IMImageMsg mIMImageMsg) {
        this.mIMImageMsg = mIMImageMsg;
    }

    public void decode(JSONObject object) {
        mIMImageMsg.decode(object);
    }

    public String getPlainText() {
        return mIMImageMsg.getPlainText();
    }

    public void encode(JSONObject object) {
        mIMImageMsg.encode(object);
    }

    public void encodeForSending(JSONObject object) {
        mIMImageMsg.encodeForSending(object);
    }

    /**
     * Returns the library's copy as a plain IMMessage, not wrapped; wrap it again to use these
     * accessors.
     */
    public IMMessage copy() {
        return mIMImageMsg.copy();
    }

    public boolean checkDataValidity() {
        return mIMImageMsg.checkDataValidity();
    }

    public void setUploadListener(UploadListener l) {
        mIMImageMsg.setUploadListener(l);
    }

    public void setSendProgress(float progress) {
        mIMImageMsg.setSendProgress(progress);
    }

    @Override
    public String toString() {
        return mIMImageMsg.toString();
    }

    public IMImageMsg getmIMImageMsg() {
        return mIMImageMsg;
    }

    public void setmIMImageMsg(IMImageMsg mIMImageMsg) {
        this.mIMImageMsg = mIMImageMsg;
    }

    public String getmUrl() {
        return mIMImageMsg.getNetworkPath();
    }

    public String getmLocalUrl() {
        return mIMImageMsg.getLocalPath();
    }

    public void setmLocalUrl(String mLocalUrl) {
        mIMImageMsg.setLocalUrl(mLocalUrl);
    }

    public float getmWidth() {
        return mIMImageMsg.getWidth();
    }

    public float getmHeight() {
        return mIMImageMsg.getHeight();
    }
}
