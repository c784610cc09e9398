/*
 * Provides static getters and setters, keyed by Context, for the xxid, oaid, channel, createTime,
 * bbid and tid values. It also offers a SharedPreferences getter and a file-name pair. Every body
 * is one call into JniLib1755051718 with an integer that no other method here uses. String and
 * SharedPreferences results are cast, while createTime comes back as a long without a cast.
 * LocalHelper reaches this class for bbid, tid and oaid, so changing those accessors changes
 * LocalHelper's behaviour too.
 */
package com.dortefen.xxzl.fingerprint.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.fort.andJni.JniLib1755051718;

public class XxzlInfoPreferences {
    private static String FILE_NAME = "XxzlInfo";

    public XxzlInfoPreferences() {
        JniLib1755051718.cV(this, 208);
    }

    public static String getXxid(Context context) {
        return (String) JniLib1755051718.cL(context, 216);
    }

    public static void setXxid(Context context, String xxid) {
        JniLib1755051718.cV(context, xxid, 223);
    }

    public static String getOaid(Context context) {
        return (String) JniLib1755051718.cL(context, 212);
    }

    /**
     * This is also the method that LocalHelper.saveInitParam(Context, String) calls, so every
     * value given to that overload is written as the oaid.
     */
    public static void setOaid(Context context, String oaid) {
        JniLib1755051718.cV(context, oaid, 220);
    }

    public static String getChannel(Context context) {
        return (String) JniLib1755051718.cL(context, 210);
    }

    public static void setChannel(Context context, String channel) {
        JniLib1755051718.cV(context, channel, 218);
    }

    /**
     * createTime is passed and returned as a long, with no conversion in Java.
     */
    public static long getCreateTime(Context context) {
        return JniLib1755051718.cJ(context, 211);
    }

    public static void setCreateTime(Context context, long createTime) {
        JniLib1755051718.cV(context, createTime, 219);
    }

    public static String getBbid(Context context) {
        return (String) JniLib1755051718.cL(context, 209);
    }

    /**
     * LocalHelper.saveBBid writes through this setter. getBbid is the matching getter in this
     * class.
     */
    public static void setBbid(Context context, String bbid) {
        JniLib1755051718.cV(context, bbid, 217);
    }

    /**
     * LocalHelper.FindTid returns this getter's result unchanged.
     */
    public static String getTid(Context context) {
        return (String) JniLib1755051718.cL(context, 215);
    }

    public static void setTid(Context context, String tid) {
        JniLib1755051718.cV(context, tid, 222);
    }

    public static SharedPreferences getPreferences(Context context) {
        return (SharedPreferences) JniLib1755051718.cL(context, 213);
    }

    /**
     * This file-name pair takes no Context, unlike the other accessors in the class.
     */
    public static String getPreferencesFileName() {
        return (String) JniLib1755051718.cL(214);
    }

    public static void setPreferencesFileName(String name) {
        JniLib1755051718.cV(name, 221);
    }
}
