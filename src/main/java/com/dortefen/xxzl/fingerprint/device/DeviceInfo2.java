package com.dortefen.xxzl.fingerprint.device;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;

import com.fort.andJni.JniLib1755051718;
import com.dortefen.xxzl.fingerprint.utils.Logger;
import com.dortefen.xxzl.fingerprint.d.PermissionUtils;

public class DeviceInfo2 {
    public static int getLocationFlags(Context context) {
        if(context == null) {
            return 0;
        }
        boolean permission = PermissionUtils.hasPermissions(context,
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION");
        int flag = 0;
        boolean gpsSwitch = false;
        boolean networkSwitch = false;
        try{
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            gpsSwitch = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkSwitch = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }catch (Exception e){
            Logger.log("采集GpsSwitch异常："+e.getMessage());
        }
        if(gpsSwitch || networkSwitch){
            flag |= 0x01; // 二进制末位为1
        }
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
            flag |= 0x02;// 二进制倒数第二位为1
        }else if(permission){
            // >= API 23，必须要有定位权限才置位
            flag |= 0x02;// 二进制倒数第二位为1
        }
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            if (PermissionUtils.hasPermissions(context, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
                flag |= 0x04; // 二进制倒数第三位为1
            }
        }

        return (flag);
    }

    public static String getPlatformInfo() {
        return (String) JniLib1755051718.cL(33);
    }

    public static String getTimedInfo(long currentTimeMillis) {
        return (String) JniLib1755051718.cL(currentTimeMillis, 34);
    }

    public static String getAndroidInfo(Context context) {
        return (String) JniLib1755051718.cL(context, 35);
    }

    public static long getTimeValue(Context context) {
        return JniLib1755051718.cJ(context, 36);
    }

    public static String getAndroidId(Context context) {
        return (String) JniLib1755051718.cL(context, 37);
    }

    public static String getMacAddress(Context context) {
        return (String) JniLib1755051718.cL(context, 38);
    }

    public static String getSimInfo(Context context) {
        return (String) JniLib1755051718.cL(context, 39);
    }

    public static boolean hasFeature(Context context) {
        return JniLib1755051718.cZ(context, 40);
    }

    public static String getNetworkType(Context context) {
        return (String) JniLib1755051718.cL(context, 41);
    }

    public static String getSubscriberId(Context context) {
        return (String) JniLib1755051718.cL(context, 42);
    }
}
