package com.dortefen.wbpush.parameter.bean;

import com.dortefen.wbpush.utils.PushUtils;

/**
 * The first constructor fills brand, OS version and device model from PushUtils. The second
 * leaves all fields except time null.
 */
public class AliveReportParameter extends UserIDParameter {
    public String time;
    public String brand;
    public String devtmodel;
    public String appver;
    public String pn;
    public String osver;
    public String alias;

    public AliveReportParameter(DeviceIDInfo deviceInfo, UserInfo userInfo,String time,String pn,String appver,String alias) {
        super(deviceInfo, userInfo);
        this.time = time;
        brand = PushUtils.getBrand();
        osver = PushUtils.getOsVersion();
        this.pn = pn;
        this.appver = appver;
        devtmodel = PushUtils.getDeviceModel();

        this.alias = alias;
    }

    /**
     * pn, appver, alias, brand, osver and devtmodel stay null here.
     */
    public AliveReportParameter(String appid, int version, String devid, UserInfo userInfo, String time) {
        super(appid, version, devid, userInfo);
        this.time = time;
    }
}
