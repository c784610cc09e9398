/*
 * Gate for the library's own diagnostics: messages reach logcat under one fixed tag only after
 * setEnabled(true).
 */
package com.dortefen.wblog.log;

import android.util.Log;

public class LogUtils {
    private static boolean enabled = false ;
    private static final String LOG_TAG = "wloginfo";

    public static void setEnabled(boolean enable){
        enabled = enable;
    }
    public static void logDebug(String tag,String msg){
        if(enabled){
            Log.d(LOG_TAG, tag + ":" + msg);
        }
    }
}
