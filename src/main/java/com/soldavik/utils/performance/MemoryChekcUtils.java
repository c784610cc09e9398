package com.soldavik.utils.performance;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Locale;

/**
 * 内存占用率：系统报告的已用内存占总内存的比例
 */
public class MemoryChekcUtils {

    /**
     * @return 整机内存占用百分比，保留两位小数，如 "75.00"
     */
    public static String getMemoryRate(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        float rate = info.totalMem > 0 ? 100f * (info.totalMem - info.availMem) / info.totalMem : 0f;
        return String.format(Locale.US, "%.2f", rate);
    }
}
