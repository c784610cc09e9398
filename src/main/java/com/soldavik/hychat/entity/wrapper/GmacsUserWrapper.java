/*
 * Wraps one GmacsUser held in mGmacsUser and forwards each getter, setter and init to it, so every
 * read and write goes to whichever object came through the constructor or setmGmacsUser.
 * getInstance is static and returns GmacsUser's own singleton regardless of the wrapped object. To
 * act on that singleton, pass getInstance() to the constructor.
 */
package com.soldavik.hychat.entity.wrapper;

import com.common.gmacs.parse.contact.GmacsUser;

/**
 * Des：GmacsUser的包装类
 * GmacsUser单例需要提供非空的对象才能进行操作
 */
public class GmacsUserWrapper {

    /**
     * Every instance method dereferences this field, so if it is null each of them throws
     * NullPointerException.
     */
    private GmacsUser mGmacsUser;

    public GmacsUserWrapper(GmacsUser gmacsUser) {
        this.mGmacsUser = gmacsUser;
    }

    public static GmacsUser getInstance() {
        return GmacsUser.getInstance();
    }


    public long getTimeStamp() {
        return mGmacsUser.getTimeStamp();
    }


    public String getUserId() {
        return mGmacsUser.getUserId();
    }


    public String getToken() {
        return mGmacsUser.getToken();
    }


    public String getIMToken() {
        return mGmacsUser.getIMToken();
    }


    public int getSource() {
        return mGmacsUser.getSource();
    }

    public void setTimeStamp() {
        mGmacsUser.setTimeStamp();
    }

    public int getCityId() {
        return mGmacsUser.getCityId();
    }


    public String getDeviceId() {
        return mGmacsUser.getDeviceId();
    }

    public void setUserId(String userId) {
        mGmacsUser.setUserId(userId);
    }

    public void setToken(String token) {
        mGmacsUser.setToken(token);
    }

    public void setIMToken(String imToken) {
        mGmacsUser.setIMToken(imToken);
    }

    public void setSource(int source) {
        mGmacsUser.setSource(source);
    }


    public void setDeviceId(String deviceId) {
        mGmacsUser.setDeviceId(deviceId);
    }

    /**
     * The arguments go through in the same order; uid is a String, while userId is an int.
     */
    public void init(String uid, int userId, String token, String imToken) {
        mGmacsUser.init(uid, userId, token, imToken);
    }


    public GmacsUser getmGmacsUser() {
        return mGmacsUser;
    }

    public void setmGmacsUser(GmacsUser mGmacsUser) {
        this.mGmacsUser = mGmacsUser;
    }

}
