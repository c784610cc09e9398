/*
 * Measures elapsed wall-clock time per module name through one shared instance. startTimer records
 * the current time in milliseconds under the name. Either stop method removes that entry and
 * reports the difference as strings in an ordered map. A stop without a matching start returns an
 * empty map, and starting the same name again overwrites the earlier start.
 */
package com.dortefen.actionlog.utils;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class TimerUtils {
    private static TimerUtils instance;

    private TimerUtils() {
    }

    public static TimerUtils getInstance() {
        if (instance == null) {
            instance = new TimerUtils();
        }
        return instance;
    }

    private Map<String, Long> timers = new HashMap<>();

    public void startTimer(String moduleName) {
        // Empty or null names are ignored, so no timer is recorded for them.
        if (TextUtils.isEmpty(moduleName) || timers == null) {
            return;
        }
        long currentTime = System.currentTimeMillis();
        timers.put(moduleName, currentTime);
    }

    /**
     * @param args       useTime startTime endTime 这几个关键字被占用了
     */
    public LinkedHashMap<String, String> stopTimer(String moduleName, boolean args) {
        LinkedHashMap<String, String> result = new LinkedHashMap<>();
        // The entry is removed, so a second stop for the same name returns an empty map.
        Long startTime = timers.remove(moduleName);
        Long endTime = System.currentTimeMillis();
        if (startTime == null) {
            return result;
        }
        // For example, a start of 1000 and an end of 1250 give useTime 250. startTime and endTime
        // follow in that order only when args is false.
        result.put("useTime", String.valueOf(endTime - startTime));
        if (!args) {
            result.put("startTime", String.valueOf(startTime));
            result.put("endTime", String.valueOf(endTime));
        }
        return result;
    }

    public LinkedHashMap<String, String> stopTimerTzLens(String moduleName) {
        LinkedHashMap<String, String> result = new LinkedHashMap<>();
        Long startTime = timers.remove(moduleName);
        Long endTime = System.currentTimeMillis();
        if (startTime == null) {
            return result;
        }
        // Reports only the elapsed milliseconds, under the key tz_timelens.
        result.put("tz_timelens", String.valueOf(endTime - startTime));
        return result;
    }
}
