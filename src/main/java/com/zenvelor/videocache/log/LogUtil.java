/*
 * Writes log lines to logcat when their level reaches a settable threshold, and can also pass them
 * to LogBridge. Each public v, d, i, w and e overload ends in writeLogOrNot. That method drops
 * calls below the threshold and builds the message, adding the throwable's stack trace and, by
 * default, a prefix naming the calling thread and source position. It then writes the message to
 * logcat and, when asked, to LogBridge. The threshold and the prefix switch are static, shared by
 * all callers, and changed through the two setters without synchronization.
 */
package com.zenvelor.videocache.log;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;

/**
 * 日志输出工具
 * 最低输出等级可设置
 */
public class LogUtil {
    private static final String sVrsionName = "4.2.0.4";
    private static final String sPackageName = "com.dortefen.wbvideocache";

    /**
     * 日志记录等级from 低到高
     */
    public enum LogLevel {
        /**
         * Values rise with severity and filtering compares these numbers; setting the threshold to
         * NONE silences all output, since every level that calls use is lower.
         */
        VERBOSE(0), DEBUG(1), INFO(2),
        WARN(3), ERROR(4), NONE(5);
        private int value;

        LogLevel(int value) {
            this.value = value;
        }

        int getValue() {
            return this.value;
        }
    }


    /**
     * The default DEBUG drops only VERBOSE messages.
     */
    private static LogLevel sLogLevelWrite = LogLevel.DEBUG;
    /**
     * When true, every written message gets the caller-location prefix, which costs a stack walk
     * per line.
     */
    private static boolean sExtralInfoAppend = true;

    /**
     * 设置本地日志输出级别,默认DEBUG
     */
    public static void setLogLevelWrite(LogLevel level) {
        sLogLevelWrite = level;
    }

    /**
     * 设置日志输出是否附加环境信息
     */
    public static void setExtralInfoAppend(boolean isAppend) {
        sExtralInfoAppend = isAppend;
    }

    public static void v(String TAG, String msg) {
        v(TAG, msg, false);
    }

    /**
     * Overloads without the flag pass false, so only calls that set it explicitly reach LogBridge.
     */
    public static void v(String TAG, String msg, boolean isWLogBridge) {
        writeLogOrNot(LogLevel.VERBOSE, TAG, msg, null, isWLogBridge);
    }

    public static void d(String TAG, String msg) {
        d(TAG, msg, false);
    }

    public static void d(String TAG, String msg, boolean isWLogBridge) {
        writeLogOrNot(LogLevel.DEBUG, TAG, msg, null, isWLogBridge);
    }

    public static void i(String TAG, String msg) {
        i(TAG, msg, false);
    }

    public static void i(String TAG, String msg, boolean isWLogBridge) {
        writeLogOrNot(LogLevel.INFO, TAG, msg, null, isWLogBridge);
    }

    public static void w(String TAG, String msg) {
        w(TAG, msg, false);
    }

    public static void w(String TAG, String msg, boolean isWLogBridge) {
        w(TAG, msg, null, isWLogBridge);
    }

    public static void w(String TAG, String msg, Throwable tr) {
        w(TAG, msg, tr, false);
    }

    public static void w(String TAG, String msg, Throwable tr, boolean isWLogBridge) {
        writeLogOrNot(LogLevel.WARN, TAG, msg, tr, isWLogBridge);
    }

    public static void e(String TAG, String msg) {
        e(TAG, msg, false);
    }

    public static void e(String TAG, String msg, boolean isWLogBridge) {
        e(TAG, msg, null, isWLogBridge);
    }

    public static void e(String TAG, String msg, Throwable tr) {
        e(TAG, msg, tr, false);
    }

    public static void e(String TAG, String msg, Throwable tr, boolean isWLogBridge) {
        writeLogOrNot(LogLevel.ERROR, TAG, msg, tr, isWLogBridge);
    }

    //写日志到logcat
    private static void writeLogOrNot(LogLevel level, String tag, String msg,
                                      Throwable tr, boolean isWLogBridge) {
        // The threshold gates LogBridge as well as logcat, and returning here first skips message
        // building and the stack walk for dropped calls.
        if (!needWriteLog2Logcat(level)) return;
        msg = createLogMsg(msg, tr);
        writeLog2Logcat(level, tag, msg);
        if (isWLogBridge)
            writeLog2WLog(level, tag, msg);
    }

    //写日志到WLog
    private static void writeLog2WLog(LogLevel level, String tag, String msg) {
        // Mirrors the level mapping of writeLog2Logcat, with anything unmatched written at
        // verbose.
        switch (level) {
            case VERBOSE:
                LogBridge.v(tag, msg);
                break;
            case DEBUG:
                LogBridge.d(tag, msg);
                break;
            case INFO:
                LogBridge.i(tag, msg);
                break;
            case WARN:
                LogBridge.w(tag, msg);
                break;
            case ERROR:
                LogBridge.e(tag, msg);
                break;
            default:
                LogBridge.v(tag, msg);
                break;
        }
    }


    private static final String LOG_MSG_SEPARATOR = ":";
    private static final String LOG_MSG_SEPARATOR_2 = ",";
    public static final String LOG_MSG_EXCEPTION_SEPARATOR = " --> exception --->";

    //Desc:创建日志信息
    private static String createLogMsg(String originMsg, Throwable e) {

        // originMsg must not be null, since the StringBuilder constructor throws
        // NullPointerException on null.
        StringBuilder sb = new StringBuilder(originMsg);
        if (e != null) {
            sb.append(LOG_MSG_EXCEPTION_SEPARATOR);
            sb.append(changeThrowable2String(e));
        }

        if (!sExtralInfoAppend) return sb.toString();

        // The prefix goes before both the message and any exception text.
        String logExtralInfo = new StringBuilder(createExtralLogMsg()).append(sb).toString();

        return logExtralInfo;
    }

    //Desc:是否需要写日志到logcat
    private static boolean needWriteLog2Logcat(LogLevel level) {
        // With the threshold at WARN (3), an INFO (2) call is dropped and an ERROR (4) call is
        // written.
        return level.getValue() >= sLogLevelWrite.getValue();
    }

    //Desc:写入日志到logcat
    private static void writeLog2Logcat(LogLevel level, String tag, String msg) {
        // Each level maps to the matching android.util.Log call.
        switch (level) {
            case VERBOSE:
                Log.v(tag, msg);
                break;
            case DEBUG:
                Log.d(tag, msg);
                break;
            case INFO:
                Log.i(tag, msg);
                break;
            case WARN:
                Log.w(tag, msg);
                break;
            case ERROR:
                Log.e(tag, msg);
                break;
            default:
                Log.v(tag, msg);
                break;
        }
    }

    /**
     * 创建额外附加的日志信息：[ThreadId),FileName:MethodName:LineNumber] -->
     *
     * @return [ThreadId),FileName:MethodName:LineNumber] -->
     */
    private static String createExtralLogMsg() {
        StringBuilder sb = new StringBuilder();
        // Any failure is swallowed and the text built so far is returned; when no caller frame is
        // found, getFileName on null throws and the prefix stops after the thread id.
        try {
            sb.append("[");
            Thread thread = Thread.currentThread();
            sb.append("").append(thread.getId()).append(")");
            StackTraceElement traceElement = getStackTraceElement(thread);
            sb.append(LOG_MSG_SEPARATOR_2);
            sb.append(traceElement.getFileName()).append(LOG_MSG_SEPARATOR);
            sb.append(traceElement.getMethodName()).append(LOG_MSG_SEPARATOR);
            sb.append(traceElement.getLineNumber());
            sb.append("] -->");
            sb.append(" ");
        } catch (Exception e) {
        }
        return sb.toString();
    }

    //过滤到命意义的堆栈
    private static StackTraceElement getStackTraceElement(Thread thread) {
        // Native frames and frames from Thread, Log and LogUtil itself are skipped, so the first
        // remaining frame is the nearest one outside them; the result is null when none remains.
        StackTraceElement[] traceElements = thread.getStackTrace();
        StackTraceElement traceElement = null;

        for (StackTraceElement elem : traceElements) {
            if (!elem.isNativeMethod() &&
                    !elem.getClassName().equals(Thread.class.getName()) &&
                    !elem.getClassName().equals(Log.class.getName()) &&
                    !elem.getClassName().equals(LogUtil.class.getName())) {
                traceElement = elem;
                break;
            }
        }
        return traceElement;
    }

    //将异常堆栈转换成字符串
    private static String changeThrowable2String(Throwable t) {
        // Prints the throwable's trace and then each cause's trace in turn, all into one string.
        Writer writer = new StringWriter();
        PrintWriter pw = new PrintWriter(writer);
        t.printStackTrace(pw);
        Throwable ex = t.getCause();
        while (ex != null) {
            ex.printStackTrace(pw);
            ex = ex.getCause();
        }
        // Closing flushes the PrintWriter so the StringWriter holds all output before it is read.
        pw.close();
        return writer.toString();
    }

}
