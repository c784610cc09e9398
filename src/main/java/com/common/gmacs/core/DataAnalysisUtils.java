package com.common.gmacs.core;

import android.content.Context;

import com.common.gmacs.utils.GLog;
import com.dortefen.wmdalite.api.WmdaLiteAPI;

import java.util.HashMap;

/**
 * Reports the SDK's analytics events (Gmacs.EVENT_*) through WMDA lite. Events tracked for a client
 * carry its user id and source.
 */
public final class DataAnalysisUtils {
    private static final String TAG = "DataAnalysisUtils";
    private static Context appContext;
    private static boolean consoleLog;

    private DataAnalysisUtils() {
    }

    public static void init(Context context, boolean consoleLogEnable) {
        appContext = context;
        consoleLog = consoleLogEnable;
    }

    public static void trackEvent(WChatClient client, int eventId, HashMap<String, String> params) {
        HashMap<String, String> event = params == null ? new HashMap<String, String>() : new HashMap<>(params);
        if (client != null) {
            event.put("user_id", client.getUserId());
            event.put("user_source", String.valueOf(client.getSource()));
        }
        trackEvent(eventId, event);
    }

    public static void trackEvent(int eventId, HashMap<String, String> params) {
        if (consoleLog) {
            GLog.d(TAG, "trackEvent " + eventId + " " + params);
        }
        // Nothing is reported before init hands in the context.
        if (appContext != null) {
            WmdaLiteAPI.trackEvent(appContext, String.valueOf(eventId),
                    params == null ? new HashMap<String, String>() : params);
        }
    }
}
