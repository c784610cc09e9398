/*
 * Gives static access to one gathered setting, a battery temperature held as an int, plus a
 * SharedPreferences getter and a file-name getter and setter. Each body is a single call into
 * JniLib1755051718 carrying its own integer literal.
 */
package com.dortefen.xxzl.fingerprint.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.fort.andJni.JniLib1755051718;

public class GatherConfigPreferences {
    private static String FILE_NAME = "GatherConfig";

    public GatherConfigPreferences() {
        JniLib1755051718.cV(this, 184);
    }

    /**
     * Returns the int from the call as is. No unit, range or default is applied in Java.
     */
    public static int getBatteryTemp(Context context) {
        return JniLib1755051718.cI(context, 185);
    }

    public static void setBatteryTemp(Context context, int _batteryTemp) {
        JniLib1755051718.cV(context, _batteryTemp, 188);
    }

    public static SharedPreferences getPreferences(Context context) {
        return (SharedPreferences) JniLib1755051718.cL(context, 186);
    }

    public static String getPreferencesFileName() {
        return (String) JniLib1755051718.cL(187);
    }

    public static void setPreferencesFileName(String name) {
        JniLib1755051718.cV(name, 189);
    }
}
