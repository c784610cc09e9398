package com.zenvelor.core.struct;

import java.util.HashMap;

/**
 * 一个视频 stage 的素材信息与卡顿统计，供编辑上报使用
 */
public class VideoInfo {
    public String url;
    public long duration;
    public float crop_duration;
    public int width;
    public int height;
    public int orient;
    public int preset_orient;
    public float preset_speed;
    public double fps;
    public int video_bitrate;
    public String video_mine;
    public int audio_sample_rate;
    public int audio_bitrate;
    public String audio_mine;
    /** 卡顿总次数 */
    public int interval_block_count;
    /** 每一秒的卡顿次数 */
    public HashMap<Integer, Integer> block_count_one_seconds;
}
