package com.soldavik.hychat.downloader.audio;

import android.os.Handler;

import com.soldavik.hychat.downloader.Response;
import com.soldavik.hychat.downloader.VolleyError;
import com.soldavik.hychat.util.ChatUtils;
import com.soldavik.hychat.util.FileUtil;
import com.soldavik.hychat.util.UIKitEnvi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the audio of a voice message into sDownloadPath, under the last segment of its URL, and hands
 * on the file's path. A file already there is not fetched again.
 */
public class AudioRequest {
    public static String sDownloadPath = FileUtil.getCacheDir(UIKitEnvi.appContext, "WChat/audio").getAbsolutePath();

    private final String mUrl;
    private final Response.ErrorListener mErrorListener;
    private final Response.Listener<String> mListener;
    private ChatUtils.AudioDownloadProgressListener mProgressListener;

    public AudioRequest(String url, Response.ErrorListener errorListener, Response.Listener<String> listener) {
        mUrl = url;
        mErrorListener = errorListener;
        mListener = listener;
    }

    public void setProgressListener(ChatUtils.AudioDownloadProgressListener progressListener) {
        mProgressListener = progressListener;
    }

    /**
     * Runs the download on the calling thread and posts its result to the handler.
     */
    public void perform(Handler handler) {
        post(handler, new Runnable() {
            @Override
            public void run() {
                if (mProgressListener != null) {
                    mProgressListener.onStart();
                }
            }
        });
        try {
            final File file = download();
            post(handler, new Runnable() {
                @Override
                public void run() {
                    stopProgress();
                    mListener.onResponse(file.getAbsolutePath());
                }
            });
        } catch (final Exception e) {
            post(handler, new Runnable() {
                @Override
                public void run() {
                    stopProgress();
                    mErrorListener.onErrorResponse(e instanceof VolleyError ? (VolleyError) e : new VolleyError(e));
                }
            });
        }
    }

    private File download() throws Exception {
        String[] segments = mUrl.split("/");
        File file = new File(sDownloadPath, segments[segments.length - 1]);
        if (file.exists()) {
            return file;
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(mUrl).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new VolleyError("HTTP " + code);
            }
            File part = new File(sDownloadPath, file.getName() + ".part");
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                out.close();
                in.close();
            }
            if (!part.renameTo(file)) {
                throw new VolleyError("cannot write " + file);
            }
            return file;
        } finally {
            connection.disconnect();
        }
    }

    private void stopProgress() {
        if (mProgressListener != null) {
            mProgressListener.onStop();
        }
    }

    private static void post(Handler handler, Runnable runnable) {
        handler.post(runnable);
    }
}
