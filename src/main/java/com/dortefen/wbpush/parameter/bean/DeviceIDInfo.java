package com.dortefen.wbpush.parameter.bean;

/**
 * 接口参数公共部分：协议版本、appid、设备ID
 */
public class DeviceIDInfo {
    public int version;
    public String appid;
    public String devid;

    public DeviceIDInfo() {
    }

    public DeviceIDInfo(int version, String appid, String devid) {
        this.version = version;
        this.appid = appid;
        this.devid = devid;
    }

    /**
     * 协议版本相同且appid相同（忽略大小写）
     */
    public boolean equals(VersionInfo info) {
        return info != null && appid != null && version == info.version && appid.equalsIgnoreCase(info.appid);
    }
}
