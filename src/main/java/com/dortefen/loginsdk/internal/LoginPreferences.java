package com.dortefen.loginsdk.internal;

import com.dortefen.loginsdk.data.SpStorage;

/**
 * 登录参数的本地存储（SpStorage）
 */
public final class LoginPreferences {

    private LoginPreferences() {
    }

    /**
     * 在后台预先读入存储
     */
    public static void init() {
        SpStorage.preload();
    }
}
