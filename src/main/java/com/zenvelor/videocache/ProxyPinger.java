package com.zenvelor.videocache;

import com.zenvelor.videocache.log.LogBridge;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.util.Locale;

/**
 * 探测本地代理是否还能应答：向自己发一个 ping 请求，代理回 "ping ok"
 */
class ProxyPinger {

    private static final String LOG_TAG = "ProxyPinger";
    private static final String PING_REQUEST = "ping";
    private static final String PING_RESPONSE = "ping ok";

    private final String host;
    private final int port;

    ProxyPinger(String host, int port) {
        this.host = Preconditions.checkNotNull(host);
        this.port = port;
    }

    static boolean isPingRequest(String request) {
        return PING_REQUEST.equals(request);
    }

    /**
     * Tries up to maxAttempts times, doubling the timeout (in ms) after each failure.
     */
    boolean ping(int maxAttempts, int startTimeout) {
        int timeout = startTimeout;
        for (int attempt = 0; attempt < maxAttempts; attempt++) {
            if (pingOnce(timeout)) {
                return true;
            }
            timeout *= 2;
        }
        LogBridge.logError(LOG_TAG, "Proxy at " + host + ":" + port + " does not answer ping");
        return false;
    }

    private boolean pingOnce(int timeout) {
        HttpURLConnection connection = null;
        try {
            String url = String.format(Locale.US, "http://%s:%d/%s", host, port, PING_REQUEST);
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            InputStream in = connection.getInputStream();
            byte[] expected = PING_RESPONSE.getBytes("utf-8");
            byte[] response = new byte[expected.length];
            int read = 0;
            int count;
            while (read < response.length && (count = in.read(response, read, response.length - read)) != -1) {
                read += count;
            }
            return read == expected.length && PING_RESPONSE.equals(new String(response, "utf-8"));
        } catch (IOException e) {
            LogBridge.logDebug(LOG_TAG, "ping failed, timeout:" + timeout + ", e:" + e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    void respondToPing(Socket socket) throws IOException {
        OutputStream out = socket.getOutputStream();
        out.write("HTTP/1.1 200 OK\n\n".getBytes("utf-8"));
        out.write(PING_RESPONSE.getBytes("utf-8"));
        out.flush();
    }
}
