/*
 * Holds one lazily created, process-wide slot for a single statistics listener and forwards each
 * data object passed to callback to whichever listener was registered last.
 */
package com.dortefen.wplayer.statistics;

import com.dortefen.wplayer.statistics.player.StatisticsPlayerData;

public class StatisticsPlayerManager {
    private StatisticsPlayerCallback mCallback;
    private static StatisticsPlayerManager mStatisticsPlayerManager = null;
    private StatisticsPlayerManager() {
        mCallback = null;
    }

    public static StatisticsPlayerManager getInstance() {
        // The second null check inside the lock keeps two threads that both saw null from each
        // creating an instance.
        if (mStatisticsPlayerManager == null) {
            synchronized (StatisticsPlayerManager.class) {
                if (mStatisticsPlayerManager == null) {
                    mStatisticsPlayerManager = new StatisticsPlayerManager();
                }
            }
        }
        return mStatisticsPlayerManager;
    }

    public void registerCallback(StatisticsPlayerCallback callback) {
        // Replaces any earlier listener, since only one is held.
        this.mCallback = callback;
    }

    public void unregisterCallback() {
        mCallback = null;
    }

    public void callback(StatisticsPlayerData data) {
        // With no listener registered, the data is dropped without error.
        if (mCallback != null) {
            mCallback.onCompleted(data);
        }
    }

    public boolean hasCallback() {
        return mCallback != null;
    }
}
