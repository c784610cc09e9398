package com.dortefen.wbpush.parameter.bean;

/**
 * 获取设备ID接口参数
 */
public class DeviceIDParameter {
    public int version;
    public String appid;
    public DeviceInfo info;

    public DeviceIDParameter(int version, String appid, DeviceInfo info) {
        this.version = version;
        this.appid = appid;
        this.info = info;
    }
}
