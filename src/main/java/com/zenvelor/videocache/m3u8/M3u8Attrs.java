package com.zenvelor.videocache.m3u8;

/**
 * 主播放列表中一个码率的属性
 */
public class M3u8Attrs {

    private final long bandwidth;
    private final String resolution;
    private final String url;

    public M3u8Attrs(long bandwidth, String resolution, String url) {
        this.bandwidth = bandwidth;
        this.resolution = resolution;
        this.url = url;
    }

    public long getBandwidth() {
        return bandwidth;
    }

    public String getResolution() {
        return resolution;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "M3u8Attrs{bandwidth=" + bandwidth + ", resolution='" + resolution + "', url='" + url + "'}";
    }
}
