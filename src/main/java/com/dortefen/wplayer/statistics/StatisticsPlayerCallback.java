package com.dortefen.wplayer.statistics;

/**
 * Receives the collected statistics for one playback when StatisticsPlayerManager.callback is
 * invoked.
 */
public interface StatisticsPlayerCallback {

    void onCompleted(StatisticsPlayerData data);

}
