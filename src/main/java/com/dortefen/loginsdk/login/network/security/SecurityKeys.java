package com.dortefen.loginsdk.login.network.security;

import android.content.Context;

/**
 * 加密字段的后缀：加密前接在明文之后，带上应用包名与时间，服务端据此拒绝过期或他处的密文
 */
public final class SecurityKeys {

    private static String packageName = "";

    private SecurityKeys() {
    }

    public static void init(Context context) {
        if (context != null) {
            packageName = context.getPackageName();
        }
    }

    public static String getSecuritySuffix() {
        return "_" + packageName + "_" + System.currentTimeMillis();
    }
}
