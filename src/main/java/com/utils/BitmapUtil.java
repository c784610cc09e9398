package com.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 图片工具
 */
public class BitmapUtil {

    /**
     * 把图片按 JPEG 存到 path（目录不存在时先建），quality 为 0-100。成功返回 true。
     */
    public static boolean saveImage(Bitmap bitmap, String path, int quality) {
        if (bitmap == null || path == null) return false;
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * 保存结果：存成文件时回调 onSaveSuccess(File)，存进系统相册时回调 onSaveSuccess(Uri)
     */
    public interface SaveImageListener {
        void onSaveSuccess(File file);

        void onSaveSuccess(Uri uri);
    }

    /**
     * 下载 url 的图片，按 JPEG 存到 Constant.IMAGEDIR 下（文件名为 url 的 MD5），成功回调 listener。
     * 在调用线程里联网，须在子线程调用；下载或解码失败时不回调。
     */
    public static void saveImageByUrl(String url, SaveImageListener listener) {
        if (url == null || listener == null) return;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            Bitmap bitmap;
            try (InputStream in = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            String path = Constant.IMAGEDIR + MD5Utils.encode(url) + ".jpg";
            if (saveImage(bitmap, path, 100)) {
                listener.onSaveSuccess(new File(path));
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
