/*
 * Registers finished images and videos with the system MediaStore so they show up in the gallery.
 * Each public method builds a ContentValues row from the file path and the current time, then
 * inserts it into the external images or videos table. The image path also sends a media-scanner
 * broadcast. The video path first reads width, height and duration from the file with
 * MediaMetadataRetriever.
 */
package com.dortefen.wbvideoandroidapp.commonbussiness.auto;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import java.io.File;

/**
 * 合成视频存储到系统相册的工具
 */
public class ComposeVideoFileHelper {


    /**
     * DATE_TAKEN stays in milliseconds, while the modified and added columns get whole seconds
     * through integer division. For example, current = 5500 stores 5. The MIME type is always
     * image/jpeg, whatever the file's extension.
     */
    private static ContentValues getImageContentValues(File file, long current) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.ImageColumns.TITLE,file.getName());
        values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, current);
        values.put(MediaStore.Images.ImageColumns.DATE_MODIFIED, current / 1000);
        values.put(MediaStore.Images.ImageColumns.DATE_ADDED, current / 1000);
        values.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
        values.put(MediaStore.Images.ImageColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.Images.ImageColumns.SIZE, file.length());
        return values;
    }


    /**
     * Returns true once the insert and the scan broadcast are issued without an exception. Any
     * exception is printed and turns into false. The insert's returned Uri is not checked.
     */
    public static boolean saveImgToSystemAlbum(String filePath,Context context) {

        try {
            ContentResolver cr = context.getContentResolver();
            long current = System.currentTimeMillis();
            ContentValues values = getImageContentValues(new File(filePath),current);
            cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,values);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            Uri uri = Uri.fromFile(new File(filePath));
            intent.setData(uri);
            context.sendBroadcast(intent);
            return true;

        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * 保存视频到系统相册
     */
    public static void saveVideoToSystemAlbum(String filePath,Context context){
        // No catch sits around the metadata reads. A failure in setDataSource, or a missing value
        // that makes the number parsing throw, propagates to the caller after the retriever is
        // released in finally, and nothing is inserted.
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        //使用MediaMetadataRetriever获取视频的信息
        int width;
        int height;
        long duration;
        try {
            retriever.setDataSource(filePath);
            width =  Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));  //宽
            height = Integer.valueOf(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));//高
            duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));  //时长
        } finally {
            try {
                retriever.release();//释放资源
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }

        long current = System.currentTimeMillis();

        final ContentValues values = initCommonContentValues(filePath, current);
        values.put(MediaStore.Video.VideoColumns.DATE_TAKEN, current);
        // Duration, width and height are written only when positive, so a value of 0 leaves that
        // column unset. Width and height also need an API level above 16.
        if (duration > 0) {
            values.put(MediaStore.Video.VideoColumns.DURATION,duration);
        }
        if (Build.VERSION.SDK_INT > 16) {
            if (width > 0) {
                values.put(MediaStore.Video.VideoColumns.WIDTH, width);
            }
            if (height > 0) {
                values.put(MediaStore.Video.VideoColumns.HEIGHT, height);
            }
        }
        values.put(MediaStore.Video.VideoColumns.MIME_TYPE, getVideoMimeType(filePath));
        // Unlike the image path, no scan broadcast follows, and the returned Uri is ignored.
        context.getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * The check is made on the lowercased path. For example, "clip.3GP" maps to video/3gpp. Any
     * other ending, including none, falls back to video/mp4.
     */
    private static String getVideoMimeType(String path) {
        String lowerPath = path.toLowerCase();
        if (lowerPath.endsWith("mp4") || lowerPath.endsWith("mpeg4")){
            return "video/mp4";
        }else if (lowerPath.endsWith("3gp")){
            return "video/3gpp";
        }
        return "video/mp4";
    }

    private static ContentValues initCommonContentValues(String path, long current) {
        final ContentValues values = new ContentValues();
        File file = new File(path);
        // Clamps a negative clock to 0 so the seconds columns are never negative. For example,
        // current = 2500 gives 2 seconds.
        long dateTaken = Math.max(current, 0);
        String filename = file.getName();

        values.put(MediaStore.Video.VideoColumns.TITLE, filename);
        values.put(MediaStore.Video.VideoColumns.DISPLAY_NAME, filename);
        values.put(MediaStore.Video.VideoColumns.DATE_MODIFIED, dateTaken / 1000);
        values.put(MediaStore.Video.VideoColumns.DATE_ADDED, dateTaken / 1000);
        values.put(MediaStore.Video.VideoColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.Video.VideoColumns.SIZE, file.length());
        return values;
    }

}
