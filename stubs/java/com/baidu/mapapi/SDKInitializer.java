/*
 * Stand-in for the map SDK's initializer (the SDK is not served by any registry): it checks the
 * context and keeps the coordinate type that the app sets; there is no engine to start.
 */
package com.baidu.mapapi;

import android.content.Context;

import com.baidu.mapapi.common.BaiduMapSDKException;

public class SDKInitializer {
    private static CoordType coordType = CoordType.BD09LL;

    public static void initialize(Context appContext) throws BaiduMapSDKException {
        if (appContext == null) {
            throw new BaiduMapSDKException("context is null");
        }
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }
}
