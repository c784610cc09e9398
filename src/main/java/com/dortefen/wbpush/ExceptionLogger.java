/*
 * Logs an exception at error level by appending its toString() to the caller's StringBuilder,
 * which is left modified.
 */
package com.dortefen.wbpush;

/**
 * 异常日志记录工具类
 *
 */
public final class ExceptionLogger
{
    public static void logException(final Exception ex, final StringBuilder desp, final String tag)
    {
        PLog.e(tag, desp.append(ex.toString()).toString());
    }
}
