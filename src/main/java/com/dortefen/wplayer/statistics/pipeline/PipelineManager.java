/*
 * Builds the report record for one playback. A player URL that points at the local proxy is cut
 * back to its target URL, and the cache manager is asked for the video entry under that URL to
 * recover its original address. The first-packet flag is copied from the cache entry kept under
 * the play id. The class is a lazily created singleton and keeps no state of its own between
 * calls.
 */
package com.dortefen.wplayer.statistics.pipeline;

import android.text.TextUtils;

import com.dortefen.wplayer.statistics.videocache.StatisticsCacheManager;
import com.dortefen.wplayer.statistics.videocache.StatisticsVideoCacheData;
import com.dortefen.wplayer.statistics.videocache.VideoData;

import java.net.URLDecoder;

/**
 * PipelineManager
 */

public class PipelineManager {
    public static final String PLAY_ID_KEY = "play_id";
    private static final String PROXY_HOST = "127.0.0.1";
    private static final String TAG = "PipelineManager";

    private static volatile PipelineManager mPipelineManager;

    private PipelineManager() {
    }

    /**
     * Percent-decodes as UTF-8, turning a plus into a space; if decoding throws, such as on a
     * malformed escape, the input is returned unchanged.
     */
    private static String decode(String url) {
        try {
            return URLDecoder.decode(url, "utf-8");
        } catch (Exception e) {
            return url;
        }
    }

    /**
     * Double-checked locking: the volatile field makes the fully built instance visible to other
     * threads, and the second null check stops two threads from both creating one.
     */
    public static PipelineManager getInstance() {
        if (mPipelineManager == null) {
            synchronized (PipelineManager.class) {
                if (mPipelineManager == null) {
                    mPipelineManager = new PipelineManager();
                }
            }
        }
        return mPipelineManager;
    }

    public String getRealUrl(String url) {
        if (!TextUtils.isEmpty(url) && !url.startsWith("file:")
                && url.contains(PROXY_HOST)) {
            url = url.substring(url.indexOf("/", 10) + 1);
        }
        return url;
    }

    public ReportData getReportData(String url, String playId) {

        // 组装数据
        ReportData reportData = new ReportData();

        // VideoData
        String realUrl = getRealUrl(url);
        VideoData video_data = StatisticsCacheManager.getInstance().getVideoData(realUrl);
        // Without a cache entry the stripped URL itself is reported as the original.
        String ori_url = video_data != null ? video_data.getOriginalUrl() : realUrl;
        ori_url = decode(ori_url);
        reportData.originalUrl = ori_url;
        StatisticsVideoCacheData statisticsVideoCacheData = StatisticsCacheManager.getInstance()
                .getStatisticsVideoCacheData(playId);
        // Without a cache entry for this play id, receiveFirstPacket keeps the default that
        // ReportData gives it.
        if (statisticsVideoCacheData != null) {
            // 获取首包时间 标记
            reportData.receiveFirstPacket = statisticsVideoCacheData.receiveFirstPacket;
        }
        return reportData;
    }

}
