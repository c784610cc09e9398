package com.utils.log;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 友盟统计打点：init 后由 ins() 取得单例，log 把事件交给 MobclickAgent。未 init 或事件 id 为空时不打点。
 */
public class LogUmengAgent {

    private static LogUmengAgent instance;
    private static Context mContext;

    private LogUmengAgent() {
    }

    public static void init(Context context) {
        if (context != null) {
            mContext = context.getApplicationContext();
        }
    }

    public static synchronized LogUmengAgent ins() {
        if (instance == null) {
            instance = new LogUmengAgent();
        }
        return instance;
    }

    public void log(LogUmengEnum logUmengEnum) {
        if (logUmengEnum != null) {
            log(logUmengEnum.getEventid());
        }
    }

    public void log(String eventId) {
        if (mContext == null || TextUtils.isEmpty(eventId)) return;
        MobclickAgent.onEvent(mContext, eventId);
    }

    public void log(LogUmengEnum logUmengEnum, Map<String, Object> map) {
        if (logUmengEnum != null) {
            log(logUmengEnum.getEventid(), map);
        }
    }

    public void log(String eventId, Map<String, Object> map) {
        if (mContext == null || TextUtils.isEmpty(eventId)) return;
        MobclickAgent.onEventObject(mContext, eventId, map);
    }

    public HashMap<String, Object> genKeyValueMap(String key, Object value) {
        HashMap<String, Object> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * 同 genKeyValueMap，另带打点时间 timestamp（毫秒）
     */
    public HashMap<String, Object> genKeyValueMapTimeStamp(String key, Object value) {
        HashMap<String, Object> map = genKeyValueMap(key, value);
        map.put("timestamp", System.currentTimeMillis());
        return map;
    }
}
