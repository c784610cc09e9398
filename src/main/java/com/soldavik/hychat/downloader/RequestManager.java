package com.soldavik.hychat.downloader;

import android.os.Handler;
import android.os.Looper;

import com.soldavik.hychat.downloader.audio.AudioRequest;
import com.soldavik.hychat.downloader.image.ImageLoader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the chat's downloads (voice messages, pictures) one after another on a background thread; their
 * callbacks run on the main thread.
 */
public class RequestManager {
    private static final RequestManager INSTANCE = new RequestManager();
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final ImageLoader mImageLoader = new ImageLoader(mExecutor, mMainHandler);

    public static RequestManager getInstance() {
        return INSTANCE;
    }

    public ImageLoader getImageLoader() {
        return mImageLoader;
    }

    public void postRequest(final AudioRequest request) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                request.perform(mMainHandler);
            }
        });
    }
}
