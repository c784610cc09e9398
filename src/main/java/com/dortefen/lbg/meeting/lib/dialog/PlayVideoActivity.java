/*
 * Shows a cover image and then a looping video in full screen for a set number of seconds, then
 * returns to the caller with the reason it closed. Intent extras supply the video and cover URLs,
 * the countdown in seconds, and the room id and code. One CountDownTimer drives the run: it swaps
 * the cover for the video once about three seconds have passed and ends with the timeout code when
 * it runs out. The close button, the back key and local broadcasts can end it sooner. Every ending
 * through finishWithResult reports a close event and stores one of the FINISH_ codes under
 * FINISH_TYPE with RESULT_OK.
 */
package com.dortefen.lbg.meeting.lib.dialog;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dortefen.lbg.meeting.lib.R;
import com.dortefen.lbg.meeting.lib.mvp.presenter.ManyVideoMeetingPresenter;
import com.dortefen.lbg.meeting.lib.utils.CommonUtils;
import com.dortefen.lbg.meeting.lib.utils.MeetingManager;

import java.util.HashMap;
import java.util.Map;

public class PlayVideoActivity extends AppCompatActivity {

    private VideoView mVideoView;
    private SimpleDraweeView mCoverImageView;

    private String mVideoUrl;
    private CountDownTimer mCountDownTimer;

    /**
     * Playback position in milliseconds, saved in onPause. It stays 0 until the video has
     * advanced, so a pause before the reveal does not let onResume start the video early.
     */
    private int pointPlay;

    public static final String VIDEO_URL = "video_url";
    public static final String COVER_IMAGE_URL = "cover_image_url";
    public static final String COUNT_DOWN_TIME = "count_down_time";
    public static final String ROOM_CODE = "room_code";
    public static final String ROOM_ID = "room_id";
    /**
     * Result extra key; its value is FINISH_VIDEO_TIME_OUT, FINISH_VIDEO_MEET_CONDITION or
     * FINISH_WITH_USER_CLOSE.
     */
    public static final String FINISH_TYPE = "finish_type";
    public static final String MEET_CONDITION_BROADCAST = "meet_condition_broadcast";
    public static final int FINISH_VIDEO_TIME_OUT = 12;
    public static final int FINISH_VIDEO_MEET_CONDITION = 13;
    public static final int FINISH_WITH_USER_CLOSE = 14;
    public static final int VIDEO_REQUEST_CODE = 10;
    private String mRoomCode;
    private String mRoomId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same animation pair is applied again in finish, so opening and closing look alike.
        overridePendingTransition(R.anim.lbg_meeting_video_play_enter_anim, R.anim.lbg_meeting_video_play_out_anim);
        setContentView(R.layout.lbg_meeting_activity_play_video);
        immersiveStatusBar(getWindow());
        initView();
        IntentFilter filter = new IntentFilter();
        filter.addAction(MEET_CONDITION_BROADCAST);
        filter.addAction("receiver_action_finish");
        // Registered with LocalBroadcastManager, so only broadcasts sent inside this app process
        // arrive; the receiver is removed in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, filter);
    }

    /**
     * MEET_CONDITION_BROADCAST ends through finishWithResult with FINISH_VIDEO_MEET_CONDITION. The
     * other action calls finish directly, so no close event is sent, and the caller gets the
     * default RESULT_CANCELED with no FINISH_TYPE.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(TextUtils.equals(intent.getAction(), PlayVideoActivity.MEET_CONDITION_BROADCAST)){
                finishWithResult(FINISH_VIDEO_MEET_CONDITION);
            } else if (TextUtils.equals(intent.getAction(), "receiver_action_finish")) {
                finish();
            }
        }
    };


    /**
     * 沉浸式状态栏
     */
    public void immersiveStatusBar(Window window) {
        // On API 21 and above the status bar is drawn transparent and the layout extends beneath
        // it; older versions fall back to the translucent status flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0版本及以上
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

            int vis = window.getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            window.getDecorView().setSystemUiVisibility(vis);
        } else {
            //5.0以下
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void initView() {
        findViewById(R.id.lbg_meeting_fl_close).setOnClickListener(view -> finishWithResult(FINISH_WITH_USER_CLOSE));
        setVideoViewSize();
        mVideoUrl = getIntent().getStringExtra(VIDEO_URL);
        // The extra is a string of whole seconds, multiplied as a long: "15" gives 15000 ms. A
        // missing or non-numeric value makes parseInt throw during onCreate.
        long countDownTime = Integer.parseInt(getIntent().getStringExtra(COUNT_DOWN_TIME)) * 1000L;
        String coverImageUrl = getIntent().getStringExtra(COVER_IMAGE_URL);
        // Starting the timer before the cover view is looked up works because its first tick is
        // posted to the main thread's queue and arrives after onCreate returns.
        startCountDownTimer(countDownTime);
        prepareVideo();
        mRoomCode = getIntent().getStringExtra(ROOM_CODE);
        mRoomId = getIntent().getStringExtra(ROOM_ID);
        mCoverImageView = findViewById(R.id.lbg_meeting_play_video_cover);
        // Sent only after the room id and code are read, because the event carries them.
        onVideoExposePoint();
        if (!TextUtils.isEmpty(coverImageUrl)) {
            mCoverImageView.setImageURI(Uri.parse(coverImageUrl));
        }
    }

    private void prepareVideo() {
        // With no URL the VideoView field stays null; every later use checks for that, so only the
        // cover is ever shown.
        if(!TextUtils.isEmpty(mVideoUrl)){
            mVideoView = findViewById(R.id.lbg_meeting_video);
            // 视频资源未加载准备完成时不显示画面
            mVideoView.setVisibility(View.GONE);
            mVideoView.setVideoURI(Uri.parse(mVideoUrl));
            // 让VideoView获取焦点
            mVideoView.requestFocus();
            mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Looping is switched on from a post to the main thread once the media is
                    // prepared, so the video repeats until the countdown ends.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mVideoView != null) {
                                // 视频循环播放
                                mp.setLooping(true);
                            }
                        }
                    });
                }
            });
        }
    }

    private void startPlayVideo() {
        // The video is revealed only while hiding the cover, and playback starts only when a URL
        // was given.
        if (mCoverImageView != null) {
            mCoverImageView.setVisibility(View.GONE);
            if (mVideoView != null) {
                mVideoView.setVisibility(View.VISIBLE);
            }
        }
        if (!TextUtils.isEmpty(mVideoUrl) && mVideoView != null) {
            // 让VideoView开始播放视频
            mVideoView.start();
        }
    }

    private void startCountDownTimer(long countDownTime) {
        // Created once; a second call leaves the running timer untouched.
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(countDownTime, 1000) {
                @Override
                public void onTick(long l) {
                    // Holds whole seconds elapsed, not left. For a 10000 ms countdown, a tick with
                    // about 7000 ms left gives (10000 - 7000) / 1000 = 3 and starts the video.
                    int remainTime = (int) ((countDownTime - l) / 1000);
                    if (remainTime == 3) {
                        startPlayVideo();
                    }
                }

                @Override
                public void onFinish() {
                    // Runs when the full duration has passed, unless onDestroy has cancelled the
                    // timer first.
                    finishWithResult(FINISH_VIDEO_TIME_OUT);
                }
            };
            mCountDownTimer.start();
        }
    }

    private void setVideoViewSize() {
        RelativeLayout rl_videoView = findViewById(R.id.rl_play_video);
        int width = CommonUtils.getScreenWidth(this);
        // A 4:3 box as wide as the screen: 1080 pixels wide gives 1080 * 3 / 4 = 810 high. The
        // cast requires the box's parent to be a LinearLayout.
        int height = width * 3 / 4;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)rl_videoView.getLayoutParams();
        lp.width = width;
        lp.height = height;
        rl_videoView.setLayoutParams(lp);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes from the saved position only for a video that had already played.
        if(!TextUtils.isEmpty(mVideoUrl) && mVideoView != null && pointPlay > 0){
            mVideoView.seekTo(pointPlay);
            mVideoView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(!TextUtils.isEmpty(mVideoUrl) && mVideoView != null){
            // 在中断视频的播放之前记录当前的播放位置
            pointPlay = mVideoView.getCurrentPosition();
            mVideoView.pause();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and treated like the close button, so the caller receives
        // FINISH_WITH_USER_CLOSE instead of the default cancel.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult(FINISH_WITH_USER_CLOSE);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared playing flag however the activity ended. Listeners are detached before
        // stopPlayback, and cancelling the timer keeps onFinish from calling finishWithResult
        // after destruction.
        MeetingManager.getInstance().setIsPlayingVideo(false);
        if (mVideoView != null) {
            mVideoView.setOnErrorListener(null);
            mVideoView.setOnPreparedListener(null);
            mVideoView.setOnCompletionListener(null);
            mVideoView.stopPlayback();
        }
        if(mCountDownTimer != null){
            mCountDownTimer.cancel();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void finish() {
        // Every finish path, including the broadcast one, gets the same closing transition.
        super.finish();
        overridePendingTransition(R.anim.lbg_meeting_video_play_enter_anim, R.anim.lbg_meeting_video_play_out_anim);
    }

    private void onVideoExposePoint() {
        ManyVideoMeetingPresenter presenter = ManyVideoMeetingPresenter.getInstance();
        // getInstance may return null, in which case no event is sent.
        if (presenter != null) {
            Map<String, String> target = new HashMap<>();
            target.put("pagetype", "jtfw_video_interview_room");
            target.put("actiontype", "advert_window_show");
            presenter.getWMDAParams(90070L, mRoomId, mRoomCode, "", target);
        }

    }

    private void onVideoCloseClickPoint() {
        ManyVideoMeetingPresenter presenter = ManyVideoMeetingPresenter.getInstance();
        // Reached from every finishWithResult call, so timeouts and broadcast endings send this
        // event as well as taps.
        if (presenter != null) {
            Map<String, String> target = new HashMap<>();
            target.put("pagetype", "jtfw_video_interview_room");
            target.put("actiontype", "advert_video_click");
            presenter.getWMDAParams(90071L, mRoomId, mRoomCode, "退出面试间", target);
        }
    }

    public void finishWithResult(int resultCode) {
        // The result code is always RESULT_OK, and the reason travels in FINISH_TYPE. The close
        // event is sent before finish.
        onVideoCloseClickPoint();
        Intent intent = new Intent();
        intent.putExtra(FINISH_TYPE, resultCode);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
