/*
 * Writes framework log calls to logcat at debug level under one tag. It prefixes the class name
 * and joins the message parts with no separator; a null class, a null array and null elements are
 * all skipped.
 */
package com.dortefen.wbrn.rnconfig;

import android.util.Log;

import com.dortefen.rn.config.IWubaRNLogHandler;

public class WBRNDemoLogHandler implements IWubaRNLogHandler {

    private static final String TAG = "wb_rn";

    @Override
    public void writeLog(Class<?> cls, Object... msg) {
        StringBuilder logBuilder = new StringBuilder();
        if (cls != null) {
            logBuilder.append(cls.getName()).append(": ");
        }
        if (msg != null) {
            for (Object object : msg) {
                if (object != null) {
                    logBuilder.append(object.toString());
                }
            }
        }
        Log.d(TAG, logBuilder.toString());
    }

}
