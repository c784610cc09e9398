/*
 * Resolves music, pictures and videos to local file paths and reports them through OnFileCallback.
 * Music comes from a random entry of a server list, or from a file already in the music folder
 * when the server gives nothing usable. Pictures and videos come from a URL. Each fetch first
 * looks for a file with the URL's derived name in the final folder and reports it at once.
 * Otherwise it deletes a same-named leftover in the temp folder, downloads there through
 * doDownloadFileAction, and copies the result into the final folder with moveFile. Music results
 * carry a duration read by getDuration; pictures and videos always report 0.
 */
package com.example.wbvideo.utils;

import android.media.MediaMetadataRetriever;

import com.dortefen.wbvideoandroidapp.editor.bean.MusicBean;
import com.dortefen.wbvideoandroidapp.editor.bean.MusicResult;
import com.example.wbvideo.network.AutoMusicListRequest;
import com.dortefen.wbvideoandroidapp.commonbussiness.network.BaseRequestAsyncService;
import com.dortefen.wbvideoandroidapp.commonbussiness.utils.DownloadUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class AutoVideoInfoTool {

    /**
     * Receives the outcome of one fetch. onSuccess gets the final local path, the duration in
     * milliseconds (0 when not measured or unreadable) and the track name, or an empty string when
     * no name is known.
     */
    public interface OnFileCallback {
        //成功调用
        void onSuccess(String path, long duration, String name);

        //下载进度
        void onProgress(int progress);

        //只要下载失败或出现异常就调用这个
        void onFail(int code, String message);
    }


    /**
     * Relative folders passed to DownloadUtil.getExistDir. Downloads land in the temp subfolder
     * and are copied out only after success, so the exists() check on a final folder does not pick
     * up an unfinished download.
     */
    private static final String VIDEO_PATH = "/huangyeapp/video/";
    private static final String VIDEO_PATH_TEMP = "/huangyeapp/video/temp/";
    private static final String PIC_PATH = "/huangyeapp/pic/";
    private static final String PIC_PATH_TEMP = "/huangyeapp/pic/temp/";
    private static final String MUSIC_PATH = "/huangyeapp/music/";
    private static final String MUSIC_PATH_TEMP = "/huangyeapp/music/temp/";

    // 获取有效的一个素材音乐
    public void getAutoAvailableMusic(OnFileCallback callback) {
        // Without a callback no result could be reported, so no request is made.
        if (callback == null) {
            return;
        }
        AutoMusicListRequest autoMusicListRequest = new AutoMusicListRequest();
        // Server errors, a null result and an empty list all fall back to a file already in the
        // music folder instead of failing at once.
        autoMusicListRequest.getData(new BaseRequestAsyncService.RequestResponse<MusicResult>() {
            @Override
            public void onSuccess(int requestCode, String requestId, MusicResult musicResult) {
                // 成功
                do {
                    // Each check in this do/while(false) block leaves with break, so only the
                    // first failing check runs its fallback. A nonzero requestCode counts as a
                    // failure even when a result came back.
                    if (requestCode != 0) {
                        getCacheMusicRandomFile(callback, requestCode, requestId);
                        break;
                    }
                    if (musicResult == null) {
                        getCacheMusicRandomFile(callback, requestCode, requestId);
                        break;
                    }
                    List<MusicBean> list = musicResult.getResult();
                    if (list == null || list.size() == 0) {
                        getCacheMusicRandomFile(callback, requestCode, requestId);
                        break;
                    }
                    // 从在线音乐中随机抽取一个
                    int radomNum = (int) (Math.random() * list.size());
                    // Math.random() is in [0,1), so the truncated product is in 0..size-1; with 5
                    // tracks and 0.73 the index is (int) 3.65 = 3.
                    MusicBean musicBean = list.get(radomNum);
                    // 下载音乐
                    String saveDir;
                    try {
                        // If the music folder can't be resolved, the method fails with -1 and does
                        // not try the cache fallback.
                        saveDir = DownloadUtil.get().getExistDir(MUSIC_PATH);
                    } catch (IOException e) {
                        e.printStackTrace();
                        callback.onFail(-1, "");
                        break;
                    }
                    // The cache lookup uses only the file name DownloadUtil derives from the URL,
                    // so URLs that yield the same name share one cached file.
                    File isExistFile = new File(saveDir, DownloadUtil.get().getNameFromUrl(musicBean.getUrl()));
                    if (isExistFile.exists()) {
                        long duration = getDuration(isExistFile.getAbsolutePath());
                        callback.onProgress(100);
                        callback.onSuccess(isExistFile.getPath(), duration, musicBean.getName());
                        break;
                    }
                    // Clears a same-named file left in the temp folder by an earlier attempt
                    // before the new download writes there.
                    deleteTempFile(MUSIC_PATH_TEMP, musicBean.getUrl());
                    doDownloadFileAction(musicBean.getUrl(), MUSIC_PATH_TEMP, new DownloadCallback() {
                        @Override
                        public void onProgress(int current) {
                            callback.onProgress(current);
                        }

                        @Override
                        public void onSuccess(Object url, Object md5, String savePath) {
                            File file = new File(savePath);
                            String newPath = saveDir + File.separator + file.getName();
                            // The final name is taken from the downloaded temp file, not from the
                            // name checked before the download. moveFile removes the temp file
                            // whether or not the copy succeeds.
                            boolean moveResult = moveFile(savePath, newPath);
                            if (moveResult) {
                                long duration = getDuration(newPath);
                                callback.onSuccess(newPath, duration, musicBean.getName());
                            } else {
                                // Local failures in this class always report -1 with an empty
                                // message. Only the cache fallback passes other codes on.
                                callback.onFail(-1, "");
                            }
                        }

                        @Override
                        public void onFailed(Object url) {
                            callback.onFail(-1, "");
                        }
                    });
                } while (false);
            }

            @Override
            public void onFail(int httpStatusCode, String errorMessage) {
                super.onFail(httpStatusCode, errorMessage);
                // The fallback passes on the HTTP status code and error message if it also finds
                // no file.
                getCacheMusicRandomFile(callback, httpStatusCode, errorMessage);
            }
        });
    }


    /**
     * Fallback with no server data: reports the first regular file listFiles() gives for the music
     * directory, with an empty name because no MusicBean is known. On failure it passes on the
     * caller's code and message.
     */
    private void getCacheMusicRandomFile(OnFileCallback callback,int code, String message) {
        String data_dir = null;
        try {
            data_dir = DownloadUtil.get().getExistDir(MUSIC_PATH);
        } catch (IOException e) {
            callback.onFail(code, message);
            return;
        }
        File file = new File(data_dir);
        // listFiles() returns null when the path is not a readable directory. Both null and an
        // empty listing end in onFail with the caller's code.
        if (file.listFiles() == null || file.listFiles().length <= 0) {
            callback.onFail(code, message);
            return;
        }
        File isExistFile = null;
        // Subfolders such as temp are skipped. listFiles() has no guaranteed order, so which
        // regular file is chosen depends on the file system.
        for (File f : file.listFiles()) {
            if (f.isFile()) {
                isExistFile = f;
                break;
            }
        }
        if (isExistFile == null) {
            callback.onFail(code, message);
            return;
        }
        long duration = getDuration(isExistFile.getAbsolutePath());
        callback.onProgress(100);
        callback.onSuccess(isExistFile.getPath(), duration, "");
    }

    /**
     * Reads the duration in milliseconds from the file's metadata. A failed setDataSource, or a
     * missing duration that makes parseLong throw NumberFormatException, leaves the result at 0.
     */
    private long getDuration(String filePath) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        long mduration = 0;
        try {
            mmr.setDataSource(filePath);
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            mduration = Long.parseLong(duration);
        } catch (RuntimeException e) {
            e.printStackTrace();
        } finally {
            try {
                // The retriever is released in every case. An IOException from release() is only
                // logged.
                mmr.release();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mduration;
    }


    // 下载在线图片
    public void downloadOnlinePic(String url, OnFileCallback callback) {
        if (callback == null) {
            return;
        }
        String saveDir;
        try {
            // Same flow as the online music branch, except that no duration is read, so success
            // reports 0.
            saveDir = DownloadUtil.get().getExistDir(PIC_PATH);
        } catch (IOException e) {
            e.printStackTrace();
            callback.onFail(-1, "");
            return;
        }
        // A cached hit reports progress 100 before onSuccess, so the callback sees the same final
        // progress value as for a fresh download.
        File isExistFile = new File(saveDir, DownloadUtil.get().getNameFromUrl(url));
        if (isExistFile.exists()) {
            //đã cache rồi
            callback.onProgress(100);
            callback.onSuccess(isExistFile.getPath(), 0, "");
            return;
        }
        deleteTempFile(PIC_PATH_TEMP, url);
        doDownloadFileAction(url, PIC_PATH_TEMP, new DownloadCallback() {
            @Override
            public void onProgress(int current) {
                callback.onProgress(current);
            }

            @Override
            public void onSuccess(Object url, Object md5, String savePath) {
                File file = new File(savePath);
                // 将文件从缓存文件夹中复制到 文件夹中
                String newPath = saveDir + File.separator + file.getName();
                // On a failed copy the temp file is still deleted, so the next call downloads
                // again.
                boolean moveResult = moveFile(savePath, newPath);
                if (moveResult) {
                    callback.onSuccess(newPath, 0, "");
                } else {
                    callback.onFail(-1, "");
                }
            }

            @Override
            public void onFailed(Object url) {
                callback.onFail(-1, "");
            }
        });
    }


    // /huangyeapp/video/
    public void downloadOnlineVideo(String url, OnFileCallback callback) {
        if (callback == null) {
            return;
        }
        String saveDir;
        try {
            // Same flow as downloadOnlinePic, but it uses the video folders.
            saveDir = DownloadUtil.get().getExistDir(VIDEO_PATH);
        } catch (IOException e) {
            e.printStackTrace();
            callback.onFail(-1, "");
            return;
        }
        File isExistFile = new File(saveDir, DownloadUtil.get().getNameFromUrl(url));
        if (isExistFile.exists()) {
            //đã cache rồi
            callback.onProgress(100);
            callback.onSuccess(isExistFile.getPath(), 0, "");
            return;
        }
        deleteTempFile(VIDEO_PATH_TEMP, url);
        doDownloadFileAction(url, VIDEO_PATH_TEMP, new DownloadCallback() {
            @Override
            public void onProgress(int current) {
                callback.onProgress(current);
            }

            @Override
            public void onSuccess(Object url, Object md5, String savePath) {
                File file = new File(savePath);
                String newPath = saveDir + File.separator + file.getName();
                boolean moveResult = moveFile(savePath, newPath);
                if (moveResult) {
                    callback.onSuccess(newPath, 0, "");
                } else {
                    callback.onFail(-1, "");
                }
            }

            @Override
            public void onFailed(Object url) {
                callback.onFail(-1, "");
            }
        });
    }


    /**
     * Adapts DownloadUtil's listener to DownloadCallback and passes url, md5 and savePath through
     * unchanged. A null callback still starts the download, but no one is notified.
     */
    public void doDownloadFileAction(String url, String path, DownloadCallback callback) {
        DownloadUtil.OnDownloadListener listener = new DownloadUtil.OnDownloadListener() {

            @Override
            public void onDownloadSuccess(final Object url, final Object md5, final String savePath) {
                if (callback != null) {
                    callback.onSuccess(url, md5, savePath);
                }
            }

            @Override
            public void onDownloading(final int progress) {
                if (callback != null) {
                    callback.onProgress(progress);
                }
            }

            @Override
            public void onDownloadFailed(Object url) {
                if (callback != null) {
                    callback.onFailed(url);
                }
            }
        };
        DownloadUtil.get().download(url, path, null, null, listener);
    }

    /**
     * Copies in 1 KB chunks, then deletes the source in the finally block whether or not the copy
     * worked. After a failure the partial target is deleted too, so neither file remains. It
     * returns false without touching anything when the source is missing, is not a regular file or
     * can't be read.
     */
    private boolean moveFile(String oldPathName, String newPathName) {
        boolean moveResult = false;
        File file = new File(oldPathName);
        if (!file.exists() || !file.isFile() || !file.canRead()) {
            return moveResult;
        }

        try (FileInputStream fosfrom = new FileInputStream(oldPathName);
             FileOutputStream fosto = new FileOutputStream(newPathName)) {
            byte[] bt = new byte[1024];
            int c;
            while ((c = fosfrom.read(bt)) != -1) {
                fosto.write(bt, 0, c);
            }
            fosto.flush();

            moveResult = true;
        } catch (Exception e) {
            // closing the streams may still fail after the copy
            moveResult = false;
            e.printStackTrace();
            deleteFile(newPathName);
        } finally {
            deleteFile(oldPathName);
        }
        return moveResult;
    }

    private void deleteFile(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * If the temp folder can't be resolved this returns quietly, so the download that follows
     * still starts.
     */
    private void deleteTempFile(String path, String url) {
        String cacheDir = null;
        try {
            cacheDir = DownloadUtil.get().getExistDir(path);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        File isExistFile = new File(cacheDir, DownloadUtil.get().getNameFromUrl(url));
        if (isExistFile.exists()) {
            isExistFile.delete();
        }
    }

    /**
     * Callback used by the fetch methods in place of DownloadUtil's listener. onFailed receives
     * whatever object DownloadUtil passed to onDownloadFailed.
     */
    public interface DownloadCallback {
        void onSuccess(Object url, Object md5, String savePath);

        void onProgress(int current);

        void onFailed(Object errorMsg);
    }
}
