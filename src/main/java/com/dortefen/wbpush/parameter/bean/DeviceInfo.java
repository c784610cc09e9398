/*
 * Public device and app fields with an optional location, a log string, and a loose
 * case-insensitive comparison against another DeviceInfo.
 */
package com.dortefen.wbpush.parameter.bean;

import android.text.TextUtils;

import com.dortefen.wbpush.PLog;

public class DeviceInfo {
    public String brand;
    public String pn;
    public String imei;
    public String mac;
    public String appid;
    public String appver;
    public String devtmodel;
    public String osver;
    public String ip;
    public String android_id;
    public String bt_mac;
    public String pseudo_unique_id;
    public String sdkversion;

    public static class Location {
        public String lat;
        public String lon;
    }

    public Location location;

    @Override
    public String toString() {
        // Only brand, imei, mac, appid, versions, model, package and ip are printed, plus lat and
        // lon when location is set; null fields print as null.
        StringBuilder buffer = new StringBuilder();
        buffer.append("brand:").append(brand);
        buffer.append(" IMEI:").append(imei);
        buffer.append(" MAC:").append(mac);
        buffer.append(" appID:").append(appid);
        buffer.append(" appVersion:").append(appver);
        buffer.append(" devModel:").append(devtmodel);
        buffer.append(" osVersion:").append(osver);
        buffer.append(" pn:").append(pn);
        buffer.append(" ip:").append(ip);

        if (location != null) {
            buffer.append(" lat:").append(location.lat);
            buffer.append(" lon:").append(location.lon);
        }

        return buffer.toString();
    }

    /**
     * Overloads rather than overrides equals(Object), and info must be non-null. Any null among
     * this object's six core fields gives false, and a non-null mac or imei that differs gives
     * false.
     */
    public boolean equals(DeviceInfo info) {
        if (brand == null || appver == null || appid == null
                || devtmodel == null || osver == null || pn == null) {
            PLog.d("DeviceInfo", "some is null ");
            return false;
        }

        if (mac != null && !mac.equalsIgnoreCase(info.mac)) {
            return false;
        }

        if (imei != null && !imei.equalsIgnoreCase(info.imei)) {
            return false;
        }

        // After those checks one match is enough among brand, appver, appid with model, or osver
        // with package: with the same mac and imei, a different brand but equal appver returns
        // true.
        if (brand.equalsIgnoreCase(info.brand)
                && (TextUtils.isEmpty(imei) || imei.equalsIgnoreCase(info.imei))) {
            return true;
        }

        if ((TextUtils.isEmpty(mac) || mac.equalsIgnoreCase(info.mac))
                && appver.equalsIgnoreCase(info.appver)) {
            return true;
        }
        if (appid.equalsIgnoreCase(info.appid)
                && devtmodel.equalsIgnoreCase(info.devtmodel)) {
            return true;
        }

        if (osver.equalsIgnoreCase(info.osver)
                && pn.equalsIgnoreCase(info.pn)) {
            return true;
        }
        return false;
    }
}
