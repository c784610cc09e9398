/*
 * Static helpers for files and images: reading an image's dimensions and EXIF rotation, choosing a
 * cache directory, making random file names and formatting byte counts as readable sizes. The
 * methods share no state and can be called in any order.
 */
package com.common.gmacs.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.UUID;

public class FileUtils {

    public static final String CACHE_PATH_SEGMENT_IMAGE = "WChat/image";

    public static int[] imageSize(String filePath)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds makes decodeFile fill only outWidth and outHeight without allocating
        // a bitmap; if the file cannot be decoded, both are -1.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(filePath, options);

        return new int[] {
                options.outWidth, options.outHeight};
    }

    public static boolean sdcardAvailable() {
        boolean sdcardAvailable = false;
        try {
            // Any exception from the storage query is swallowed and reported as unavailable.
            sdcardAvailable = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        } catch (Exception e) {
        }

        return sdcardAvailable;
    }

    public static File getCacheDir(Context context, String cacheDir) {
        if (sdcardAvailable()) {
            File externalCacheDir = context.getExternalCacheDir();
            // getExternalCacheDir can return null even when storage is mounted, so the internal
            // cache is the fallback. The returned directory is not created here.
            if (externalCacheDir != null) {
                return new File(externalCacheDir, cacheDir);
            }
        }

        return new File(context.getCacheDir(), cacheDir);
    }

    public static String generateFileName(){
        // The leading dot makes the name hidden on Unix-style file systems, and no extension is
        // added.
        return "." + UUID.randomUUID();
    }

    public static String formatFileSize(long fileSize){
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        // Exact multiples print as integers and other values with two decimals, e.g. 2 * 1024 *
        // 1024 gives "2M" and 1536 * 1024 gives "1.50M". The K branch truncates, so 1536 gives
        // "1K", and negative sizes give "0B".
        if(fileSize >= 1024 * 1024 * 1024){
            if(fileSize % (1024 * 1024 * 1024) == 0) {
                fileSizeString = fileSize / (1024 * 1024 * 1024) + "G";
            } else {
                fileSizeString = df.format(fileSize * 1.0 / (1024 * 1024 * 1024)) + "G";
            }
        }else if (fileSize >= 1024*1024){
            if(fileSize % (1024 * 1024) == 0) {
                fileSizeString = fileSize / (1024 * 1024) + "M";
            } else {
                fileSizeString = df.format(fileSize * 1.0 / (1024 * 1024)) + "M";
            }
        }else if (fileSize >= 1024){
            fileSizeString = fileSize / 1024 + "K";
        }else if (fileSize >= 0) {
            fileSizeString = fileSize + "B";
        }else{
            fileSizeString = "0B";
        }
        return fileSizeString;
    }
    public static Matrix getRotation(String imgPath){
        Matrix matrix = null;
        try {
            ExifInterface exifInterface = new ExifInterface(imgPath);
            int orientation= exifInterface.getAttributeInt(
                    ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            // Only the 90, 180 and 270 orientations produce a matrix; every other value, including
            // the mirrored ones, returns null, as does an unreadable file.
            if(orientation==ExifInterface.ORIENTATION_ROTATE_90){
                matrix = new Matrix();
                matrix.postRotate(90);
            }
            else if(orientation==ExifInterface.ORIENTATION_ROTATE_180){
                matrix = new Matrix();
                matrix.postRotate(180);
            }else if(orientation==ExifInterface.ORIENTATION_ROTATE_270){
                matrix = new Matrix();
                matrix.postRotate(270);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return matrix;
    }
}
