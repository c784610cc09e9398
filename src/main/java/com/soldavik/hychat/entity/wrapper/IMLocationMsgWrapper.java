/*
 * Wraps an IMLocationMsg and forwards JSON decode, encode, send-encoding and validity checks to
 * it. Address, longitude and latitude are read and written straight on its public fields, so any
 * other holder of the same IMLocationMsg sees the change.
 */
package com.soldavik.hychat.entity.wrapper;

import com.common.gmacs.msg.data.IMLocationMsg;

import org.json.JSONObject;

public class IMLocationMsgWrapper {
    private IMLocationMsg mIMLocationMsg;

    public IMLocationMsgWrapper() {
        mIMLocationMsg = new IMLocationMsg();
    }

    /**
     * Longitude comes before latitude here, the reverse of the common latitude-first order;
     * swapping them places the point wrongly without any error.
     */
    public IMLocationMsgWrapper(double longitude, double latitude, String address, String snapshot) {
        mIMLocationMsg = new IMLocationMsg(longitude, latitude, address, snapshot);
    }

    public IMLocationMsgWrapper(IMLocationMsg mIMLocationMsg) {
        this.mIMLocationMsg = mIMLocationMsg;
    }

    public void decode(JSONObject object) {
        mIMLocationMsg.decode(object);
    }

    public String getPlainText() {
        return mIMLocationMsg.getPlainText();
    }

    public void encode(JSONObject object) {
        mIMLocationMsg.encode(object);
    }

    public void encodeForSending(JSONObject object) {
        mIMLocationMsg.encodeForSending(object);
    }

    /**
     * Delegates to the library check; the setters below only assign fields and never run it, so
     * call it again after edits.
     */
    public boolean checkDataValidity() {
        return mIMLocationMsg.checkDataValidity();
    }

    public IMLocationMsg getmIMLocationMsg() {
        return mIMLocationMsg;
    }

    public void setmIMLocationMsg(IMLocationMsg mIMLocationMsg) {
        this.mIMLocationMsg = mIMLocationMsg;
    }

    public String getmAddress() {
        return mIMLocationMsg.mAddress;
    }

    public void setmAddress(String mAddress) {
        mIMLocationMsg.mAddress = mAddress;
    }

    public double getmLongitude() {
        return mIMLocationMsg.mLongitude;
    }

    public void setmLongitude(double mLongitude) {
        mIMLocationMsg.mLongitude = mLongitude;
    }

    public double getmLatitude() {
        return mIMLocationMsg.mLatitude;
    }

    public void setmLatitude(double mLatitude) {
        mIMLocationMsg.mLatitude = mLatitude;
    }
}
