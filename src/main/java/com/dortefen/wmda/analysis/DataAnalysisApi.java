package com.dortefen.wmda.analysis;

import android.content.Context;

import com.dortefen.wmda.core.EventSender;

/**
 * Description: 数据分析接口，WMDA.init时设置全局Context
 */
public class DataAnalysisApi {

    private static volatile Context sApplicationContext;

    public static void init(Context context) {
        sApplicationContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return sApplicationContext;
    }

    public static void setPrivacyGranted(boolean granted) {
        EventSender.getInstance().setPrivacyGranted(granted);
    }
}
