/*
 * Downloads a URL into a directory and reports progress, success or failure through
 * OnDownloadListener. get() creates one DownloadUtil on its first call and returns that same
 * instance afterwards, so every download shares one OkHttpClient. download() builds a request and
 * enqueues it. The response callback streams the body into a file named after the last URL segment
 * and calls the listener on OkHttp's callback thread, not the main thread.
 */
package com.soldavik.utils;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Keeps one shared OkHttpClient for all downloads. Downloads run asynchronously and report only
 * through OnDownloadListener.
 */
public class DownloadUtil {
    protected final String TAG = "WBRecoderaAcitivity";
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * Creates saveDir and any missing parents, then returns its absolute path. When mkdirs returns
     * false, createNewFile is tried, and any IOException it throws reaches onResponse's catch and
     * becomes onDownloadFailed.
     */
    private String isExistDir(String saveDir) throws IOException {
        File downloadFile = new File(saveDir);
        if (!downloadFile.mkdirs()) {
            downloadFile.createNewFile();
        }
        return downloadFile.getAbsolutePath();
    }

    /**
     * Keeps everything after the last slash, so "a/b/c.png?x=1" gives "c.png?x=1". A URL with no
     * slash comes back whole, because lastIndexOf returns -1 and the substring starts at 0.
     */
    public String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        Request request = null;
        try {
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            listener.onDownloadFailed();
        }
        // A URL the builder rejects ends the call here after reporting onDownloadFailed.
        if (request == null) {
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null;
                byte[] buf = new byte[2048];
                int len = 0;
                FileOutputStream fos = null;
                try {
                    is = response.body().byteStream();
                    // The body stream is taken before the status check so the finally block can
                    // close it. A non-2xx code is thrown and then reported as onDownloadFailed.
                    if (!response.isSuccessful()) {
                        throw new IOException("Unexpected code " + response.code());
                    }
                    String savePath = isExistDir(saveDir);
                    long total = response.body().contentLength();
                    File file = new File(savePath, getNameFromUrl(url));
                    fos = new FileOutputStream(file);
                    long sum = 0;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // Progress is the percentage of contentLength written so far. For example,
                        // 1024 of 4096 bytes gives 25, and onDownloading fires once per chunk of
                        // up to 2048 bytes.
                        int progress = (int) (sum * 1.0f / total * 100);
                        listener.onDownloading(progress);
                    }
                    fos.flush();
                    // onDownloadSuccess is called only after every chunk is written and flushed.
                    listener.onDownloadSuccess(file);
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                    listener.onDownloadFailed();
                } finally {
                    // Each stream is closed in its own try, so a failing close on one still lets
                    // the other close. Close errors are ignored.
                    try {
                        if (is != null)
                            is.close();
                    } catch (IOException e) {
                    }
                    try {
                        if (fos != null)
                            fos.close();
                    } catch (IOException e) {
                    }
                }
            }
        });
    }

    /**
     * Callbacks arrive on OkHttp's thread, so any UI work must be moved to the main thread by the
     * implementer.
     */
    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
