/*
 * Wraps one UserSwitchInfoBean under data; unlike its neighbours it does not implement
 * Serializable.
 */
package com.soldavik.saas.bean;

public class UserSwitchInfoResponse {

    private UserSwitchInfoBean data;

    public UserSwitchInfoBean getData() {
        return data;
    }

    public void setData(UserSwitchInfoBean data) {
        this.data = data;
    }
}
