package com.soldavik.live.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import com.zenvelor.core.util.TextureBundleUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 直播封面图片的读取与保存
 */
public class BitmapSimpleUtils {
    private static final String TAG = "BitmapSimpleUtils";
    /** 封面最长边 */
    private static final int MAX_SIDE = 1280;

    /**
     * 把封面存成 JPEG；目录不存在时先建好。失败返回 false
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e(TAG, "saveBitmap: " + e);
            return false;
        }
    }

    /**
     * 读出所选照片（按最长边缩小），并按照片 EXIF 的方向转正；路径为空时从 Uri 读。读不出为 null
     */
    public static Bitmap returnRotatePhoto(String path, Context context, Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(path, context, uri, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = decode(path, context, uri, options);
        if (bitmap == null || path == null) {
            return bitmap;
        }
        return TextureBundleUtil.rotateBitmap(bitmap, TextureBundleUtil.readPictureDegree(path));
    }

    private static Bitmap decode(String path, Context context, Uri uri, BitmapFactory.Options options) {
        if (path != null) {
            return BitmapFactory.decodeFile(path, options);
        }
        if (uri == null) {
            return null;
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            Log.e(TAG, "decode: " + e);
            return null;
        }
    }
}
