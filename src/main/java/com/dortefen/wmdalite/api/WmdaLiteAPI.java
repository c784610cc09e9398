package com.dortefen.wmdalite.api;

import android.content.Context;
import android.util.Log;

import com.dortefen.wmdalite.NetworkUtils;

import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;

/**
 * 轻量统计：事件带上当前网络类型按行写入本地事件文件
 */
public class WmdaLiteAPI {

    private static final String TAG = "WmdaLiteAPI";
    public static final String EVENT_FILE = "wmdalite_events.log";

    public static synchronized void trackEvent(Context context, String eventId, Map<String, String> params) {
        if (context == null) {
            return;
        }
        try {
            JSONObject event = new JSONObject();
            event.put("event_id", eventId);
            event.put("net_type", NetworkUtils.getNetworkType(context));
            event.put("time", System.currentTimeMillis());
            if (params != null) {
                event.put("params", new JSONObject(params));
            }
            File file = new File(context.getApplicationContext().getFilesDir(), EVENT_FILE);
            try (FileWriter writer = new FileWriter(file, true)) {
                writer.write(event.toString() + "\n");
            }
        } catch (Exception e) {
            Log.e(TAG, "trackEvent error", e);
        }
    }
}
