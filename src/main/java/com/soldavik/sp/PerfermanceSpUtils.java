/*
 * Keeps two integer settings for performance reporting, the report interval and a user filter, in
 * the "perfermance_sp" file. The keys carry no user id, so all users share them. getInstance
 * lazily builds one shared instance with the fixed file name, while the public constructor opens
 * any file name as a separate store.
 */
package com.soldavik.sp;

import android.content.Context;

import com.db.sp.BaseSharedPrefersStore;
import com.soldavik.hotfix.util.HyApplicationContext;

/**
 * 系统性能相关的信息操作
 */
public class PerfermanceSpUtils extends BaseSharedPrefersStore {
    private static final String PREFERS_FILE_NAME = "perfermance_sp";

    //上报间隔
    public static final String REPORT_INTERVAL = "report_interval";

    //上报用户筛选
    public static final String REPORT_USER_FILTER = "report_user_filter";

    private static volatile PerfermanceSpUtils mInstance;

    public PerfermanceSpUtils(Context context, String prefersFileName) {
        super(context, prefersFileName);
    }

    public static PerfermanceSpUtils getInstance() {
        if (null == mInstance) {
            synchronized (PerfermanceSpUtils.class) {
                if (null == mInstance) {
                    mInstance = new PerfermanceSpUtils(HyApplicationContext.getApplication());
                }
            }
        }
        return mInstance;
    }

    private PerfermanceSpUtils(Context context) {
        super(context, PREFERS_FILE_NAME);
    }


    /**
     * 保存或者更新上报间隔
     */
    public void setReportInterval(int interval) {
        saveInt(REPORT_INTERVAL, interval);
    }

    public int getReportInterval() {
        return getInt(REPORT_INTERVAL, 0);
    }


    /**
     * 保存筛选信息
     */
    public void setReportUserFilter(int reportUserFilter) {
        saveInt(REPORT_USER_FILTER, reportUserFilter);
    }

    public int getReportUserFilter() {
        // Defaults to -1 rather than 0, so an unset filter can be told apart from a saved 0.
        return getInt(REPORT_USER_FILTER, -1);
    }

}
