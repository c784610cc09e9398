/*
 * Prepares gallery images by rewriting each type-1 FileInfo entry to point at a JPEG copy. The
 * copy is written to a per-purpose folder under the app's external files directory. Both encoders
 * follow the same order: a bounds-only decode, a power-of-two sample size from
 * calculateInSampleSize, a real decode, then rotation from the EXIF tag via readPictureDegree and
 * rotateBitmap. Smaller helpers format durations, read a stream into a string and look up the
 * status bar height. checkImage hands a view's screen bounds to a full-image screen through a
 * sticky EventBus post.
 */
package com.example.wbvideo.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.dortefen.wbvideoandroidapp.commonbussiness.fileManager.FileInfo;
import com.soldavik.hychat.entity.FullImageInfo;
import com.soldavik.hychat.ui.activity.FullImageActivity;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GalleryUtil {

    public static final String TYPE = "type";
    public static final String ATTACH_LENGTH = "attach_length";

    private static final String TAG = "GalleryUtil";

    /**
     * Rewrites, in place, the path of each type-1 entry to a targetWidth x targetHeight JPEG. The
     * returned list is created empty and never filled, so results are read back from the FileInfo
     * objects. If encoding fails, the entry keeps its original path.
     */
    public static ArrayList<String> compressImagesWithTarget(Context context, ArrayList<FileInfo> list, int targetWidth, int targetHeight) {
        ArrayList<String> miniImgPath = new ArrayList<>();
        if (list == null) {
            return miniImgPath;
        }
        String dirPath = context.getExternalFilesDir("").getAbsolutePath() + "/zenvelor_app_album/gallery/";
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == 1) {
                String imgName = list.get(i).getFileName();
                // Only the last extension is replaced with .jpg, so a.b.png becomes a.b.jpg and a
                // name with no dot, such as IMG_1, becomes IMG_1.jpg. Two sources such as a.png
                // and a.jpg therefore map to the same output file.
                int nameIndex = imgName.lastIndexOf(".");
                String destPath;
                if (nameIndex < 0) {
                    destPath = dirPath + imgName + ".jpg";
                } else {
                    destPath = dirPath + imgName.substring(0, nameIndex) + ".jpg";
                }
                File destFile = new File(destPath);
                // An existing output file counts as done and is not checked against the current
                // target size. A file written by an earlier call with other dimensions is reused
                // as is.
                if (!destFile.exists()) {
                    if (resizeBitmapWithTarget(list.get(i).getFilePath(), destPath, targetWidth, targetHeight)) {
                        list.get(i).setFilePath(destPath);
                    }
                } else {
                    list.get(i).setFilePath(destPath);
                }
            }
        }
        return miniImgPath;
    }

    /**
     * Works like compressImagesWithTarget but writes to the gallery_joint folder. It only
     * downsamples by a power of two against a 720-pixel width, with no crop or padding, so the
     * output keeps the source aspect ratio.
     */
    public static ArrayList<String> compressImages(Context context, ArrayList<FileInfo> list) {
        ArrayList<String> miniImgPath = new ArrayList<>();
        if (list == null) {
            return miniImgPath;
        }
        String dirPath = context.getExternalFilesDir("").getAbsolutePath() + "/zenvelor_app_album/gallery_joint/";
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getType() == 1) {
                String imgName = list.get(i).getFileName();
                int nameIndex = imgName.lastIndexOf(".");
                String destPath;
                if (nameIndex < 0) {
                    destPath = dirPath + imgName + ".jpg";
                } else {
                    destPath = dirPath + imgName.substring(0, nameIndex) + ".jpg";
                }
                File destFile = new File(destPath);
                if (!destFile.exists()) {
                    if (compressImage(list.get(i).getFilePath(), destPath, 720)) {
                        list.get(i).setFilePath(destPath);
                    }
                } else {
                    list.get(i).setFilePath(destPath);
                }
            }
        }
        return miniImgPath;
    }

    /**
     * Reads with the platform default charset and joins lines with every terminator dropped, so
     * "a\nb" returns "ab". An IOException while reading is printed and the text read so far is
     * returned. Closing the reader also closes in.
     */
    public static String inputStream2String(InputStream in) throws Exception {
        StringBuffer out = new StringBuffer();
        String line;
        BufferedReader mReader = null;
        try {
            mReader = new BufferedReader(new InputStreamReader(in));
            while ((line = mReader.readLine()) != null) {
                out.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (mReader != null) {
                mReader.close();
            }
        }
        return out.toString();
    }

    /**
     * Treats duration as whole seconds and pads each field to two digits. For example, 3725 gives
     * 1 hour with 125 left, then 2 minutes with 5 left, so 01:02:05. Hours are not capped, so
     * 360000 gives 100:00:00.
     */
    public static String formattedTime(long duration) {
        long hour = duration / 3600;
        duration = duration % 3600;
        long minute = duration / 60;
        duration = duration % 60;
        long second = duration;
        String formattedHour = hour < 10 ? "0" + hour : hour + "";
        String formattedMin = minute < 10 ? "0" + minute : minute + "";
        String formattecSecond = second < 10 ? "0" + second : second + "";

        String formattedTime = formattedHour + ":" + formattedMin + ":" + formattecSecond;
        return formattedTime;
    }

    /**
     * Returns false on an empty path, a missing source or any exception, and deletes destPath if
     * the write fails. Output width is not exactly maxWidth: a 3000-pixel-wide photo with maxWidth
     * 720 gets sample size 4 and comes out 750 wide.
     */
    public static boolean compressImage(String imgPath, String destPath, int maxWidth) {
        if (TextUtils.isEmpty(imgPath) || TextUtils.isEmpty(destPath)) {
            Log.e(TAG, "\u56fe\u7247\u5730\u5740\u6216\u4fdd\u5b58\u5730\u5740\u4e3a\u7a7a");
            return false;
        }
        try {
            File imgFile = new File(imgPath);
            if (!imgFile.exists()) {
                Log.e(TAG, "\u56fe\u7247\u6587\u4ef6\u4e0d\u5b58\u5728");
                return false;
            }

            BitmapFactory.Options options = new BitmapFactory.Options();
            // This pass reads only the header to fill outWidth and outHeight without allocating
            // pixels, so the sample size is known before the real decode.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imgPath, options);
            Log.d(TAG, "origin bitmap width: " + options.outWidth + ",height: " + options.outHeight);
            options.inSampleSize = calculateInSampleSize(options, maxWidth);
            options.inJustDecodeBounds = false;
            // RGB_565 uses half the memory per pixel of ARGB_8888 and drops alpha, which the JPEG
            // output cannot keep anyway.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap newBitmap = BitmapFactory.decodeFile(imgPath, options);
            Log.d(TAG, "compressed bitmap width: " + newBitmap.getWidth() + ",height: " + newBitmap.getHeight());
            int degree = readPictureDegree(imgPath);
            Log.d(TAG, "degree: " + degree);
            // The sample size was chosen from the stored, unrotated width. A photo stored sideways
            // is therefore sampled by what becomes its height.
            newBitmap = rotateBitmap(newBitmap, degree);

            // Encoding goes to memory first and is then written in one call, and both streams
            // close automatically. A partial file is deleted on failure so the exists check in
            // compressImages never mistakes it for finished output.
            try (ByteArrayOutputStream baos = new ByteArrayOutputStream();
                 FileOutputStream fos = new FileOutputStream(destPath)) {
                newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);//按质量压缩
                fos.write(baos.toByteArray());
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
                new File(destPath).delete();
                return false;
            }

            if (newBitmap != null && !newBitmap.isRecycled()) {
                newBitmap.recycle();
            }
        } catch (Exception e) {
            Log.e(TAG, "\u56fe\u7247\u538b\u7f29\u5931\u8d25\uff1a " + e.toString());
            return false;
        }

        return true;
    }

    /**
     * Always produces an image of exactly targetWidth x targetHeight. The photo is scaled to fit
     * inside that size with its aspect ratio kept and is centred, so the uncovered margin stays as
     * the destination bitmap's initial pixels.
     */
    public static boolean resizeBitmapWithTarget(String imgPath, String destPath, int targetWidth, int targetHeight) {
        System.currentTimeMillis();
        if (TextUtils.isEmpty(imgPath) || TextUtils.isEmpty(destPath)) {
            Log.e(TAG, "\u56fe\u7247\u5730\u5740\u6216\u4fdd\u5b58\u5730\u5740\u4e3a\u7a7a");
            return false;
        }
        try {
            File imgFile = new File(imgPath);
            if (!imgFile.exists()) {
                Log.e(TAG, "\u56fe\u7247\u6587\u4ef6\u4e0d\u5b58\u5728");
                return false;
            }

            int degree = readPictureDegree(imgPath);
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imgPath, options);
            Log.d(TAG, "origin bitmap width: " + options.outWidth + ",height: " + options.outHeight);
            // At 90 or 270 degrees the stored width becomes the displayed height, so the sample
            // size is computed against targetHeight instead of targetWidth.
            if(degree % 180 == 0){
                options.inSampleSize = calculateInSampleSize(options, targetWidth);
            }else{
                options.inSampleSize = calculateInSampleSize(options, targetHeight);
            }
            options.inJustDecodeBounds = false;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            Bitmap newBitmap = BitmapFactory.decodeFile(imgPath, options);
            if(newBitmap == null){
                // invalid image
                return false;
            }
            Log.d(TAG, "compressed bitmap width: " + newBitmap.getWidth() + ",height: " + newBitmap.getHeight());
            Log.d(TAG, "degree: " + degree);
            newBitmap = rotateBitmap(newBitmap, degree);
            // scale image
            int newWidth = newBitmap.getWidth();
            int newHeight = newBitmap.getHeight();
            float targetAspect = (float) targetWidth / targetHeight;
            float sourceAspect = (float) newWidth / newHeight;
            int startX = 0;
            int startY = 0;
            // Aspect is width over height. For example, fitting 1000x2000 into 720x720: target 1.0
            // is greater than source 0.5, so the height is matched and width =
            // round(1000*720/2000) = 360. That gives height 720 and startX = (720-360)/2 = 180,
            // for a bar of 180 pixels on each side.
            if (targetAspect > sourceAspect) {
                newWidth = Math.round(newWidth * targetHeight / (float) newHeight);
                newHeight = targetHeight;
                startX = (targetWidth - newWidth) / 2;
                startY = 0;
            } else if (targetAspect < sourceAspect) {
                newHeight = Math.round(newHeight * targetWidth / (float) newWidth);
                newWidth = targetWidth;
                startX = 0;
                startY = (targetHeight - newHeight) / 2;
            } else if (targetAspect == sourceAspect) {
                newWidth = targetWidth;
                newHeight = targetHeight;
            }
            // Each factor is the fitted size over the current size: in the example, 360/1000 and
            // 720/2000 are both 0.36, so the scaling is uniform apart from rounding.
            float scaleX = (float) newWidth / newBitmap.getWidth();
            float scaleY = (float) newHeight / newBitmap.getHeight();
            Matrix scaleMatrix = new Matrix();
            scaleMatrix.postScale(scaleX, scaleY);
            // Passing false for the filter argument skips bilinear filtering in this scale.
            // Smoothing comes from the paint flags used when drawing.
            Bitmap scaleBitmap = Bitmap.createBitmap(newBitmap, 0, 0, newBitmap.getWidth(), newBitmap.getHeight(), scaleMatrix, false);
            //draw bitmap
            Bitmap destBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(destBitmap);
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);//防抖动和双线性过滤 防抖动：dither 例如蓝绿渐变的过程，提升色彩过渡的顺滑度。
            paint.setXfermode(null);
            paint.setAntiAlias(true);
            canvas.save();
            canvas.translate(startX, startY);
            canvas.drawBitmap(scaleBitmap, 0, 0, paint);
            canvas.restore();

            // scaleBitmap is no longer needed once drawn, because destBitmap holds its own pixels.
            if (scaleBitmap != null & !scaleBitmap.isRecycled()) {
                scaleBitmap.recycle();
            }
            // save image
            try (ByteArrayOutputStream baos = new ByteArrayOutputStream();
                 FileOutputStream fos = new FileOutputStream(destPath)) {
                destBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);//按质量压缩
                fos.write(baos.toByteArray());
                fos.flush();
            } catch (Exception e) {
                e.printStackTrace();
                new File(destPath).delete();
                return false;
            }

            if (destBitmap != null && !destBitmap.isRecycled()) {
                destBitmap.recycle();
            }

        } catch (Exception e) {
            Log.e(TAG, "\u56fe\u7247\u538b\u7f29\u5931\u8d25\uff1a " + e.toString());
            return false;
        }

        return true;
    }

    /**
     * Doubles the sample size while half the source width divided by it stays at or above
     * reqWidth, so the decoded width stays at or above reqWidth. For 3000 and 720, 1500 gives 2,
     * then 750 gives 4, then 375 stops the loop, so the result is 4. Only width counts, and null
     * options or a width not above reqWidth give 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth) {
        if (options == null) {
            return 1;
        }
        int outWidth = options.outWidth;
        int inSampleSize = 1;
        if (outWidth > reqWidth) {
            int halfWidth = outWidth / 2;
            while ((halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Rotates about the centre, and the new bitmap takes the rotated bounds, so 90 or 270 degrees
     * swaps width and height. The input is recycled whenever a rotation is done, so callers must
     * use only the returned bitmap. For 0, or a null bitmap, the same reference comes back.
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, int rotate) {
        if (rotate != 0 && bitmap != null) {
            Matrix m = new Matrix();
            m.setRotate(rotate, bitmap.getWidth() / 2, bitmap.getHeight() / 2);

            Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
            if (bitmap != null) {
                bitmap.recycle();
            }
            Log.d(TAG, "rotated bitmap width: " + rotateBitmap.getWidth() + ",height: " + rotateBitmap.getHeight());
            return rotateBitmap;
        } else {
            return bitmap;
        }
    }


    /**
     * Only the three pure rotation tags give 90, 180 or 270. Normal and mirrored orientations, a
     * missing tag and an unreadable file all give 0.
     */
    public static int readPictureDegree(String fileName) {
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(fileName);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
        return degree;
    }

    /**
     * Reads the framework's status_bar_height dimension in pixels from system resources.
     * getIdentifier returns 0 when the name is not found, and then 0 is returned.
     */
    public static int getStatusBarHeight() {
        return getInternalDimensionSize(Resources.getSystem(), "status_bar_height");
    }

    private static int getInternalDimensionSize(Resources res, String key) {
        int result = 0;
        int resourceId = res.getIdentifier(key, "dimen", "android");
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }


    /**
     * The sticky post keeps the FullImageInfo in EventBus until it is removed, so
     * FullImageActivity can receive it after it starts and registers. A null view opens nothing.
     */
    public static void checkImage(Context mContext, View v, String imageUrl){
        if(v == null){
            return;
        }
        int[] location = new int[2] ;
        v.getLocationOnScreen(location);
        FullImageInfo ci = new FullImageInfo();
        ci.setLocationX(location[0]);
        ci.setLocationY(location[1]);
        ci.setWidth(v.getWidth());
        ci.setHeight(v.getHeight());
        ci.setImageUrl(imageUrl);
        EventBus.getDefault().postSticky(ci);

        Intent in = new Intent(mContext, FullImageActivity.class);
        mContext.startActivity(in);
    }
}
