/*
 * Hands out one shared proxy through getApi; setup installs the implementation behind it, and a
 * null argument keeps the previous one.
 */
package com.umeng.commonsdk.device;

public class UMDeviceAgent {
    public static final String VERSION = "1.1.0";
    private static final DeviceApiProxy proxy = new DeviceApiProxy();

    private UMDeviceAgent() {

    }

    public static UMDeviceApi getApi() {
        return proxy;
    }

    public static void setup(UMDeviceApi api) {
        if (api != null) {
            proxy.delegate = api;
        }
    }
}
