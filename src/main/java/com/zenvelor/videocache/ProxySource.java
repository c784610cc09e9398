package com.zenvelor.videocache;

import android.text.TextUtils;

import com.zenvelor.videocache.database.CacheDatabase;
import com.zenvelor.videocache.file.FileCache;
import com.zenvelor.videocache.header.HeaderInjector;
import com.zenvelor.videocache.internalinterface.DownloadOptions;
import com.zenvelor.videocache.internalinterface.InternetSpeedMeter;
import com.zenvelor.videocache.internalinterface.encryption.EncryptionExtraProvider;
import com.zenvelor.videocache.log.LogBridge;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * 向源站请求数据的 http 源。seek 打开一个从偏移开始的 Range 连接，read 读出数据；
 * 带 FileCache 的 read 同时把数据写进缓存文件的同一位置。长度与 mime 记入 CacheDatabase。
 */
public class ProxySource {

    private static final String TAG = "ProxySource";
    private static final int MAX_REDIRECTS = 5;
    private static final long UNKNOWN = Long.MIN_VALUE;

    /**
     * Called after each block written to the cache, with the end position and the bytes written
     * by this source so far.
     */
    public interface ProgressListener {
        void onProgress(long filePosition, long allWriteCount);
    }

    private final String url;
    private final HeaderInjector headerInjector;
    private final CacheDatabase database;
    private final long timeout;
    private final long rangeEnd;
    private final ProgressListener listener;
    private final InternetSpeedMeter speedMeter = new InternetSpeedMeter();
    private volatile long length = UNKNOWN;
    private volatile String mime;
    private volatile HttpURLConnection connection;
    private volatile InputStream inputStream;
    private volatile boolean stopped;
    private long allWriteCount;
    private final ProxySource parent;
    private final DownloadOptions options;

    public ProxySource(String url, HeaderInjector headerInjector, CacheDatabase database, long timeout, DownloadOptions options) {
        this.url = Preconditions.checkNotNull(url);
        this.parent = null;
        this.options = options;
        this.headerInjector = headerInjector;
        this.database = database;
        this.timeout = timeout;
        this.rangeEnd = -1;
        this.listener = null;
        Object[] info = database == null ? null : database.get(url);
        if (info != null) {
            this.length = (Long) info[0];
            this.mime = (String) info[1];
        }
    }

    /**
     * A source for one request, sharing the url, headers and the known length of source.
     */
    public ProxySource(ProxySource source, HttpRequest request, long timeout, ProgressListener listener, DownloadOptions options) {
        this.url = source.url;
        this.parent = source;
        this.headerInjector = source.headerInjector;
        this.database = source.database;
        this.timeout = timeout;
        this.rangeEnd = request == null ? -1 : request.rangeEnd;
        this.listener = listener;
        this.length = source.length;
        this.mime = source.mime;
        if (options != null) {
            speedMeter.setIntervalMillis(options.getIntervalMillis());
        }
        this.options = options;
    }

    public String getUrl() {
        return url;
    }

    public synchronized long length() throws ProxyException {
        if (length == UNKNOWN) {
            fetchContentInfo();
        }
        return length;
    }

    public synchronized String getMimeType() throws ProxyException {
        if (TextUtils.isEmpty(mime)) {
            fetchContentInfo();
        }
        return mime;
    }

    /**
     * Opens a connection that starts at offset. The length learned from the response is kept.
     */
    public void seek(long offset) throws ProxyException {
        close();
        HttpURLConnection urlConnection = null;
        try {
            urlConnection = openConnection(offset, rangeEnd);
            long contentLength = contentLength(urlConnection);
            boolean partial = urlConnection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
            long total = contentLength < 0 ? -1 : (partial ? offset + contentLength : contentLength);
            if (partial) {
                String contentRange = urlConnection.getHeaderField("Content-Range");
                int slash = contentRange == null ? -1 : contentRange.lastIndexOf('/');
                if (slash >= 0 && !contentRange.endsWith("*")) {
                    total = Long.parseLong(contentRange.substring(slash + 1).trim());
                }
            }
            InputStream in = new BufferedInputStream(urlConnection.getInputStream());
            if (!partial && offset > 0) {
                skipFully(in, offset);
            }
            synchronized (this) {
                if (length == UNKNOWN || length < 0) {
                    length = total;
                }
                if (TextUtils.isEmpty(mime)) {
                    mime = urlConnection.getContentType();
                }
                storeInfo();
            }
            if (parent != null) {
                parent.learn(length, mime);
            }
            connection = urlConnection;
            inputStream = in;
            speedMeter.start(offset);
        } catch (IOException e) {
            if (urlConnection != null && connection != urlConnection) {
                urlConnection.disconnect();
            }
            throw new ProxyException("Error opening connection for " + url + " with offset " + offset, e);
        }
    }

    /**
     * Reads the next block from the open connection, or -1 at its end.
     */
    public int read(byte[] buffer, long offset, DownloadOptions options) throws ProxyException {
        InputStream in = inputStream;
        if (in == null) {
            throw new ProxyException("Error reading data from " + url + ": connection is absent!");
        }
        try {
            int read = in.read(buffer, 0, buffer.length);
            if (options != null) {
                speedMeter.update(Math.max(read, 0), options.getSpeedListener(), read < 0);
            }
            return read;
        } catch (InterruptedIOException e) {
            throw new ProxyInterruptedException("Reading source " + url + " is interrupted");
        } catch (IOException e) {
            throw new ProxyException("Error reading data from " + url, e);
        }
    }

    /**
     * Reads up to length bytes and writes them into cache at offset.
     */
    public int read(byte[] buffer, FileCache cache, long offset, int length, DownloadOptions options) throws ProxyException {
        InputStream in = inputStream;
        if (in == null) {
            throw new ProxyException("Error reading data from " + url + ": connection is absent!");
        }
        try {
            int read = in.read(buffer, 0, Math.min(length, buffer.length));
            if (options != null) {
                speedMeter.update(Math.max(read, 0), options.getSpeedListener(), read < 0);
            }
            if (read > 0 && cache != null) {
                cache.write(buffer, read, offset);
                allWriteCount += read;
                if (listener != null) {
                    listener.onProgress(offset + read, allWriteCount);
                }
            }
            return read;
        } catch (InterruptedIOException e) {
            throw new ProxyInterruptedException("Reading source " + url + " is interrupted");
        } catch (IOException e) {
            throw new ProxyException("Error reading data from " + url, e);
        }
    }

    public void close() {
        InputStream in = inputStream;
        inputStream = null;
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                LogBridge.logDebug(TAG, "close input, e:" + e);
            }
        }
        HttpURLConnection urlConnection = connection;
        connection = null;
        if (urlConnection != null) {
            urlConnection.disconnect();
        }
    }

    public void stop() {
        stopped = true;
        close();
    }

    private void fetchContentInfo() throws ProxyException {
        HttpURLConnection urlConnection = null;
        try {
            urlConnection = openConnection(0, -1);
            length = contentLength(urlConnection);
            mime = urlConnection.getContentType();
            storeInfo();
        } catch (IOException e) {
            throw new ProxyException("Error fetching info from " + url, e);
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
    }

    private synchronized void learn(long length, String mime) {
        if (this.length == UNKNOWN || this.length < 0) {
            this.length = length;
        }
        if (TextUtils.isEmpty(this.mime)) {
            this.mime = mime;
        }
    }

    private void storeInfo() {
        if (database != null && length >= 0) {
            database.put(url, length, mime);
        }
    }

    private HttpURLConnection openConnection(long offset, long end) throws IOException, ProxyException {
        if (stopped) {
            throw new ProxyInterruptedException("Source " + url + " is stopped");
        }
        String requestUrl = url + encryptionExtra();
        for (int redirects = 0; redirects <= MAX_REDIRECTS; redirects++) {
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(requestUrl).openConnection();
            if (headerInjector != null) {
                for (Map.Entry<String, String> header : headerInjector.getHeaders(url).entrySet()) {
                    urlConnection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (offset > 0 || end >= 0) {
                urlConnection.setRequestProperty("Range", "bytes=" + offset + "-" + (end >= 0 ? String.valueOf(end) : ""));
            }
            if (timeout > 0) {
                urlConnection.setConnectTimeout((int) timeout);
                urlConnection.setReadTimeout((int) timeout);
            }
            int code = urlConnection.getResponseCode();
            boolean redirected = code == HttpURLConnection.HTTP_MOVED_PERM || code == HttpURLConnection.HTTP_MOVED_TEMP
                    || code == HttpURLConnection.HTTP_SEE_OTHER;
            if (!redirected) {
                if (code >= 400) {
                    urlConnection.disconnect();
                    throw new SourceErrorException("Source " + url + " answered " + code);
                }
                return urlConnection;
            }
            requestUrl = urlConnection.getHeaderField("Location");
            urlConnection.disconnect();
        }
        throw new ProxyException("Too many redirects: " + MAX_REDIRECTS);
    }

    /**
     * The extra of the encryption scheme set for this url, appended to the request url.
     */
    private String encryptionExtra() {
        EncryptionExtraProvider provider = options == null ? null : options.getProgressListener();
        if (provider == null) {
            return "";
        }
        String extra = provider.getEncrytionExtra(url, false);
        return TextUtils.isEmpty(extra) ? "" : extra;
    }

    private static long contentLength(HttpURLConnection urlConnection) {
        String header = urlConnection.getHeaderField("Content-Length");
        return header == null ? -1 : Long.parseLong(header);
    }

    private static void skipFully(InputStream in, long count) throws IOException {
        long remaining = count;
        while (remaining > 0) {
            long skipped = in.skip(remaining);
            if (skipped <= 0) {
                if (in.read() == -1) {
                    throw new IOException("Source ended before offset " + count);
                }
                skipped = 1;
            }
            remaining -= skipped;
        }
    }

    @Override
    public String toString() {
        return "ProxySource{url='" + url + "', length=" + length + ", mime='" + mime + "'}";
    }
}
