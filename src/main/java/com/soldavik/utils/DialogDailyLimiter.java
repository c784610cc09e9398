/*
 * Compares today's yyyyMMdd string, built with the default locale and time zone, with the string
 * kept in preferences. Call markShown after showing, so shouldShow returns false until the date
 * string changes.
 */
package com.soldavik.utils;

import android.content.Context;

import com.utils.SpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 每天只弹一次，基于本地日历。
 */
public final class DialogDailyLimiter {
    private static final SimpleDateFormat SDF = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

    /**
     * 今天尚未弹过返回 true，
     * 已弹过返回 false。
     */
    public static boolean shouldShow(Context ctx) {
        String last = SpUtils.getDialogShowTime(ctx);
        // When nothing has been stored, the comparison fails and the dialog shows.
        return !getToday().equals(last);
    }

    /** 记录今天已弹 */
    public static void markShown(Context ctx) {
        SpUtils.setDialogShowTime(ctx, getToday());
    }

    private static String getToday() {
        return SDF.format(new Date());
    }

    private DialogDailyLimiter() {
    }
}
