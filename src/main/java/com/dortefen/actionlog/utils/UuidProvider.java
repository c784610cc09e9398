/*
 * Hands out one random UUID string per process; it is generated on the first getUuid call and
 * returned from the static cache afterwards.
 */
package com.dortefen.actionlog.utils;

import java.util.UUID;

/**
 * 随机UUID产生工具
 */
public class UuidProvider {
    public static String uuid;

    private static final String TAG = "a";

    private static String cachedUuid = null;

    /**
     * 获取UUID
     * @return String UUID
     */
    public static String getUuid(){

        if(cachedUuid == null){

            try{
                cachedUuid= UUID.randomUUID().toString();
            }catch (Exception ex){
                // On failure the empty string is cached, so later calls return it without trying
                // again.
                cachedUuid = "";
                LogUtils.error(TAG, ex.getMessage(), ex);
            }
        }

        return cachedUuid;
    }
}
