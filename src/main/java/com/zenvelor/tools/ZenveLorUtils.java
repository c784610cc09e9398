/*
 * Grabs a single video frame as a scaled, rotated bitmap with MediaMetadataRetriever, and wraps a
 * BitmapProcessor for one-shot image processing. The frame getters check the path, read duration,
 * size and rotation from metadata, turn the requested size to match the displayed frame, then grab
 * a full frame and scale it with a matrix before API 27 or grab a scaled frame from API 27 on;
 * each retriever is released in a finally block. The processing helpers build a processor,
 * initialise it, run one call and release it even when the call throws.
 */
package com.zenvelor.tools;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.text.TextUtils;

import com.zenvelor.core.util.LogUtils;

import java.io.File;

import org.json.JSONObject;

public class ZenveLorUtils {

    public static String TAG = "ZenveLorUtils";

    /**
     * 不旋转图片
     */
    public static Bitmap getFrameAtTime(String path, long times, int scaleWidth, int scaleHeight) {
        // Degree 0 keeps the frame in the orientation the retriever returns.
        return getFrameAtTime(path, times, scaleWidth, scaleHeight, 0);
    }

    /**
     * @param path        视频的路径
     * @param times       取图的时间点，单位ms
     * @param scaleWidth  期望输出图片的宽度（会压缩和拉伸）
     * @param scaleHeight 期望输出图片的高度
     * @param degree      对图片的旋转角度
     *                    return
     */
    public static Bitmap getFrameAtTime(String path, long times, int scaleWidth,
                                        int scaleHeight, int degree) {
        // An empty path or a missing file returns null before any retriever is made.
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        File videoFile = new File(path);
        if (!videoFile.exists()) {
            LogUtils.d(TAG, "file not exist");
            return null;
        }

        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
        media.setDataSource(path);

        // A missing duration makes parseLong throw out of this method, and the finally block still
        // releases the retriever.
        long duration = Long.parseLong(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        // Times and duration are both in ms, so a time equal to the duration is still allowed.
        if (times > duration) {
            LogUtils.d(TAG, "time is over duration");
            release(media);
            return null;
        }

        // A size of 0 falls back to the stored width or height of the video.
        if (scaleWidth == 0) {
            scaleWidth = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        }

        if (scaleHeight == 0) {
            scaleHeight = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        }

        Bitmap result;

        String rotation = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);

        int rotate = 0;
        if (rotation != null) {
            rotate = Integer.valueOf(rotation);
        }

        int width = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int height = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));

        // Width and height become the displayed size: a 1920x1080 stream with rotation 90 counts
        // as 1080x1920.
        if (rotate == 90 || rotate == 270) {
            int temp = width;
            width = height;
            height = temp;
        }

        // The request is turned to the frame's orientation: for a 1080x1920 frame, 320x180 becomes
        // 180x320. The XOR steps swap the two: temp = a ^ b, then height = temp ^ b = a, then
        // width = temp ^ a = b.
        if ((width > height && scaleWidth < scaleHeight) || (width < height && scaleWidth > scaleHeight)) {
            int temp = scaleWidth ^ scaleHeight;
            scaleHeight = temp ^ scaleHeight;
            scaleWidth = temp ^ scaleHeight;
        }

        // getScaledFrameAtTime exists from API 27; below that the full frame is scaled and rotated
        // in one matrix pass.
        if (Build.VERSION.SDK_INT < 27) {
            // The retriever takes microseconds, hence times * 1000; CLOSEST_SYNC returns a sync
            // frame near the time rather than the exact frame.
            Bitmap tempBitmap = media.getFrameAtTime(times * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            result = scaleBitmap(tempBitmap, scaleWidth, scaleHeight, degree);
        } else {
            Bitmap tempBitmap = media.getScaledFrameAtTime(times * 1000, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, scaleWidth, scaleHeight);
            result = rotateBitmap(tempBitmap, degree);
        }


        return result;
        } finally {
            release(media);
        }
    }


    /**
     * @param path        视频的路径
     * @param times       取图的时间点，单位ms
     * @param scaleWidth  期望输出图片的宽度（会压缩和拉伸）
     * @param scaleHeight 期望输出图片的高度
     * @param degree      对图片的旋转角度
     * @param third       true:取最接近的帧图片,false:取关键帧图片
     *                    return
     */
    public static Bitmap getFrameAtTime(String path, long times, int scaleWidth,
                                        int scaleHeight, int degree, boolean third) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        File videoFile = new File(path);
        if (!videoFile.exists()) {
            LogUtils.d(TAG, "file not exist");
            return null;
        }

        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
        media.setDataSource(path);

        long duration = Long.parseLong(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        if (times > duration) {
            LogUtils.d(TAG, "time is over duration");
            release(media);
            return null;
        }

        if (scaleWidth == 0) {
            scaleWidth = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        }

        if (scaleHeight == 0) {
            scaleHeight = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
        }

        Bitmap result;

        String rotation = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);

        int rotate = 0;
        if (rotation != null) {
            rotate = Integer.valueOf(rotation);
        }

        int width = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
        int height = Integer.parseInt(media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));

        if (rotate == 90 || rotate == 270) {
            int temp = width;
            width = height;
            height = temp;
        }

        if ((width > height && scaleWidth < scaleHeight) || (width < height && scaleWidth > scaleHeight)) {
            int temp = scaleWidth ^ scaleHeight;
            scaleHeight = temp ^ scaleHeight;
            scaleWidth = temp ^ scaleHeight;
        }

        // true asks for the frame closest to the time even when it is not a sync frame; false
        // takes the nearest sync frame, as the five-argument overload does.
        int option = third ? MediaMetadataRetriever.OPTION_CLOSEST : MediaMetadataRetriever.OPTION_CLOSEST_SYNC;
        if (Build.VERSION.SDK_INT < 27) {
            Bitmap tempBitmap = media.getFrameAtTime(times * 1000, option);
            result = scaleBitmap(tempBitmap, scaleWidth, scaleHeight, degree);
        } else {
            Bitmap tempBitmap = media.getScaledFrameAtTime(times * 1000, option, scaleWidth, scaleHeight);
            result = rotateBitmap(tempBitmap, degree);
        }


        return result;
        } finally {
            release(media);
        }
    }

    /**
     * Scales, then rotates, with filtering: 1920x1080 to 320x180 scales both axes by 1/6 before
     * the turn. The source is recycled, so callers must not use it afterwards, and a null source
     * gives null.
     */
    private static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight, float rotate) {
        if (origin == null) {
            return null;
        }
        int height = origin.getHeight();
        int width = origin.getWidth();
        Matrix m = new Matrix();
        m.postScale(newWidth / (float) width, newHeight / (float) height);
        m.postRotate(rotate);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, m,
                true);
        origin.recycle();
        return newBM;
    }

    /**
     * Turns the bitmap by the given degrees without filtering, keeping its pixel size before the
     * turn, and recycles the source; a null source gives null.
     */
    private static Bitmap rotateBitmap(Bitmap origin, float rotate) {
        if (origin == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(rotate);
        Bitmap bitmap = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(),
                origin.getHeight(), matrix, false);
        origin.recycle();
        return bitmap;
    }

    /**
     * @param bitmap      原始图片
     * @param processJson 处理指定参数
     * @return 结果图片
     * @throws Exception
     */
    public static Bitmap processBitmap(Bitmap bitmap, JSONObject processJson) throws Exception {

        // Each call builds its own processor and releases it in finally, so a throwing call still
        // frees it.
        BitmapProcessor bitmapProcessor = new BitmapProcessor();
        bitmapProcessor.init();
        Bitmap result;
        try {
            result = bitmapProcessor.processBitmap(bitmap, processJson);
        } finally {
            bitmapProcessor.release();
        }

        return result;
    }

    /**
     * @param width        目标宽度
     * @param height       目标高度
     * @param startTimeMs  开始时间（ms）
     * @param endTimeMs    结束时间（ms）
     * @param durationMs   总时长（ms）
     * @param processJsons 处理指定参数,详见 processBitmap(Bitmap bitmap, JSONObject processJson) 方法
     */
    public static Bitmap processBitmap(int width, int height, long startTimeMs,
                                       long endTimeMs, long durationMs, JSONObject processJsons) throws Exception {

        BitmapProcessor bitmapProcessor = new BitmapProcessor();
        // Set up with shareGLInit instead of init; this overload takes target sizes and times
        // rather than an input bitmap.
        bitmapProcessor.shareGLInit();
        Bitmap result;
        try {
            result = bitmapProcessor.processBitmap(width, height, startTimeMs,
                    endTimeMs, durationMs, processJsons);
        } finally {
            bitmapProcessor.release();
        }
        return result;

    }

    /**
     * MediaMetadataRetriever.release() declares IOException from API 29 on; a failed release is
     * only printed.
     */
    private static void release(MediaMetadataRetriever media) {
        try {
            media.release();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }
}
