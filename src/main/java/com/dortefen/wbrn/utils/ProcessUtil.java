package com.dortefen.wbrn.utils;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

/**
 * 进程信息
 */
public class ProcessUtil {

    /**
     * The name of the process this code runs in.
     */
    public static String getProcessName() {
        return Application.getProcessName();
    }

    /**
     * The main process is the one named after the package.
     */
    public static boolean isMainProcess(Context context) {
        String name = getProcessName();
        return TextUtils.isEmpty(name) || name.equals(context.getPackageName());
    }
}
