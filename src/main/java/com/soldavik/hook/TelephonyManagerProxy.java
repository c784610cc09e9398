/*
 * Wraps TelephonyManager reads in three styles. getLine1Number fetches once through
 * ProxyController and caches the result. getCellLocation, getNeighboringCellInfo and
 * getAllCellInfo add an ACCESS_FINE_LOCATION check ahead of that gate. The remaining getters
 * return a static field or null without calling the manager. All fields are static, so cached
 * values are shared across every TelephonyManager passed in, for the life of the process.
 */
package com.soldavik.hook;

import android.Manifest;
import android.telephony.CellInfo;
import android.telephony.CellLocation;
import android.telephony.NeighboringCellInfo;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.soldavik.hotfix.util.HyApplicationContext;
import com.zenberix.HyPermissionManager;

import java.util.List;

public class TelephonyManagerProxy {

    private static final String TAG = "HOOK:TelephonyManager";

    private static String deviceId = null;
    private static String imei = null;
    private static String meid = null;
    private static String subscriberId = null;
    private static String simSerialNumber = null;
    private static String simOperator = null;
    private static String simOperatorName = null;
    private static String line1Number = null;
    private static CellLocation cellLocation = null;
    private static List<NeighboringCellInfo> listNeighboringCellInfo = null;
    private static List<CellInfo> listCellInfo = null;

    /**
     * This method has no permission check. The one allowed fetch happens on the first call, and a
     * null result stays null because the counter is never reset.
     */
    public static String getLine1Number(TelephonyManager telephonyManager) {
        Log.d(TAG, "getLine1Number被调用");
        if (line1Number == null) {
            String currentMethodPath = ProxyController.getCurrentMethodPath();
            boolean can = ProxyController.proxyEnable(currentMethodPath);

            if (can) {
                Log.d(TAG, "line1Number==>初始化");
                line1Number = telephonyManager.getLine1Number();
            }
        }
        return line1Number;
    }

    public static android.telephony.CellLocation getCellLocation(TelephonyManager telephonyManager){
        Log.d(TAG, "getCellLocation");
        // The permission is checked before the counter. Calls made without permission return null
        // and leave the single pass for a later call once permission is granted.
        boolean hasPer = HyPermissionManager.hasPermission(HyApplicationContext.getApplication(), Manifest.permission.ACCESS_FINE_LOCATION);
        if(!hasPer){
            return null;
        }
        if (cellLocation == null) {
            String currentMethodPath = ProxyController.getCurrentMethodPath();
            boolean can = ProxyController.proxyEnable(currentMethodPath);
            if (can) {
                Log.d(TAG, "cellLocation===》初始化");
                cellLocation = telephonyManager.getCellLocation();
            }
        }
        return cellLocation;
    }


    /**
     * Checks permission and counts the call through ProxyController like the other cell methods,
     * then returns the listNeighboringCellInfo field.
     */
    public static List<NeighboringCellInfo> getNeighboringCellInfo(TelephonyManager telephonyManager){
        Log.d(TAG, "getNeighboringCellInfo");
        boolean hasPer = HyPermissionManager.hasPermission(HyApplicationContext.getApplication(), Manifest.permission.ACCESS_FINE_LOCATION);
        if(!hasPer){
            return null;
        }
        if (listNeighboringCellInfo == null) {
            String currentMethodPath = ProxyController.getCurrentMethodPath();
            boolean can = ProxyController.proxyEnable(currentMethodPath);
            if (can) {
                Log.d(TAG, "listNeighboringCellInfo===》初始化");
            }
        }
        return listNeighboringCellInfo;
    }


    /**
     * Example: the first call made with permission fetches and caches the list, and a second call
     * sees the non-null field and returns it. If the first fetch returned null, the second call
     * reaches proxyEnable, finds the count at 2, above 1, and returns null.
     */
    public static List<CellInfo> getAllCellInfo(TelephonyManager telephonyManager){
        Log.d(TAG, "getAllCellInfo");
        boolean hasPer = HyPermissionManager.hasPermission(HyApplicationContext.getApplication(), Manifest.permission.ACCESS_FINE_LOCATION);
        if(!hasPer){
            return null;
        }
        if (listCellInfo == null) {
            String currentMethodPath = ProxyController.getCurrentMethodPath();
            boolean can = ProxyController.proxyEnable(currentMethodPath);
            if (can) {
                Log.d(TAG, "listCellInfo===》初始化");
                listCellInfo = telephonyManager.getAllCellInfo();
            }
        }
        return listCellInfo;
    }

    /**
     * From here on, each getter answers from a static field or a constant null. None of them reads
     * the passed TelephonyManager or touches ProxyController.
     */
    public static String getSimOperator(TelephonyManager telephonyManager) {
        Log.d(TAG, "getSimOperator");
        return simOperator;
    }

    public static String getSimOperatorName(TelephonyManager telephonyManager) {
        Log.d(TAG, "getSimOperatorName");
        return simOperatorName;
    }

    /**
     * Returns null on every call.
     */
    public static String getSimState(TelephonyManager telephonyManager) {
        Log.d(TAG, "getSimState");
        return null;
    }

    public static String getNetworkOperatorName(TelephonyManager telephonyManager) {
        Log.d(TAG, "getNetworkOperatorName");
        return null;
    }

    /**
     * The Custom prefix here and in getCustomImei differs from the names these methods log,
     * getDeviceId and getImei.
     */
    public static String getCustomDeviceId(TelephonyManager telephonyManager) {
        Log.d(TAG, "getDeviceId");
        return deviceId;
    }

    public static String getCustomImei(TelephonyManager telephonyManager) {
        Log.d(TAG, "getImei");
        return imei;
    }

    public static String getSubscriberId(TelephonyManager telephonyManager) {
        Log.d(TAG, "getSubscriberId");
        return subscriberId;
    }

    public static String getSimSerialNumber(TelephonyManager telephonyManager) {
        Log.d(TAG, "getSimSerialNumber");
        return simSerialNumber;
    }

    public static String getMeid(TelephonyManager telephonyManager) {
        Log.d(TAG, "getMeid");
        return meid;
    }
}
