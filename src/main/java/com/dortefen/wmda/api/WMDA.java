package com.dortefen.wmda.api;

import android.app.Application;
import android.content.Context;

import com.dortefen.wmda.analysis.DataAnalysisApi;
import com.dortefen.wmda.autobury.ActivityLifecycleTracker;
import com.dortefen.wmda.config.AbTestManager;
import com.dortefen.wmda.config.CollectSwitch;
import com.dortefen.wmda.core.EventSender;
import com.dortefen.wmda.core.PageRecorder;
import com.dortefen.wmda.util.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * Description: WMDA统计入口：初始化、用户、自定义事件
 */
public class WMDA {

    public static synchronized void init(WMDAConfig config) {
        if (config == null || config.getContext() == null) {
            return;
        }
        Context context = config.getContext().getApplicationContext();
        Logger.isDebug = config.isDebug();
        DataAnalysisApi.init(context);
        PageRecorder.getInstance().setAppKey(config.getAppKey());
        CollectSwitch.getInstance().init(context);
        AbTestManager.getInstance().init(context);
        EventSender.getInstance().init(context, config.getAppID(), config.getChannelID());
        // 页面自动采集
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(new ActivityLifecycleTracker(context));
        }
    }

    public static void setUserID(String userID) {
        EventSender.getInstance().setUserId(userID);
    }

    public static void setPrivacyGranted(boolean granted) {
        EventSender.getInstance().setPrivacyGranted(granted);
    }

    public static void trackEvent(long eventId, Map<String, String> params) {
        trackEvent(eventId, -1, null, params);
    }

    /**
     * 自定义事件
     *
     * @param eventValue 事件值，-1为无
     * @param category   业务线
     */
    public static void trackEvent(long eventId, long eventValue, String category, Map<String, String> params) {
        if (!CollectSwitch.getInstance().isEnabled()) {
            return;
        }
        try {
            JSONObject event = new JSONObject();
            event.put("event_type", "custom");
            event.put("event_id", eventId);
            event.put("event_value", eventValue);
            event.put("category", category == null ? "" : category);
            if (params != null) {
                event.put("params", new JSONObject(params));
            }
            EventSender.getInstance().send(event);
        } catch (JSONException e) {
            Logger.error("WMDA", "trackEvent error: ", e);
        }
    }
}
