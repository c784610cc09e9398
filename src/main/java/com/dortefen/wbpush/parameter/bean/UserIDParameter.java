package com.dortefen.wbpush.parameter.bean;

/**
 * 绑定UserID接口参数
 */
public class UserIDParameter extends DeviceIDInfo {
    public UserInfo userInfo;

    public UserIDParameter() {
    }

    public UserIDParameter(DeviceIDInfo deviceIDInfo, UserInfo userInfo) {
        super(deviceIDInfo.version, deviceIDInfo.appid, deviceIDInfo.devid);
        this.userInfo = userInfo;
    }

    public UserIDParameter(String appid, int version, String devid, UserInfo userInfo) {
        super(version, appid, devid);
        this.userInfo = userInfo;
    }
}
