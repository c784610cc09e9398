package com.dortefen.xxzl.deviceid.utils;

/**
 * 服务端下发的各个id，保存在SharedStore里
 */
public class DeviceIds {
    private static final String DEVICE_ID = "deviceid";
    private static final String CID = "cid";
    private static final String SID = "sid";
    private static final String SMART_ID = "smartid";
    private static final String AK = "ak";
    private static final String UUID = "uuid";

    public static String getDeviceId() {
        return SharedStore.getString(DEVICE_ID);
    }

    public static String getCid() {
        return SharedStore.getString(CID);
    }

    public static String getSid() {
        return SharedStore.getString(SID);
    }

    public static String getSmartId() {
        return SharedStore.getString(SMART_ID);
    }

    public static String getAk() {
        return SharedStore.getString(AK);
    }

    public static String getStoredUuid() {
        return SharedStore.getString(UUID);
    }

    public static void saveUuid(String uuid) {
        SharedStore.putString(UUID, uuid);
    }
}
