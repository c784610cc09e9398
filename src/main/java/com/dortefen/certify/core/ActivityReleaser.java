package com.dortefen.certify.core;

import android.app.Activity;

/**
 * 认证页面销毁时释放它的滑动返回布局
 */
public class ActivityReleaser {

    public static void release(Activity activity) {
        SwipeBackUtils.release(activity);
    }
}
