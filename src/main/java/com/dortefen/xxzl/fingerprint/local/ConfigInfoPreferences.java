/*
 * Exposes the ConfigInfo keys as static getters and setters that take a Context, plus access to a
 * SharedPreferences object and a file name. Every method body is one call into JniLib1755051718.
 * That call gets the Context, the new value for setters, and an integer literal that no other
 * method in the class uses. Getters return the call's result, cast to String or SharedPreferences
 * where the return type needs it. The class has no instance fields; its only field is private and
 * static.
 */
package com.dortefen.xxzl.fingerprint.local;

import android.content.Context;
import android.content.SharedPreferences;

import com.fort.andJni.JniLib1755051718;

public class ConfigInfoPreferences {
    private static String FILE_NAME = "ConfigInfo";

    /**
     * The constructor passes this and its own integer to JniLib1755051718. Every other member is
     * static, so callers never need an instance to use them.
     */
    public ConfigInfoPreferences() {
        JniLib1755051718.cV(this, 118);
    }

    /**
     * A null result passes the cast and comes back as null. A result that is not a String throws
     * ClassCastException. Every String getter below behaves the same way.
     */
    public static String getCode(Context context) {
        return (String) JniLib1755051718.cL(context, 123);
    }

    public static void setCode(Context context, String code) {
        JniLib1755051718.cV(context, code, 156);
    }

    /**
     * Getter for the isusing key. Its setter is named setUsing, not setIsusing, so search for both
     * names when renaming.
     */
    public static long isusing(Context context) {
        return JniLib1755051718.cJ(context, 151);
    }

    public static void setUsing(Context context, long code) {
        JniLib1755051718.cV(context, code, 183);
    }

    /**
     * The period and time getters return the long straight from the JniLib1755051718 call, with no
     * cast or fallback applied in Java.
     */
    public static long getBperiod(Context context) {
        return JniLib1755051718.cJ(context, 120);
    }

    public static void setBperiod(Context context, long code) {
        JniLib1755051718.cV(context, code, 153);
    }

    public static long getTperiod(Context context) {
        return JniLib1755051718.cJ(context, 150);
    }

    public static void setTperiod(Context context, long code) {
        JniLib1755051718.cV(context, code, 182);
    }

    public static long getStime(Context context) {
        return JniLib1755051718.cJ(context, 147);
    }

    public static void setStime(Context context, long code) {
        JniLib1755051718.cV(context, code, 179);
    }

    public static long getForcereport(Context context) {
        return JniLib1755051718.cJ(context, 124);
    }

    public static void setForcereport(Context context, long code) {
        JniLib1755051718.cV(context, code, 157);
    }

    /**
     * Getter for screenShot. Its setter, setScreenShot, is declared further down, between the
     * init-time accessors.
     */
    public static long getScreenShot(Context context) { return JniLib1755051718.cJ(context, 141); }

    /**
     * Group-control switch, read as a boolean with no cast. The group-control settings that follow
     * are each a single String, read with a cast and written as passed in.
     */
    public static boolean getGroupCtrlEnable(Context context) {
        return JniLib1755051718.cZ(context, 126);
    }

    public static void setGroupCtrlEnable(Context context, boolean groupCtrlEnable) {
        JniLib1755051718.cV(context, groupCtrlEnable, 159);
    }

    public static String getGroupCtrlKeyFiles(Context context) {
        return (String) JniLib1755051718.cL(context, 130);
    }

    public static void setGroupCtrlKeyFiles(Context context, String groupKeyFile) {
        JniLib1755051718.cV(context, groupKeyFile, 163);
    }

    public static String getGroupCtrlKeyDirs(Context context) {
        return (String) JniLib1755051718.cL(context, 129);
    }

    public static void setGroupCtrlKeyDirs(Context context, String groupKeyDir) {
        JniLib1755051718.cV(context, groupKeyDir, 162);
    }

    public static String getGroupCtrlInputMethods(Context context) {
        return (String) JniLib1755051718.cL(context, 127);
    }

    public static void setGroupCtrlInputMethods(Context context, String groupInputMethod) {
        JniLib1755051718.cV(context, groupInputMethod, 160);
    }

    public static String getGroupCtrlProcessNames(Context context) {
        return (String) JniLib1755051718.cL(context, 132);
    }

    public static void setGroupCtrlProcessNames(Context context, String groupProcessName) {
        JniLib1755051718.cV(context, groupProcessName, 165);
    }

    public static String getGroupCtrlLocalSvrSocketNames(Context context) {
        return (String) JniLib1755051718.cL(context, 131);
    }

    public static void setGroupCtrlLocalSvrSocketNames(Context context, String groupLocalSvrSocketName) {
        JniLib1755051718.cV(context, groupLocalSvrSocketName, 164);
    }

    public static String getGroupCtrlSocketPorts(Context context) {
        return (String) JniLib1755051718.cL(context, 133);
    }

    public static void setGroupCtrlSocketPorts(Context context, String groupSocketPort) {
        JniLib1755051718.cV(context, groupSocketPort, 166);
    }

    public static String getGroupCtrlKeyAppPkgNames(Context context) {
        return (String) JniLib1755051718.cL(context, 128);
    }

    public static void setGroupCtrlKeyAppPkgNames(Context context, String groupKeyAppPkgName) {
        JniLib1755051718.cV(context, groupKeyAppPkgName, 161);
    }

    public static String getGroupCtrlAtsNames(Context context) {
        return (String) JniLib1755051718.cL(context, 125);
    }

    public static void setGroupCtrlAtsNames(Context context, String groupCtrlAtsName) {
        JniLib1755051718.cV(context, groupCtrlAtsName, 158);
    }

    /**
     * Touch settings come as an on/off boolean and an int buffer size. Each is returned as
     * produced by the JniLib1755051718 call, with no cast.
     */
    public static boolean getTouchEnable(Context context) {
        return JniLib1755051718.cZ(context, 149);
    }

    public static void setTouchEnable(Context context, boolean touchEnable) {
        JniLib1755051718.cV(context, touchEnable, 181);
    }

    public static int getTouchBufferSize(Context context) {
        return JniLib1755051718.cI(context, 148);
    }

    public static void setTouchBufferSize(Context context, int size) {
        JniLib1755051718.cV(context, size, 180);
    }

    /**
     * Each of the three app lists (blacklist, changeRomApp, clickMonitorApp) is read and written
     * here as one String value, not as a collection.
     */
    public static String getBlacklist(Context context) {
        return (String) JniLib1755051718.cL(context, 119);
    }

    public static void setBlacklist(Context context, String blacklist) {
        JniLib1755051718.cV(context, blacklist, 152);
    }

    public static String getChangeRomApp(Context context) {
        return (String) JniLib1755051718.cL(context, 121);
    }

    public static void setChangeRomApp(Context context, String changeRomApp) {
        JniLib1755051718.cV(context, changeRomApp, 154);
    }

    public static String getClickMonitorApp(Context context) {
        return (String) JniLib1755051718.cL(context,122);
    }

    public static void setClickMonitorApp(Context context,String clickMonitorApp) {
        JniLib1755051718.cV(context, clickMonitorApp, 155);
    }

    /**
     * For intervalTime and leakIntervalTime the setter is declared before the getter. Both values
     * are int, unlike the long period accessors.
     */
    public static void setIntervalTime(Context context, int intervalTime) {
        JniLib1755051718.cV(context, intervalTime, 168);
    }

    public static int getIntervalTime(Context context) {
        return JniLib1755051718.cI(context, 135);
    }

    public static void setLeakIntervalTime(Context context, int leakTime) {
        JniLib1755051718.cV(context, leakTime, 169);
    }

    public static int getLeakIntervalTime(Context context) {
        return JniLib1755051718.cI(context, 136);
    }

    /**
     * Returns a SharedPreferences object cast from the call's result. Writes made through its
     * Editor do not pass through the typed setters of this class.
     */
    public static SharedPreferences getPreferences(Context context) {
        return (SharedPreferences) JniLib1755051718.cL(context, 137);
    }

    /**
     * Unlike every other accessor here, this file-name pair takes no Context. The setter passes
     * only the new name with its integer.
     */
    public static String getPreferencesFileName() {
        return (String) JniLib1755051718.cL(138);
    }

    public static void setPreferencesFileName(String name) {
        JniLib1755051718.cV(name, 170);
    }

    /**
     * Pressure, size and speed each come as a max/min pair of doubles. Setters pass the double on
     * and getters return the double from the call, with no conversion in Java.
     */
    public static void setPressureMax(Context context, double value){
        JniLib1755051718.cV(context, value, 171);
    }

    public static double getPressureMax(Context context){
        return JniLib1755051718.cD(context, 139);
    }

    public static void setPressureMin(Context context, double value){
        JniLib1755051718.cV(context, value, 172);
    }

    public static double getPressureMin(Context context){
        return JniLib1755051718.cD(context, 140);
    }

    public static void setSizeMax(Context context, double value){
        JniLib1755051718.cV(context, value, 175);
    }

    public static double getSizeMax(Context context){
        return JniLib1755051718.cD(context, 143);
    }

    public static void setSizeMin(Context context, double value){
        JniLib1755051718.cV(context, value, 176);
    }

    public static double getSizeMin(Context context){
        return JniLib1755051718.cD(context, 144);
    }

    public static void setSpeedMax(Context context, double value){
        JniLib1755051718.cV(context, value, 177);
    }

    public static double getSpeedMax(Context context){
        return JniLib1755051718.cD(context, 145);
    }

    public static void setSpeedMin(Context context, double value){
        JniLib1755051718.cV(context, value, 178);
    }

    public static double getSpeedMin(Context context){
        return JniLib1755051718.cD(context, 146);
    }

    /**
     * initTime and sdkInitTime are separate long pairs. The one-line setScreenShot sits between
     * them.
     */
    public static void setInitTime(Context context, long code) {
        JniLib1755051718.cV(context, code, 167);
    }

    public static long getInitTime(Context context) {
        return JniLib1755051718.cJ(context, 134);
    }

    public static void setScreenShot(Context context,long value) {JniLib1755051718.cV(context, value, 173);}

    public static long getSdkInitTime(Context context) {
        return JniLib1755051718.cJ(context, 142);
    }

    public static void setSdkInitTime(Context context, long code){
        JniLib1755051718.cV(context, code, 174);
    }
}
