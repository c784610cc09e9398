/*
 * Builds the FileProvider authority by appending ".fileprovider" to the package name, so package p
 * yields "p.fileprovider".
 */
package com.soldavik.hychat.util;

import android.content.Context;

/**
 * FileProvider转换工具类
 * 用于获取FileProvider的Authority
 */
public class HyFileProviderUtil {

    /**
     * 获取FileProvider的Authority
     */
    public static String getFileProviderAuthority(Context context) {
        return context.getPackageName() + ".fileprovider";
    }
}
