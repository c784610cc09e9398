package com.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixmetro.LibraryDistribute;

import java.util.UUID;

/**
 * 设备唯一标识：首次取用时生成 UUID 存入 SharedPreferences，之后一直返回同一个值。
 */
public class DeviceUuidFactory {

    private static final String PREFS_FILE = "device_id.xml";
    private static final String PREFS_DEVICE_ID = "device_id";

    private static volatile DeviceUuidFactory instance;

    private String uuid;

    private DeviceUuidFactory() {
    }

    public static DeviceUuidFactory getInstance() {
        if (instance == null) {
            synchronized (DeviceUuidFactory.class) {
                if (instance == null) {
                    instance = new DeviceUuidFactory();
                }
            }
        }
        return instance;
    }

    public synchronized String getDeviceUuidString() {
        if (uuid == null) {
            Context context = LibraryDistribute.getDistribute().getApplication();
            SharedPreferences prefs = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
            uuid = prefs.getString(PREFS_DEVICE_ID, null);
            if (uuid == null) {
                uuid = UUID.randomUUID().toString();
                prefs.edit().putString(PREFS_DEVICE_ID, uuid).apply();
            }
        }
        return uuid;
    }
}
