/*
 * Offers static getters and setters for the android id, client id and plugged state, plus a
 * SharedPreferences getter and a file-name pair. Each body is one call into JniLib1755051718 with
 * an integer that no other method here uses. Getters cast the result to String or
 * SharedPreferences.
 */
package com.dortefen.xxzl.fingerprint.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.fort.andJni.JniLib1755051718;

public class LocalStoragePreferences {
    private static String FILE_NAME = "LocalStorage";

    public LocalStoragePreferences() {
        JniLib1755051718.cV(this, 198);
    }

    public static String getAndroidId(Context context) {
        return (String) JniLib1755051718.cL(context, 199);
    }

    public static void setAndroidId(Context context, String androidId) {
        JniLib1755051718.cV(context, androidId, 204);
    }

    public static String getClientId(Context context) {
        return (String) JniLib1755051718.cL(context, 200);
    }

    public static void setClientId(Context context, String clientId) {
        JniLib1755051718.cV(context, clientId, 205);
    }

    /**
     * The plugged state is a String, not a boolean, matching LocalStorage.isPlugged, whose
     * constant is the text "0". The getter is named isPlugged while the setter is setPlugged.
     */
    public static String isPlugged(Context context) {
        return (String) JniLib1755051718.cL(context, 203);
    }

    public static void setPlugged(Context context, String plugged) {
        JniLib1755051718.cV(context, plugged, 206);
    }

    /**
     * A null result passes the cast. Any result that is not a SharedPreferences throws
     * ClassCastException.
     */
    public static SharedPreferences getPreferences(Context context) {
        return (SharedPreferences) JniLib1755051718.cL(context, 201);
    }

    /**
     * Unlike the other accessors, the file-name pair takes no Context.
     */
    public static String getPreferencesFileName() {
        return (String) JniLib1755051718.cL(202);
    }

    public static void setPreferencesFileName(String name) {
        JniLib1755051718.cV(name, 207);
    }
}
