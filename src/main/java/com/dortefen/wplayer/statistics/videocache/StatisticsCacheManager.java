/*
 * Process-wide store that holds per-play video cache statistics until they are read out. Records
 * live by play id, VideoData by proxy URL, and local-cache flags by play id. getStatisticsData
 * consumes the record and flag for a play id, joins them with the VideoData for the URL and
 * returns one record. The needStatistics flag, set by init and cleared by release, is checked only
 * by statisticsHasLocalCache.
 */
package com.dortefen.wplayer.statistics.videocache;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class StatisticsCacheManager {
    public static final String TAG = "StatisticsCacheManager";
    private static volatile StatisticsCacheManager mStatisticsCacheManager;
    private boolean needStatistics = false;

    private Map<String, StatisticsVideoCacheData> mDataMaps = new HashMap<>();
    private Map<String, VideoData> mVideoDatas = new HashMap<>();
    private Map<String, Integer> mHasLocalCache = new HashMap<>();

    private StatisticsCacheManager() {

    }

    /**
     * Double-checked locking; the volatile field lets threads that skip the synchronized block see
     * the finished instance.
     */
    public static StatisticsCacheManager getInstance() {
        if (null == mStatisticsCacheManager) {
            synchronized (StatisticsCacheManager.class) {
                if (null == mStatisticsCacheManager) {
                    mStatisticsCacheManager = new StatisticsCacheManager();
                }
            }
        }
        return mStatisticsCacheManager;
    }

    public void init() {
        needStatistics = true;
    }

    public boolean needStatistics() {
        return needStatistics;
    }

    public void putData(StatisticsVideoCacheData newData) {
        // Removing the previous record for the play id and merging it in accumulates traffic. For
        // example, stored 1000 bytes/200 ms plus new 500 bytes/100 ms leaves 1500 bytes/300 ms. A
        // copy is stored, so later changes to newData do not touch the map entry.
        StatisticsVideoCacheData oldData = mDataMaps.remove(newData.getPlayId());
        if (null != oldData) {
            newData.merge(oldData);
        }
        Log.d(TAG, "putData , url:" + newData.getUrl()  + ",_oldData:" + oldData + ",__newData:" + newData);
        StatisticsVideoCacheData temData = StatisticsVideoCacheData.copy(newData);
        mDataMaps.put(temData.getPlayId(), temData);
    }

    public void putVideoData(VideoData data) {
        try {
            mVideoDatas.put(data.getProxyUrl(), data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void putHasLocalCache(String playId, int isHasLocalCache) {
        try {
            // The first flag for a play id wins; later calls are ignored until getStatisticsData
            // removes it.
            boolean needReset = mHasLocalCache.get(playId) == null;
            if (needReset) {
                mHasLocalCache.put(playId, isHasLocalCache);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public StatisticsVideoCacheData getStatisticsVideoCacheData(String proxyUrl) {
        return mDataMaps.get(proxyUrl);
    }

    public VideoData getVideoData(String proxyUrl) {
        return mVideoDatas.get(proxyUrl);
    }

    public StatisticsVideoCacheData getStatisticsData(String url, String playId) {
        StatisticsVideoCacheData tempVideoCacheData = null;
        try {
            tempVideoCacheData = mDataMaps.remove(playId);
        } catch (Exception e) {
            Log.e(TAG, "getStatisticsData , url:" + url + ", get Video Cache Data error.");
        }
        VideoData tempVideoData = null;
        try {
            // Read without removal, so the VideoData stays available for later calls with the same
            // URL.
            tempVideoData = mVideoDatas.get(url);
        } catch (Exception e) {
            Log.e(TAG, "getStatisticsData , url:" + url + ", get Video Data error.");
        }
        int _hasLocalCache = -1;
        try {
            // When no flag is stored, remove returns null and unboxing it throws; the catch
            // absorbs this, so the value stays -1.
            _hasLocalCache = mHasLocalCache.remove(playId);
        } catch (Exception e) {
            Log.e(TAG, "getStatisticsData , url:" + url + ", get local cache status error.");
        }
        Log.d(TAG, "getStatisticsData , url:" + url + ",__statisticsData:" + tempVideoCacheData + ",__videoData:" + tempVideoData + ",_hasLocalCache:" + _hasLocalCache);
        boolean needInitData = null == tempVideoCacheData;
        // A missing record is replaced by a default one, and dealwith is told to seed buffer type
        // and cache flag from the VideoData. An existing record instead gets its average speed
        // from the accumulated totals.
        if (needInitData) {
            tempVideoCacheData = new StatisticsVideoCacheData();
        } else {
            tempVideoCacheData.calculateSpeed();
        }
        // Set before dealwith, so for a fresh record the VideoData flag overwrites this value
        // whenever VideoData exists.
        tempVideoCacheData.setHasLocalCache(_hasLocalCache);
        if (null != tempVideoData) {
            tempVideoCacheData.dealwith(tempVideoData, needInitData);
        }
        return tempVideoCacheData;
    }

    public void release() {
        needStatistics = false;
    }

    public void statisticsHasLocalCache(String playId, boolean isHasLocalCache) {
        if (needStatistics()) {
            putHasLocalCache(playId,isHasLocalCache?1:0);
        }
    }
}
