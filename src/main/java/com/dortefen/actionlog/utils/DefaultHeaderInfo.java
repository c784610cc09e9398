/*
 * Supplies empty header values so requests can still be built when no IHeaderInfo is registered;
 * ActionLogSetting.getHeaderInfo returns an instance of this class in that case. Every string
 * getter returns an empty string, both expiry getters return 0, and the common header is a new
 * empty HashMap on each call. The context and cookie arguments are ignored throughout.
 */
package com.dortefen.actionlog.utils;

import android.content.Context;

import com.dortefen.actionlog.IHeaderInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 默认不做任何处理,用来占位使用
 */
final class DefaultHeaderInfo implements IHeaderInfo {


    @Override
    public String getCityName(Context context) {
        // Returns an empty string rather than null, so callers that concatenate or test for
        // emptiness need no null handling.
        return "";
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
    public String getCityId(Context context) {
        return "";
    }

    @Override
    public String getUserid(Context context) {
        return "";
    }

    @Override
    public String getIMAnomyLoginFlag(Context context) {
        return "";
    }

    @Override
    public String getImei(Context context) {
        return "";
    }

    @Override
    public String getAnonymousUid(Context context) {
        return "";
    }

    @Override
    public String getVersionCodeStr(Context context) {
        return "";
    }

    @Override
    public String getChannelId(Context context) {
        return "";
    }

    @Override
    public String getLocationCityId(Context context) {

        return "";
    }

    @Override
    public String getLocationBusinessareaId(Context context) {

        return "";
    }

    public HashMap<String, String> createCommonHeader(Context context, String cookie) {
        return new HashMap<>();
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
    public Map getCommonHeader(Context context, String cookie) {
        // Returns a new empty map on each call, so entries a caller adds do not show up in later
        // calls.
        return createCommonHeader(context, cookie);
    }

    @Override
    public String getDspUtm(Context context) {
        return "";
    }


    @Override
    public long getDspUtmExpire(Context context) {
        return 0;
    }


    @Override
    public String getLocationText(Context context) {
        return "";
    }


    @Override
    public String getLocationRegionId(Context context) {
        return "";
    }

    @Override
    public String getLocationType(Context context) {
        return "";
    }


}
