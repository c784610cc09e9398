/*
 * Plays a video full screen in the activity it is given. initView looks up the title bar, video
 * view and progress spinner, initTitleData styles the bar, and initData reads the path extras and
 * starts playback, so they must run in that order. Remote http or https paths go through PlayTask,
 * which downloads the file on a worker thread into a disk cache named by an MD5 key of the URL and
 * then plays the cached copy on the UI thread; local paths play directly. A touch, the title bar's
 * left button or pause closes the screen, and destroy stops the player and cancels any running
 * download.
 */
package com.soldavik.model.mycenter;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.soldavik.R;
import com.soldavik.activity.mycenter.VideoPlayActivity;
import com.soldavik.utils.FileUtils;
import com.utils.StringUtil;
import com.view.base.BaseModel;
import com.view.commonview.TitleBar;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class VideoPlayModel extends BaseModel implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {
    private VideoPlayActivity context;
    private VideoView vv_video;
    private ProgressBar pb_circle_progress;
    private String videoPath;
    private String videoThumbPath ;
    /**
     * Set true once initData's setup has run; the touch handler closes the screen only while it is
     * true.
     */
    private boolean isFullScreen = false;
    private TitleBar video_title_bar;//titlebar
    /**
     * Kept so that destroy can cancel it and downloadUrlToStream can poll its cancelled flag
     * between chunks; it stays null for local paths.
     */
    private PlayTask playTask;

    public VideoPlayModel(VideoPlayActivity context) {
        this.context = context;
    }

    /**
     * Until this runs, vv_video is null, which is why resume, pause and destroy check it before
     * use.
     */
    public void initView() {
        video_title_bar = (TitleBar) context.findViewById(R.id.video_title_bar);
        vv_video = (VideoView) context.findViewById(R.id.vv_video);
        pb_circle_progress = (ProgressBar) context.findViewById(R.id.pb_circle_progress);
    }

    public void initTitleData() {
        //设置沉浸式
        video_title_bar.setImmersive(true);
        //设置背景画色
        video_title_bar.setBackgroundColor(Color.parseColor("#AA000000"));
        //设置左键图片
        video_title_bar.setLeftImageResource(R.mipmap.title_back);
        //设置左键监听事件
        video_title_bar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                WmdaAgent.onViewClick(v);

                context.finish();
            }
        });
        //设置标题
        video_title_bar.setTitle("视频播放中...");
        //设置标题颜色
        video_title_bar.setTitleColor(Color.WHITE);
    }

    public void initData() {
        videoPath = context.getIntent().getStringExtra("videoPath");
        videoThumbPath = context.getIntent().getStringExtra("videoThumbPath");

        vv_video.setOnPreparedListener(this);
        vv_video.setOnErrorListener(this);
        vv_video.setOnCompletionListener(this);
        vv_video.requestFocus();
        DisplayMetrics dm = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);//得到屏幕的宽高

        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // This block runs only while isFullScreen is false. isFullScreen becomes true afterwards
        // even when videoPath is empty, in which case nothing plays.
        if (!isFullScreen) {
            if (!StringUtil.isEmpty(videoPath)) {
                // Stretches the view to the screen's pixel width and height; the cast requires the
                // view's parent to be a RelativeLayout.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) vv_video.getLayoutParams();
                lp.width = width;
                lp.height = height;
                vv_video.setLayoutParams(lp);
                // 网络视频先下载到缓存再播放，本地视频直接播放
                if (videoPath.startsWith("https://") || videoPath.startsWith("http://")) {
                    // The spinner stays visible until PlayTask reaches onPostExecute or
                    // onCancelled.
                    pb_circle_progress.setVisibility(View.VISIBLE);
                    playTask = new PlayTask(videoPath);
                    playTask.execute();
                } else {
                    vv_video.setVideoPath(videoPath);
                    vv_video.start();
                }
            }
            isFullScreen = true;
        }

        //设置触屏退出全屏播放
        vv_video.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes every event, so only ACTION_DOWN acts. isFullScreen is
                // cleared before finish so that a second down event does not stop playback again.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (isFullScreen) {
                        vv_video.stopPlayback();
                        isFullScreen = false;
                        context.finish();
                    }
                }
                return true;
            }
        });

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Restarts playback whenever completion is reported, in addition to the looping set in
        // onPrepared.
        vv_video.start();
    }


    @Override
    public void onPrepared(MediaPlayer mp) {
        // Looping can only be set once the player is prepared; from then on the clip repeats.
        mp.setLooping(true);
    }

    public void resume() {
        if (vv_video != null) {
            vv_video.resume();
        }
    }

    public void pause() {
        if (vv_video != null) {
            vv_video.pause();
        }
        // Finishes the activity whether or not the view was ever set up.
        context.finish();
    }

    public void destroy() {
        if (vv_video != null) {
            // cancel(true) makes the download stop at its next chunk check and delete the partial
            // file, and AsyncTask then calls onCancelled instead of onPostExecute.
            vv_video.stopPlayback();//停止播放，释放播放器资源
        }
        if (playTask != null) {
            playTask.cancel(true);
        }
    }

    /**
     * doInBackground leaves the cache path in cacheVideoPath, and onPostExecute reads it on the UI
     * thread to start playback.
     */
    private class PlayTask extends AsyncTask<Void, Integer, Void> {
        String cacheVideoPath = null;
        private String path;

        public PlayTask(String path) {
            this.path = path;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // The file name is derived from the URL, so the same URL reuses an earlier download
            // instead of fetching it again.
            String name = hashKeyForDisk(path);
            if (!FileUtils.fileIsExists(context, name)) {
                downloadUrlToStream(path);//没有缓存再进行网络视频下载
            }
            // The path is set after the download attempt, whether that attempt succeeded or not.
            cacheVideoPath = FileUtils.getDiskCacheVideoPath(context, name).getAbsolutePath();
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            pb_circle_progress.setProgress(progress[0]);
        }

        @Override
        protected void onCancelled() {
            // On cancellation nothing plays; the spinner and the title bar are hidden.
            pb_circle_progress.setVisibility(View.GONE);
            video_title_bar.setVisibility(View.GONE);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            pb_circle_progress.setVisibility(View.GONE);
            if (cacheVideoPath != null) {
                vv_video.setVideoPath(cacheVideoPath);
                vv_video.start();
            }
        }
    }

    /**
     * The 16-byte MD5 digest of the key's bytes becomes 32 lowercase hex digits plus ".mp4", 36
     * characters in all. If MD5 is unavailable, the String hash code is used instead, and it can
     * be negative: a hash of -42 gives "-42.mp4".
     */
    public String hashKeyForDisk(String key) {
        String cacheKey;
        try {
            final MessageDigest mDigest = MessageDigest.getInstance("MD5");
            mDigest.update(key.getBytes());
            cacheKey = bytesToHexString(mDigest.digest()) + ".mp4";
        } catch (NoSuchAlgorithmException e) {
            cacheKey = String.valueOf(key.hashCode()) + ".mp4";
        }
        return cacheKey;
    }

    private String bytesToHexString(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns a signed byte into 0 to 255. Byte -1 gives 255, "ff", and
            // byte 10 gives "a", which is padded to "0a", so every byte yields exactly two digits.
            String hex = Integer.toHexString(0xFF & bytes[i]);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * 从指定url下载视频到磁盘缓存
     *
     * @param urlString
     */
    private void downloadUrlToStream(String urlString) {
        HttpURLConnection urlConnection = null;
        FileOutputStream out = null;
        InputStream in = null;
        File video_file = null;
        // complete stays false after an exception or a cancellation, and the finally block then
        // deletes the partly written file.
        boolean complete = false;
        try {
            final URL url = new URL(urlString);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();
            in = urlConnection.getInputStream();
            File video_cache_dir = FileUtils.getDiskCacheDir(context, "video");
            // Makes sure the cache directory exists before writing, because FileOutputStream
            // cannot create missing parent directories.
            if (!video_cache_dir.exists()) {
                video_cache_dir.mkdirs();
            }
            video_file = FileUtils.getDiskCacheVideoPath(context, hashKeyForDisk(urlString));
            out = new FileOutputStream(video_file);
            // Copies in 4 KB chunks: a 10,000-byte response takes reads of 4096, 4096 and 1808
            // bytes before read returns -1.
            byte[] b = new byte[4096];
            int read;
            while ((read = in.read(b)) != -1) {
                // Cancellation is checked once per chunk. Returning here still runs the finally
                // block, which closes the streams and deletes the unfinished file.
                if (playTask != null && playTask.isCancelled()) {
                    return;
                }
                out.write(b, 0, read);
            }
            complete = true;
        } catch (final IOException e) {
            e.printStackTrace();
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (final IOException e) {
                e.printStackTrace();
            }
            if (!complete && video_file != null) {
                video_file.delete();
            }
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        return false;
    }


}
