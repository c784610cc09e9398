/*
 * Shared constants for the action-log client: the periodic send interval, the integer "state"
 * codes put into the intent that starts the observer service, trigger codes, and file paths under
 * a directory named by UuidProvider.uuid.
 */
package com.dortefen.actionlog.client;

import com.dortefen.actionlog.utils.UuidProvider;

import java.io.File;
import java.text.SimpleDateFormat;

/**
 * ActionLog常量类
 */
public class ActionLogConstant {

    /**
     * 定时发送日志的间隔，120秒
     */
    public final static long LOG_ALARM_INTERVAL = 120 * 1000;

    /**
     * 日志开关
     */
    public static final int STATE_OPEN = 11;
    /**
     * The starter methods in the client utility classes put 11, 12, 13, 14 or 16 into the "state"
     * extra to pick what the service should do.
     */
    public static final int STATE_CANCEL = 12;
    public static final int STATE_SINGLE_SEND = 13;
    public static final int STATE_ALARM_SEND = 14;
    public static final int STATE_SINGLE_OPEN = 15;
    public static final int STATE_FORCE_SEND = 16;

    public final static String ACTION_LOG_OBSERV_SERVICE_CLASS = "com.dortefen.actionlog.service.ActionLogObservService";

    // 前后台切换
    public final static int HOME_FRONT = 23;
    // 网络恢复
    public final static int NETWORK_RECOVER = 24;
    // 启动客户端
    public final static int LAUNCH_CLIENT = 25;

    public static boolean IS_RELEASE_PACKGAGE = true;

    public static final class LogFiles {

        /**
         * Paths are relative and fixed at class initialisation from UuidProvider.uuid; this one
         * joins with File.separator while the next two use "/".
         */
        public static final String traceDirPath = UuidProvider.uuid + File.separator + "traceDir";
        public static final String logFilePath = UuidProvider.uuid + "/Action_Log.txt";
        public static final String zipFilePath = UuidProvider.uuid + "/ActionLogfile.zip";

        /**
         * One shared SimpleDateFormat instance; SimpleDateFormat holds mutable state, so
         * concurrent use needs outside synchronisation.
         */
        public static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyyMMddHHmmss");

    }
}
