package com.dortefen.loginsdk.utils.store;

import android.net.Uri;

/**
 * 登录状态的内容地址，供其他进程注册观察者
 */
public final class ProviderUris {

    public static final Uri BASE_URI = Uri.parse("content://com.dortefen.loginsdk.provider");

    private ProviderUris() {
    }
}
