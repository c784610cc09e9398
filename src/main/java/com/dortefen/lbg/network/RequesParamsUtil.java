/*
 * Builds the base params that BaseRequestService.createParams starts from: os_type android,
 * os_version from NetworkTools and client_type app. A new map is made on each call. The base
 * headers are an empty map.
 */
package com.dortefen.lbg.network;

import java.util.HashMap;
import java.util.Map;

public class RequesParamsUtil {
    //os
    private static final String KEY_OS_TYPE = "os_type";
    private static final String KEY_OS_VERSION = "os_version";
    private static final String VAULE_OS_TYPE_ANDROID = "android";

    //客户端
    private static final String KEY_CLIENT_TYPE = "client_type";
    private static final String VAULE_CLIENT_TYPE_APP = "app";
    private static final String KEY_CLIENT_VERSION = "client_version";
    private static final String KEY_VERSION = "version";


    //获取基础参数
    public static Map<String, String> getBaseParams(){
        Map<String, String> baseParams = new HashMap<>();
        baseParams.put(KEY_OS_TYPE, VAULE_OS_TYPE_ANDROID);
        baseParams.put(KEY_OS_VERSION, NetworkTools.getSystemVersion());
        baseParams.put(KEY_CLIENT_TYPE, VAULE_CLIENT_TYPE_APP);
        return baseParams;
    }

    /**
     * Raw Map type. Each call returns a new empty HashMap, so the caller can add to it.
     */
    public static Map getBaseHeaders() {
        return new HashMap();
    }

}
