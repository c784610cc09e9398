/*
 * Declares the single-method listener through which statistics player data is handed over.
 */
package com.dortefen.wplayer.statistics;

import com.dortefen.wplayer.statistics.player.StatisticsPlayerData;

public interface StatisticsPlayerCallback {

    void onCompleted(StatisticsPlayerData data);

}
