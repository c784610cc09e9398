/*
 * Loads images into ImageViews, starting a new thread per request and using a file cache keyed by
 * the url's hash; the bitmap is posted to the main thread. The tag under R.id.cer_bottom holds the
 * url last requested for the view and whether it loaded. A request for a url already shown
 * successfully is skipped, and a result whose url no longer matches the tag is dropped, so a
 * reused view does not show an old image. A freshly downloaded bitmap is saved as PNG after it is
 * posted. init must be called before loading so cache files go to the external cache directory.
 */
package com.dortefen.certify.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dortefen.certify.CertifyApp;
import com.dortefen.certify.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import okhttp3.Request;
import okhttp3.Response;

public class ImageLoader {
    private static final String TAG = "imageLoader";
    private File mCacheDir;
    private static ImageLoader sImageLoader;

    /**
     * The instance is created on first call, without any locking.
     */
    public static ImageLoader getInstance() {
        if (sImageLoader == null) {
            sImageLoader = new ImageLoader();
        }

        return sImageLoader;
    }

    public void init(Context context) {
        mCacheDir = context.getExternalCacheDir();
    }

    public void loadImage(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        ImageResult result = (ImageResult) imageView.getTag(R.id.cer_bottom);
        // Only a successful load of the same url is skipped; while a load is still pending, a
        // repeat call starts a second thread.
        if (result != null && result.isSuccess && result.url.equals(url)) {
            //说明图片已经加载好了
            return;
        }

        ImageThread imageThread = new ImageThread(url, imageView);
        // The tag is set before the thread starts, so the handler can match the result against it.
        imageView.setTag(R.id.cer_bottom, new ImageResult(url));
        imageThread.start();
    }

    public File getCacheFile(String url) {
        // The file name is the url's decimal hashCode and may be negative, such as "-123".
        return new File(mCacheDir, String.valueOf(url.hashCode()));
    }

    /**
     * Only drops the singleton; the next getInstance has no cache directory until init is called
     * again.
     */
    public void clear() {
        sImageLoader = null;
    }

    private static class ImageThread extends Thread {
        private ImageView mImageView;
        private String url;
        private File mFile;
        private Boolean isCancel = false;

        private ImageThread(String url, ImageView imageView) {
            this.url = url;
            mImageView = imageView;
            // The cache file is fixed when the thread is created, from the current singleton's
            // cache directory.
            mFile = ImageLoader.getInstance().getCacheFile(url);
        }

        public String getUrl() {
            return url;
        }

        @Override
        public void run() {
            synchronized (this) {
                if (isCancel) return;
            }

            Bitmap bitmap = null;
            if (mFile.exists()) {
                // decodeFile returns null for an unreadable or corrupt file.
                bitmap = BitmapFactory.decodeFile(mFile.getAbsolutePath());
            }

            if (bitmap == null) {
                if (mFile.exists()) {
                    // A cached file that cannot be decoded is deleted, so the downloaded bitmap
                    // can be written in its place.
                    mFile.delete();
                }
                bitmap = getBitmapFromURL(url);
            }

            LoaderResult result = new LoaderResult(mImageView, url, bitmap);
            // Posted before saving, so the view updates without waiting for the disk write.
            mMainHandler.obtainMessage(1, result).sendToTarget();

            // No write when the load failed or the file still exists, which means the bitmap came
            // from the cache.
            if (bitmap == null || mFile.exists()) {
                return;
            }

            try {
                FileOutputStream fos = new FileOutputStream(mFile);
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                fos.flush();
                fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public static Bitmap getBitmapFromURL(String src) {
            Bitmap bitmap = null;
            try {
                Request request = new Request.Builder().url(src).get().build();
                // try-with-resources closes the response after decoding; any Throwable, including
                // running out of memory, leaves the result null.
                try (Response response = CertifyApp.getInstance().getHttpClient().newCall(request).execute()) {

                    InputStream in = response.body().byteStream();

                    bitmap = BitmapFactory.decodeStream(in);
                }

            } catch (Throwable e) {
                e.printStackTrace();
            }
            return bitmap;
        }
    }

    /**
     * Bound to the main looper, so setImageBitmap runs on the UI thread.
     */
    private static Handler mMainHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(Message msg) {
            LoaderResult result = (LoaderResult) msg.obj;
            ImageView imageView = result.imageView;

            ImageResult imageResult = (ImageResult) imageView.getTag(R.id.cer_bottom);
            // A null bitmap is still set, which clears the view, and isSuccess becomes false, so a
            // later loadImage for the same url tries again.
            if (imageResult.url.equals(result.url)) {
                imageView.setImageBitmap(result.bitmap);
                imageResult.isSuccess = result.bitmap != null;
            }
        }
    };

    private static class LoaderResult {
        public ImageView imageView;
        public String url;
        public Bitmap bitmap;

        public LoaderResult(ImageView imageView, String url, Bitmap bitmap) {
            this.imageView = imageView;
            this.url = url;
            this.bitmap = bitmap;
        }
    }

    /**
     * The handler mutates this tag object in place to record success.
     */
    private static class ImageResult {
        String url;
        boolean isSuccess;

        ImageResult(String url) {
            this.url = url;
        }
    }

}
