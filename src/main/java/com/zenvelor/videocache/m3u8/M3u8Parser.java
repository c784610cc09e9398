package com.zenvelor.videocache.m3u8;

import com.zenvelor.videocache.log.LogBridge;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 下载并解析 m3u8：主列表里的每个码率 (#EXT-X-STREAM-INF) 及其分片地址
 */
public final class M3u8Parser {

    private static final String TAG = "M3u8Parser";
    private static final String STREAM_INF = "#EXT-X-STREAM-INF";
    private static final Pattern BANDWIDTH = Pattern.compile("[:,]BANDWIDTH=(\\d+)");
    private static final Pattern RESOLUTION = Pattern.compile("RESOLUTION=([0-9x]+)");

    private M3u8Parser() {
    }

    public static M3u8Utils.M3u8Playlist parse(String url) {
        M3u8Utils.M3u8Playlist playlist = new M3u8Utils.M3u8Playlist(url);
        try {
            List<String> lines = download(url);
            for (int i = 0; i < lines.size(); i++) {
                String line = lines.get(i);
                if (!line.startsWith(STREAM_INF) || i + 1 >= lines.size()) {
                    continue;
                }
                long bandwidth = find(BANDWIDTH, line) == null ? 0 : Long.parseLong(find(BANDWIDTH, line));
                String variantUrl = resolve(url, lines.get(++i));
                M3u8Variant variant = new M3u8Variant(bandwidth);
                try {
                    for (String segment : download(variantUrl)) {
                        if (!segment.startsWith("#")) {
                            variant.getUrls().add(resolve(variantUrl, segment));
                        }
                    }
                } catch (IOException e) {
                    LogBridge.logError(TAG, "parse m3u8 variant failed, url:" + variantUrl + ", e:" + e);
                    continue;
                }
                playlist.getAttrs().add(new M3u8Attrs(bandwidth, find(RESOLUTION, line), variantUrl));
                playlist.getVariantEntries().add(new AbstractMap.SimpleEntry<>(variantUrl, variant));
            }
        } catch (IOException e) {
            LogBridge.logError(TAG, "parse m3u8 failed, url:" + url + ", e:" + e);
        }
        return playlist;
    }

    private static String find(Pattern pattern, String line) {
        Matcher matcher = pattern.matcher(line);
        return matcher.find() ? matcher.group(1) : null;
    }

    private static String resolve(String base, String path) throws IOException {
        return new URL(new URL(base), path).toString();
    }

    private static List<String> download(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        List<String> lines = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "utf-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.trim().length() > 0) {
                    lines.add(line.trim());
                }
            }
        } finally {
            connection.disconnect();
        }
        return lines;
    }
}
