package com.dortefen.certify.core;

import android.app.Activity;
import android.net.Uri;

import com.dortefen.certify.WubaAgent;

/**
 * 认证页面创建前的准备：初始化埋点并记录打开的页面
 */
public class ActivityInitializer {

    public static void init(Activity activity) {
        WubaAgent.getInstance().init(activity);
        Uri data = activity.getIntent().getData();
        WubaAgent.getInstance().onAction(data != null ? data.getFragment() : activity.getClass().getSimpleName(), "show");
    }
}
