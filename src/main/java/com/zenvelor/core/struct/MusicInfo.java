package com.zenvelor.core.struct;

/**
 * 一个音乐 stage 的素材地址和在音乐中的起点（毫秒）
 */
public class MusicInfo {
    public String url;
    public long music_start;
}
