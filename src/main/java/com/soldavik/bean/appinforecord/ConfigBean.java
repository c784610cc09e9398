/*
 * Holds two settings as plain strings, a collection interval and an IMEI remainder, with getters
 * and setters that store and return them unchanged, without parsing or checking them.
 */
package com.soldavik.bean.appinforecord;

import java.io.Serializable;

/**
 * app 埋点网络请求配置 bean
 */
public class ConfigBean implements Serializable {
    private String interval;// 采集数据的时间间隔
    private String remainder;// IMEI号的余数

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public String getRemainder() {
        return remainder;
    }

    public void setRemainder(String remainder) {
        this.remainder = remainder;
    }
}
