/*
 * Stand-in for the map SDK's initialisation error (the SDK is not served by any registry).
 */
package com.baidu.mapapi.common;

public class BaiduMapSDKException extends RuntimeException {
    public BaiduMapSDKException(String message) {
        super(message);
    }
}
