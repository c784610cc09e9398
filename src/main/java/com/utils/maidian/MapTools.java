/*
 * Sends each tracking event at most once per key until resetMap clears the recorded keys. maiDian
 * checks the key with canMaidian, records it with updateValue, and then calls WMDAUtils.points.
 * Callers share one MapTools instance across calls to get this deduplication.
 */
package com.utils.maidian;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MapTools {
    private Map<String, Boolean> initMap = new HashMap<>();

    public MapTools() {
    }

    public int getCount() {
        return this.initMap.size();
    }

    public synchronized void updateValue(String key) {
        this.initMap.put(key, true);
    }

    public synchronized void resetMap() {
        this.initMap.clear();
    }

    public synchronized boolean canMaidian(String key) {
        // An empty map gives true, which is the same result containsKey would give.
        return this.initMap != null && this.initMap.size() == 0 ? true : !this.initMap.containsKey(key);
    }

    public static void maiDian(long action, Context context, MapTools mapTools, Map<String, String> params, String key) {
        // A null or empty key falls back to the action id as text, so action 10286 uses the key
        // "10286".
        if (TextUtils.isEmpty(key)) {
            key = "" + action;
        }

        if (mapTools.canMaidian(key)) {
            Log.d("显示埋点", "Symbol:" + key);
            mapTools.updateValue(key);
            if (params == null) {
                WMDAUtils.points(action, context);
            } else {
                WMDAUtils.points(action, context, params);
            }
        }

    }
}
