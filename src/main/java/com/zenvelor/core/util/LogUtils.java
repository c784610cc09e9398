/*
 * Filters log calls against a global threshold and sends each message that passes, prefixed with
 * user info when set, to the WLog class found by reflection when it exists, and to
 * android.util.Log while debug output is on. The public level methods only compare LEVEL with
 * their own constant and forward to log, which picks the destinations. containsWlog caches whether
 * the class exists, so the lookup runs once. Static state such as LEVEL, sUserInfo and the cached
 * WLog status is shared by all callers without synchronization.
 */
package com.zenvelor.core.util;

import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * log输出工具
 */
public class LogUtils {
    private static final String TAG = "zenvelor";

    /**
     * Levels rise with severity and a call passes when LEVEL is at most its own constant, so with
     * LEVEL at WARN only w and e produce output, and NOTHING (6) sits above ERROR and silences
     * every call.
     */
    public static final int VERBOSE = 1;
    public static final int DEBUG = 2;
    public static final int INFO = 3;
    public static final int WARN = 4;
    public static final int ERROR = 5;
    public static final int NOTHING = 6;

    //默认级别为VERBOSE
    public static int LEVEL = VERBOSE;

    public static final String SEPARATOR = ",";

    /**
     * Values are not range-checked: anything below VERBOSE lets every call through and anything
     * above ERROR blocks them all.
     */
    public static void setLEVEL(int level) {
        LEVEL = level;
    }

    public static void v(String msg) {
        if (LEVEL <= VERBOSE) {
            log("v", TAG, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (LEVEL <= VERBOSE) {
            log("v", tag, msg);
        }
    }

    public static void d(String msg) {
        if (LEVEL <= DEBUG) {
            log("d", TAG, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (LEVEL <= DEBUG) {
            log("d", tag, msg);
        }
    }

    public static void i(String msg) {
        if (LEVEL <= INFO) {
            log("i", TAG, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (LEVEL <= INFO) {
            log("i", tag, msg);
        }
    }

    public static void w(String msg) {
        if (LEVEL <= WARN) {
            log("w", TAG, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (LEVEL <= WARN) {
            log("w", tag, msg);
        }
    }

    /**
     * The throwable's stack trace is appended after a newline, so it reaches the same destinations
     * as the message.
     */
    public static void w(String tag, String msg, Throwable throwable) {
        if (LEVEL <= WARN) {
            log("w", tag, msg + "\n" + Log.getStackTraceString(throwable));
        }
    }

    public static void e(String tag, String msg) {
        if (LEVEL <= ERROR) {
            log("e", tag, msg);
        }
    }

    public static void e(String tag, String msg, Throwable throwable) {
        if (LEVEL <= ERROR) {
            log("e", tag, msg + "\n" + Log.getStackTraceString(throwable));
        }
    }

    /**
     * log输出
     *
     * @param level e,w,i,d,v system debug日志
     */
    private static void log(String level, String tag, String msg) {
        // The prefix is added before routing, so WLog and the system log both receive "[userInfo]
        // msg".
        if (sUserInfo != null) {
            msg = "[" + sUserInfo + "] " + msg;
        }
        // The two outputs are independent: a message can reach both, one, or neither when WLog is
        // absent and debug output is off.
        if (containsWlog()) {
            wlog(level, tag, msg);
        }

        if (sDebugLogEnable) {
            systemLog(level, tag, msg);
        }
    }

    //日志中标明的用户信息
    private static String sUserInfo;

    /**
     * Names the user or session in every later log line.
     */
    public static void setUserInfo(String userInfo) {
        sUserInfo = userInfo;
    }

    //是否开启debug日志
    private static boolean sDebugLogEnable = true;

    //未知；无效：不包含wlog；有效：包含wlog
    private static final int WLOG_STATUS_UNKOWN = -1, WLOG_STATUS_INVALID = 0, WLOG_STATUS_VALID = 1;
    /**
     * Starts as UNKOWN and is set once by containsWlog to VALID or INVALID, after which the class
     * lookup is not repeated.
     */
    private static int sWlog = WLOG_STATUS_UNKOWN;
    //wlog class name
    private static final String WLOG_NAME = "com.dortefen.wblog.WLog";
    //WLOG CATEGORY for WRTC module
    private static final int WLOG_CATE_WRTC = 6,
            //WLOG CATEGORY for wmrtc module
    WLOG_CATE_WMRTC = 7,
            //WLOG CATEGORY for  wlivepush
    WLOG_CATE_WLIVEPUSH = 8,
            //WLOG CATEGORY for wvideokit
    WLOG_CATE_WVIDEOKIT = 9,
            //WLOG CATEGORY for wplayer
    WLOG_CATE_WPLAYER = 10,
    //WLOG CATEGORY used by this class
    WLOG_CATE = WLOG_CATE_WVIDEOKIT;

    /**
     * @return 是否包含WLog类
     */
    private static boolean containsWlog() {
        if (sWlog == WLOG_STATUS_UNKOWN) {
            try {
                // Class.forName either returns a class or throws, so a normal return marks WLog as
                // VALID.
                sWlog = (Class.forName(WLOG_NAME) != null) ? WLOG_STATUS_VALID : WLOG_STATUS_INVALID;
            }
            catch (ClassNotFoundException e) {
                e.printStackTrace();
                sWlog = WLOG_STATUS_INVALID;
            }
            catch (Throwable e) {
                // Any other loading failure, such as a linkage error, still marks WLog INVALID
                // before rethrowing, so later calls skip WLog instead of retrying.
                sWlog = WLOG_STATUS_INVALID;
                throw e;
            }

        }

        return (sWlog == WLOG_STATUS_VALID) ? true : false;
    }

    /**
     * 获取格式化日期信息
     */
    public static String getFormatDate() {
        Date date = new Date();
        date.getTime();

        // Formats the current time to the millisecond in the default time zone, with a colon
        // before the milliseconds; a new formatter per call avoids sharing SimpleDateFormat, which
        // is not thread-safe.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        return sdf.format(date);
    }

    /**
     * 反射调用Wlog接口
     */
    private static void wlog(String level, String tag, String msg) {
        //反射调用Wlog
        try {
            // The level letter doubles as the method name, so WLog needs static v, d, i, w and e
            // methods taking (String tag, int category, String msg); a missing one ends in
            // NoSuchMethodException and the message is dropped for WLog.
            Class<?> cls = Class.forName("com.dortefen.wblog.WLog");
            Method m = cls.getMethod(
                    level, new Class[]{
                            String.class,
                            int.class,
                            String.class});
            // The receiver is null because the method is static; the category passed is WLOG_CATE,
            // equal to WLOG_CATE_WVIDEOKIT (9).
            m.invoke(null, tag, WLOG_CATE, msg);
        }
        catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用系统log
     */
    private static void systemLog(String level, String tag, String msg) {
        // A level string other than these five letters produces no system output.
        if ("v".equals(level)) {
            Log.v(tag, msg);
        }
        else if ("d".equals(level)) {
            Log.d(tag, msg);
        }
        else if ("i".equals(level)) {
            Log.i(tag, msg);
        }
        else if ("w".equals(level)) {
            Log.w(tag, msg);
        }
        else if ("e".equals(level)) {
            Log.e(tag, msg);
        }
    }

    public static String getDefaultTag(StackTraceElement ste) {
        // Keeps the text before the first dot of the source file name, so "MediaSaveUtil.java"
        // yields "MediaSaveUtil"; a frame without file information has a null file name, and this
        // line then throws NullPointerException.
        return ste.getFileName().split("\\.")[0];
    }

    public static String getLogInfo(StackTraceElement ste) {

        final StringBuilder sb = new StringBuilder();

        String threadName = Thread.currentThread().getName();
        long threadID = Thread.currentThread().getId();

        String fileName = ste.getFileName();
        String className = ste.getClassName();
        String methodName = ste.getMethodName();
        int lineNumber = ste.getLineNumber();

        sb.append("[ ");
        sb.append("threadID=" + threadID).append(SEPARATOR);
        sb.append("threadName=" + threadName).append(SEPARATOR);
        sb.append("fileName=" + fileName).append(SEPARATOR);
        sb.append("className=" + className).append(SEPARATOR);
        sb.append("methodName=" + methodName).append(SEPARATOR);
        sb.append("lineNumber=" + lineNumber);
        sb.append(" ] ");

        return "";
    }

}
