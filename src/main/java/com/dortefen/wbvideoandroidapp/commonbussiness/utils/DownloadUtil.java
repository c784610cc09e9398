package com.dortefen.wbvideoandroidapp.commonbussiness.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.ContextManager;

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
 * Downloads a file into a folder of the app's storage (the external files dir, else the files dir,
 * of the context that ContextManager holds). The listener hears progress, the saved path or the
 * failure on the main thread.
 */
public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * The folder dir (such as "/huangyeapp/music/") under the app's storage, made when missing.
     */
    public String getExistDir(String dir) throws IOException {
        Context context = ContextManager.getInstance().getAppContext();
        if (context == null) {
            throw new IOException("ContextManager is not initialised");
        }
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File folder = new File(base, dir);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("cannot create " + folder);
        }
        return folder.getAbsolutePath();
    }

    public String getNameFromUrl(String url) {
        return url.substring(url.lastIndexOf("/") + 1);
    }

    /**
     * Saves url into the folder dir under fileName (the url's last part when null); md5 is handed
     * back with the result.
     */
    public void download(final String url, String dir, String fileName, final Object md5, final OnDownloadListener listener) {
        final File file;
        final Request request;
        try {
            file = new File(getExistDir(dir), fileName != null ? fileName : getNameFromUrl(url));
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            failed(url, listener);
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(url, listener);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    failed(url, listener);
                    return;
                }
                long total = response.body().contentLength();
                byte[] buf = new byte[8192];
                try (InputStream is = response.body().byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                    long sum = 0;
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            final int progress = (int) (sum * 100 / total);
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onDownloading(progress);
                                }
                            });
                        }
                    }
                    fos.flush();
                } catch (IOException e) {
                    file.delete();
                    failed(url, listener);
                    return;
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onDownloadSuccess(url, md5, file.getAbsolutePath());
                    }
                });
            }
        });
    }

    private void failed(final String url, final OnDownloadListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed(url);
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(Object url, Object md5, String savePath);

        void onDownloading(int progress);

        void onDownloadFailed(Object url);
    }
}
