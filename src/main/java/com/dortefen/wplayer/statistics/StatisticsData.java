/*
 * Carries everything one report needs: business id, coordinates, test flag, and the player, cache
 * and network snapshots. It also holds a retry counter that the uploader advances after failed
 * posts. The user-info list is static, so every instance and the JSON builder see the same list.
 */
package com.dortefen.wplayer.statistics;

import com.dortefen.wplayer.statistics.player.StatisticsPlayerData;
import com.dortefen.wplayer.statistics.util.NetWorkUtil;
import com.dortefen.wplayer.statistics.videocache.StatisticsVideoCacheData;

import java.util.LinkedList;
import java.util.List;

public class StatisticsData {

    private static List<String> userInfos = new LinkedList<>();
    /**
     * Counts failed posts already re-queued and starts at 0 for a fresh report.
     */
    private int retry = 0;
    private String biz;
    private String longitude = StatisticsManager.DEFAULT_LONGITUDE;
    private String latitude = StatisticsManager.DEFAULT_LATITUDE;
    private boolean isTestEnv = false;
    private StatisticsPlayerData playerData;
    private NetWorkUtil.NetWrokInfo netInfo;
    private StatisticsVideoCacheData cacheData;
    private int unusedCounter = 0;

    /**
     * Replaces the reference with the caller's list itself, so later edits to that list appear in
     * reports built afterwards.
     */
    public static void setUserInfos(List<String> infos) {
        userInfos = infos;
    }

    public static List<String> getUserInfos() {
        return userInfos;
    }

    public String getBiz() {
        return biz;
    }

    public void setPlayerData(StatisticsPlayerData playerData) {
        this.playerData = playerData;
    }

    public void setNetInfo(NetWorkUtil.NetWrokInfo netInfo) {
        this.netInfo = netInfo;
    }

    public void setCacheData(StatisticsVideoCacheData cacheData) {
        this.cacheData = cacheData;
    }

    public void setBiz(String biz) {
        this.biz = biz;
    }

    public void setTestEnv(boolean isTestEnv) {
        this.isTestEnv = isTestEnv;
    }

    public NetWorkUtil.NetWrokInfo getNetInfo() {
        return netInfo;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public StatisticsPlayerData getPlayerData() {
        return playerData;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public StatisticsVideoCacheData getCacheData() {
        return cacheData;
    }

    public void incrementRetry() {
        ++retry;
    }

    public int getRetry() {
        return retry;
    }

    /**
     * Allows three retries. With retry at 0, 1 and 2 a failure re-queues and increments; at 3 it
     * stops, giving four attempts in all.
     */
    public boolean canRetry() {
        return retry <= 2;
    }

    /**
     * The uploader uses this to delay re-sent reports by one second, while first attempts go out
     * at once.
     */
    public boolean hasRetried() {
        return retry > 0;
    }

    public boolean isTestEnv() {
        return isTestEnv;
    }

    @Override
    public String toString() {
        return "StatisticsData{" +
                "retry=" + retry +
                ", biz='" + biz + '\'' +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", isTestEnv=" + isTestEnv +
                ", netWrokInfo=" + netInfo +
                ", playerData=" + playerData +
                ", videoCacheData=" + cacheData +
                '}';
    }
}
