package com.dortefen.wplayer.statistics.pipeline;

/**
 * 播放上报用的缓存侧数据：原始地址和首包时间
 */
public class ReportData {

    public String originalUrl;
    /**
     * Time the first packet arrived, -1 until known.
     */
    public long receiveFirstPacket = -1;
}
