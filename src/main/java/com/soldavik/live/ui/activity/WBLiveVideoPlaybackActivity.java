/*
 * Plays back a recorded stream full-screen. It reads launch parameters, shows the uploader name,
 * view count, title, avatar and cover, then streams the URL through a local proxy with a progress
 * bar and an elapsed/total time label. onCreate runs a fixed sequence (hide the title, inflate,
 * bind views, inject extras, set up views, fill data, attach listeners), because each step reads
 * what the one before it set. A Handler subclass polls the player every 500 ms to refresh
 * progress, and pause and resume stop and restart that polling. A connectivity receiver records
 * the current network type, which both its own toasts and the error listener consult.
 */
package com.soldavik.live.ui.activity;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.soldavik.R;
import com.soldavik.application.HyApplication;
import com.soldavik.live.livemanager.ProxyManager;
import com.soldavik.video.thirdparty.common.thirdparty.ImageUtil;
import com.zenvelor.pusher.report.NetBroadcastReceiver;
import com.soldavik.video.thirdparty.common.utils.ZenveLorUtil;
import com.utils.log.LogUmengAgent;
import com.utils.log.LogUmengEnum;
import com.view.photo.TimeUtils;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.wplayer.api.WBPlayerPresenter;
import com.dortefen.wplayer.player.IMediaPlayer;
import com.dortefen.wplayer.widget.WPlayerVideoView;

public class WBLiveVideoPlaybackActivity extends AppCompatActivity {
    public String mCoverUrl;
    @BindView(R.id.wp_video_view)
    WPlayerVideoView mWPlayerVideoView;
    @BindView(R.id.wbvideoapp_play_cover)
    ImageView mPlayCover;
    @BindView(R.id.wbvideoapp_paly_progressbar)
    ProgressBar mCurProgressBar;
    @BindView(R.id.wbvideoapp_player_loding)
    ProgressBar mLoadingView;
    @BindView(R.id.wbvideoapp_play_pause)
    ImageView mPauseView;
    @BindView(R.id.wbvideoapp_paly_photo)
    ImageView mPhotoView;
    @BindView(R.id.wbvideoapp_play_back)
    TextView mPlayBack;
    @BindView(R.id.tv_video_publish_name)
    TextView mTvPublishName;
    @BindView(R.id.tv_video_view_count)
    TextView mTvViewCount;
    @BindView(R.id.tv_video_title)
    TextView mTvVideoTitle;
    @BindView(R.id.tv_play_progress)
    TextView mTvPlayProgress;
    @BindView(R.id.tv_play_loading)
    TextView mTvPlayLoading;
    public String mHeadUrl;
    public String mPlayUrl;
    public int mHeight;
    public int mWidth;
    public long mTotalNum;
    public String mNickName;
    public long mDuration;
    public String mLiveTitle;

    /**
     * Formatted total length built from the duration extra. It is set in initData and reused by
     * the progress Handler as the right half of the time label.
     */
    public String mTotalLength;

    /**
     * Last network type string delivered by the receiver. It is null until the first broadcast
     * arrives and is compared against "none" and "wifi".
     */
    private String mCurNetType;
    /**
     * Read in initView and used by initData to scale the cover height for landscape videos.
     */
    private int mScreenWidth;
    private WBPlayerPresenter mWBPlayerPresenter;
    /**
     * Created by startUpdateProgress. start and stop only post or remove its messages, so the same
     * instance is reused across pauses.
     */
    private VideoProgressUpdater mVideoProgressUpdater = null;
    private NetBroadcastReceiver mNetBroadcastReceiver;

    //这些机型需要关闭硬解
    private static final String[] ADAPTER_MODLES = {"vivo X6S A", "MI 4LTE", "MI 5"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise Android throws, so
        // this call stays first.
        initNoTitle();
        setContentView();
        // Views must be bound and extras injected before initView and initData run, because both
        // read these fields.
        ButterKnife.bind(this); //绑定ButterKnife
        ARouter.getInstance().inject(this);
        //初始化view
        initView();
        //初始化数据
        initData();
        //初始化监听
        initListener();
    }

    private void initNoTitle() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
    }

    /**
     * 设置ContentView
     */
    public void setContentView() {
        setContentView(R.layout.activity_live_video_play_back);
    }

    /**
     * 初始化view
     */
    public void initView() {
        //除该机型外开启硬件加速
        if (!android.os.Build.MODEL.equals("HUAWEI MT7-TL10")) {
            // Every model except the excluded one gets hardware acceleration, and the model name
            // is logged at error level each time.
            Log.e("version", android.os.Build.MODEL);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        }
        // Registered before playback starts so that connectivity reports can reach mCurNetType
        // while the video plays. It is unregistered in onDestroy.
        registerNetReceiver();
        //初始化播放器
        mWBPlayerPresenter = new WBPlayerPresenter(this);
        //初始化播放器
        mWBPlayerPresenter.initPlayer();
        // 获取屏幕宽度
        mScreenWidth = getWindowManager().getDefaultDisplay().getWidth();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        if (!TextUtils.isEmpty(mNickName)) {
            mTvPublishName.setText(mNickName);
        }
        // The count is shown even when the extra was absent, in which case it reads 0.
        mTvViewCount.setText(mTotalNum + "浏览");
        if (!TextUtils.isEmpty(mLiveTitle)) {
            mTvVideoTitle.setText(mLiveTitle);
        }
        // Computed once here, so the Handler's label only has to change the elapsed part.
        mTotalLength = TimeUtils.getFormatHMSFromSec(mDuration);
        mTvPlayProgress.setText(String.format("0:00:00/%s", mTotalLength));
        //设置loadingView和暂停按钮的初始状态
        mLoadingView.setVisibility(View.GONE);
        mPauseView.setVisibility(View.GONE);
        //设置当前进度
        mCurProgressBar.setProgress(0);
        if (mPhotoView != null && !TextUtils.isEmpty(mHeadUrl)) {
            ImageUtil.getmInstance().loadCircleImage(getBaseContext(), mPhotoView, mHeadUrl, R.mipmap.shop_head_user_icon);
        }
        if (mPlayCover != null && !TextUtils.isEmpty(this.mCoverUrl)) {
            ImageUtil.getmInstance().loadImage(getBaseContext(), mPlayCover, this.mCoverUrl, null, true);
        }
        //计算视频大小
        if (mWidth > mHeight && mPlayCover != null) {
            // Landscape sources have the cover height scaled to the screen width. For example, a
            // 1080 wide screen with a 1920x1080 video gives 1080*1080/1920 = 607 after integer
            // division. Portrait and square sources, including the 0x0 default when extras are
            // missing, take the else branch.
            mPlayCover.getLayoutParams().height = getHeight(mScreenWidth, mWidth, mHeight);
        } else {
            // 设置视频显示比例
            mWPlayerVideoView.setAspectRatio(1);
        }

        // 设置开启loading缓冲时的阈值
        mWPlayerVideoView.setIsUseBuffing(true, 40 * 1024 * 1024);
        //设置非直播
        mWPlayerVideoView.setIsLive(false);
        // 添加硬解选项
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            mWPlayerVideoView.setUserMeidacodec(true);
        }
        mWPlayerVideoView.setPlayer(2);
        // The play URL is rewritten through the application-wide proxy before it is handed to the
        // view.
        String url = ProxyManager.getProxy(HyApplication.getApplication().getApplicationContext()).getProxyUrl(this.mPlayUrl);
        mWPlayerVideoView.setVideoPath(url);

        /*-----------------添加机型适配处理-----------------*/
        String curModel = android.os.Build.MODEL;
        // This turns the hardware codec enabled above back off for the listed models, so the block
        // must stay after that call.
        if (curModel != null && !TextUtils.isEmpty(curModel)) {
            for (String str : ADAPTER_MODLES) {
                if (str.equals(curModel)) {
                    mWPlayerVideoView.setUserMeidacodec(false);
                }
            }
        }
        /*-----------------添加机型适配处理-----------------*/
        startUpdateProgress(mWPlayerVideoView, mCurProgressBar);
    }

    /**
     * 初始化监听
     */
    private void initListener() {
        /*-----------------开启播放----------------*/
        mWPlayerVideoView.start();
        // Errors are reported as a toast, and the wording depends on whether the last connectivity
        // broadcast said "none".
        mWPlayerVideoView.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                if (mCurNetType != null && mCurNetType.equals("none")) {
                    ZenveLorUtil.toast(getBaseContext(), true, "当前无网络连接");
                } else {
                    ZenveLorUtil.toast(getBaseContext(), true, "播放失败");
                }
                return true;
            }
        });

        // On completion the cover fades back in and playback restarts, which loops the video. The
        // info handler fades the cover out again when playback begins.
        mWPlayerVideoView.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                mPlayCover.animate().alpha(1f).start();
                mWPlayerVideoView.restart();
            }
        });
        mWPlayerVideoView.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {
                // Only three info codes change the UI. All other codes are ignored but still
                // return true.
                switch (i) {
                    // 播放器开始播放
                    case 3:
                        Log.e("qinjie", "播放器开始播放，封面消失");
                        mTvPlayLoading.setVisibility(View.GONE);
                        //首帧刷新出来移除封面
                        mPlayCover.animate().alpha(0f).setDuration(500).start();
                        break;
                    // 播放器开始缓冲
                    case 701:
                        mLoadingView.setVisibility(View.VISIBLE);
                        break;
                    // 播放器缓冲结束
                    case 702:
                        mLoadingView.setVisibility(View.GONE);
                        break;
                }
                return true;
            }
        });
        /*-----------------开启监听----------------*/
        mPlayCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // Returns early when stopCurPlayer has already nulled the player.
                if (mWPlayerVideoView == null || null == mPauseView) {
                    return;
                }
                // Toggle: a playing video is paused and its progress polling stopped, and a paused
                // one resumes both. Any other player state leaves everything unchanged.
                if (mWPlayerVideoView.isPlaying()) {
                    //埋点
                    LogUmengAgent.ins().log(LogUmengEnum.GKZB, LogUmengAgent.ins().genKeyValueMap("HFZBJ", "hfzbj_zt"));
                    mPauseView.setVisibility(View.VISIBLE);
                    mPauseView.animate().alpha(1f).start();
                    mWPlayerVideoView.pause();
                    stopUpdateProgress();
                } else if (mWPlayerVideoView.isPaused()) {
                    mPauseView.animate().alpha(0f).start();
                    // Polling restarts before the player does. restartUpUpdateProgress removes
                    // pending messages first, so only one 500 ms loop runs.
                    restartUpUpdateProgress();
                    mWPlayerVideoView.start();
                }
            }
        });
        // Uses the same toggle as the cover click, so tapping the pause icon resumes too.
        mPauseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                if (mWPlayerVideoView == null || null == mPauseView) {
                    return;
                }
                if (mWPlayerVideoView.isPlaying()) {
                    //埋点
                    LogUmengAgent.ins().log(LogUmengEnum.GKZB, LogUmengAgent.ins().genKeyValueMap("HFZBJ", "hfzbj_zt"));
                    mPauseView.setVisibility(View.VISIBLE);
                    mPauseView.animate().alpha(1f).start();
                    mWPlayerVideoView.pause();
                    stopUpdateProgress();
                } else if (mWPlayerVideoView.isPaused()) {
                    mPauseView.animate().alpha(0f).start();
                    restartUpUpdateProgress();
                    mWPlayerVideoView.start();

                }
            }
        });
        mPlayBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                // The player is stopped and released before finishing, so it does not keep playing
                // while the activity tears down.
                stopVideo();
                finish();
            }
        });
    }

    /**
     * Unlike startUpdateProgress, this does not register the player and bar. It relies on the
     * updater that initData already registered, and removes pending messages before start so that
     * a single polling loop remains.
     */
    private void restartUpUpdateProgress() {
        if (mVideoProgressUpdater == null) {
            mVideoProgressUpdater = new VideoProgressUpdater();
        } else {
            mVideoProgressUpdater.stop();
        }
        mVideoProgressUpdater.start();
    }


    /**
     * Does nothing when no updater exists yet.
     */
    private void stopUpdateProgress() {
        if (mVideoProgressUpdater == null) return;
        mVideoProgressUpdater.stop();
    }

    /**
     * 关闭播放视屏
     */
    private void stopVideo() {
        //埋点
        LogUmengAgent.ins().log(LogUmengEnum.GKZB, LogUmengAgent.ins().genKeyValueMap("HFZBJ", "hfzbj_gb"));
        stopCurPlayer();
    }

    /**
     * 停止当前播放页正在播放的视频
     */
    private void stopCurPlayer() {
        // Releasing and then nulling the field makes later checks (clicks, onStop) see no player,
        // so a second call does nothing.
        if (mWPlayerVideoView != null) {
            //播放器关闭播放
            mWPlayerVideoView.stopPlayback();
            // 释放资源
            mWPlayerVideoView.release(true);
            if (null != mCurProgressBar) {
                mCurProgressBar.setProgress(0);
            }
            mWPlayerVideoView = null;
        }
    }

    @Override
    protected void onStop() {
        // Leaving the screen while playing pauses the video and shows the pause icon fully opaque.
        // A tap after returning then goes through the isPaused branch and resumes.
        if (mWPlayerVideoView != null && mWPlayerVideoView.isPlaying()) {
            // 如果正在播放，暂停播放并显示开始播放按钮
            mWPlayerVideoView.pause();
            if (null != mPauseView) {
                mPauseView.setVisibility(View.VISIBLE);
                mPauseView.animate().alpha(1f).start();
            }
        }
        super.onStop();
    }

    @Override
    protected void onResume() {
        if(mWPlayerVideoView != null && mWPlayerVideoView.isPaused()){
        }
        super.onResume();
    }

    /**
     * 注册网络变化广播
     */
    private void registerNetReceiver() {
        mNetBroadcastReceiver = new NetBroadcastReceiver();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        //注册系统网络广播
        registerReceiver(mNetBroadcastReceiver, filter);
        // Toasts only on certain reports: the first report of a type other than none or wifi (flag
        // true), any non-wifi report after none (flag false), or a report after wifi that is
        // neither wifi nor none (flag false). For example, wifi then "4G" toasts, while "4G" then
        // wifi does not. Every report is recorded regardless.
        mNetBroadcastReceiver.setNetContentListener(new NetBroadcastReceiver.NetContentListener() {
            @Override
            public void netContent(String content) {
                if (mCurNetType == null && !content.equals("none") && !content.equals("wifi")) {
                    ZenveLorUtil.toast(getBaseContext(), true, "正在使用" + content + "网络");
                } else if (mCurNetType != null) {
                    if (mCurNetType.equals("none") && !content.equals("wifi")) {
                        ZenveLorUtil.toast(getBaseContext(), false, "正在使用" + content + "网络");
                    } else {
                        if (mCurNetType.equals("wifi") && (!content.equals("wifi") && !content.equals("none"))) {
                            ZenveLorUtil.toast(getBaseContext(), false, "正在使用" + content + "网络");
                        }
                    }
                }
                //记录当前网络状态，是否连接网络或者切换网络
                mCurNetType = content;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The player is released after the default back handling has run.
        super.onBackPressed();
        stopVideo();
        finish();
    }

    @Override
    protected void onDestroy() {
        //取消广播注册
        if (mNetBroadcastReceiver != null) {
            // Must use the same context as the registration.
            unregisterReceiver(mNetBroadcastReceiver);
        }
        // Releases the native player through the presenter created in initView.
        if (null != mWBPlayerPresenter) {
            // 释放播放器
            mWBPlayerPresenter.onEndPlayerNative();
        }
        // Removes pending progress messages so the Handler stops touching views once the activity
        // is destroyed.
        stopUpdateProgress();
        super.onDestroy();
    }

    /**
     * 开启进度监听
     *
     * @param mWPlayerVideoView
     * @param mCurProgressBar
     */
    private void startUpdateProgress(WPlayerVideoView mWPlayerVideoView, ProgressBar mCurProgressBar) {
        // Reuses one updater: an existing one has its pending messages removed, then it is pointed
        // at the given player and bar and restarted. The parameters shadow the fields of the same
        // name, and the caller passes those fields.
        if (mVideoProgressUpdater == null) {
            mVideoProgressUpdater = new VideoProgressUpdater();
        } else {
            mVideoProgressUpdater.stop();
        }
        mVideoProgressUpdater.resigsterVideo(mWPlayerVideoView, mCurProgressBar);
        mVideoProgressUpdater.start();
    }

    /**
     * 按屏幕宽度计算视屏的高度
     *
     * @param screenWidth
     * @param videoWidth
     * @param videoHeight
     * @return
     */
    public int getHeight(int screenWidth, int videoWidth, int videoHeight) {
        // A zero or negative video width returns the video height unscaled, which avoids dividing
        // by zero. Multiplying before dividing keeps integer precision.
        if (videoWidth > 0) {
            return screenWidth * videoHeight / videoWidth;
        }
        return videoHeight;
    }

    /**
     * 进度条播放监听
     */
    private final class VideoProgressUpdater extends Handler {
        private ProgressBar mPro;
        private WPlayerVideoView mWPlayer;

        public VideoProgressUpdater() {
        }

        /**
         * Without this call, handleMessage draws nothing and only reschedules itself.
         */
        public void resigsterVideo(WPlayerVideoView wplayer, ProgressBar pro) {
            this.mWPlayer = wplayer;
            this.mPro = pro;
        }

        public void start() {
            if (mPro != null && mWPlayer != null) {
                // handleMessage sets the max again on every tick, so a duration that becomes known
                // later is picked up.
                mPro.setMax((int) mWPlayer.getDuration());
            }
            // The message code 0 is not inspected. The first tick runs on a later pass of the
            // looper, after which handleMessage reposts itself.
            sendEmptyMessage(0);
        }

        public void stop() {
            // Passing null removes every pending message and callback on this Handler, which ends
            // the self-reposting loop.
            removeCallbacksAndMessages(null);
        }

        @Override
        public void handleMessage(Message msg) {
            if (mPro != null && mWPlayer != null) {
                mPro.setMax((int) mWPlayer.getDuration());
                mPro.setProgress((int) mWPlayer.getCurrentPosition());
            }
            if (mTvPlayProgress != null && mWPlayer != null) {
                String curLength = TimeUtils.getFormatHMS((int) mWPlayer.getCurrentPosition());
                String text = String.format("%s/%s", curLength, mTotalLength);
                mTvPlayProgress.setText(text);
            }
            // Reposts unconditionally, so the loop runs every 500 ms until stop is called.
            sendEmptyMessageDelayed(0, 500);
        }
    }
}
