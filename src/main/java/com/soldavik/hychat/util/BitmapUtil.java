/*
 * Prepares local image files for sending and reads image data. compressImage first reads only the
 * file's bounds. It then either just applies the EXIF rotation, for small or very elongated
 * images, or decodes the image downsampled to fit 960x1280 using findBestSampleSize plus density
 * scaling and rotates it through getRotation. The result is written to a new file in the app
 * cache, and the method returns that file's path, or the input path when any step fails. transform
 * and extractThumbnail scale and center-crop a bitmap to a target size, optionally recycling the
 * source, while imageSize and base64ToBitmap decode dimensions or Base64 data.
 */
package com.soldavik.hychat.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.util.Base64;

import com.common.gmacs.utils.CloseUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {
    private static final String[] THUMBNAIL_FALLBACK = new String[]{"", "0", "0"};

    /**
     * Returns the path of a re-encoded copy, or the input path unchanged when the bounds are
     * unreadable, decoding fails, or a small image needs no rotation.
     */
    public static String compressImage(String path) {
        String retPath = path;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int originHeight = options.outHeight;
        int originWidth = options.outWidth;
        // A zero or negative size means the bounds decode failed, so the file is left as it is.
        if (originWidth <= 0 || originHeight <= 0) {
            return path;
        }
        Bitmap resultBitmap = null;
        float ratio = ((float) originWidth) / ((float) originHeight);
        // Small images and extreme aspect ratios are only rotated; all others are scaled down first
        if ((((float) originHeight) <= 1280.0f && ((float) originWidth) <= 960.0f)
                || (((float) originHeight) > 2560.0f && ((float) originWidth) < 960.0f)
                || (((float) originHeight) < 1280.0f && ((float) originWidth) > 1920.0f)) {
            // Only images with an EXIF rotation are decoded in this branch; with no matrix,
            // resultBitmap stays null and the original path is returned below, so the file is
            // never re-encoded.
            Matrix mar = getRotation(path);
            if (mar != null) {
                options.inJustDecodeBounds = false;
                try {
                    resultBitmap = BitmapFactory.decodeFile(path, options);
                    if (resultBitmap == null) {
                        return path;
                    }
                    // If this createBitmap runs out of memory, the catch keeps the unrotated
                    // decode, and that decode is still written out.
                    resultBitmap = Bitmap.createBitmap(resultBitmap, 0, 0, resultBitmap.getWidth(), resultBitmap.getHeight(), mar, true);
                } catch (OutOfMemoryError e2) {
                    e2.printStackTrace();
                }
            }
        } else {
            // From here originHeight is reused as the target height and i as the target width,
            // while options.outWidth and options.outHeight still hold the source size.
            int i;
            // An image taller than 3:4 gets its height fixed at 1280 and its width scaled to
            // match; a wider one gets its width fixed at 960. For example, 1000x2000 has ratio 0.5
            // and target 640x1280, and 4000x3000 has target 960x720.
            if (ratio < 0.75f) {
                i = (int) ((1280.0f / ((float) originHeight)) * ((float) originWidth));
                originHeight = (int) 1280.0f;
            } else if (ratio > 0.75f) {
                originHeight = (int) ((960.0f / ((float) originWidth)) * ((float) originHeight));
                i = (int) 960.0f;
            } else {
                originHeight = (int) 1280.0f;
                i = (int) 960.0f;
            }
            // Power-of-two subsampling comes first and density scaling covers the rest. For
            // 4000x3000 the sample size is 4, which decodes near 1000x750, then inDensity 4000 and
            // inTargetDensity 3840 scale by 0.96 to 960x720. For 1000x2000 the sample size is 1
            // and the factor 640/1000 gives 640x1280.
            options.inSampleSize = findBestSampleSize(options.outWidth, options.outHeight, i, originHeight);
            // Density scaling is skipped when the target width is not below the source width.
            if (i < options.outWidth) {
                options.inScaled = true;
                options.inDensity = options.outWidth;
                options.inTargetDensity = i * options.inSampleSize;
            }
            options.inJustDecodeBounds = false;
            try {
                resultBitmap = BitmapFactory.decodeFile(path, options);
            } catch (OutOfMemoryError e22) {
                e22.printStackTrace();
            }
            if (resultBitmap == null) {
                return path;
            }
            Matrix matrix = getRotation(path);
            if (matrix != null) {
                resultBitmap = Bitmap.createBitmap(resultBitmap, 0, 0, resultBitmap.getWidth(), resultBitmap.getHeight(), matrix, true);
            }
        }
        if (resultBitmap == null) {
            return path;
        }
        // Output goes to a freshly generated file name; if the directory cannot be created, the
        // original path is returned.
        File goalDir = FileUtil.getCacheDir(UIKitEnvi.appContext, "WChat/image");
        if (goalDir.exists() || goalDir.mkdirs()) {
            File goalFile = new File(goalDir, FileUtil.generateFileName());
            BufferedOutputStream bufferedOutputStream = null;
            try {
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(goalFile));
                Bitmap.CompressFormat compressFormat;
                // PNG keeps transparency and opaque images become JPEG; PNG is lossless and
                // ignores the quality of 80.
                if (resultBitmap.hasAlpha()) {
                    compressFormat = Bitmap.CompressFormat.PNG;
                } else {
                    compressFormat = Bitmap.CompressFormat.JPEG;
                }
                resultBitmap.compress(compressFormat, 80, bufferedOutputStream);
                // retPath changes only once the output stream has opened and compress has
                // returned, so a failed open keeps the input path.
                retPath = goalFile.getAbsolutePath();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } finally {
                CloseUtil.closeQuietly(bufferedOutputStream);
            }
        }
        return retPath;
    }

    /**
     * Returns the largest power of two not above the smaller of the width and height ratios, and 1
     * when the image is no larger than the target. For example, 4000x3000 into 960x720 gives both
     * ratios of about 4.17, so 2 and 4 pass, 8 stops the loop, and the result is 4.
     */
    public static int findBestSampleSize(int actualWidth, int actualHeight, int desiredWidth, int desiredHeight) {
        double wr = ((double) actualWidth) / ((double) desiredWidth);
        double hr = ((double) actualHeight) / ((double) desiredHeight);
        double ratio = Math.min(wr, hr);
        float n = 1.0f;
        while (true) {
            float nextN = n * 2.0f;
            if (!(((double) nextN) <= ratio)) {
                return (int) n;
            }
            n = nextN;
        }
    }

    /**
     * Maps EXIF orientation values 6, 3 and 8 to clockwise rotations of 90, 180 and 270 degrees.
     * Any other value, including the mirrored orientations, or a read error yields null, meaning
     * no rotation.
     */
    private static Matrix getRotation(String path) {
        Matrix matrix = null;
        try {
            int exifOrientation = new ExifInterface(path).getAttributeInt("Orientation", 0);
            if (exifOrientation == 6) {
                matrix = new Matrix();
                matrix.postRotate(90.0f);
            } else if (exifOrientation == 3) {
                matrix = new Matrix();
                matrix.postRotate(180.0f);
            } else if (exifOrientation == 8) {
                matrix = new Matrix();
                matrix.postRotate(270.0f);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return matrix;
    }

    /**
     * Decodes only the header, so no pixel memory is allocated; an undecodable file yields
     * negative sizes.
     */
    public static int[] imageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * Scales so the shorter side matches its target, then center-crops through transform with
     * scale-up always on; transform computes its own scale and overwrites this matrix.
     */
    private static Bitmap extractThumbnail(Bitmap source, int width, int height, int options) {
        float scale;
        if (source.getWidth() < source.getHeight()) {
            scale = ((float) width) / ((float) source.getWidth());
        } else {
            scale = ((float) height) / ((float) source.getHeight());
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        return transform(matrix, source, width, height, options | 1);
    }

    /**
     * Option bit 1 allows a source smaller than the target to be scaled up, and bit 2 recycles the
     * source once it is no longer needed.
     */
    private static Bitmap transform(Matrix scaler, Bitmap source, int targetWidth, int targetHeight, int options) {
        boolean scaleUp = (options & 1) != 0;
        boolean recycle = (options & 2) != 0;
        int deltaX = source.getWidth() - targetWidth;
        int deltaY = source.getHeight() - targetHeight;
        if (scaleUp || (deltaX >= 0 && deltaY >= 0)) {
            Matrix m;
            float bitmapWidthF = (float) source.getWidth();
            float bitmapHeightF = (float) source.getHeight();
            float widthRatio = ((float) targetWidth) / bitmapWidthF;
            float heightRatio = ((float) targetHeight) / bitmapHeightF;
            // Scales by the ratio of the side that must fill the target, which is the height when
            // the source is relatively wider, so the other side overflows and is cropped. A ratio
            // from 0.9 to 1.0 skips scaling and lets the crop absorb the excess. For example,
            // 1000x500 into 200x200 uses heightRatio 0.4, giving 400x200, which is cropped from x
            // 100.
            if (bitmapWidthF / bitmapHeightF > ((float) targetWidth) / ((float) targetHeight)) {
                if (heightRatio < 0.9f || heightRatio > 1.0f) {
                    scaler.setScale(heightRatio, heightRatio);
                    m = scaler;
                } else {
                    m = null;
                }
            } else if (widthRatio < 0.9f || widthRatio > 1.0f) {
                scaler.setScale(widthRatio, widthRatio);
                m = scaler;
            } else {
                m = null;
            }
            Bitmap b1;
            if (m != null) {
                b1 = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), m, true);
            } else {
                b1 = source;
            }
            // The source is recycled only when a scaled copy has replaced it.
            if (recycle && b1 != source) {
                source.recycle();
            }
            int dx1 = Math.max(0, b1.getWidth() - targetWidth);
            int dy1 = Math.max(0, b1.getHeight() - targetHeight);
            Bitmap b2 = Bitmap.createBitmap(b1, dx1 / 2, dy1 / 2, targetWidth, targetHeight);
            // The intermediate bitmap is freed when the crop produced a new one, unless it is the
            // caller's source and recycling was not requested.
            if (b2 != b1 && (recycle || b1 != source)) {
                b1.recycle();
            }
            return b2;
        }
        // Without scale-up, and with the source smaller than the target on some side, the
        // available part is drawn centered on a blank target-sized bitmap, and any side that is
        // larger is center-cropped.
        Bitmap b12 = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b12);
        Rect subset = new Rect(Math.max(0, deltaX / 2), Math.max(0, deltaY / 2), Math.min(targetWidth, source.getWidth()) + Math.max(0, deltaX / 2), Math.min(targetHeight, source.getHeight()) + Math.max(0, deltaY / 2));
        int dstX = (targetWidth - subset.width()) / 2;
        int dstY = (targetHeight - subset.height()) / 2;
        c.drawBitmap(source, subset, new Rect(dstX, dstY, targetWidth - dstX, targetHeight - dstY), null);
        if (recycle) {
            source.recycle();
        }
        // Detaches the canvas from the result bitmap before returning it.
        c.setBitmap(null);
        return b12;
    }

    /**
     * Flag 0 is Base64.DEFAULT; malformed Base64 throws IllegalArgumentException, and bytes that
     * are not an image give a null bitmap.
     */
    public static Bitmap base64ToBitmap(String base64String) {
        byte[] decodeString = Base64.decode(base64String, 0);
        return BitmapFactory.decodeByteArray(decodeString, 0, decodeString.length);
    }
}
