package com.telnetor.sdk.base.buriedpoint;

import com.telnetor.sdk.utils.CommonUtils;
import com.telnetor.sdk.utils.DebugLog;

import java.util.HashMap;
import java.util.Map;

/**
 * 点击埋点: 事件id加公共参数, 记入SDK日志
 */
public class BuriedPointTracker {

    public static Map<String, String> getCommonParams() {
        Map<String, String> params = new HashMap<>();
        params.put("platFrom", "app");
        params.put("systemType", "1");
        params.put("appVersionName", CommonUtils.getAppVersionName());
        params.put("systemVersion", CommonUtils.getSystemVersion());
        return params;
    }

    public static void track(String eventId, Map<String, String> params) {
        DebugLog.info("track", eventId + " " + params);
    }
}
