package com.dortefen.wblog;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dortefen.wblog.log.AppInfo;
import com.dortefen.wblog.log.LogManager;
import com.dortefen.wblog.log.LogUtils;
import com.dortefen.wblog.log.OnGetPathListener;

/**
 * 使用方式：
 *      WLog.init(context);
 *      WLog.d();
 *      WLog.i();
 *      WLog.w();
 *      WLog.e();
 *
 * 通过{@link  WLogConfig}配置调试日志开关
 */
public class WLog {
    private static final String tag = WLog.class.getSimpleName();

    private static volatile LogManager logger = null;
    /**
     * This flag only controls the echo to logcat. Every level still calls writeLog, whatever its
     * value.
     */
    private static boolean debugEnabled = false;
    private final static Object lock = new Object();

    /**
     * Category values are passed as the type argument and printed as a "[type]" prefix in logcat.
     */
    public static int WLOG_CATE_DEFAULT = 0x0;          // 默认的分类

    /** passport  sdk 日志分类 */
    public static int WLOG_CATE_PASSPORT = 0x1;

    /** 推送日志分类 */
    public static int WLOG_CATE_WPUSH = 0x2;

    public static int WLOG_CATE_WMDA = 0x3;

    public static int WLOG_CATE_WOS = 0x4;

    public static int WLOG_CATE_WCHAT = 0x5;

    public static int WLOG_CATE_WRTC = 0x6;

    public static int WLOG_CATE_WMRTC = 0x7;

    public static int WLOG_CATE_WLIVEPUSH = 0x8;

    public static int WLOG_CATE_WVIDEOKIT = 0x9;

    public static int WLOG_CATE_WPLAYER = 0xA;

    /**
     * 日志回调接口
     */
    public interface LogCallback {
        void onLog(int type, String msg);
    }

    /**
     *
     * 必须
     * @param context
     */
    public static void init(Context context) {
        init(context, new WLogConfig.Builder().build());
    }

    /**
     * 初始化配置,保证只初始化一次
     */
    public static void init(Context context, WLogConfig config) {
        // A null context is ignored. Once logger is set, later calls do nothing, even if they pass
        // a different config.
        if (context != null && WLog.logger == null) {
            synchronized (lock) {
                if (WLog.logger == null) {
                    AppInfo.init(context);

                    // A null config turns debug output off, and the null is still passed to
                    // configure.
                    debugEnabled = config != null ? config.mDebugLogEnable:false;
                    LogUtils.setEnabled(debugEnabled);

                    LogManager manager = new LogManager();
                    manager.configure(config);
                    logger = manager;
                }
            }
        }
    }

    /**
     * 调试日志开关：打开时各级日志同时打印到 logcat（写文件不受影响）
     */
    public static void setConsoleLogEnable(boolean enable) {
        debugEnabled = enable;
        LogUtils.setEnabled(enable);
    }

    /**
     * 是否已初始化
     */
    public static boolean isInit() {
        return logger != null;
    }

    /**
     * verbose
     *
     * @param label label
     * @param log   log
     */
    public static void v(String label, String log) {
        v(label, WLOG_CATE_DEFAULT, log);
    }

    /**
     * verbose
     *
     * @param label label
     * @param type  type
     * @param log   log
     */
    public static void v(String label, int type, String log) {
        if (debugEnabled) {
            // For example, type 1 with log "x" prints "[1] x".
            Log.v(label, "[" + type + "] " + log);
        }
        writeLog(label, log, type, "V");
    }

    /**
     * debug
     *
     * @param label label
     * @param log   log
     */
    public static void d(String label, String log) {
        d(label, WLOG_CATE_DEFAULT, log);
    }

    /**
     * debug
     *
     * @param label label
     * @param type  type
     * @param log   log
     */
    public static void d(String label, int type, String log) {
        if (debugEnabled) {
            Log.d(label, "[" + type + "] " + log);
        }
        writeLog(label, log, type, "D");
    }

    /**
     * info
     *
     * @param label label
     * @param log   log
     */
    public static void i(String label, String log) {
        i(label, WLOG_CATE_DEFAULT, log);
    }

    /**
     * info
     *
     * @param label label
     * @param type  type
     * @param log   log
     */
    public static void i(String label, int type, String log) {
        if (debugEnabled) {
            Log.i(label, "[" + type + "] " + log);
        }
        writeLog(label, log, type, "I");
    }

    /**
     * warn
     *
     * @param label label
     * @param log   log
     */
    public static void w(String label, String log) {
        w(label, WLOG_CATE_DEFAULT, log);
    }

    /**
     * warn
     *
     * @param label label
     * @param type  type
     * @param log   log
     */
    public static void w(String label, int type, String log) {
        if (debugEnabled) {
            Log.w(label, "[" + type + "] " + log);
        }
        writeLog(label, log, type, "W");
    }

    /**
     * error
     *
     * @param label label
     * @param log   log
     */
    public static void e(String label, String log) {
        e(label, WLOG_CATE_DEFAULT, log);
    }

    /**
     * error
     *
     * @param label label
     * @param type  type
     * @param log   log
     */
    public static void e(String label, int type, String log) {
        if (debugEnabled) {
            Log.e(label, "[" + type + "] " + log);
        }
        writeLog(label, log, type, "E");
    }

    /**
     * 上传日志文件
     * @param uploadTime   要上传的文件时间
     * @param cate         日志分类
     */
    public static void uploadLog(int cate, String uploadTime) {
        uploadFile(cate, uploadTime);
    }

    /**
     * 上传日志文件
     *
     * @param uploadTime   要上传的文件时间
     * @param cate         日志分类
     */
    public static void uploadFile(int cate, String uploadTime) {
        // Does nothing before init.
        if (logger != null) {
            logger.uploadFiles(cate, uploadTime);
        }
    }

    /**
     * 主动刷新日志
     */
    public static void flush() {
        if (logger != null) {
            logger.flush();
        }
    }

    /**
     * 根据时间 获取日志文件路径
     * @param time
     * @param p
     */
    public static void getWLogFilePath(String time, OnGetPathListener p) {
        getWLogFilePath(time,WLOG_CATE_DEFAULT, p);
    }

    /**
     * 根据时间 获取日志文件路径
     * @param time
     * @param cate
     * @param p
     */
    public static void getWLogFilePath(String time,int cate, OnGetPathListener p) {
        if (logger != null) {
            LogUtils.logDebug(tag, "time = " + time + " cate " + cate);
            logger.getLogPaths(time, cate, p);
        }
    }

    /**
     * 保存用户信息
     *
     * @param userInfos
     */
    public static void saveUserInfo(String... userInfos) {
        if (logger != null) {
            logger.dispatchLogs(userInfos);
        }
    }

    /**
     * 写入日志，非主进程的日志带上进程名
     *
     * @param label
     * @param log
     * @param type
     * @param level
     */
    private static void writeLog(String label,String log, int type, String level) {
        // Empty or null logs are dropped from the file, though logcat may already have printed
        // them.
        if (TextUtils.isEmpty(log)) {
            LogUtils.logDebug(label , "data is empty");
            return ;
        } else if (log.length() > WLogConfig.MAX_STRING_SIZE) {
           LogUtils.logDebug(label , "data is to large and substring 0~" + WLogConfig.MAX_STRING_SIZE);
           // Logs longer than 5000 characters keep only the first 5000. A 6000-character log loses
           // its last 1000.
           log = log.substring(0 ,WLogConfig.MAX_STRING_SIZE);
        }

        // Before init nothing reaches the file. Only the logcat echo happens.
        if (logger != null) {
            boolean isMainProcess = AppInfo.isMainProcess();
            String data = label + ":" + log;
            if (!isMainProcess) {
                // Writes from other processes are prefixed with the process name in brackets,
                // before "label:log".
                data = "[" + AppInfo.getProcessName() + "]" + data;
                LogUtils.logDebug(label , "write data in Process " + AppInfo.getProcessName());
            }

            logger.write(data,type, level, isMainProcess);
        }
    }
}
