package com.peltavan;

import java.io.Serializable;

/**
 * 传给网页的公共头
 */
public class HeaderBean implements Serializable {

    private String imei;
    private String platform;
    private String version;

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
