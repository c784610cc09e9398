package com.dortefen.lbg.meeting.lib.utils;

import android.content.Context;

/**
 * 状态栏高度：取系统的 status_bar_height，取不到时按 25dp 计
 */
public class StatusBarUtils {

    public static int getStatusBarHeightCompat(Context context) {
        int height = CommonUtils.getStatusBarHeight(context);
        return height > 0 ? height : CommonUtils.dip2px(context, 25);
    }
}
