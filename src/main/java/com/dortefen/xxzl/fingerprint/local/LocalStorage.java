/*
 * Names the device-information keys mirrored by the accessors in LocalStoragePreferences.
 */
package com.dortefen.xxzl.fingerprint.local;

/**
 * 设备信息存储
 */
interface LocalStorage {
    String AndroidId = null;
    String ClientId = null;
    String isPlugged = "0";
}
