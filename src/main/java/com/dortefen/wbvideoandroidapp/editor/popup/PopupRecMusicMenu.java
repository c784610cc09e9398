/*
 * Shows an overlay for recording voice audio over the edited video, on a horizontal timeline of
 * thumbnail frames that follows playback. Callbacks from the shared EditorVideoPresenterEx drive
 * the state: player events move the timeline, thumbnail events fill or reshape the frame views,
 * and record events start or finish a take. Timeline pixels and play time are converted both ways
 * through totalLength, which is the video length at 36dp per second. The record button calls
 * startRecordMusic, onRecordMusicStart mutes the player, starts playback and adds a growing bar,
 * and doStopRecordMusic ends the take, after which onRecordMusicStop keeps or discards it. Undo,
 * cancel and restore work on lists of snapshots of the bar panel's child views and on a parallel
 * list of bar start pixels.
 */
package com.dortefen.wbvideoandroidapp.editor.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.zenvelor.timeline.StageInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.common.dialog.CommonDialogView;
import com.dortefen.wbvideoandroidapp.commonbussiness.utils.UIUtils;
import com.dortefen.wbvideoandroidapp.editor.EditorThumbnailManager;
import com.dortefen.wbvideoandroidapp.editor.EditorVideoPresenterEx;
import com.dortefen.wbvideoandroidapp.editor.R;
import com.dortefen.wbvideoandroidapp.editor.popup.event.AutoReplayBlockEvent;
import com.dortefen.wbvideoandroidapp.editor.popup.event.OverlayerCloseEvent;
import com.dortefen.wbvideoandroidapp.editor.popup.view.PopStageFrameView;
import com.dortefen.wbvideoandroidapp.editor.popup.view.PopStageScrollView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Acts both as the click listener for every button in the layout and as the presenter's record
 * callback, which is registered at the end of the constructor.
 */
public class PopupRecMusicMenu extends BaseOverlayerComponent implements View.OnClickListener, EditorVideoPresenterEx.IRecorderMusic {

    private static final String TAG = "PopupRecMusicMenu";

    /**
     * Used by doAlphaAnimIn both as the start delay and as the duration of the fade, so the play
     * button appears 300 ms after opening and is fully shown after 600 ms.
     */
    private static final long ANIMATION_DURATION = 300;
    private static final float ANIMATION_MAX_VALUE = 1.0F;
    private static final float ANIMATION_MIN_VALUE = 0.0F;
    private static final String PROPERTY_ANIMATION_ALPHA = "alpha";

    // 播放器预留时长
    private static final long VIDEO_END_OFFSET = 50;
    /**
     * An #AARRGGBB string parsed with Color.parseColor to fill each recorded-segment bar made in
     * generateMusicStateView.
     */
    private static final String SEEK_TIMELINE_COLOR = "#80FE0072";

    /**
     * Application context, used for toasts, drawables and the bar views, so those do not hold the
     * parent context.
     */
    private Context mAppContext;
    /**
     * Bound to the main looper so thumbnail callbacks can touch views; onClose removes every
     * callback still pending on it.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Obtained with getInstance for the parent context, so every component that uses the same
     * context talks to the same player state.
     */
    private EditorVideoPresenterEx mEditorVideoPresenter;
    /**
     * Looks up frame views by task id and applies structural thumbnail changes to
     * mFrameStageContainer.
     */
    private PopFrameViewHelper mFrameViewHelper;

    // 记录button
    private View mBtnCancel;
    private View mBtnFinish;
    // 播放开关
    private ImageView mBtnPlayer;
    // 音效状态栏容器
    private RelativeLayout mMusicStatesPanel;
    // 撤销键
    private View mBtnRevert;
    // 获取点击按钮幂等撤销
    private LinkedList<List<View>> mMusicRecords = new LinkedList<>();

    /**
     * Snapshots popped off mMusicRecords by undo, kept so that cancel can push them back through
     * doRestoreRevert.
     */
    private LinkedList<List<View>> mRevertRecords = new LinkedList<>();

    // 用户自己的操作记录，只用于还原
    private LinkedList<List<View>> mSelfDoRecords = new LinkedList<>();

    // 录音键
    private View mBtnRecord;
    // 录音键效果
    private ImageView mBtnRecordView;
    // seek容器
    private LinearLayout mFrameStageContainer;
    // 控制scrollView
    private PopStageScrollView horizontalScrollView;

    // 正在进行中的音效状态视图
    private View mCurrentMusicView;
    //当前的时间点根据坐标来算
    private int mCurrentPositionAt;

    //获取缩略图的耗时操作
    private long mLastReqTime;

    // 是否处于打开状态
    private boolean openStatus;
    // true为第一次打开
    private boolean isFirstOpen = true;
    

    // 是否第一次初始化,用于缩略图初始化
    private boolean isFirstInit = true;
    // 在录制开始的状态下继续开放，不应停止播放
    private boolean needStopPlayer = false;
    // 是否正在录制
    private boolean isDoingRecord = false;
    // 是否在做暂停onresume
    private boolean isOnResume = false;
    // 是否可以停止录音,保证最短2s视频
    private boolean canDoStop = false;
    // 是否autoplay
    private boolean isAutoPlay;
    // 是否第一次计算音轨框
    private boolean isFirstCalculate;

    // 记录插入记录标记
    private int mEditInsertCount = 0;
    // 记录回滚记录标记
    private int mEditRevertCount = 0;
    // 开始点现在的规则仅用于marker点的记录显示以及单边缩放，双边的再还原
    private LinkedList<Integer> mMusicStartAtRecords = new LinkedList<>();

    // 保存开始点中打开的的状态信息
    private LinkedList<Integer> mOpenMusicStartAtRec = new LinkedList<>();

    // 当前点的时间
    private long mCurrentTime;
    // 开始录制时间点
    private long startTime;
    // 结束录制时间点
    private long endTime;
    // 按下录制键后记录的播放时间点
    private long recStartPoint;
    // 音轨框总长度
    private int totalLength;

    // 录制终点
    private long shouldEndTime;

    // 是否添加录制点,并返回，插入音
    private boolean isAddStartPoint = false;
    private boolean isAddStartPointFinsh = false;

    private boolean isRetEffectView = false;
    private boolean isResetEffect = false;

    /**
     * Registers three listeners on the presenter: player events, thumbnail events and recording
     * events, with this instance as the recording listener.
     */
    public PopupRecMusicMenu(Context parentContext) {
        super(parentContext, R.layout.overlayer_menu_record_music);

        mAppContext = parentContext.getApplicationContext();
        mEditorVideoPresenter = EditorVideoPresenterEx.getInstance(parentContext);
        mFrameViewHelper = new PopFrameViewHelper(mContext);

        mEditorVideoPresenter.addVideoPlayerListener(new EditorVideoPresenterEx.VideoPlayerListener() {
            @Override
            public void onJsonParsed(JSONObject jsonSource) {
                // The frame container is filled only on the first parse; later parses only move
                // the timeline back to its start.
                if (isFirstInit) {
                    fillSeekContainer();

                    isFirstInit = false;
                }

                resetSeekBarProgress();
            }

            @Override
            public void onPlayPrepared() {
                // Starts playback only when the overlay is open and no caller has set
                // needStopPlayer.
                doStartPlayer();
            }

            @Override
            public void onPlaying(long time) {
                mCurrentTime = time;

                // Set by the record click, so the first playing tick after the press stores that
                // tick's time in recStartPoint and then clears the flag.
                if (isAddStartPoint) {
                    //用于小于两秒flag存储
                    recStartPoint = time;
                    isAddStartPoint = false;
                }

                // While the overlay is open and playing, the timeline follows the playhead and the
                // active bar, if any, grows to the playhead's pixel.
                if (openStatus && isAutoPlay) {
                    doScrollView(time);
                    upgradeCurrentMusicState(getScrollByDistance(time));
                }

                // The stop button only becomes usable after 2000 ms of playback since
                // onRecordMusicStart; for example, with startTime 5000 it unlocks at the first
                // tick at or after 7000.
                if (isDoingRecord && mCurrentTime - startTime >= 2000) {
                    canDoStop = true;
                    checkStopable();

                    // 播放到最右端,及scrollview播放到应该停止的位置时强制停止
                    if (time >= mEditorVideoPresenter.getLength() - VIDEO_END_OFFSET || time >= shouldEndTime) {
                        doStopRecordMusic();
                    }
                }
            }

            @Override
            public void onPlayFinished() {
                setPlayerState(true, R.mipmap.zenvelor_music_play);
            }

            @Override
            public void onPlayStarted() {
                isAutoPlay = true;
                // During a take the play button stays hidden, so playback cannot be toggled until
                // the recording stops.
                if (!isDoingRecord) {
                    setPlayerState(true, R.mipmap.zenvelor_music_pause);
                } else {
                    setPlayerState(false, R.mipmap.zenvelor_music_pause);
                }
            }

            @Override
            public void onPlayPaused() {
                isAutoPlay = false;
                setPlayerState(true, R.mipmap.zenvelor_music_play);
            }

            @Override
            public void onPlayResumed() {
                isAutoPlay = true;
                if (!isDoingRecord) {
                    setPlayerState(true, R.mipmap.zenvelor_music_pause);
                } else {
                    setPlayerState(false, R.mipmap.zenvelor_music_pause);
                }
            }

            @Override
            public void onPlayStopped() {
                isAutoPlay = false;
                setPlayerState(true, R.mipmap.zenvelor_music_play);
            }
        });

        mEditorVideoPresenter.addInitStateCallback(new EditorThumbnailManager.InitializerCallback() {

            @Override
            public void onDefaultThumbGet(final String taskId, final Bitmap defaultBitmap) {
                // Frame views are updated on the main thread, and a result whose task's frame view
                // has gone is dropped.
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        PopStageFrameView frameView = mFrameViewHelper.getStageFrameView(taskId);
                        if (null == frameView) {
                            // 框已不存在时直接丢弃
                            return;
                        }
                        frameView.notifyDefaultItem(defaultBitmap);
                    }
                });
            }

            @Override
            public void onSingleThumbGet(final String taskId, final Bitmap singleBitmap, final int position) {
                // UI刷新
                if (mAppContext != null && mMainHandler != null) {
                    mMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // totalLength is first computed when the first single thumbnail
                            // arrives; after that, onThumbsChange recomputes it.
                            if (!isFirstCalculate) {
                                // 第一次进入时计算音轨框长度
                                calculateTotalLength();
                                isFirstCalculate = true;
                            }

                            PopStageFrameView frameView = mFrameViewHelper.getStageFrameView(taskId);
                            if (null == frameView) {
                                return;
                            }
                            frameView.notifyItem(singleBitmap, position);
                        }
                    });
                }
            }

            @Override
            public void onThumbsChange(int operationType, String taskId, int frame, int changedCount,
                                       List<StageInfo> changedFrame, boolean fromHead) {
                // Each operation code calls the helper method of the matching name, and every case
                // then recomputes totalLength because the video length may have changed. Cases 2
                // and 6 read changedFrame.get(0), so they need a non-empty list.
                switch (operationType) {
                    case 0: {
                        mFrameViewHelper.deleteFrameView(mFrameStageContainer, taskId);

                        calculateTotalLength();
                        break;
                    }
                    case 1: {
                        mFrameViewHelper.divideFrameView(mFrameStageContainer, taskId, changedFrame);

                        calculateTotalLength();
                        break;
                    }
                    case 2: {
                        mFrameViewHelper.clipFrameView(changedFrame.get(0), fromHead, frame);

                        calculateTotalLength();
                        break;
                    }
                    case 3: {
                        mFrameViewHelper.replaceFrameView(mFrameStageContainer, frame, changedCount, changedFrame);

                        calculateTotalLength();
                        break;
                    }
                    case 4: {
                        mFrameViewHelper.addFrameView(mFrameStageContainer, frame, changedCount, changedFrame);

                        calculateTotalLength();
                        break;
                    }
                    case 5: {
                        mFrameViewHelper.fillFrameView(mFrameStageContainer);

                        calculateTotalLength();
                        break;
                    }
                    case 6: {
                        mFrameViewHelper.speedFrameView(changedFrame.get(0), changedCount);

                        calculateTotalLength();
                        break;
                    }
                    case 7: {
                        mFrameViewHelper.overlapRefreshFrameView(changedFrame);

                        calculateTotalLength();
                        break;
                    }
                    default:
                        break;
                }
            }
        });

        mEditorVideoPresenter.setRecordMusicListener(this);
    }

    @Override
    protected void initView(final View root) {
        // The root is stretched to fill its parent before the views are looked up.
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        horizontalScrollView = root.findViewById(R.id.hsv_scroll);

        mBtnCancel = root.findViewById(R.id.btn_cancel);
        mBtnFinish = root.findViewById(R.id.btn_confirm);
        mBtnCancel.setOnClickListener(this);
        mBtnFinish.setOnClickListener(this);

        mBtnPlayer = root.findViewById(R.id.btn_popmusic_player_switch);
        mBtnPlayer.setOnClickListener(this);
        mFrameStageContainer = root.findViewById(R.id.stage_frame_container);

        mBtnRevert = root.findViewById(R.id.btn_music_recall);
        mBtnRevert.setOnClickListener(this);

        mBtnRecord = root.findViewById(R.id.btn_music_record);
        mBtnRecord.setOnClickListener(this);
        mBtnRecordView = root.findViewById(R.id.btn_music_record_view);


        mMusicStatesPanel = root.findViewById(R.id.popmusic_rv_effect_state_list);

        initScrollView();
    }


    private void fillSeekContainer() {
        mFrameViewHelper.fillFrameView(mFrameStageContainer);
    }

    /**
     * The scroll view is padded by half the screen width on both sides, so scrollX 0 puts the
     * timeline start under the screen center and scrollX equal to totalLength puts its end there.
     * scrollX can then be used directly as a timeline pixel.
     */
    private void initScrollView() {
        //滑动起始点选在屏幕中点
        int width = UIUtils.getPhoneWidth(mContext);
        horizontalScrollView.setPadding(width / 2, 0, width / 2, 0);
        horizontalScrollView.setOnScrollListener(new PopStageScrollView.OnScrollListener() {
            @Override
            public void onScrollChange(int left, int top, int oldLeft, int oldTop) {
                // Any scroll while the overlay is open asks for default thumbnails at the new
                // position.
                if (openStatus) {
                    getDefaultVideoThumbs();
                }
                // When not auto-playing, the scroll comes from the user dragging, so the player
                // seeks to the time under the center. When playing, the scroll comes from
                // doScrollView and only prefetches thumbnails once half a screen's time has passed
                // since the last request; for example, with 6000 ms per screen and mLastReqTime
                // 10000, a position of 13000 requests from 16000.
                if (!isAutoPlay) {
                    mEditorVideoPresenter.seekTo(getSeekTime(left), false);
                } else {
                    if (openStatus) {
                        int scrollX = Math.max(0, horizontalScrollView.getScrollX());
                        long seekTime = getSeekTime(scrollX);
                        long whole = mEditorVideoPresenter.getOneScreenTime();
                        if (seekTime - mLastReqTime >= whole / 2) {
                            //读取图片
                            getVideoThumbsFromWhen(seekTime + whole / 2);
                        }
                    } else {
                        return;
                    }
                }
            }

            @Override
            public void onScrollStop() {
                // When scrolling settles, the thumbnails for the final position are loaded, which
                // also resets the prefetch throttle.
                if (!openStatus) {
                    return;
                }

                getVideoThumbs();
            }
        });

        horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the timeline while playing pauses the player so the drag can seek.
                // Returning false lets the scroll view still handle the touch.
                if (openStatus && mEditorVideoPresenter.isPlaying()) {
                    mEditorVideoPresenter.pause();
                }

                return false;
            }
        });
    }

    /**
     * Maps the current scroll pixel to a time and asks the presenter for placeholder thumbnails
     * there.
     */
    private void getDefaultVideoThumbs() {
        int scrollX = Math.max(0, horizontalScrollView.getScrollX());
        long seekTime = getSeekTime(scrollX);
        mEditorVideoPresenter.getDefaultVideoThumbs(seekTime);
    }

    /**
     * Records the requested time in mLastReqTime, which the prefetch throttle in onScrollChange
     * compares against.
     */
    private void getVideoThumbs() {
        int scrollX = Math.max(0, horizontalScrollView.getScrollX());
        long seekTime = getSeekTime(scrollX);
        mEditorVideoPresenter.getVideoThumbs(seekTime);
        mLastReqTime = seekTime;
    }

    /**
     * Requests thumbnails starting ahead of the playhead and moves the throttle's reference time
     * to that start.
     */
    private void getVideoThumbsFromWhen(long startTime) {
        mEditorVideoPresenter.getVideoThumbsFromWhen(startTime);
        mLastReqTime = startTime;
    }


    @Override
    public void onOpen(Object params) {
        openStatus = true;
        isAutoPlay = false;
        doScrollView(mCurrentTime);

        EventBus.getDefault().post(new AutoReplayBlockEvent(true));
        if (mAppContext != null && isFirstOpen) {
            mEditInsertCount = 0;
        }

        // 播放键渐显
        if (mBtnPlayer != null) {
            doAlphaAnimIn(mBtnPlayer);
        }

        mEditRevertCount = 0;
        doClearMarkRecords(1);
        doClearMarkRecords(2);
        doInsertRecord(false);

        // 存储当前的状态信息
        doInstoreOpenInfo();
        checkRevertable();

        resetSeekBarProgress();
        mEditorVideoPresenter.seekTo(0, false);
        getVideoThumbs();
        mFrameStageContainer.invalidate();
    }

    @Override
    public void onClose(Object params) {
        isFirstOpen = false;
        openStatus = false;
        isResetEffect = false;

        if (null != mMainHandler) {
            mMainHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void activityPause(Object... params) {
        Log.e(TAG, "activityPause:activityPause ");
        super.activityPause(params);
        isOnResume = false;

        // 取消录音
        if (isDoingRecord) {
            shouldEndTime = mCurrentTime;
            doStopRecordMusic();
        }
    }

    @Override
    public void activityResume(Object... params) {
        Log.e(TAG, "activityResume:activityResume ");
        isOnResume = true;

        super.activityResume(params);
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int id = v.getId();

        if (id == R.id.btn_popmusic_player_switch) {
            doAutoPlayPause();
        } else if (id == R.id.btn_cancel) {
            doCancelAction();
        } else if (id == R.id.btn_confirm) {
            doConfirmRecMusic();
        } else if (id == R.id.btn_music_record) {
            if (isDoingRecord) {
                //正常结束
                shouldEndTime = mCurrentTime;
                doStopRecordMusic();
            } else {
                doRecordMusic();

                //取得按下这一刻的时间，用于判断2s问题
                isAddStartPoint = true;
            }
        } else if (id == R.id.btn_music_recall) {
            doRevertMusic();
        }
    }


    /**
     * 进行录制
     */
    private void doRecordMusic() {
        if (horizontalScrollView == null) {
            return;
        }

        if (!isDoingRecord && mEditorVideoPresenter != null) {
            shouldEndTime = mEditorVideoPresenter.startRecordMusic(mCurrentTime);

            Log.e(TAG, "doRecordMusic: shouldEndTime " + shouldEndTime);
        }
    }

    /**
     * 停止录制
     */
    private void doStopRecordMusic() {
        if (isDoingRecord && null != mEditorVideoPresenter) {
            // 结束录制，延时恢复音量
            isDoingRecord = false;
            // 录制动画
            canDoStop = true;
            setRecordState(R.mipmap.zenvelor_music_redey_record);
            checkStopable();

            setSeekBarState(true);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mEditorVideoPresenter.setVolumOn();
                }
            }, 200);

            finishMusicStateUpgrade();
            //结束时间点逻辑
            endTime = shouldEndTime;
            mEditorVideoPresenter.pause();
            //录制结束的回调也有时间
            mEditorVideoPresenter.stopRecordMusic();
        }
    }


    /**
     * 回退，获取点击按钮逆幂等操作
     */
    private void doRevertMusic() {
        final CommonDialogView cancelDialog = new CommonDialogView(mContext, false);
        cancelDialog.setTitle("是否确定删除上一段的音频？");
        cancelDialog.setCancel("取消");
        cancelDialog.setEnsure("删除");
        cancelDialog.setOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                cancelDialog.dismiss();
            }
        });
        cancelDialog.setOnEnsureClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WmdaAgent.onViewClick(v);
                cancelDialog.dismiss();
                if (mEditorVideoPresenter != null) {
                    mEditorVideoPresenter.pause();
                }

                //先恢复音轨视图
                doRevertInsert(1, true);

                //播放器操作

                mEditorVideoPresenter.doRevertRecordMusicEdit();

                //回到修改台
                doRestorePoint();

            }
        });
        cancelDialog.show();
    }

    /**
     * Toggles by the presenter's current playing state rather than by the button icon.
     */
    private void doAutoPlayPause() {
        if (mEditorVideoPresenter != null) {
            if (mEditorVideoPresenter.isPlaying()) {
                mEditorVideoPresenter.pause();
            } else {
                mEditorVideoPresenter.play();
            }
        }
    }

    /**
     * 取消按钮实现
     */
    private void doCancelAction() {
        // 需要保证同本次操作相同的操作数量
        doRestoreRevert(mEditRevertCount);
        //取消本次录音
        mEditorVideoPresenter.cancelRrcordmusic();

        doRevertInsert(1, false);

        // 还原marker点
        doRestoreOpenInfo();

        doCloseRecMusic();
    }

    private void doConfirmRecMusic() {
        mEditorVideoPresenter.confimRecordMusic();
        doCloseRecMusic();
    }

    /**
     * Hides the play button with alpha 0 so the next doAlphaAnimIn can fade it in from zero. It
     * also unblocks auto replay and re-allows reprepare, which onRecordMusicStart had turned off.
     */
    private void doCloseRecMusic() {
        if (mBtnPlayer != null) {
            mBtnPlayer.setAlpha(0);
            mBtnPlayer.setVisibility(View.INVISIBLE);
        }

        mEditorVideoPresenter.setCanReprepare(true);

        EventBus.getDefault().post(new AutoReplayBlockEvent(false));
        EventBus.getDefault().post(new OverlayerCloseEvent(PopupEditEffectsMenu.class, true, true, false));
        mEditorVideoPresenter.showPopup(3);
    }

    private void doPlayerStopCheck() {
        if (isDoingRecord) {
            needStopPlayer = true;
        }
    }

    /**
     * needStopPlayer is a one-shot flag: it is cleared after every prepare whether or not playback
     * started.
     */
    private void doStartPlayer() {
        // 开始编辑时准备播放
        if (!needStopPlayer && mEditorVideoPresenter != null && openStatus) {
            mEditorVideoPresenter.play();
        }

        needStopPlayer = false;
    }

    private void doRestartPlayer() {
        if (mEditorVideoPresenter != null) {
            mEditorVideoPresenter.reprepare();
        }
    }

    /**
     * When hidden, the image is left unchanged; the icon is only swapped when the button is shown.
     */
    private void setPlayerState(boolean visible, int resourceName) {
        if (mBtnPlayer != null) {
            if (visible) {
                mBtnPlayer.setVisibility(View.VISIBLE);
                mBtnPlayer.setImageResource(resourceName);
            } else {
                mBtnPlayer.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * The timeline goes back to its start. Passing mCurrentPositionAt gives an active bar, if any,
     * zero width.
     */
    private void resetSeekBarProgress() {
        if (horizontalScrollView != null) {
            horizontalScrollView.setScrollX(0);
        }
        upgradeCurrentMusicState(mCurrentPositionAt);
    }

    private void finalSeekBarProgress() {
        if (horizontalScrollView != null) {
            horizontalScrollView.setScrollX(totalLength);
        }
        upgradeCurrentMusicState(totalLength);
    }

    /**
     * 设置录制键的效果
     *
     * @param resourceName
     */
    private void setRecordState(int resourceName) {
        if (mBtnRecordView != null) {
            mBtnRecordView.setImageResource(resourceName);
        }
    }

    /**
     * 设置是否能拖动scrollView条
     *
     * @param para
     */
    private void setSeekBarState(boolean para) {
        horizontalScrollView.setEnabled(para);
    }

    /**
     * Snapshots hold references to the panel's current child views, not copies. Intentional
     * snapshots (one per take) go onto mMusicRecords and raise the insert count; the other kind is
     * the open-time snapshot used by cancel.
     */
    private void doInsertRecord(boolean intentional) {
        List<View> views = new ArrayList<>();

        for (int i = 0; i < mMusicStatesPanel.getChildCount(); i++) {
            views.add(mMusicStatesPanel.getChildAt(i));
        }

        if (intentional) {
            if (mMusicRecords == null) {
                mMusicRecords = new LinkedList<>();
            }

            mMusicRecords.add(views);
            mEditInsertCount++;
        } else {
            if (mSelfDoRecords == null) {
                mSelfDoRecords = new LinkedList<>();
            }

            mSelfDoRecords.add(views);
        }

    }

    /**
     * Seeds the revert list with the panel as it is right now, so that doRestoreRevert always has
     * a last entry left to show.
     */
    private void doInitializeRevertRecord() {
        //如果当前为第一条，则将当前copy到revert的记录中，以免日后误删了
        List<View> views = new ArrayList<>();
        for (int i = 0; i < mMusicStatesPanel.getChildCount(); i++) {
            views.add(mMusicStatesPanel.getChildAt(i));
        }

        if (mRevertRecords == null) {
            mRevertRecords = new LinkedList<>();
        }
        mRevertRecords.add(views);
    }

    /**
     * Undo mode pops elementCount snapshots from mMusicRecords onto the revert list and shows the
     * last one popped. For example, with bars A and B, mMusicRecords [[], [A]] and count 2, one
     * undo seeds revert with [A,B], pops [A], shows A and sets count to 1. Cancel mode pops the
     * open snapshot and trims mMusicRecords to its size. A null poll stops the loop and leaves an
     * empty panel. It returns false without change when elementCount is not positive or the
     * presenter is null.
     */
    private boolean doRevertInsert(int elementCount, boolean intentional) {
        if (elementCount > 0 && mEditorVideoPresenter != null) {
            if (intentional && mRevertRecords.size() == 0) {
                doInitializeRevertRecord();
            }

            List<View> currentViews = null;
            for (int i = elementCount; i > 0; i--) {
                currentViews = intentional ? mMusicRecords.pollLast() : mSelfDoRecords.pollLast();

                if (currentViews == null) {
                    break;
                }

                if (intentional) {
                    mRevertRecords.add(currentViews);
                }
            }

            if (!intentional) {
                int currentRecordSize = currentViews != null ? currentViews.size() : 0;
                for (int i = mMusicRecords.size() - currentRecordSize; i > 0; i--) {
                    mMusicRecords.pollLast();
                }

                mEditInsertCount = currentRecordSize;
            } else {
                mEditRevertCount += elementCount;
                mEditInsertCount = currentViews != null ? currentViews.size() : 0;
            }

            mMusicStatesPanel.removeAllViews();
            if (currentViews != null) {
                for (View view : currentViews) {
                    mMusicStatesPanel.addView(view);
                }
            }

            // revert还没有确定
            checkRevertable();
            return true;
        }
        return false;
    }


    /**
     * Requires fewer steps than there are revert entries, so one entry always stays for getLast.
     * For example, with revert [[A,B], [A]] and one step, [A] returns to mMusicRecords, the panel
     * shows A and B, and the count becomes 2.
     */
    private boolean doRestoreRevert(int elementCount) {
        if (elementCount > 0 && elementCount < mRevertRecords.size()) {
            if (mMusicStatesPanel != null && mEditorVideoPresenter != null) {
                List<View> currentViews = null;
                for (int i = elementCount; i > 0; i--) {
                    currentViews = mRevertRecords.pollLast();
                    if (currentViews == null) {
                        break;
                    }
                    mMusicRecords.add(currentViews);
                }

                // 留下最后一个item
                currentViews = mRevertRecords.getLast();

                mEditRevertCount -= elementCount;
                mEditInsertCount = currentViews != null ? currentViews.size() : 0;

                mMusicStatesPanel.removeAllViews();
                if (currentViews != null) {
                    for (View view : currentViews) {
                        mMusicStatesPanel.addView(view);
                    }
                }

                // revert还没有确定
                checkRevertable();
                return true;
            }
            return false;
        }
        return false;
    }


    /**
     * Type codes: -1 clears the take and open snapshots, 0 clears only the take snapshots, 1
     * clears the revert list and 2 clears the open snapshot. Any other value does nothing.
     */
    private void doClearMarkRecords(int type) {
        switch (type) {
            case -1: {
                mMusicRecords.clear();
                mSelfDoRecords.clear();
                break;
            }

            case 1: {
                mRevertRecords.clear();
                break;
            }

            case 0: {
                mMusicRecords.clear();
                break;
            }

            case 2: {
                mSelfDoRecords.clear();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Copies the bar start markers at open time so that doRestoreOpenInfo can roll back every
     * marker added or removed before a cancel.
     */
    private void doInstoreOpenInfo() {
        mOpenMusicStartAtRec.clear();
        mOpenMusicStartAtRec.addAll(mMusicStartAtRecords);
    }

    /**
     * 记录录音开始位置
     *
     * @param position
     */
    private void doInsertEffectRect(int position) {
        if (mMusicStartAtRecords == null) {
            mMusicStartAtRecords = new LinkedList<>();
        }
        mMusicStartAtRecords.add(position);
    }

    /**
     * Pops the last take's start pixel and turns it into a fraction, a time, and then back into a
     * pixel, so the scroll matches the time the player will actually seek to. For example, marker
     * 900 on a 3600-pixel timeline gives 0.25 of the playable time. Returns at once when no marker
     * exists.
     */
    private void doRestorePoint() {
        if (mMusicStartAtRecords == null || mMusicStartAtRecords.isEmpty()) {
            return;
        }

        float playPrecentage = mMusicStartAtRecords.getLast() / (totalLength * 1.0f);
        long seekTo = mEditorVideoPresenter.getPrecentagePlayerTime(playPrecentage);
        if (horizontalScrollView != null && mEditorVideoPresenter != null) {
            int scrollTo = (int) (mEditorVideoPresenter.getCurrentPlayPrecentage(seekTo) * totalLength);
            horizontalScrollView.setScrollX(scrollTo);

            upgradeCurrentMusicState(scrollTo);

            mEditorVideoPresenter.seekTo(seekTo, false);
        }

        // 删除最后一条
        mMusicStartAtRecords.removeLast();
    }

    private void doRestoreOpenInfo() {
        //恢复这个过程中所有的操作
        mMusicStartAtRecords.clear();
        mMusicStartAtRecords.addAll(mOpenMusicStartAtRec);
    }

    /**
     * Undo is offered only when at least one take is recorded and no take is running.
     */
    private void checkRevertable() {
        if (mBtnRevert != null) {
            // 当返回第一项时已不能再点击,而且录制时不可点击
            mBtnRevert.setVisibility(mEditInsertCount > 0 && !isDoingRecord ? View.VISIBLE : View.INVISIBLE);
            mBtnRevert.setClickable(mEditInsertCount > 0 && !isDoingRecord);
        }
    }

    /**
     * 检测是否录制n满2s可以取消录制
     */
    private void checkStopable() {
        if (null != mBtnRecord) {
            mBtnRecord.setClickable(canDoStop);
            Drawable drawable = canDoStop ? ResourcesCompat.getDrawable(mAppContext.getResources(), R.drawable.music_record_tab, null)
                    : ResourcesCompat.getDrawable(mAppContext.getResources(), R.drawable.music_unrecord_tab, null);
            mBtnRecord.setBackground(drawable);
        }
    }

    /**
     * 检测框底部按钮应该的表现
     */
    private void checkBottomable() {
        if (null != mBtnCancel && null != mBtnFinish) {
            mBtnCancel.setVisibility(!isDoingRecord ? View.VISIBLE : View.INVISIBLE);
            mBtnFinish.setVisibility(isDoingRecord ? View.INVISIBLE : View.VISIBLE);
        }
    }

    /**
     * The snapshot is taken before the new bar is added, so undoing this take returns the panel to
     * its earlier state. The bar starts at the current scroll pixel with a 1dp width.
     */
    private void startMusicStateUpgrade() {
        mCurrentPositionAt = horizontalScrollView.getScrollX();

        doInsertRecord(true);
        doInsertEffectRect(mCurrentPositionAt);
        mCurrentMusicView = generateMusicStateView(mCurrentPositionAt);
        mMusicStatesPanel.addView(mCurrentMusicView);
    }

    /**
     * Width is the pixel minus the bar's start, clamped at 0; for example, start 900 and pixel
     * 1080 give 180, and pixel 800 gives 0.
     */
    private void upgradeCurrentMusicState(int width) {
        if (mCurrentMusicView != null) {
            ViewGroup.LayoutParams layoutParams = mCurrentMusicView.getLayoutParams();
            if (width - mCurrentPositionAt < 0) {
                layoutParams.width = 0;
            } else {
                layoutParams.width = width - mCurrentPositionAt;
            }

            mCurrentMusicView.setLayoutParams(layoutParams);
        }
    }

    private void upgradeResetCurrentMusicState(int width) {
        if (mCurrentMusicView != null) {
            ViewGroup.LayoutParams layoutParams = mCurrentMusicView.getLayoutParams();
            layoutParams.width = width;

            mCurrentMusicView.setLayoutParams(layoutParams);
        }
    }

    /**
     * The final width comes from the current scroll. Clearing mCurrentMusicView stops later
     * scrolls from resizing this bar, and the buttons are refreshed now that isDoingRecord is
     * false.
     */
    private void finishMusicStateUpgrade() {
        if (mCurrentMusicView != null) {
            ViewGroup.LayoutParams layoutParams = mCurrentMusicView.getLayoutParams();
            if (mCurrentTime > shouldEndTime) {
                layoutParams.width = horizontalScrollView.getScrollX() - mCurrentPositionAt;
            } else {
                layoutParams.width = horizontalScrollView.getScrollX() - mCurrentPositionAt;
            }

            mCurrentMusicView.setLayoutParams(layoutParams);
        }
        mCurrentMusicView = null;
        checkRevertable();
        checkBottomable();
    }

    @Override
    public boolean onBackPressed() {
        //返回键默认取消
        doCancelAction();
        return true;
    }

    @Override
    public void destory(Object... params) {
        mFrameStageContainer.removeAllViews();
    }

    @Override
    public void closeOverlayer() {
        super.closeOverlayer();
    }

    /**
     * 打开弹框动画
     */
    @Override
    public int getAnimationType() {
        return 0;
    }


    /**
     * The bar is placed with a left margin equal to its start pixel inside the RelativeLayout
     * panel, 48dp tall, and starts 1dp wide until upgradeCurrentMusicState grows it.
     */
    private View generateMusicStateView(int marginStart) {
        View view = new View(mAppContext);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = marginStart;
        layoutParams.height = UIUtils.dip2px(mAppContext, 48);
        layoutParams.width = UIUtils.dip2px(mAppContext, 1);
        view.setBackgroundColor(Color.parseColor(SEEK_TIMELINE_COLOR));
        view.setLayoutParams(layoutParams);
        view.setAlpha(.85f);

        return view;
    }

    /**
     * The view is made visible only when the delayed animation starts, so it stays hidden for the
     * 300 ms delay and then fades from alpha 0 to 1.
     */
    private void doAlphaAnimIn(final View animationView) {
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator objectAnim = ObjectAnimator.ofFloat(animationView, PROPERTY_ANIMATION_ALPHA, ANIMATION_MIN_VALUE, ANIMATION_MAX_VALUE);

        animatorSet.setDuration(ANIMATION_DURATION);
        animatorSet.setStartDelay(ANIMATION_DURATION);
        animatorSet.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationStart(Animator animation) {
                animationView.setVisibility(View.VISIBLE);
            }
        });

        // 动画集
        animatorSet.play(objectAnim);
        animatorSet.start();
    }

    @Override
    public void onRecordMusicStart() {
        isDoingRecord = true;

        mEditorVideoPresenter.setCanReprepare(false);
        // 录制动画
        canDoStop = false;
        setRecordState(R.mipmap.zenvelor_music_recording);
        setPlayerState(false, R.mipmap.zenvelor_music_pause);

        setSeekBarState(false);
        startMusicStateUpgrade();

        mEditorVideoPresenter.setVolumOff();

        startTime = mCurrentTime;
        mEditorVideoPresenter.play();

        checkRevertable();
        checkBottomable();
        checkStopable();
    }

    @Override
    public void onRecordMusicStop(String temp) {
        // While isOnResume is false, a take shorter than 2000 ms is thrown away: its bar, its
        // snapshot and one count are removed, and doRestorePoint pops its marker and moves the
        // playhead back. Otherwise the recorded file reference goes to the presenter with the
        // take's start and end times.
        if (!isOnResume && endTime - startTime < 2000) {
            mMusicStatesPanel.removeViewAt(mMusicStatesPanel.getChildCount() - 1);
            mMusicRecords.remove(mMusicRecords.getLast());
            mEditInsertCount--;
            doRestorePoint();
        } else {
            mEditorVideoPresenter.doInsertRecordMusicJsonEx(temp, startTime, endTime);
        }

        mEditorVideoPresenter.setCanReprepare(true);
    }

    @Override
    public void onError(int i, String descString) {
        // Code 1 means the position already has audio, code 2 means less than 2 s can be recorded
        // there, and code 3 shows the given text as a toast. No branch changes any recording
        // state.
        switch (i) {
            case 1: {
                //sdk 收到回调，该位置已有录音
                Log.e(TAG, "onError: 该位置已有录音");

                final CommonDialogView haveDialog = new CommonDialogView(mContext, false);
                haveDialog.setOne();
                haveDialog.setTitle("当前位置已存在音频，请移动光标至其他位置。");
                haveDialog.setCancel("我知道了");
                haveDialog.setCancelFoucs();
                haveDialog.setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        WmdaAgent.onViewClick(v);
                        haveDialog.dismiss();
                    }
                });
                haveDialog.show();
                break;
            }

            case 2: {
                //sdk 收到回调，前后不够2s的录音
                Log.e(TAG, "onError: 前后不够2s");

                final CommonDialogView unAAcceptableDialog = new CommonDialogView(mContext, false);
                unAAcceptableDialog.setOne();
                unAAcceptableDialog.setTitle("当前位置可录音频时长低于2s，请移动光标至其他位置。");
                unAAcceptableDialog.setCancel("我知道了");
                unAAcceptableDialog.setCancelFoucs();
                unAAcceptableDialog.setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        WmdaAgent.onViewClick(v);
                        unAAcceptableDialog.dismiss();
                    }
                });
                unAAcceptableDialog.show();
                break;
            }

            case 3: {
                Log.e(TAG, "onError: sdk错误：" + descString);
                Toast.makeText(mAppContext, descString, Toast.LENGTH_SHORT).show();
                break;
            }

            default:
                break;
        }
    }

    /**
     * Moves the timeline to the pixel of the given play time, first at once and then with a smooth
     * scroll to the same target.
     */
    private void doScrollView(long time) {
        int scrollByDistance = getScrollByDistance(time);

        // 获取当前播放位置占整条Seek进度比例
        horizontalScrollView.setScrollX(scrollByDistance);
        horizontalScrollView.smoothScrollTo(scrollByDistance, 0);
    }

    /**
     * Uses 36dp per second of video; for example, 10000 ms at a density of 3 (108 px per second)
     * gives 1080 px. The bar panel is resized to that width and the frame container is laid out
     * again.
     */
    private void calculateTotalLength() {
        // 计算容器总长度
        totalLength = (int) (mEditorVideoPresenter.getLength() * UIUtils.dip2px(mContext, 36) / 1000.0F);

        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(totalLength,
                        ViewGroup.LayoutParams.MATCH_PARENT);

        mMusicStatesPanel.setLayoutParams(layoutParams);
        mFrameStageContainer.requestLayout();
    }

    /**
     * 根据scrollView进度获取对应的播放位置时间
     */
    private long getSeekTime(int posMargin) {
        if (null != mEditorVideoPresenter) {
            float playPrecentage = posMargin / (totalLength * 1.0F);
            return mEditorVideoPresenter.getPrecentagePlayerTime(playPrecentage);
        }

        return 0L;
    }

    /**
     * 根据当前播放位置时间获取scrollView的滑动距离
     */
    private int getScrollByDistance(long currentTime) {
        if (null != mEditorVideoPresenter) {
            float playPrecentage = mEditorVideoPresenter.getCurrentPlayPrecentage(currentTime);
            return (int) (totalLength * playPrecentage);
        }

        return 0;
    }
}
