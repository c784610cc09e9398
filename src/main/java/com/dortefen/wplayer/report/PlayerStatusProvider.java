/*
 * Lets a component expose the player's current status on request.
 */
package com.dortefen.wplayer.report;

/**
 * 播放器状态提供接口
 */
public interface PlayerStatusProvider {
    PlayerRealTimeReporter.PlayerStatus getPlayerStatus();
}
