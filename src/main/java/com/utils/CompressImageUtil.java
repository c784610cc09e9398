package com.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：按边长缩小后以 JPEG 写入缓存目录，结果通过 CompressListener 返回
 */
public class CompressImageUtil {

    /** 压缩后图片的最长边 */
    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;
    private static final int MIN_QUALITY = 10;

    private final Context mContext;

    public CompressImageUtil(Context context) {
        mContext = context;
    }

    public interface CompressListener {
        void onCompressSuccess(String imgPath);

        void onCompressFailed(String imgPath, String msg);
    }

    /** 缩小到最长边 MAX_SIDE 以内，质量 QUALITY */
    public void compress(String imgPath, CompressListener listener) {
        Bitmap bitmap = decode(imgPath);
        if (bitmap == null) {
            listener.onCompressFailed(imgPath, "图片无法读取");
            return;
        }
        write(mContext, imgPath, toJpeg(bitmap, QUALITY), listener);
    }

    /** 逐步降低质量，直到文件不超过 maxFileSize 字节 */
    public static void compressImageByQuality(Context context, String imgPath, double maxFileSize,
            CompressListener listener) {
        Bitmap bitmap = decode(imgPath);
        if (bitmap == null) {
            listener.onCompressFailed(imgPath, "图片无法读取");
            return;
        }
        int quality = 100;
        byte[] data = toJpeg(bitmap, quality);
        while (data.length > maxFileSize && quality > MIN_QUALITY) {
            quality -= 10;
            data = toJpeg(bitmap, quality);
        }
        write(context, imgPath, data, listener);
    }

    /** 原图在缓存目录中对应的压缩文件 */
    public static File getPhotoCacheDir(Context context, File file) {
        File dir = new File(context.getCacheDir(), "compress");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String key = Integer.toHexString(file.getAbsolutePath().hashCode());
        return new File(dir, (dot > 0 ? name.substring(0, dot) : name) + "_" + key + ".jpg");
    }

    private static Bitmap decode(String imgPath) {
        if (imgPath == null || !new File(imgPath).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgPath, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(imgPath, options);
    }

    private static byte[] toJpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    private static void write(Context context, String imgPath, byte[] data, CompressListener listener) {
        File outFile = getPhotoCacheDir(context, new File(imgPath));
        try (FileOutputStream out = new FileOutputStream(outFile)) {
            out.write(data);
        } catch (IOException e) {
            listener.onCompressFailed(imgPath, e.getMessage());
            return;
        }
        listener.onCompressSuccess(outFile.getAbsolutePath());
    }
}
