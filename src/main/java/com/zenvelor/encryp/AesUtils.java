package com.zenvelor.encryp;

import android.content.Context;

/**
 * 加密工具的初始化：记下应用 Context
 */
public class AesUtils {
    private static Context sContext;

    public static void initEncryp(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
