/*
 * Finds and saves device identifiers. FindBBid, both Cid lookups, SaveCid and the three-argument
 * saveInitParam call JniLib1755051718 directly. saveBBid, FindTid and the two-argument
 * saveInitParam delegate to XxzlInfoPreferences, so they depend on that class's bbid, tid and oaid
 * accessors.
 */
package com.dortefen.xxzl.fingerprint.local;

import android.content.Context;

import com.fort.andJni.JniLib1755051718;
import com.dortefen.xxzl.fingerprint.BbidSource;

public class LocalHelper {
    private static String KEY_ENC_XXID = "fpxxx";

    public LocalHelper() {
        JniLib1755051718.cV(this, 190);
    }

    /*
     * 查找BBid
     */
    public static String FindBBid(Context context, BbidSource bbidSource) {
        // Passes both the Context and the caller's BbidSource to the call, so the chosen source is
        // part of the lookup.
        return (String) JniLib1755051718.cL(context, bbidSource, 191);
    }

    /*
     * 查找Cid
     */
    public static String FindCid(Context context) {
        return (String) JniLib1755051718.cL(context, 192);
    }

    /*
     * 查找Cid
     */
    public static String FindCid1(Context context) {
        // Has the same doc comment as FindCid but passes a different integer, so the two are
        // separate calls.
        return (String) JniLib1755051718.cL(context, 193);
    }

    /*
     * 保存Cid
     */
    public static void SaveCid(Context context, String androidId) {
        // The parameter is named androidId although the method saves the Cid. The value goes to
        // the call together with its own integer.
        JniLib1755051718.cV(context, androidId, 194);

    }

    /*
     * 保存BBid
     */
    public static void saveBBid(Context context, String bbid) {
        // Delegates to XxzlInfoPreferences.setBbid and does not call JniLib1755051718 itself.
        XxzlInfoPreferences.setBbid(context, bbid);
    }

    /*
     * 查找Tid
     */
    public static String FindTid(Context context) {
        // Returns the result of XxzlInfoPreferences.getTid unchanged.
        return XxzlInfoPreferences.getTid(context);
    }

    /*
     * 保存初始化参数
     */
    public static void saveInitParam(Context context, String value) {
        // Despite its general name, this overload saves the value as the oaid through
        // XxzlInfoPreferences.setOaid.
        XxzlInfoPreferences.setOaid(context, value);
    }

    /*
     * 保存初始化参数
     */
    public static void saveInitParam(Context context, String key, String value) {
        // This overload passes a key chosen by the caller, together with the value, to
        // JniLib1755051718.
        JniLib1755051718.cV(context, key, value, 197);
    }

    /**
     * 构建文件名
     */
    private static String buildKeyFileName(String bbidSource) {
        return (String) JniLib1755051718.cL(bbidSource, 195);
    }

    /**
     * 读取文件
     */
    private static String readFile(String dir) {
        return (String) JniLib1755051718.cL(dir, 196);
    }
}
