/*
 * Sends WMDA analytics events tagged with the current user's id, empty cate and area fields, and
 * an android os marker, returning without tracking when the context is null.
 */
package com.utils;

import android.content.Context;

import com.dortefen.wmda.api.WMDA;

import java.util.HashMap;
import java.util.Map;

public class WMDAUtils {

    public static void points(long eventId, Context context) {
        if (context == null) {
            return;
        }
        Map<String, String> extraMap = new HashMap<>(4);
        extraMap.put("buser_id", UserUtils.getUserId(context));
        extraMap.put("cate", "");
        extraMap.put("area", "");
        extraMap.put("os", "android");
        WMDA.trackEvent(eventId, extraMap);
    }

    public static void points(long eventId, Context context, Map<String, String> map) {
        if (context == null) {
            return;
        }
        Map<String, String> extraMap = new HashMap<>(4);
        extraMap.put("buser_id", UserUtils.getUserId(context));
        extraMap.put("cate", "");
        extraMap.put("area", "");
        extraMap.put("os", "android");
        // Caller entries are copied after the defaults, so a key such as cate or area in the map
        // replaces the empty default value.
        extraMap.putAll(map);
        WMDA.trackEvent(eventId, extraMap);
    }
}
