package com.dortefen.loginsdk.internal;

import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.utils.prefs.AccountPrefs;

/**
 * 账号信息的本地存储（AccountPrefs）
 */
public final class UserPreferences {

    private UserPreferences() {
    }

    public static void init() {
        AccountPrefs.init(LoginSettings.appContext);
        AccountPrefs.refresh();
    }
}
