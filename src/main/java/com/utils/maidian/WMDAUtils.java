/*
 * Builds parameter maps for tracking events and sends them through WMDA.trackEvent. Each sending
 * method returns early on a null context. It then fills common fields from UserUtils,
 * AppInfoUtils, DeviceUuidFactory and LibraryDistribute, merges in the caller's map, logs the
 * result as JSON and tracks it. The methods differ in which fields they fill. Only the points
 * overload with params adds cityFullPath, saasPoints and meetingPoints use user_id, city_id and
 * version, and rnPoints leaves out the GTID fields and uses the four-argument trackEvent.
 * getParamMap only builds a map and sends nothing.
 */
package com.utils.maidian;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.ixmetro.LibraryDistribute;
import com.utils.AppInfoUtils;
import com.utils.DeviceUuidFactory;
import com.utils.UserUtils;
import com.dortefen.wmda.api.WMDA;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class WMDAUtils {
    /**
     * Sends the fixed set of 14 common fields with no caller parameters.
     */
    public static void points(long action, Context mContext) {
        if (mContext == null) {
            return;
        }
        Map<String, String> paramMap = new HashMap<>(14);
        // GTID is the user id joined directly to the current millis, so user "42" at millis 1000
        // gives "421000".
        String GTID = UserUtils.getUserId(mContext) + System.currentTimeMillis();
        paramMap.put("GTID", GTID);//必传
        paramMap.put("PGTID", "");//选传
        paramMap.put("buser_id", UserUtils.getUserId(mContext));//必传
        paramMap.put("isvip", UserUtils.getIsVip(mContext) + "");//必传
        // The value goes in as returned, unlike the params overload, which appends "" to it.
        paramMap.put("cate", UserUtils.getCate(mContext));//必传
        paramMap.put("area", UserUtils.getArea(mContext));//必传
        paramMap.put("os", "android");//必传
        paramMap.put("channel", AppInfoUtils.getChannelId(mContext));//必传
        paramMap.put("58sjclientid", DeviceUuidFactory.getInstance().getDeviceUuidString());//选传
        paramMap.put("sjtsource", LibraryDistribute.getDistribute().getCurrentAppType(mContext));//必传
        paramMap.put("CLICKID", "");//选传
        paramMap.put("PCLICKID", "");//选传
        paramMap.put("key-AppSource", "58sjtapp");//必传
        paramMap.put("dqpid", "");//埋点不使用
        // Logging failures are swallowed so that a serialization error cannot stop the trackEvent
        // call below.
        try {
            android.util.Log.e(WMDAUtils.class.getSimpleName(), "eventId:" + action + "params:" + JSON.toJSONString(paramMap));
        } catch (Exception e) {

        }
        WMDA.trackEvent(action, paramMap);
    }

    /**
     * Same common fields as the overload above, plus cityFullPath, then the caller's entries on
     * top.
     */
    public static void points(long action, Context mContext, Map<String, String> params) {
        if (mContext == null) {
            return;
        }

        Map<String, String> paramMap = new HashMap<>(15);
        String GTID = UserUtils.getUserId(mContext) + System.currentTimeMillis();
        paramMap.put("GTID", GTID);//必传
        paramMap.put("PGTID", "");//选传
        paramMap.put("buser_id", UserUtils.getUserId(mContext));//必传
        paramMap.put("isvip", UserUtils.getIsVip(mContext) + "");//必传
        // Appending "" turns a null into the text "null" rather than a null value.
        paramMap.put("cate", UserUtils.getCate(mContext) + "");//必传
        paramMap.put("area", UserUtils.getArea(mContext) + "");//必传
        paramMap.put("os", "android");//必传
        paramMap.put("channel", AppInfoUtils.getChannelId(mContext));//必传
        paramMap.put("58sjclientid", DeviceUuidFactory.getInstance().getDeviceUuidString());//选传
        paramMap.put("sjtsource", LibraryDistribute.getDistribute().getCurrentAppType(mContext));//必传
        paramMap.put("CLICKID", "");//选传
        paramMap.put("PCLICKID", "");//选传
        paramMap.put("key-AppSource", "58sjtapp");//必传
        paramMap.put("dqpid", "");//埋点不使用
        paramMap.put("cityFullPath", UserUtils.getServiceCityCode(mContext));

        // putAll runs after the defaults, so a caller entry such as "cate" replaces the default
        // value for that key.
        if (params != null) {
            paramMap.putAll(params);
        }

        try {
            android.util.Log.e(WMDAUtils.class.getSimpleName(), "eventId:" + action + "params:" + JSON.toJSONString(paramMap));
        } catch (Exception e) {

        }
        WMDA.trackEvent(action, paramMap);
    }

    /**
     * Returns GTID, an empty abVersion and a timestamp, plus every entry of logParams. It rewrites
     * each non-null value of logParams in place as its String form, so the caller's map is
     * changed. Null values stay null.
     */
    public static Map<String, String> getParamMap(Context mContext, Map logParams) {
        Map<String, String> paramMap = new HashMap<>(4);
        String GTID = UserUtils.getUserId(mContext) + System.currentTimeMillis();
        paramMap.put("GTID", GTID);
        paramMap.put("abVersion", ""); //ab值

        // This reads the clock again, so timestamp can differ by a few millis from the millis
        // inside GTID.
        paramMap.put("timestamp", System.currentTimeMillis() + "");
        if (logParams != null) {
            // If converting or copying throws, for example on a map whose entries reject setValue,
            // the exception is swallowed. The result then lacks some or all of the logParams
            // entries.
            try {
                Iterator<Map.Entry<String, String>> it = logParams.entrySet().iterator();
                while (it.hasNext()) {
                    // The raw Map.Entry allows setValue with a String whatever the value's
                    // declared type.
                    Map.Entry entry = it.next();
                    if (entry.getValue() != null) {
                        String s = String.valueOf(entry.getValue());
                        entry.setValue(s);
                    }
                }
                paramMap.putAll(logParams);
            } catch (Exception e) {

            }
        }
        return paramMap;
    }

    //SaaS埋点

    public static void saasPoints(long action, Context mContext, Map<String, String> extendParams) {
        // SaaS variant that sends user_id instead of buser_id and adds city_id and version. It
        // leaves out isvip, cate, area, os and channel.
        if (mContext == null) {
            return;
        }
        Map<String, String> paramMap = new HashMap<>(7);
        paramMap.put("user_id", UserUtils.getUserId(mContext));//必传 当前用户里id
        String GTID = UserUtils.getUserId(mContext) + System.currentTimeMillis();
        paramMap.put("GTID", GTID);//必传
        paramMap.put("PGTID", "");//选传
        paramMap.put("58sjclientid", DeviceUuidFactory.getInstance().getDeviceUuidString());//选传
        paramMap.put("sjtsource", LibraryDistribute.getDistribute().getCurrentAppType(mContext));//必传
        paramMap.put("city_id", UserUtils.getCityCode(mContext));//选传
        // getVersionName declares NameNotFoundException, and on that exception the version key is
        // left out.
        try{
            paramMap.put("version",AppInfoUtils.getVersionName(mContext));//选传
        } catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }
        // Extension entries override the defaults that have the same key.
        if (extendParams != null) {
            paramMap.putAll(extendParams);
        }
        try {
            android.util.Log.e(WMDAUtils.class.getSimpleName(), "eventId:" + action + "params:" + JSON.toJSONString(paramMap));
        } catch (Exception e) {

        }
        WMDA.trackEvent(action, paramMap);
    }


    /**
     * Like saasPoints, but it also sets key-AppSource and forces a fixed pagetype.
     */
    public static void meetingPoints(long action, Context mContext, Map<String, String> extendParams) {
        if (mContext == null) {
            return;
        }
        Map<String, String> paramMap = new HashMap<>(7);
        paramMap.put("key-AppSource", "58sjtapp");
        paramMap.put("user_id", UserUtils.getUserId(mContext));//必传 当前用户里id
        String GTID = UserUtils.getUserId(mContext) + System.currentTimeMillis();
        paramMap.put("GTID", GTID);//必传
        paramMap.put("PGTID", "");//选传
        paramMap.put("58sjclientid", DeviceUuidFactory.getInstance().getDeviceUuidString());//选传
        paramMap.put("sjtsource", LibraryDistribute.getDistribute().getCurrentAppType(mContext));//必传
        paramMap.put("city_id", UserUtils.getCityCode(mContext));//选传
        try{
            paramMap.put("version",AppInfoUtils.getVersionName(mContext));//选传
        } catch (PackageManager.NameNotFoundException e){
            e.printStackTrace();
        }
        if (extendParams != null) {
            paramMap.putAll(extendParams);
        }
        // pagetype is written after the merge, so a caller's pagetype is always replaced.
        paramMap.put("pagetype", "jtfw_video_interview_room");
        try {
            android.util.Log.e(WMDAUtils.class.getSimpleName(), "eventId:" + action + "params:" + JSON.toJSONString(paramMap));
        } catch (Exception e) {

        }
        WMDA.trackEvent(action, paramMap);
    }

    /**
     * Sends the common user and device fields without GTID, PGTID or click ids.
     */
    public static void rnPoints(long action, Context mContext, Map<String, String> params) {
        if (mContext == null) {
            return;
        }

        Map<String, String> paramMap = new HashMap<>(10);
        paramMap.put("buser_id", UserUtils.getUserId(mContext));//必传
        paramMap.put("isvip", UserUtils.getIsVip(mContext) + "");//必传
        paramMap.put("cate", UserUtils.getCate(mContext) + "");//必传
        paramMap.put("area", UserUtils.getArea(mContext) + "");//必传
        paramMap.put("os", "android");//必传
        paramMap.put("channel", AppInfoUtils.getChannelId(mContext));//必传
        paramMap.put("58sjclientid", DeviceUuidFactory.getInstance().getDeviceUuidString());//选传
        paramMap.put("sjtsource", LibraryDistribute.getDistribute().getCurrentAppType(mContext));//必传
        paramMap.put("key-AppSource", "58sjtapp");//必传
        paramMap.put("dqpid", "");//埋点不使用

        if (params != null) {
            paramMap.putAll(params);
        }

        try {
            android.util.Log.e(WMDAUtils.class.getSimpleName(), "eventId:" + action + "params:" + JSON.toJSONString(paramMap));
        } catch (Exception e) {

        }

        // Unlike the other methods, this uses the trackEvent overload that takes two extra
        // arguments before the map.
        WMDA.trackEvent(action, -1, "LBG", paramMap);
    }

}
