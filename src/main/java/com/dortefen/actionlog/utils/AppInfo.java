package com.dortefen.actionlog.utils;

import android.content.Context;

/**
 * 应用信息
 */
public class AppInfo {

    /**
     * 当前定位的城市名，取自业务方设置的IHeaderInfo
     */
    public static String getLocationName(Context context) {
        return ActionLogSetting.getHeaderInfo().getCityName(context);
    }
}
