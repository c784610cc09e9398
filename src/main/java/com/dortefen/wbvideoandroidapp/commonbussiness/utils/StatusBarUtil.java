package com.dortefen.wbvideoandroidapp.commonbussiness.utils;

import android.app.Activity;

/**
 * 状态栏着色
 */
public class StatusBarUtil {

    /**
     * @param colorRes 状态栏颜色的资源 id
     */
    public static void setStatusBar(Activity activity, int colorRes) {
        activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
    }
}
