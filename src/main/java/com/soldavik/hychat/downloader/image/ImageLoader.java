package com.soldavik.hychat.downloader.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.soldavik.hychat.downloader.VolleyError;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

/**
 * Loads a picture (the call screen's avatars) on the chat's download thread and hands it to its listener on
 * the main thread; a picture that can't be fetched or decoded goes to onErrorResponse.
 */
public class ImageLoader {
    private final Executor mExecutor;
    private final Handler mMainHandler;

    public ImageLoader(Executor executor, Handler mainHandler) {
        mExecutor = executor;
        mMainHandler = mainHandler;
    }

    public void get(final String url, final ImageListener listener) {
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final ImageContainer container = new ImageContainer(download(url));
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onResponse(container, false);
                        }
                    });
                } catch (final Exception e) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onErrorResponse(e instanceof VolleyError ? (VolleyError) e : new VolleyError(e));
                        }
                    });
                }
            }
        });
    }

    private static Bitmap download(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new VolleyError("HTTP " + code);
            }
            InputStream in = connection.getInputStream();
            try {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new VolleyError("not a picture: " + url);
                }
                return bitmap;
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * A loaded picture.
     */
    public static class ImageContainer {
        private final Bitmap mBitmap;

        ImageContainer(Bitmap bitmap) {
            mBitmap = bitmap;
        }

        public Bitmap getBitmap() {
            return mBitmap;
        }
    }

    public interface ImageListener {
        void onResponse(ImageContainer response, boolean isImmediate);

        void onErrorResponse(VolleyError error);
    }
}
