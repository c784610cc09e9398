package com.dortefen.xxzl.security.log;

import android.util.Log;

public class NetLog {
    private static final String TAG = "XzNetSec";

    /**
     * @param key 出错时所属的 host 或 appKey
     */
    public static void wtf(String tag, String msg, String key) {
        Log.w(TAG, "[" + tag + "][" + key + "] " + msg);
    }
}
