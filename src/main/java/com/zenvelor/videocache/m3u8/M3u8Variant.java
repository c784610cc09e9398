package com.zenvelor.videocache.m3u8;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个码率的媒体播放列表：码率和它的分片地址
 */
public class M3u8Variant {

    private final long bandwith;
    private final List<String> urls = new ArrayList<>();

    public M3u8Variant(long bandwith) {
        this.bandwith = bandwith;
    }

    public long getBandwith() {
        return bandwith;
    }

    public List<String> getUrls() {
        return urls;
    }

    @Override
    public String toString() {
        return "M3u8Variant{bandwith=" + bandwith + ", segments=" + urls.size() + '}';
    }
}
