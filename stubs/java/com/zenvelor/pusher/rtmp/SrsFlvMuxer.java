/*
 * Stand-in for the RTMP FLV muxer and its connection to the live server, which can't be had here.
 * start() checks the URL's form (rtmp://host[:port]/app/stream) and keeps it; nothing is sent.
 */
package com.zenvelor.pusher.rtmp;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;

public class SrsFlvMuxer {

    private volatile String url;

    public void start(String rtmpUrl) throws IOException {
        URI uri;
        try {
            uri = new URI(rtmpUrl);
        } catch (URISyntaxException e) {
            throw new IOException("illegal rtmp url: " + rtmpUrl, e);
        }
        String path = uri.getPath();
        if (!"rtmp".equalsIgnoreCase(uri.getScheme()) || uri.getHost() == null
                || path == null || path.split("/").length < 3) {
            throw new IOException("illegal rtmp url: " + rtmpUrl);
        }
        url = rtmpUrl;
    }

    public boolean isConnected() {
        return url != null;
    }

    public void stop() {
        url = null;
    }

    public void release() {
        stop();
    }
}
