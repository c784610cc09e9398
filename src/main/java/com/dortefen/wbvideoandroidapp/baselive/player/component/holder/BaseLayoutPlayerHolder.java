/*
 * Wraps one live-stream video view in a RecyclerView holder, from building and configuring the
 * player to playback and status reporting. The constructor configures the player from switcher
 * flags and registers the holder as its listener. updateData then rewrites and proxies the stream
 * URL and sets it as the video path. startLivePlay starts or resumes playback and attaches the
 * view, and stopLivePlay releases it and detaches it. Player callbacks update mLiveStatus and the
 * timing fields, and send report models through the presenter. Both timings are measured from
 * mCreateTime, which is reset on construction and on every stop, so updateData must precede
 * startLivePlay.
 */
package com.dortefen.wbvideoandroidapp.baselive.player.component.holder;

import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenvelor.videocache.HttpProxyCacheServer;
import com.dortefen.wbvideoandroidapp.baselive.PlayerStatusBroadcastReceiver;
import com.dortefen.wbvideoandroidapp.baselive.ProxyManager;
import com.dortefen.wbvideoandroidapp.baselive.bean.LiveListBean;
import com.dortefen.wbvideoandroidapp.baselive.player.BaseLiveOperationPresenter;
import com.dortefen.wbvideoandroidapp.baselive.report.LivePlayerReportModel;
import com.dortefen.wbvideoandroidapp.baselive.utils.ReportParamsUtil;
import com.dortefen.wbvideoandroidapp.baselive.utils.SwitcherUtils;
import com.dortefen.wmda.autobury.WmdaAgent;
import com.dortefen.wplayer.player.IMediaPlayer;
import com.dortefen.wplayer.report.ReportParams;
import com.dortefen.wplayer.widget.WPlayerVideoView;

/**
 * The holder registers itself as every player listener in the constructor; subclasses supply only
 * the operation presenter.
 */
public abstract class BaseLayoutPlayerHolder extends BaseLiveViewHolder<LiveListBean>
        implements IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener,
        IMediaPlayer.OnPreparedListener, IMediaPlayer.OnPlayerStatusListener,
        View.OnClickListener, IMediaPlayer.OnInfoListener, BaseLiveOperationPresenter.OnRequestCallback<Object> {

    /**
     * Hides the base class's final TAG; both hold the runtime subclass's simple name.
     */
    protected String TAG = this.getClass().getSimpleName();

    protected WPlayerVideoView mLiveVideoView;
    /**
     * Set only by updateData; reportPlayerStatus, onError and onCompletion dereference it, so
     * player callbacks expect updateData to have run.
     */
    protected LiveListBean mCurrentDate;
    /**
     * Package-private; receives the chosen stream URL and the player's CPU and memory samples.
     */
    BaseLayoutPalyerHolderInterface holderInterface;
    /**
     * Bound to the main looper, so posted view changes run on the UI thread whatever thread calls
     * start or stop.
     */
    protected Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Kept as one instance so stopLivePlay can cancel a pending delayed switch with
     * removeCallbacks.
     */
    private final Runnable mChangePlayerRunnable = new Runnable() {
        @Override
        public void run() {
            mLiveVideoView.changePlayer();
        }
    };

    //播放器状态:成功
    protected static final int LIVE_STATUS_PLAYING = 0;
    //播放器状态:错误
    protected static final int LIVE_STATUS_ERROR = 1;
    //播放器状态:数据传输结束
    protected static final int LIVE_STATUS_COMPLETE = 0x11;
    /**
     * 直播当前状态
     */
    protected int mLiveStatus = -1;
    /**
     * delay 1.5 s
     */
    protected static final int POST_DELAY_TIME = 1500;
    /**
     * Container the video view is added to and removed from; see the constructor for how it is
     * found.
     */
    protected FrameLayout frameLayout;


    // 播放器状态相关操作
    protected BaseLiveOperationPresenter mLiveOperationPresenter;

    /**
     * One status model reused by every reportPlayerStatus call, so the net type and media info
     * written into it carry over between reports.
     */
    protected LivePlayerReportModel mLivePlayerReportModel;
    /**
     * Milliseconds from mCreateTime to the first rendered frame, set in onInfo; created at 1000
     * and rendered at 2200 gives 1200.
     */
    protected long mFirstFrameTime;
    /**
     * Milliseconds from mCreateTime to the playing state, set in onMediaPlayerPlaying.
     */
    protected long mPlayPreparingTime;
    /**
     * Reported as a string; releaseVideo resets it to -1.
     */
    protected int mPlayerReconnectCount;
    protected String mCurrentPlayUrl;

    //创建或停止播放时的时间戳(毫秒)
    protected long mCreateTime;
    /**
     * Non-null only while registered, which lets stopLivePlay unregister it at most once.
     */
    private PlayerStatusBroadcastReceiver mPlayerStatusBroadcastReceiver;
    /**
     * True until the first successful start; after that startPlay resumes instead of starting.
     */
    boolean firstPlay = true;

    /**
     * Local caching proxy that turns the stream URL into the proxy URL the player actually opens.
     */
    protected HttpProxyCacheServer mProxyManager;

    /**
     * The base constructor runs first so mContext, mActivity and itemView exist before the player
     * is built. initOperationPresenter is called from here, before any subclass field initializers
     * have run.
     */
    public BaseLayoutPlayerHolder(Context context, ViewGroup parent,
                                  int id, ILivePlayerContainer<LiveListBean> parentHolder, BaseLayoutPalyerHolderInterface holderInterface) {
        super(context, parent, id, parentHolder);
        mProxyManager = ProxyManager.getLiveProxy(mContext);
        // View.findViewById returns the view itself when its id matches, and itemView was found by
        // this same id, so this is normally itemView itself; it must be a FrameLayout.
        frameLayout = itemView.findViewById(id);
        mLiveVideoView = new WPlayerVideoView(mContext);
        mLiveVideoView.setIsLive(true);
        mLiveVideoView.setAspectRatio(1);
        mLiveVideoView.setLogLevel(3);
        // The audio focus mode is picked by a switch, before any playback starts.
        if (SwitcherUtils.isPlayerClosedOtherResume()) {
            mLiveVideoView.setRequestAudioFocusType(WPlayerVideoView.AudioFocusType.AUDIOFOCUS_GAIN_TRANSIENT);
        } else {
            mLiveVideoView.setRequestAudioFocusType(WPlayerVideoView.AudioFocusType.AUDIOFOCUS_GAIN_NONE_LISTENER);
        }
        mLiveVideoView.setOnPlayerStatusListener(this);
        mLiveVideoView.setOnErrorListener(this);
        mLiveVideoView.setOnCompletionListener(this);
        mLiveVideoView.setOnInfoListener(this);
        mLiveVideoView.setOnPreparedListener(this);
        mLiveOperationPresenter = initOperationPresenter();
        mLivePlayerReportModel = new LivePlayerReportModel();
        // Baseline for the prepare and first-frame timings; stopLivePlay resets it for the next
        // session.
        mCreateTime = System.currentTimeMillis();
        this.holderInterface = holderInterface;
        // Registered on the video view's context only when the monitor switch is on; it stays
        // registered until stopLivePlay.
        if (mLiveVideoView != null && mPlayerStatusBroadcastReceiver == null && SwitcherUtils.isMonitorPlayer()) {
            mPlayerStatusBroadcastReceiver = new PlayerStatusBroadcastReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.dortefen.player.ACTION_INIT");
            intentFilter.addAction("com.dortefen.player.ACTION_START");
            mLiveVideoView.getContext().registerReceiver(mPlayerStatusBroadcastReceiver, intentFilter);
        }
        if (SwitcherUtils.isBackGroundSetOrNot()) {
            mLiveVideoView.setBackgroundColor(0xFF0000FF);
        }

        // Decoder and surface options are applied before updateData sets a path.
        boolean useMediacodec = SwitcherUtils.isDecodeMediaCodec();
        mLiveVideoView.setUserMeidacodec(useMediacodec);
        mLiveVideoView.mReuseSurfaceTexture = SwitcherUtils.isReuseSurfaceTexture();
        mLiveVideoView.setLiveAutoResolution(SwitcherUtils.isLiveAutoResolution());
        mLiveVideoView.setOptimizeHardwareDecodeError(SwitcherUtils.isOptimizeHardwareDecodeError());
    }

    /**
     * 初始化对应的操作层presenter
     *
     * @return
     */
    protected abstract BaseLiveOperationPresenter initOperationPresenter();


    @Override
    public void updateData(LiveListBean data, int position) {
        // The position is ignored; each call replaces the video path with the new item's stream.
        initCutPlayer(data);
    }


    /**
     * Takes the first play URL, optionally swaps its host, wraps it in the proxy and hands it to
     * the player. An empty URL list throws at get(0).
     */
    private void initCutPlayer(LiveListBean data) {
        Log.e(TAG, "initCutPlayer");
        mCurrentDate = data;
        mLiveVideoView.followType(SwitcherUtils.getLiveFollowType());
        String intranetUrl = null;
        String netUrl = mCurrentDate.getPlayUrl().get(0);
        // String.replace swaps every occurrence; a URL without that host comes back unchanged, so
        // both choices below are then the same.
        intranetUrl = netUrl.replace("live-cdn.example", "10.252.88.104");
        boolean intranetLive = SwitcherUtils.isIntranetLive();
        String playerUrl = null;
        if (intranetLive) {
            playerUrl = intranetUrl;
        } else {
            playerUrl = netUrl;
        }
        String proxyUrl = null;
        proxyUrl = mProxyManager.getProxyUrl(playerUrl);
        Log.e(TAG,"initCutPlayer proxyUrl = " + proxyUrl);
        Log.e(TAG,"initCutPlayer PlayUrl = " + playerUrl + "--intranetUrl:" + intranetUrl + "--intranetLive:" + intranetLive);
        // The listener receives the direct URL, not the proxy URL.
        holderInterface.shareData(playerUrl);
        if (SwitcherUtils.isRealTimeReport()) {
            ReportParams reportParam = ReportParamsUtil.getReportParams(mContext, data.getChannel_id());
            mLiveVideoView.setReportParams(reportParam);
        }

        // The player opens the proxy URL. Ratio 0 replaces the constructor's 1 until onPrepared
        // decides from the video's size.
        mLiveVideoView.setVideoPath(proxyUrl);
        mLiveVideoView.setAspectRatio(0);

        if (holderInterface != null) {
            // The listener re-checks holderInterface on each sample because it outlives this call.
            mLiveVideoView.setOnReportCpuMemListener(new WPlayerVideoView.OnReportCpuMemListener() {
                @Override
                public void onReportCpuMem(float memory, float cpu) {
                    if (holderInterface == null) {
                        return;
                    }
                    holderInterface.onReportCpuMem(memory, cpu);
                }
            });
        }
    }

    @Override
    public void onMediaPlayerIdle() {

    }

    @Override
    public void onMediaPlayerPreparing(IMediaPlayer mp) {
        // Fills bitrate, fps and size into the shared status model once stream metadata exists, so
        // later status reports carry them.
        getMediaPlayerInfo(mp, mLivePlayerReportModel);
    }

    @Override
    public void onMediaPlayerPlaying(IMediaPlayer mp) {
        Log.e(TAG, "onMediaPlayerPlaying");
        //计算侦的时间
        mPlayPreparingTime = System.currentTimeMillis() - mCreateTime;
        reportPlayerStatus();
    }

    @Override
    public void onMediaPlayerPaused(IMediaPlayer mp) {

    }

    @Override
    public void onMediaPlayerRelease() {
    }

    @Override
    public void onResult(Object result, boolean isSuccess, String msg) {

    }

    @Override
    public void onClick(View v) {
        // Forwards the click to WmdaAgent and does nothing else.
        WmdaAgent.onViewClick(v);
    }

    public void startLivePlay() {
        Log.e(TAG, "startLivePlay");
        // With background play on and the video already playing, neither restart nor re-attach
        // happens.
        if (SwitcherUtils.isPlayInBackground() && mLiveVideoView.isPlaying()) {
            return;
        }
        startPlay();
        // Playback starts first; the attach is posted, so the view joins the layout on a later
        // main-thread pass.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Clearing the frame first keeps a repeat call from adding a view that already has
                // this frame as its parent, which addView rejects.
                frameLayout.removeAllViews();
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                );
                frameLayout.addView(mLiveVideoView, params);
            }
        });
    }


    public void stopLivePlay() {
        Log.e(TAG, "stopLivePlay");
        // Cancels a switch queued by changePlayer so it cannot run on a released player.
        mMainHandler.removeCallbacks(mChangePlayerRunnable);
        releaseVideo();
        // Resets the timing baseline so the next session's prepare and first-frame times start
        // from this stop.
        mCreateTime = System.currentTimeMillis();
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                frameLayout.removeAllViews();
            }
        });
        if (mPlayerStatusBroadcastReceiver != null && mLiveVideoView != null) {
            mLiveVideoView.getContext().unregisterReceiver(mPlayerStatusBroadcastReceiver);
            // Nulling it makes a second stop skip unregisterReceiver, which throws for a receiver
            // that is no longer registered.
            mPlayerStatusBroadcastReceiver = null;
        }

    }

    public void onStopLivePlay() {
        Log.e(TAG, "onStopLivePlay");
        // With background play on, stopping is skipped so audio continues.
        if (SwitcherUtils.isPlayInBackground()) {
            return;
        }
        stopLivePlay();
    }

    /**
     * 非播放状态时切换播放器
     */
    public void changeLivePLayer() {
        Log.e(TAG, "changeLivePLayer:");
        // Any status other than playing triggers a switch, including the initial -1.
        if (mLiveStatus != LIVE_STATUS_PLAYING) {
            changePlayer();
        }
    }

    /**
     * 开始播放
     */
    private void startPlay() {
        Log.e(TAG, "startPlay firstPlay:" + firstPlay);
        // The first call starts the player; every later one resumes it, including after
        // stopLivePlay released it.
        if (firstPlay) {
            if (mLiveVideoView != null) {
                mLiveVideoView.start();
                firstPlay = false;
            }
        } else {
            if (mLiveVideoView != null) {
                mLiveVideoView.resumePlay();
            }
        }
    }

    /**
     * 释放视频
     */
    private void releaseVideo() {
        Log.e(TAG, "releaseVideo");
        if (mLiveVideoView != null) {
            mLiveVideoView.stopPlayback();

            mLiveVideoView.release(true);
        }
        // -1 is what the next report sends as player_reconnect_time until it is set again.
        mPlayerReconnectCount = -1;
    }


    /**
     * 延迟后切换播放器
     */
    private void changePlayer() {
        Log.e(TAG, "changePlayer:");
        if (mLiveVideoView != null) {
            // Each call queues another run after 1500 ms without removing earlier ones, so several
            // calls cause several switches.
            mMainHandler.postDelayed(mChangePlayerRunnable, POST_DELAY_TIME);
        }
    }

    /**
     * player 预播放方法
     *
     * @param iMediaPlayer
     */
    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        // A taller-than-wide video forces portrait, e.g. 720x1280. Otherwise, e.g. 1280x720 or a
        // square frame, the ratio follows the requested orientation, and other orientations leave
        // it unchanged.
        if (iMediaPlayer.getVideoWidth() < iMediaPlayer.getVideoHeight()) {
            mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mLiveVideoView.setAspectRatio(0);
        } else {
            int currentOritation = mActivity.getRequestedOrientation();
            if (currentOritation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                mLiveVideoView.setAspectRatio(0);
            else if (currentOritation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
                mLiveVideoView.setAspectRatio(1);
        }
    }

    /**
     * player 播放完成回调
     *
     * @param iMediaPlayer
     */
    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        Log.e(TAG, "onCompletion");
        // Sets the status to complete. It is reported to the presenter through the
        // same path as an error.
        mLiveStatus = LIVE_STATUS_COMPLETE;
        mLiveOperationPresenter.onPlayError(mCurrentDate);
        // Because the status is now complete, this report carries player_end_reason "1".
        reportPlayerStatus();
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
        Log.e(TAG, "onError i1 = " + i1);
        mLiveStatus = LIVE_STATUS_ERROR;
        // The shared status model is left untouched; a separate error report is built below.
        mLiveOperationPresenter.onPlayError(mCurrentDate);
        //播放器状态上报
        LivePlayerReportModel model = new LivePlayerReportModel();
        model.channel_id = mCurrentDate.getChannel_id();
        model.time = System.currentTimeMillis() + "";
        // Report type "1" marks errors; reportPlayerStatus sends "0".
        model.report_type = "1";
        getMediaPlayerInfo(iMediaPlayer, model);
        model.net_type = mLiveOperationPresenter.getCurNetType();
        model.err_code = i + "";
        model.err_msg = "media play error";
        model.err_source = "bofangqi";
        model.first_frame_time = mFirstFrameTime + "";
        model.player_prepare_time = mPlayPreparingTime + "";
        if (mLivePlayerReportModel != null) {
            // Prepared time is only copied from the status model, never measured here.
            model.player_prepared_time = mLivePlayerReportModel.player_prepared_time;
        } else {
            model.player_prepared_time = "";
        }

        // The status was set to error above, so this is always "1" here.
        model.player_end_reason = (mLiveStatus == LIVE_STATUS_COMPLETE || mLiveStatus == LIVE_STATUS_ERROR) ? "1" : "";

        model.player_reconnect_time = mPlayerReconnectCount + "";
        mLiveOperationPresenter.reportMessage(model);

        // Returning true tells the player the error has been handled.
        return true;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int arg1, int arg2) {
        Log.e(TAG, "onInfo arg2 = " + arg2);
        // 3: 首帧开始渲染
        if (arg1 == 3) {
            // Each event with code 3 overwrites the value, so the last such event since
            // mCreateTime is what gets reported.
            mFirstFrameTime = System.currentTimeMillis() - mCreateTime;
        }
        return true;
    }


    /**************************************************************************
     * 网络切换上报，播放上报，播放错误上报
     **************************************************************************/

    /**
     * 外部网络切换传进来的类型
     *
     * @param netType
     */
    public void netWorkReport(String netType) {
        if (mLivePlayerReportModel != null) {
            // Example: model holds "wifi" at time T and "4g" arrives. last_net_type becomes
            // "wifi", last_net_type_time becomes T and net_type becomes "4g"; an unchanged type
            // only triggers a report.
            if (!netType.equals(mLivePlayerReportModel.net_type)) {
                mLivePlayerReportModel.last_net_type = mLivePlayerReportModel.net_type;
                mLivePlayerReportModel.last_net_type_time = "" + mLivePlayerReportModel.time;
            }
            mLivePlayerReportModel.net_type = netType;
            reportPlayerStatus();
        }
    }


    /**
     * 状态上报
     */
    protected void reportPlayerStatus() {
        if (mLivePlayerReportModel != null) {
            mLivePlayerReportModel.channel_id = mCurrentDate.getChannel_id();
            mLivePlayerReportModel.report_type = "0";
            if (TextUtils.isEmpty(mLivePlayerReportModel.net_type)) {
                mLivePlayerReportModel.net_type = mLiveOperationPresenter.getCurNetType();
            }
            mLivePlayerReportModel.time = System.currentTimeMillis() + "";
            mLivePlayerReportModel.first_frame_time = mFirstFrameTime + "";
            mLivePlayerReportModel.player_prepare_time = mPlayPreparingTime + "";
            mLivePlayerReportModel.player_end_reason =
                    mLiveStatus == LIVE_STATUS_COMPLETE || mLiveStatus == LIVE_STATUS_ERROR ? "1" : "";
            mLivePlayerReportModel.player_reconnect_time = mPlayerReconnectCount + "";
            mLiveOperationPresenter.reportMessage(mLivePlayerReportModel);
        }
    }

    /**
     * 获取kpbs,.....
     */
    private void getMediaPlayerInfo(IMediaPlayer mediaPlayer, LivePlayerReportModel model) {
        // Any missing level of metadata leaves the model as it was, so earlier values persist.
        if (mediaPlayer == null || mediaPlayer.getMediaInfo() == null ||
                mediaPlayer.getMediaInfo().mMeta == null || mediaPlayer.getMediaInfo().mMeta.mVideoStream == null) {
            return;
        }
        model.kpbs = mediaPlayer.getMediaInfo().mMeta.mVideoStream.mBitrate + "";
        model.fps = mediaPlayer.getMediaInfo().mMeta.mVideoStream.mFpsNum + "";
        // Written as width*height, e.g. "1280*720".
        model.video_size = mediaPlayer.getMediaInfo().mMeta.mVideoStream.mWidth + "*" + mediaPlayer.getMediaInfo().mMeta.mVideoStream.mHeight;
    }

    /**
     * Passes the mute flag and its timing flag straight to the video view.
     */
    public void setMute(boolean mute, boolean now) {
        mLiveVideoView.setMute(mute, now);
    }

    public boolean getMute() {
        return mLiveVideoView.getMute();
    }

    /**
     * Implemented by the owner passed to the constructor to receive resource samples and the
     * chosen URL.
     */
    public interface BaseLayoutPalyerHolderInterface {
        void onReportCpuMem(float memory, float cpu);
        void shareData(String url);
    }
}
