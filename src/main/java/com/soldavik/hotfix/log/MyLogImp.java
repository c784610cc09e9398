package com.soldavik.hotfix.log;

import android.util.Log;

import com.tencent.tinker.lib.util.TinkerLog;

/**
 * Tinker的日志输出到logcat
 */
public class MyLogImp implements TinkerLog.TinkerLogImp {

    private static String format(String format, Object... params) {
        return (params == null || params.length == 0) ? format : String.format(format, params);
    }

    @Override
    public void v(String tag, String format, Object... params) {
        Log.v(tag, format(format, params));
    }

    @Override
    public void i(String tag, String format, Object... params) {
        Log.i(tag, format(format, params));
    }

    @Override
    public void w(String tag, String format, Object... params) {
        Log.w(tag, format(format, params));
    }

    @Override
    public void d(String tag, String format, Object... params) {
        Log.d(tag, format(format, params));
    }

    @Override
    public void e(String tag, String format, Object... params) {
        Log.e(tag, format(format, params));
    }

    @Override
    public void printErrStackTrace(String tag, Throwable tr, String format, Object... params) {
        Log.e(tag, format(format, params), tr);
    }
}
