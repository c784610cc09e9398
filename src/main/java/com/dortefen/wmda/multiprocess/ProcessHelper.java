package com.dortefen.wmda.multiprocess;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

/**
 * Description: 进程判断，A/B信息只在主进程读写
 */
public class ProcessHelper {

    private static volatile ProcessHelper instance;

    private final boolean mainProcess;

    private ProcessHelper(Context context) {
        String processName = Application.getProcessName();
        mainProcess = TextUtils.isEmpty(processName) || processName.equals(context.getPackageName());
    }

    public static ProcessHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ProcessHelper.class) {
                if (instance == null) {
                    instance = new ProcessHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public boolean isMainProcess() {
        return mainProcess;
    }
}
