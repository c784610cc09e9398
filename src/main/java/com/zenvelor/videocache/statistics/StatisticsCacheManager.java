/*
 * Keeps per-URL download statistics and VideoData records in memory until a caller takes them out.
 * putData merges each new sample into any stored one for the same URL, putVideoData stores the
 * record by its proxy URL, and getStatisticsData removes both entries and combines them into one
 * result. The needStatistics flag is only toggled by init and release and does not clear the maps.
 */
package com.zenvelor.videocache.statistics;

import com.dortefen.wplayer.statistics.videocache.VideoData;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class StatisticsCacheManager {
    private static StatisticsCacheManager mStatisticsCacheManager;

    //存统计用的内存数据
    private Map<String, StatisticsVideoCacheData> mDataMaps;
    private Map<String, VideoData> mVideoDatas;

    private boolean needStatistics = false;

    /**
     * Lazily creates the single instance, rechecking under the class lock.
     */
    public static StatisticsCacheManager getInstance(){
        if(null == mStatisticsCacheManager) {
            synchronized (StatisticsCacheManager.class) {
                if(null == mStatisticsCacheManager) {
                    mStatisticsCacheManager = new StatisticsCacheManager();
                }
            }
        }
        return mStatisticsCacheManager;
    }

    private StatisticsCacheManager(){
        mDataMaps = new HashMap<>();
        mVideoDatas = new HashMap<>();
    }

    public void init(){
        needStatistics = true;
    }

    public void release(){
        needStatistics = false;
    }

    public boolean needStatistics(){
        return needStatistics;
    }

    public StatisticsVideoCacheData getStatisticsData(String proxyUrl){
        StatisticsVideoCacheData __statisticsData = null;
        VideoData __videoData = null;

        try {
            // Entries are removed, so each URL's data is returned once; a later call for the same
            // URL starts from a fresh object.
            __statisticsData = mDataMaps.remove(proxyUrl);
            __videoData = mVideoDatas.remove(proxyUrl);
        }catch (Exception e){
            e.printStackTrace();
        }

        Log.d("StatisticsCacheManager", "getStatisticsData , url:"+proxyUrl+",__statisticsData:"+__statisticsData+",__videoData:"+__videoData);

        if(null == __statisticsData) {
            __statisticsData = new StatisticsVideoCacheData();
        }else{
            // Only stored data gets its average speed computed; a fresh object keeps speed 0.
            __statisticsData.calculateSpeed();
        }
        if(null != __videoData) {
            __statisticsData.dealwith(__videoData);
        }
        return __statisticsData;
    }

    public void putVideoData(VideoData videoData){
        try{
            mVideoDatas.put(videoData.getProxyUrl(), videoData);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void putData(StatisticsVideoCacheData statisticsData){
        // Byte counts and times of the old entry are added into the argument, which is then copied
        // so later changes to the caller's object do not reach the stored entry.
        StatisticsVideoCacheData oldStatisticsData = mDataMaps.remove(statisticsData.getUrl());
        if (null != oldStatisticsData){
            statisticsData.merge(oldStatisticsData);
        }
        StatisticsVideoCacheData _currentStatisticsData = StatisticsVideoCacheData.copy(statisticsData);
        mDataMaps.put(_currentStatisticsData.getUrl(), _currentStatisticsData);
    }
}
