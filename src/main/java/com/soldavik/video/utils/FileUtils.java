package com.soldavik.video.utils;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;

import com.soldavik.ui.videorecorder.utils.ImageUtils;
import com.soldavik.video.bean.EntityVideo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 本地视频：相册里的视频列表、视频时长和缩略图
 */
public class FileUtils {

    public interface LocalMediaLoadListener {
        /**
         * 在后台线程回调
         */
        void loadComplete(List<EntityVideo> folders);
    }

    /**
     * 在后台线程读出媒体库里的视频（最新的在前，文件已不在的略过）
     */
    public static void getLocalVideoList(final Context context, final LocalMediaLoadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<EntityVideo> videos = new ArrayList<>();
                String[] columns = {MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION};
                try (Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        columns, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
                    while (cursor != null && cursor.moveToNext()) {
                        String path = cursor.getString(0);
                        if (path != null && new File(path).isFile()) {
                            videos.add(new EntityVideo(path, cursor.getInt(1)));
                        }
                    }
                } catch (Exception e) {
                    // 没有读取权限时列表为空
                }
                listener.loadComplete(videos);
            }
        }).start();
    }

    /**
     * 视频时长（毫秒），读不出时为0
     */
    public static long getVideoDuration(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 视频的缩略图：临时目录里以视频文件名加.jpg命名，没有时取视频的一帧写入；取不到帧时为""
     */
    public static String getThumbPath(String videoPath) {
        File thumb = new File(System.getProperty("java.io.tmpdir"), new File(videoPath).getName() + ".jpg");
        if (thumb.isFile()) {
            return thumb.getAbsolutePath();
        }
        String saved = ImageUtils.saveBitmap2File(
                ImageUtils.getVideoThumbnail(videoPath, 480, 640, MediaStore.Images.Thumbnails.MINI_KIND), thumb);
        return saved == null ? "" : saved;
    }
}
