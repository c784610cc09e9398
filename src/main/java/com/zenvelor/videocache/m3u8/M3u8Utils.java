package com.zenvelor.videocache.m3u8;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * m3u8 解析结果和码率排序
 */
public final class M3u8Utils {

    private M3u8Utils() {
    }

    /**
     * Lowest bandwidth first, so the first entry is the fallback and a later usable entry wins.
     */
    public static void sort(List<Map.Entry<String, M3u8Variant>> variants) {
        Collections.sort(variants, new Comparator<Map.Entry<String, M3u8Variant>>() {
            @Override
            public int compare(Map.Entry<String, M3u8Variant> a, Map.Entry<String, M3u8Variant> b) {
                return Long.compare(a.getValue().getBandwith(), b.getValue().getBandwith());
            }
        });
    }

    /**
     * 解析后的播放列表。url 为要播放的地址，主列表不可解析时就是原地址
     */
    public static class M3u8Playlist {
        private final String url;
        private final List<M3u8Attrs> attrs = new ArrayList<>();
        private final List<Map.Entry<String, M3u8Variant>> variantEntries = new ArrayList<>();

        public M3u8Playlist(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public List<M3u8Attrs> getAttrs() {
            return attrs;
        }

        public List<Map.Entry<String, M3u8Variant>> getVariantEntries() {
            return variantEntries;
        }

        @Override
        public String toString() {
            return "M3u8Playlist{url='" + url + "', attrs=" + attrs + ", variants=" + variantEntries + '}';
        }
    }
}
