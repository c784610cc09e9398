package com.soldavik.utils.performance.entity;

/**
 * 性能上报：设备信息
 */
public class DeviceInfo {

    /** 平台，1 为 Android */
    private int platform;
    /** 机型 */
    private String phoneType;
    /** 系统版本 */
    private String os;
    private String appVersion;

    public int getPlatform() {
        return platform;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public String getOs() {
        return os;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }
}
