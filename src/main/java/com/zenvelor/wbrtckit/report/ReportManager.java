/*
 * Keeps one process-wide CommonInfo that every report bean copies when it is constructed. init
 * must run before any BizReport or TimingReport is created, or those reports hold null common
 * info. Apart from the room id, client id and business name passed to init, the values are fixed
 * strings.
 */
package com.zenvelor.wbrtckit.report;

import android.content.Context;

import com.zenvelor.wbrtckit.report.bean.CommonInfo;

public class ReportManager {
    private static ReportManager instance = null;
    private Context mContext = null;
    private CommonInfo commonInfo;
    private int state = 1;

    private ReportManager() {}

    /**
     * Creates the single instance lazily under a class lock, checking twice so the lock is taken
     * only while instance is still null.
     */
    public static ReportManager getInstance() {
        if (instance == null) {
            synchronized (ReportManager.class) {
                if (instance == null) {
                    instance = new ReportManager();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps only the application context when one is given, replaces any earlier common info, and
     * always returns true. Reports built before a second init keep the old object.
     */
    public boolean init(Context context, String roomId, String clientId, String bizName) {
        if (context != null) {
            mContext = context.getApplicationContext();
        }
        commonInfo = buildCommonInfo(roomId, clientId, bizName);
        return true;
    }


    public CommonInfo getCommonInfo() {
        if (commonInfo == null) {
            return null;
        }
        return commonInfo;
    }

    private CommonInfo buildCommonInfo(String roomId, String clientId, String bizName) {
        CommonInfo commonInfo = new CommonInfo();
        // The client id is reported as the user id.
        commonInfo.userId = clientId;
        commonInfo.biz = bizName;
        commonInfo.deviceVersion = "no";
        commonInfo.device = "no";
        commonInfo.osType = "android";
        commonInfo.osVersion = "no";
        commonInfo.platform = "app";
        commonInfo.roomId = roomId;
        commonInfo.sdkVersion = "1.6.1.0";
        return commonInfo;
    }

}
