package com.soldavik.video.utils;

import android.os.Environment;

import com.soldavik.video.ui.commonview.Music;
import com.soldavik.video.ui.commonview.MusicView;

import java.io.File;

/**
 * 下载编辑页的音乐：存到外部存储下的目录，回调时带上音乐和它的视图
 */
public class DownloadUtil {
    private static final DownloadUtil INSTANCE = new DownloadUtil();

    public static DownloadUtil get() {
        return INSTANCE;
    }

    private DownloadUtil() {
    }

    public String getNameFromUrl(String url) {
        return com.soldavik.utils.DownloadUtil.get().getNameFromUrl(url);
    }

    /**
     * @param saveDir 外部存储下的目录，如"/wbvideoapp_music/"
     */
    public void download(String url, String saveDir, final MusicView musicView, final Music music, final OnDownloadListener listener) {
        String dir = Environment.getExternalStorageDirectory().getAbsolutePath() + saveDir;
        com.soldavik.utils.DownloadUtil.get().download(url, dir, new com.soldavik.utils.DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                listener.onDownloadSuccess(musicView, music);
            }

            @Override
            public void onDownloading(int progress) {
                listener.onDownloading(progress);
            }

            @Override
            public void onDownloadFailed() {
                listener.onDownloadFailed(musicView);
            }
        });
    }

    /**
     * 在下载线程回调
     */
    public interface OnDownloadListener {
        void onDownloadSuccess(MusicView musicView, Music music);

        void onDownloading(int progress);

        void onDownloadFailed(MusicView musicView);
    }
}
