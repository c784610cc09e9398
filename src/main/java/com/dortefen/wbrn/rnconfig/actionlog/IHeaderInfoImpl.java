/*
 * Supplies the action-log library with device, user and city values and a common request-header
 * map, through the IHeaderInfo interface. Most getters either delegate to DeviceUuidFactory or
 * UserUtils, or return a fixed empty string, null or zero. getCommonHeader logs the url and then
 * builds a brand-new map on every call through genCommonHeader. A caller can therefore change the
 * returned map without affecting later calls. The class keeps no state of its own.
 */
package com.dortefen.wbrn.rnconfig.actionlog;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.ixmetro.LibraryDistribute;
import com.utils.DeviceUuidFactory;
import com.utils.UserUtils;
import com.dortefen.actionlog.IHeaderInfo;
import com.dortefen.loginsdk.external.LoginClient;

import java.util.HashMap;

/**
 * 实现IHeaderInfo接口， 用来处理子业务的通用参数添加
 */
public final class IHeaderInfoImpl implements IHeaderInfo {
    @Override
    public String getImei(Context context) {
        // The device UUID is used as the IMEI value. genCommonHeader puts the same string under
        // deviceid and 58sjclientid, so these three values always match.
        return DeviceUuidFactory.getInstance().getDeviceUuidString();
    }

    @Override
    public String getUserid(Context context) {
        return UserUtils.getUserId(context);
    }

    @Override
    public String getLocationCityId(Context context) {
        // Both this method and getCityId read UserUtils.getCityCode, so the location city and the
        // current city are always reported as the same code.
        return UserUtils.getCityCode(context);
    }

    @Override
    public String getCityId(Context context) {
        return UserUtils.getCityCode(context);
    }

    @Override
    public String getCityName(Context context) {
        return UserUtils.getCityName(context);
    }

    @Override
    public String getLocationType(Context context) {
        // Returns null, while the other location getters return an empty string. A caller that
        // concatenates or compares this value has to handle the null.
        return null;
    }

    @Override
    public String getLocationText(Context context) {
        return "";
    }

    @Override
    public String getLocationBusinessareaId(Context context) {
        return "";
    }

    @Override
    public String getLocationRegionId(Context context) {
        return "";
    }

    @Override
    public String getChannelId(Context context) {
        return "";
    }

    @Override
    public String getVersionCodeStr(Context context) {
        // The same version literal appears under "version" in genCommonHeader and in
        // CommonHeaderImpl.get. Changing the version means editing all three places.
        return "4.7.1";
    }

    @Override
    public HashMap<String, String> getCommonHeader(Context context, String url) {
        // The url is only written to the log. The header content does not depend on it.
        Log.i("ActionLogHeader", "url = " + url);
        return genCommonHeader(context);
    }

    /**
     * Creates a new map on every call. Eight entries come from the running app or device: ua,
     * brand, dirname, uid, PPU, deviceid, 58sjclientid and sjtsource. Every other entry is a fixed
     * literal or an empty string.
     */
    private static HashMap<String, String> genCommonHeader(Context context) {
        HashMap<String, String> params = new HashMap<>();
        params.put("apkbus", "");
        params.put("official", "true");
        params.put("Accept-Encoding", "gzip,deflate");
        params.put("ua", Build.DEVICE);
        params.put("uuid", "");

        params.put("dirname", UserUtils.getRealDirName(context));

        params.put("jumpinfo", "");
        params.put("productorid", "66");
        params.put("jumpextra", "");
        params.put("marketchannelid", "");
        // osv, apn and nettype are fixed values and are not read from the device. For example,
        // nettype is "wifi" even when the device is on a mobile network.
        params.put("osv", "9");
        params.put("brand", Build.BRAND);
        params.put("apn", "WIFI");
        params.put("lat", "");
        params.put("lon", "");
        params.put("rnsoerror", "");
        params.put("version", "4.7.1");
        params.put("ltext", "");
        params.put("currentcid", "1");
        params.put("nettype", "wifi");
        params.put("bangbangid", "");
        params.put("oldimei", "");
        params.put("androidid", "");
        params.put("cid", "");
        params.put("xxzlsid", "");
        params.put("58mac", "");
        params.put("rimei", "");
        params.put("platform", "android");
        params.put("nop", "");
        params.put("id58", "");
        params.put("uid", UserUtils.getUserId(context));
        // PPU is the login ticket that LoginClient returns for the domain and ticket name given
        // here. Its value therefore follows the current login state.
        params.put("PPU", LoginClient.getTicket(context, ".login.example", "PPU"));
        params.put("osarch", "arm64-v8a");
        params.put("bundle", "");
        params.put("uniqueid", "");
        params.put("owner", "");
        params.put("totalsize", "");
        params.put("product", "sjt");
        params.put("os", "android");
        params.put("deviceid", DeviceUuidFactory.getInstance().getDeviceUuidString());
        params.put("m", "");
        params.put("r", "");
        params.put("xxzl_deviceid", "");
        params.put("xxzl_smartid", "");
        params.put("58ua", "sjt");
        params.put("xxzl_cid", "");
        params.put("maptype", "2");
        params.put("58sjclientid", DeviceUuidFactory.getInstance().getDeviceUuidString());
        params.put("location", "");
        params.put("channelid", "");
        params.put("locationstate", "");
        // sjtsource is the app type that LibraryDistribute reports for this context.
        params.put("sjtsource", LibraryDistribute.getDistribute().getCurrentAppType(context));
        return params;
    }

    @Override
    public String getAnonymousUid(Context context) {
        return "";
    }

    @Override
    public long getDspUtmExpire(Context context) {
        // Returns zero, alongside the empty DSP utm and spm values below.
        return 0;
    }

    @Override
    public String getDspUtm(Context context) {
        return "";
    }

    @Override
    public String getDspSpm(Context context) {
        return "";
    }

    @Override
    public long getDspSpmExpire(Context context) {
        return 0;
    }

    @Override
    public String getLat(Context context) {
        return "";
    }

    @Override
    public String getLon(Context context) {
        return "";
    }

    @Override
    public String getIMAnomyLoginFlag(Context context) {
        return "";
    }
}
