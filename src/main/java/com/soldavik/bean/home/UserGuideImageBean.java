/*
 * Wraps a single UserGuideImageData value behind getData and setData; it stays null until set.
 */
package com.soldavik.bean.home;

public class UserGuideImageBean {

    private UserGuideImageData data;

    public UserGuideImageData getData() {
        return data;
    }

    public void setData(UserGuideImageData data) {
        this.data = data;
    }

}
