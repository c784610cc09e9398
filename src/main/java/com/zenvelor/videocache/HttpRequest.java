package com.zenvelor.videocache;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 播放器发给本地代理的请求：编码后的地址和 Range
 */
class HttpRequest {

    private static final Pattern RANGE_HEADER = Pattern.compile("[R,r]ange:[ ]?bytes=(\\d*)-(\\d*)");
    private static final Pattern URL_LINE = Pattern.compile("GET /(.*) HTTP");

    public final String encodedUrl;
    public String encodedBaseUrl;
    public long rangeStart;
    /**
     * Inclusive last byte, or -1 for "to the end".
     */
    public long rangeEnd = -1;
    public boolean partial;
    private String playlistUrl;
    private String playId;

    private HttpRequest(String encodedUrl) {
        this.encodedUrl = encodedUrl;
    }

    /**
     * A request made inside the proxy (preload) for bytes rangeStart..rangeEnd of url.
     */
    HttpRequest(String url, long rangeStart, long rangeEnd) {
        this.encodedUrl = HashUtil.encode(url);
        this.rangeStart = Math.max(0, rangeStart);
        this.rangeEnd = rangeEnd;
        this.partial = rangeStart > 0;
    }

    static HttpRequest parse(InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        StringBuilder headers = new StringBuilder();
        String line;
        while (!TextUtils.isEmpty(line = reader.readLine())) {
            headers.append(line).append('\n');
        }
        String request = headers.toString();
        Matcher urlMatcher = URL_LINE.matcher(request);
        if (!urlMatcher.find()) {
            throw new IllegalArgumentException("Invalid request `" + request + "`: url not found!");
        }
        HttpRequest httpRequest = new HttpRequest(urlMatcher.group(1));
        Matcher rangeMatcher = RANGE_HEADER.matcher(request);
        if (rangeMatcher.find()) {
            String start = rangeMatcher.group(1);
            String end = rangeMatcher.group(2);
            httpRequest.rangeStart = TextUtils.isEmpty(start) ? 0 : Long.parseLong(start);
            httpRequest.rangeEnd = TextUtils.isEmpty(end) ? -1 : Long.parseLong(end);
            httpRequest.partial = true;
        }
        return httpRequest;
    }

    public long getRangeStart() {
        return rangeStart;
    }

    public void setPlaylistUrl(String playlistUrl) {
        this.playlistUrl = playlistUrl;
    }

    public String getPlayId() {
        return playId;
    }

    @Override
    public String toString() {
        return "HttpRequest{rangeStart=" + rangeStart + ", rangeEnd=" + rangeEnd + ", partial=" + partial
                + ", encodedUrl='" + encodedUrl + "', playlistUrl='" + playlistUrl + "'}";
    }
}
