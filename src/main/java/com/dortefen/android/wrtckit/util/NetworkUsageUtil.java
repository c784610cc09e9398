/*
 * Holds the static baselines that UsageTimerTask reads and updates: start and previous byte
 * counts, times and the idle flag. The short start overloads forward to start(msg, durationSec)
 * with a default of 5 * 60 = 300 seconds.
 */
package com.dortefen.android.wrtckit.util;

import java.util.Timer;

public class NetworkUsageUtil {

    static final String TAG = NetworkUsageUtil.class.getSimpleName();
    private static final boolean isActivated = false;
    static boolean isIdle = true;
    private static Timer timer;
    static long preTime;
    static long preRx;
    static long preTx;
    static long startTime;
    static long startRx;
    static long startTx;

    public static void start() {
        start("", 5 * 60);
    }

    public static void start(String msg) {
        start(msg, 5 * 60);
    }

    public static synchronized void start(final String msg, final long durationSec) {
    }

    public static synchronized void stop() {
    }
}
