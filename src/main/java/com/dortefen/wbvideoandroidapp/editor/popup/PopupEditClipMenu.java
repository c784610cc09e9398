/*
 * Drives the clip-editing overlay of the video editor. The timeline scrolls sideways and shows
 * each stage as a thumbnail strip whose pixel width is its visible duration at FRAME_WIDTH pixels
 * per second, with an empty spacer strip at each end and a click item between stages. Scrolling
 * maps the content point under the screen centre to a play time through getSeektime and
 * getScrollByDistance, seeks the shared EditorVideoPresenterEx and picks the selected stage, while
 * playback callbacks drive the reverse path. Divide, delete, speed, rotate, trim, re-record,
 * insert and transition actions call the presenter first, then resize or rebuild the strips and
 * recompute totalLength. onOpen snapshots the edit JSON and sticker times, and a confirmed cancel
 * sets isRevertData so onClose returns that snapshot and the next JSON parse rebuilds every strip.
 */
package com.dortefen.wbvideoandroidapp.editor.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zenvelor.core.util.LogUtils;
import com.zenvelor.timeline.StageInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.common.dialog.CommonDialogView;
import com.dortefen.wbvideoandroidapp.commonbussiness.jsonManager.VideoLimitUtil;
import com.dortefen.wbvideoandroidapp.commonbussiness.transit.model.TransitItemInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.utils.DateTimeUtil;
import com.dortefen.wbvideoandroidapp.commonbussiness.utils.LogUtil;
import com.dortefen.wbvideoandroidapp.commonbussiness.utils.UIUtils;
import com.dortefen.wbvideoandroidapp.editor.EditorThumbnailManager;
import com.dortefen.wbvideoandroidapp.editor.EditorVideoPresenterEx;
import com.dortefen.wbvideoandroidapp.editor.R;
import com.dortefen.wbvideoandroidapp.editor.bean.FrameImageData;
import com.dortefen.wbvideoandroidapp.editor.fragment.event.SpeedStateEvent;
import com.dortefen.wbvideoandroidapp.editor.popup.event.AutoReplayBlockEvent;
import com.dortefen.wbvideoandroidapp.editor.popup.event.OverlayerCloseEvent;
import com.dortefen.wbvideoandroidapp.editor.popup.sticker.ColorBlock;
import com.dortefen.wbvideoandroidapp.editor.popup.view.PopStageScrollView;
import com.dortefen.wbvideoandroidapp.editor.popup.view.SeekContainerParentView;
import com.dortefen.wbvideoandroidapp.editor.popup.view.SeekContainerRelativeLayout;
import com.dortefen.wbvideoandroidapp.editor.popup.view.SeekContainerView;
import com.dortefen.wbvideoandroidapp.editor.popup.view.SeekOperationClickItemView;
import com.dortefen.wbvideoandroidapp.editor.popup.view.SeekScrollView;
import com.dortefen.wbvideoandroidapp.editor.popup.view.TimeLineView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens to its own buttons, to trim-handle drags (onLeftChange and onRightChange while moving,
 * onLeftUpAction and onRightUpAction on release), to taps on stage strips (containerClickAction)
 * and to taps on the click items between strips (onSeekClick). Every view index used against
 * containerParentView counts the leading spacer as child 0.
 */
public class PopupEditClipMenu extends BaseOverlayerComponent implements View.OnClickListener, SeekContainerView.OnSeekBarChangeListener, SeekContainerParentView.ContainerParentListener, SeekContainerRelativeLayout.SeekClickViewListener {
    private static final String TAG = "PopupEditClipMenu";
    /**
     * Taps on stage strips that come within this many milliseconds of the last accepted tap are
     * dropped by containerClickAction.
     */
    private static final int CLICK_MIN_TIME = 500;

    /**
     * Set only when the user confirms discarding edits. onClose then attaches mOriginalJson to the
     * close event, and the next onJsonParsed restores sticker times, resets thumbnails and
     * rebuilds every strip before clearing the flag.
     */
    private boolean isRevertData = false;
    //底栏控件
    private ImageView mBtnPlay;
    private TextView mBtnDivider;
    private TextView mBtnDelete;
    private TextView mBtnTransit;
    private TextView mBtnRecord;
    private TextView mBtnSpeed;
    private TextView mBtnDegree;

    //外部控件
    private TextView mCurrTime;
    private TextView mTotalTime;

    //滑轨
    private SeekScrollView horizontalScrollView;
    private SeekContainerParentView containerParentView;
    private SeekContainerRelativeLayout containerRelativeLayout;
    //滚动条
    private TimeLineView timeLineView;
    //速率面板
    private LinearLayout mSpeedPanel;
    private TextView mSpeedRank1;
    private TextView mSpeedRank2;
    private TextView mSpeedRank3;
    /**
     * Phone width in pixels. Half of it pads each side of the scroll view so both ends of the
     * timeline can reach the screen centre.
     */
    private int screenWidth;
    /**
     * Index into the presenter's stage list. The matching strip is child currSelectIndex + 1
     * because child 0 is the leading spacer.
     */
    private int currSelectIndex = 0;//当前选中片段
    /**
     * Pixel distance the trim handle has moved in the current drag, summed over every onLeftChange
     * or onRightChange step. Both up actions reset it to 0, so each drag starts its limit checks
     * from zero.
     */
    private float moveChangeSize = 0;
    /**
     * The three selectable rates. doSwitchSpeedTestWithVideo compares stage speeds to them with
     * exact float equality, so a stored rate other than these three changes no highlight there.
     */
    private static final float SPEED_SLOW = 0.5f;
    private static final float SPEED_STAND = 1.0f;
    private static final float SPEED_QUICKLY = 2.0f;
    private TextView mLastSelectedRank;
    private TextView mInsertTransitAllTv;
    /**
     * Time of the last accepted strip tap, checked against CLICK_MIN_TIME.
     */
    private long mLastClickTime;
    private View mRootView;

    /**
     * Stage list cached at the start of a trim drag, so every move check of that drag reads the
     * same list. Cleared in both up actions so the next drag fetches it again.
     */
    private List<StageInfo> mSlideInfo;

    /**
     * Operation codes passed to refreshTransitData. Each code picks which neighbouring transitions
     * and which strip widths are refreshed after that kind of edit.
     */
    public static final int MSG_VIDEO_EDITOR_REPLACE = 21;
    public static final int MSG_VIDEO_EDITOR_DIVIDE = 16;
    public static final int MSG_VIDEO_EDITOR_DELETE = 17;
    public static final int MSG_VIDEO_EDITOR_INSERT = 18;
    public static final int MSG_VIDEO_EDITOR_CHANGE_SPEED = 19;
    public static final int MSG_VIDEO_EDITOR_CLIP = 20;

    /**
     * Declares no elements. With SOURCE retention it is not kept in the class files.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface VideoClipStatus {
    }

    //数据
    private final Context mAppContext;
    private EditorVideoPresenterEx mEditorVideoPresenter;

    //测量数据
    private int seekContainerOffset;
    /**
     * Whole content width in pixels: both spacers plus every strip width. The seek-time and
     * scroll-position conversions divide by totalLength minus both spacers, so it has to be
     * updated whenever a strip changes width.
     */
    private int totalLength;
    /**
     * Strip view for each stage hash, filled by addItemWithIndex and addItemWhenDivide. The
     * thumbnail runnables look up task IDs here, and resetOpreationClickViewLocation walks it
     * assuming its size equals the stage count.
     */
    private final Map<String, SeekContainerView> mSeekContainerMap = new HashMap<>();
    /**
     * Pixels per second of video on the timeline, set in initView to the 36dp spacer width. Every
     * duration-to-width conversion divides milliseconds by 1000 and multiplies by this value.
     */
    private int FRAME_WIDTH;
    /**
     * Becomes true after any edit. It decides whether cancelling asks for confirmation or simply
     * behaves like confirm.
     */
    private boolean isDoEditors = false;
    /**
     * Copy of the edit JSON taken in onOpen. It is returned with the close event only when the
     * user discards edits.
     */
    private JSONObject mOriginalJson;
    /**
     * True between onOpen and onClose. Playback and scroll callbacks that move the playhead do
     * nothing while it is false.
     */
    private boolean openStatus;
    /**
     * Main-thread handler for thumbnail updates and deferred scrolls. onClose removes every
     * pending message and runnable from it.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * True while the timeline follows playback. In that state onPlaying scrolls the strips, and
     * scroll changes only prefetch thumbnails instead of seeking.
     */
    private boolean isAutoPlay;
    /**
     * Makes the first onJsonParsed build the strips. It is set at the end of the constructor,
     * after the listeners are registered.
     */
    private boolean isFirstInit;

    /**
     * Transition sub-menu, created by handleTransitMenu on first use. Many paths check it for null
     * before refreshing transition data.
     */
    private PopupEditTransitMenu mPopupEditTransitMenu;

    public PopupEditClipMenu(final Context context) {
        super(context, R.layout.overlayer_menu_clip_editor);
        mAppContext = context.getApplicationContext();
        mEditorVideoPresenter = EditorVideoPresenterEx.getInstance(context);
        // Registered once per instance. The callbacks reach this overlay even while it is closed,
        // so those that move the playhead check openStatus first.
        mEditorVideoPresenter.addVideoPlayerListener(new EditorVideoPresenterEx.VideoPlayerListener() {
            @Override
            public void onJsonParsed(JSONObject jsonObject) {
                // The first parse builds the strips, then requests default and real thumbnails for
                // the region around the current scroll position.
                if (isFirstInit) {
                    Log.d("PopupEditClipMenuthumbs", "PopupEditClipMenu onJsonParsed first getDefaultVideoThumbs");
                    isFirstInit = false;
                    fillSeekContainer(mEditorVideoPresenter.getStages());
                    getDefaultVideoThumbs();
                    getVideoThumbs();
                }
                // After a discard, the reparsed JSON triggers a restore of the sticker times saved
                // in onOpen, a thumbnail reset and a full rebuild of the strips. The flag is
                // cleared first so a later parse does not repeat the rebuild.
                if (isRevertData) {
                    mEditorVideoPresenter.revertStickTimeInfo();
                    isRevertData = false;
                    List<StageInfo> stages = mEditorVideoPresenter.getStages();
                    mEditorVideoPresenter.resetThumbs(stages);
                    containerParentView.removeAllViews();

                    fillSeekContainer(stages);
                    getDefaultVideoThumbs();
                    getVideoThumbs();
                }
            }

            @Override
            public void onPlayPrepared() {
                // Starts playback when the player is ready, but only while the overlay is open.
                if(openStatus)
                {
                    doStartPlayer();
                }
            }

            @Override
            public void onPlaying(final long currentAt) {
                if (openStatus) {
                    // mTransitDuration is the end time of a transition preview started from the
                    // transition menu. When playback reaches it, doAutoPlayPause toggles playback
                    // off.
                    if (isAutoPlay && mTransitDuration > 0 && currentAt >= mTransitDuration) {
                        doAutoPlayPause();
                    }
                    // Stops playback just before pauseTime when an edit has armed mIsPausePlay, so
                    // an edited stage plays once and stops at its visible end.
                    if (currentAt <= pauseTime) {
                        doPausePlaying(currentAt);
                    }
                    // While following playback, the time label, the selected stage and the scroll
                    // position all track currentAt.
                    if (isAutoPlay) {
                        updateCurrTime(currentAt);
                        setCurrSelectVideoIndex();
                        doScrollView(currentAt);
                    }
                }
            }

            @Override
            public void onPlayFinished() {
                // isAutoPlay is set on finish, start and resume but left alone on pause and stop.
                // Touches, doPausePlaying, onOpen and transition seeks clear it.
                isAutoPlay = true;
                setPlayState(R.mipmap.wbvideoapp_editor_play_icon);
            }

            @Override
            public void onPlayStarted() {
                isAutoPlay = true;
                setPlayState(R.mipmap.wbvideoapp_editor_pause_icon);
            }

            @Override
            public void onPlayPaused() {
                setPlayState(R.mipmap.wbvideoapp_editor_play_icon);
            }

            @Override
            public void onPlayResumed() {
                isAutoPlay = true;
                setPlayState(R.mipmap.wbvideoapp_editor_pause_icon);
            }

            @Override
            public void onPlayStopped() {
                setPlayState(R.mipmap.wbvideoapp_editor_play_icon);
            }
        });
        Log.d("PopupEditClipMenuthumbs", "PopEditClipMenu addInitStateCallback");
        // Thumbnail callbacks only post work to the main handler. The runnables look the task ID
        // up in mSeekContainerMap, which is keyed by stage hash.
        mEditorVideoPresenter.addInitStateCallback(new EditorThumbnailManager.InitializerCallback() {
            @Override
            public void onDefaultThumbGet(final String taskID, final Bitmap bitmap) {
                updateDefaultFramesUI(taskID, bitmap);
            }

            @Override
            public void onSingleThumbGet(final String taskID, final Bitmap bitmap, final int order) {
                updateFramesUI(taskID, bitmap, order);
            }

            @Override
            public void onThumbsChange(int i, String s, int i1, int i2, List<StageInfo> list, boolean b) {

            }
        });

        // Called by the presenter after the selected stage's speed changes. It resizes that strip,
        // shifts everything to its right, regenerates its thumbnails, refreshes transitions and
        // replays the stage up to its visible end.
        mEditorVideoPresenter.addSpeedChangeThumbCallback(new EditorVideoPresenterEx.SpeedChangeThumbCallback() {
            @Override
            public void speedchangecallback(List<StageInfo> currentStages, int currentIndex, long changeDuration) {
                StageInfo stageInfo = currentStages.get(currentIndex);

                SeekContainerView seekContainerView = (SeekContainerView) containerParentView.getChildAt(getCurrSeekViewIndex());
                seekContainerView.setCurSpeed(stageInfo.getSpeed());

                int tempLength = seekContainerView.getWidth();
                // New visible width after a speed change leaves out both transitions. The
                // difference from the old width shifts totalLength, the click items to the right
                // and the right handle.
                int visibleDurationdouble = (int) ((stageInfo.getAbsoluteLength() - stageInfo.getLeftTransitDuration() - stageInfo.getRightTransitDuration()) / 1000.0f * FRAME_WIDTH);
                // Example: a stage whose visible length goes from 6000 to 12000 ms at 108 px/s
                // grows from 648 to 1296 px, so diff is 648, totalLength grows by 648 and every
                // click item and the right handle to its right move 648 px.
                int diff = visibleDurationdouble - tempLength;
                totalLength += diff;
                seekContainerView.getLayoutParams().width = visibleDurationdouble;
                seekContainerView.requestLayout();
                containerRelativeLayout.moveRightSeekClickItemView(diff, getCurrSeekViewIndex());
                containerRelativeLayout.moveRightThumb((float) diff);
                // Updates the tapped strip's time label, if one is shown, to the new width
                // converted to milliseconds.
                changeLengthToTime(seekContainerView.getLayoutParams().width);


                // Arms doPausePlaying so the replay started by the seek below stops at pauseTime.
                mIsPausePlay = true;

                // The stage is read again from the presenter so the thumbnail work below uses its
                // values after the change.
                StageInfo currentSpeedStage = mEditorVideoPresenter.getStages().get(currSelectIndex);
                mEditorVideoPresenter.clearUpdateFlag(currentSpeedStage.getStageHash());
                seekContainerView = mSeekContainerMap.get(currentSpeedStage.getStageHash());
                seekContainerView.clearUpdateFlag();

                // Number of seconds of thumbnails to regenerate, rounded up. For example, a 5300
                // ms stage with changeDuration 0 needs 6.
                int toUpdateLength = (int) Math.ceil((currentSpeedStage.getAbsoluteLength() - changeDuration) / 1000.0f);

                seekContainerView.updateThumbsWhenSpeed(mContext, toUpdateLength);
                seekContainerView.formatAbsPos(mEditorVideoPresenter.getAbsPosOffset(currentSpeedStage));
                mEditorVideoPresenter.speedThumbs(currentSpeedStage, toUpdateLength);
                getVideoThumbs();

                refreshTransitData(currSelectIndex, 0, currentStages.size(), MSG_VIDEO_EDITOR_CHANGE_SPEED);


                // Visible end of the stage, which is its start plus its length minus its right
                // transition. doPausePlaying stops playback here.
                pauseTime = (long) (currentSpeedStage.getAbsoluteStartPoint() + currentSpeedStage.getAbsoluteLength() - currentSpeedStage.getRightTransitDuration());

                Log.e(TAG, "doSwitchSpeed: " + pauseTime + " speedIndex " + speedIndex
                        + " stageInfo.getAbsoluteStartPoint() " + currentSpeedStage.getAbsoluteStartPoint() + "  stageInfo.getAbsoluteLength() " + currentSpeedStage.getAbsoluteLength());

                resetOpreationClickViewLocation();
                setSeekRelativeViewState(false, mLastSeekClickPosition);
                mEditorVideoPresenter.overLapTransThumbs(mEditorVideoPresenter.getStages());
                // Seeks to 1 ms past the left transition, the first visible point of the stage, so
                // the replay covers only its own visible part.
                mEditorVideoPresenter.seekTo(currentSpeedStage.getAbsoluteStartPoint() + (long) currentSpeedStage.getLeftTransitDuration() + 1, true);
                timeLineView.setDuration(mEditorVideoPresenter.getLength(), totalLength);
            }
        });
        isFirstInit = true;
    }

    private boolean mIsPausePlay = false;
    private long pauseTime = 0;

    /**
     * Snapshots the state needed for a later discard, resets the playhead to 0 and refreshes every
     * button from the current stages. Without edit JSON it shows a loading toast and closes at
     * once, before any snapshot is taken.
     */
    @Override
    public void onOpen(Object params) {
        JSONObject json = mEditorVideoPresenter.getCurrentVideoEditJson();
        mEditorVideoPresenter.setRevertActionMap();

        if (json == null) {
            Toast.makeText(mAppContext, "数据加载中", Toast.LENGTH_SHORT).show();
            closeOverlayer();
            return;
        }
        try {
            // The round trip through a string gives mOriginalJson its own object, independent of
            // later changes to the presenter's JSON. On a JSONException the trace is printed and
            // the previous snapshot stays.
            mOriginalJson = new JSONObject(json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        doScrollView(0, true);
        updateCurrTime(0);
        mEditorVideoPresenter.seekTo(0, false);
        isDoEditors = false;
        openStatus = true;
        isAutoPlay = false;
        refreshDivideState(seekContainerOffset, mEditorVideoPresenter.getStages());
        // onClose posts the same event with false.
        EventBus.getDefault().post(new AutoReplayBlockEvent(true));
        //用于回滚操作
        mEditorVideoPresenter.saveStickTimeInfo();
        timeLineView.setDuration(mEditorVideoPresenter.getLength(), totalLength);

        int stageSize = mEditorVideoPresenter.getStages().size();

        mEditorVideoPresenter.saveInitColorBlockInfo();
        refreshDeleteAndTransitState(stageSize);
        initLastSelectedRank();
        refreshRerecordState(stageSize);
        resetOpreationClickViewLocation();
    }

    /**
     * Clears openStatus first so later player and scroll callbacks stop acting, then drops every
     * pending main-handler task such as thumbnail updates and deferred scrolls. The close event
     * carries mOriginalJson only when the user discarded edits, otherwise null.
     */
    @Override
    public void onClose(Object params) {
        openStatus = false;
        mIsPausePlay = false;
        if(mMainHandler!=null)
            mMainHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().post(new AutoReplayBlockEvent(false));
        EventBus.getDefault().post(new OverlayerCloseEvent(PopupEditClipMenu.class, true, true, isRevertData ? mOriginalJson : null));
    }

    //播放到暂停点附近时暂停
    private void doPausePlaying(long currentAt) {
        // Pauses once playback is within 40 ms of pauseTime. With pauseTime 5000, a progress tick
        // at 4965 pauses and one at 4950 does not. The caller only reaches this while currentAt <=
        // pauseTime.
        if (mIsPausePlay && mEditorVideoPresenter.isPlaying() && currentAt >= pauseTime - 40) {
            LogUtils.d(TAG, "doPausePlaying currentAt=" + currentAt + " pauseTime=" + pauseTime);
            setPlayState(R.mipmap.wbvideoapp_editor_play_icon);
            mEditorVideoPresenter.pause();
            mIsPausePlay = false;
            isAutoPlay = false;
        }
    }

    @Override
    protected void initView(View view) {

        mRootView = view;
        // 36dp is both the spacer width and FRAME_WIDTH, so one second of video is as wide as a
        // spacer.
        seekContainerOffset = UIUtils.dip2px(mContext, 36);
        FRAME_WIDTH = seekContainerOffset;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);

        timeLineView = view.findViewById(R.id.timeline);
        horizontalScrollView = view.findViewById(R.id.hsv_scroll);

        screenWidth = UIUtils.getPhoneWidth(mContext);
        mCurrTime = view.findViewById(R.id.tv_curr_time);
        mTotalTime = view.findViewById(R.id.tv_total_time);

        containerRelativeLayout = view.findViewById(R.id.seek_relative);
        containerParentView = containerRelativeLayout.getSeekContainerParentView();
        containerRelativeLayout.setSeekClickViewListener(this);
        containerParentView.setContainerParentListener(this);

        mBtnPlay = view.findViewById(R.id.iv_player);
        mBtnDivider = view.findViewById(R.id.tv_divider);
        mBtnDelete = view.findViewById(R.id.tv_delete);
        mBtnTransit = view.findViewById(R.id.tv_transit);
        mBtnRecord = view.findViewById(R.id.tv_record);
        mBtnSpeed = view.findViewById(R.id.tv_varspeed);
        mBtnDegree = view.findViewById(R.id.tv_degree);

        mSpeedPanel = view.findViewById(R.id.speed_panel);
        mSpeedRank1 = view.findViewById(R.id.wbvideoapp_cutter_speed_slow);
        mSpeedRank2 = view.findViewById(R.id.wbvideoapp_cutter_speed_stand);
        mSpeedRank3 = view.findViewById(R.id.wbvideoapp_cutter_speed_quickly);
        mSpeedRank1.setOnClickListener(this);
        mSpeedRank2.setOnClickListener(this);
        mSpeedRank3.setOnClickListener(this);

        initScrollView();

        mBtnPlay.setOnClickListener(this);
        mBtnDelete.setOnClickListener(this);
        mBtnDivider.setOnClickListener(this);
        mBtnTransit.setOnClickListener(this);
        mBtnRecord.setOnClickListener(this);
        mBtnSpeed.setOnClickListener(this);
        mBtnDegree.setOnClickListener(this);

        View cancelBtn = view.findViewById(R.id.btn_cancel);
        cancelBtn.setOnClickListener(this);
        View confirmBtn = view.findViewById(R.id.btn_confirm);
        confirmBtn.setOnClickListener(this);

        mInsertTransitAllTv = view.findViewById(R.id.insert_transit_all_tv);
        mInsertTransitAllTv.setOnClickListener(this);
    }

    private void initScrollView() {
        // The half-screen padding on both sides puts the content start at the screen centre when
        // scrollX is 0. scrollX is therefore the content coordinate under the centre line.
        horizontalScrollView.setPadding(screenWidth / 2, 0, screenWidth / 2, 0);
        horizontalScrollView.setOnScrollListener(new PopStageScrollView.OnScrollListener() {
            @Override
            public void onScrollChange(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (!openStatus) {
                    return;
                }
                List<StageInfo> stages = mEditorVideoPresenter.getStages();
                refreshDivideState(scrollX, stages);
                // Clamps to the stage content, so the centre line never rests on a spacer. With
                // totalLength 1296 and 108 px spacers, scrollX is held between 108 and 1188.
                if (scrollX >= totalLength - seekContainerOffset) {

                    horizontalScrollView.setScrollX(totalLength - seekContainerOffset);
                    horizontalScrollView.scrollTo(totalLength - seekContainerOffset, 0);
                } else if (scrollX <= seekContainerOffset) {

                    horizontalScrollView.setScrollX(seekContainerOffset);
                    horizontalScrollView.scrollTo(seekContainerOffset, 0);
                } else {
                    // Inside the content, when playback is not followed, each scroll step seeks
                    // the player and updates the time and the selection. While playback is
                    // followed, only the thumbnail prefetch runs.
                    getDefaultVideoThumbs();
                    if (!isAutoPlay) {
                        final int offset = scrollX - seekContainerOffset;
                        final long seektime = getSeektime(offset);
                        // Remembered so onScrollStop skips a second seek to the same time.
                        mScrollChangeSeekTime = seektime;
                        updateCurrTime(seektime);

                        setCurrSelectVideoIndex();
                        mEditorVideoPresenter.seekTo(seektime, mTransitDuration > 0);
                    } else {
                        if (!openStatus) {
                            return;
                        }
                        final int offset = Math.max(0, horizontalScrollView.getScrollX() - seekContainerOffset);
                        final long seektime = getSeektime(offset);
                        final long oneScreenTime = mEditorVideoPresenter.getOneScreenTime();
                        // Prefetches once the playhead is half a screen past the last request.
                        // With oneScreenTime 6000 and mLastReqTime 10000, a seektime of 13000
                        // requests thumbnails from 16000.
                        if (seektime - mLastReqTime >= oneScreenTime / 2) {
                            getVideoThumbsFromWhen(seektime + oneScreenTime / 2);//当前时间+1/2显示时间
                        }
                    }
                }
            }

            @Override
            public void onScrollStop() {
                //停止滚动时才移动
                if (!isAutoPlay) {
                    final int offset = horizontalScrollView.getScrollX() - seekContainerOffset;
                    final long seektime = getSeektime(offset);
                    if (mScrollChangeSeekTime != seektime) {
                        mEditorVideoPresenter.seekTo(seektime, false);
                        updateCurrTime(seektime);
                        setCurrSelectVideoIndex();
                    }
                }
                getVideoThumbs();
            }
        });
        horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the overlay is open, any touch on the timeline pauses playback, stops
                // following it, disarms the edit stop and ends a transition preview. Returning
                // false leaves the touch to the scroll view.
                if (openStatus) {
                    if(mEditorVideoPresenter.isPlaying()){
                        mEditorVideoPresenter.pause();
                    }
                    isAutoPlay = false;
                    mIsPausePlay = false;
                    mTransitDuration = 0;
                }
                return false;
            }
        });
    }

    private void getDefaultVideoThumbs() {
        Log.d("PopupEditClipMenuthumbs", "PopEditClipMenu getDefaultVideoThumbs");
        // The offset is clamped at 0 so a scroll inside the leading spacer maps to time 0.
        int offset = Math.max(0, horizontalScrollView.getScrollX() - seekContainerOffset);
        long seektime = getSeektime(offset);
        mEditorVideoPresenter.getDefaultVideoThumbs(seektime);
    }

    private void getVideoThumbs() {
        int offset = Math.max(0, horizontalScrollView.getScrollX() - seekContainerOffset);
        long seektime = getSeektime(offset);
        mEditorVideoPresenter.getVideoThumbs(seektime);
        // mLastReqTime is the reference for the half-screen prefetch check in onScrollChange.
        mLastReqTime = seektime;
    }

    private void getVideoThumbsFromWhen(long startTime) {
        mEditorVideoPresenter.getVideoThumbsFromWhen(startTime);
        mLastReqTime = startTime;
    }

    private long mLastReqTime;
    private int mSeekClickIndex = -1;

    private void initLastSelectedRank() {
        //恢复默认状态
        if (currSelectIndex < mEditorVideoPresenter.getStages().size()) {
            doSwitchSpeedTestWithVideo(mEditorVideoPresenter.getStages().get(currSelectIndex).getSpeed());
        }
    }

    private void setSpeedRankState(TextView select) {
        // Deselects every TextView child of the panel before selecting the given one, so at most
        // one of them shows as selected.
        for (int i = 0; i < mSpeedPanel.getChildCount(); i++) {
            if (mSpeedPanel.getChildAt(i) instanceof TextView) {
                mSpeedPanel.getChildAt(i).setSelected(false);
            }
        }
        select.setSelected(true);
    }

    private void doScrollView(long currentAt) {
        doScrollView(currentAt, false);
    }

    private void doScrollView(long currentAt, boolean isScrollRightNow) {
        // The target scroll is the content offset for currentAt plus the leading spacer.
        int location = getScrollByDistance(currentAt) + seekContainerOffset;
        if (isScrollRightNow) {
            horizontalScrollView.scrollTo(location, 0);
        } else {
            // Without the immediate flag, it jumps to one pixel short of the target (not below 0)
            // and lets smoothScrollTo cover the last pixel.
            horizontalScrollView.setScrollX(Math.max(0, location - 1));
            horizontalScrollView.smoothScrollTo(location, 0);
        }
    }

    /**
     * Builds the timeline from scratch with a leading spacer, one strip per stage at its visible
     * width, a click item at each strip's right edge, then a trailing spacer. totalLength serves
     * as the running right edge while strips are added, so each click item sits at the sum of all
     * widths so far.
     */
    private void fillSeekContainer(List<StageInfo> stages) {
        totalLength = seekContainerOffset;
        mSeekContainerMap.clear();
        containerParentView.addEmptyItem(this);
        containerRelativeLayout.addEmptySeekClickItem(this.mContext, 0, this.totalLength);

        List<StageInfo> transStages = new ArrayList<>();
        for (int i = 0; i < stages.size(); i++) {
            // The visible duration leaves out both transitions. A 4000 ms stage with 500 ms
            // transitions on each side gives 3000 ms, which is 324 px at 108 px/s.
            long delta = stages.get(i).getAbsoluteLength() - (long) stages.get(i).getLeftTransitDuration() - (long) stages.get(i).getRightTransitDuration();
            addItemWithIndex(i, stages.get(i).getStageHash(), delta, false, stages.get(i));
            if(i < stages.size()){
                containerRelativeLayout.addClickView(mContext, i, totalLength);
            }
            if (stages.get(i).getLeftTransitDuration() > 0) {
                transStages.add(stages.get(i));
            }
        }
        //修改过渡帧的framelayout的scrollby
        for (
                StageInfo stageInfo : transStages) {
            // Runs after every strip exists. Each stage with a left transition scrolls its frame
            // strip by that transition's width, for example 54 px for 500 ms at 108 px/s, so the
            // frames under the transition fall outside the visible area.
            int scrollByWidth = (int) (stageInfo.getLeftTransitDuration() / 1000.0f * FRAME_WIDTH);
            SeekContainerView seekContainerView = mSeekContainerMap.get(stageInfo.getStageHash());
            seekContainerView.getmFrameLayoutRecycleView().scrollBy(scrollByWidth, 0);
        }
        // The trailing click item gets index stages.size() + 1, after the leading one at 0 and one
        // for each stage.
        containerRelativeLayout.addEmptySeekClickItem(this.mContext, stages.size() + 1, this.totalLength);

        totalLength += seekContainerOffset;
        containerParentView.addEmptyItem(this);
        timeLineView.setDuration(mEditorVideoPresenter.getLength(), totalLength);
    }

    /**
     * Creates one empty frame per started second, with absolute positions counting up from the
     * presenter's offset for the stage. For 2.3 s that gives 3 frames at absPos, absPos + 1 and
     * absPos + 2. notifyDefaultItem and notifyItem later fill them.
     */
    private void fillDefaultFrame(float duration, SeekContainerView view, StageInfo stageInfo) {
        int size = (int) (Math.ceil(duration));
        List<FrameImageData> list = new ArrayList<>();
        int absPos = mEditorVideoPresenter.getAbsPosOffset(stageInfo);
        for (int i = 0; i < size; i++) {
            FrameImageData imageData = new FrameImageData();
            imageData.setAbsPos(absPos + i);
            list.add(imageData);
        }
        view.updateImage(list);
    }

    private void doStartPlayer() {
        if (mEditorVideoPresenter != null) {
            mEditorVideoPresenter.play();
            isAutoPlay = true;
        }
    }

    private long mScrollChangeSeekTime;

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        int id = view.getId();
        if (id == R.id.btn_cancel) {
            doCancelAction();
        } else if (id == R.id.btn_confirm) {
            doConfirmAction();
        } else if (id == R.id.iv_player) {
            doAutoPlayPause();
        } else if (id == R.id.tv_divider) {
            doDivideStage();
        } else if (id == R.id.tv_delete) {
            doDeleteStage();
        } else if (id == R.id.tv_varspeed) {
            doVarSpeed();
        } else if (id == R.id.tv_transit) {
            handleTransitMenu();
        } else if (id == R.id.insert_transit_all_tv) {
            insertTransitAllPoint();
        } else if (id == R.id.tv_record) {
            onRerecord();
        } else if (id == R.id.wbvideoapp_cutter_speed_slow) {
            // Speed buttons pass isCanChangeSpeed first. It rejects the stage's current rate and
            // any rate that would leave the stage shorter than 400 ms.
            if (!isCanChangeSpeed(SPEED_SLOW)) {
                return;
            }
            doSwitchSpeed(mSpeedRank1, SPEED_SLOW);
        } else if (id == R.id.wbvideoapp_cutter_speed_stand) {
            if (!isCanChangeSpeed(SPEED_STAND)) {
                return;
            }
            doSwitchSpeed(mSpeedRank2, SPEED_STAND);
        } else if (id == R.id.wbvideoapp_cutter_speed_quickly) {
            if (!isCanChangeSpeed(SPEED_QUICKLY)) {
                return;
            }
            doSwitchSpeed(mSpeedRank3, SPEED_QUICKLY);
        } else if (id == R.id.tv_degree) {
            doDegree();
        }
    }

    /**
     * Adds 90 degrees to the selected stage's rotation, then replays the stage from its first
     * visible point and arms doPausePlaying to stop at its visible end.
     */
    private void doDegree() {

        if (mEditorVideoPresenter != null) {
            StageInfo stageInfo = mEditorVideoPresenter.getStages().get(currSelectIndex);
            mEditorVideoPresenter.setPlayDegree(stageInfo.getDegree() + 90, currSelectIndex);
            mIsPausePlay = true;
            pauseTime = (long) (stageInfo.getAbsoluteStartPoint() + stageInfo.getAbsoluteLength() - stageInfo.getRightTransitDuration());
            mEditorVideoPresenter.seekTo(stageInfo.getAbsoluteStartPoint() + (long) stageInfo.getLeftTransitDuration() + 1, true);

            isDoEditors = true;
        }
    }

    /**
     * Toggles the panel, then colours the speed entry from the presenter's panel state, which
     * switchSpeedPanel has just set.
     */
    private void doVarSpeed() {
        switchSpeedPanel();
        if (!mEditorVideoPresenter.getSpeedPanelState()) {
            mBtnSpeed.setCompoundDrawablesWithIntrinsicBounds(null,
                    ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.wbvideoapp_editor_variablespeed_icon, null), null, null);
            mBtnSpeed.setTextColor(ContextCompat.getColor(mContext, R.color.zenvelor_white));
        } else {
            mBtnSpeed.setCompoundDrawablesWithIntrinsicBounds(null,
                    ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.wbvideoapp_editor_variablespeed_selected_icon, null), null, null);
            mBtnSpeed.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
        }
    }

    private void updateDefaultFramesUI(final String taskID, final Bitmap bitmap) {
        // Posted to the main-thread handler so the view update runs on the UI thread, whichever
        // thread delivered the bitmap.
        mMainHandler.post(new UpdateDefaultFrameRunnable(taskID, bitmap));
    }

    /**
     * Applies a default thumbnail to the strip whose stage hash equals the task ID. Task IDs with
     * no strip in the map are ignored.
     */
    private class UpdateDefaultFrameRunnable implements Runnable {

        private String taskID;
        private Bitmap bitmap;

        public UpdateDefaultFrameRunnable(String key, Bitmap b) {
            taskID = key;
            bitmap = b;
        }


        @Override
        public void run() {
            Log.d("PopupEditClipMenuthumbs", " updateDefaultFramesUI taskId:" + taskID + ",thumb:" + String.valueOf(bitmap));
            if (!mSeekContainerMap.containsKey(taskID)) {
                return;
            }
            SeekContainerView view = mSeekContainerMap.get(taskID);
            if (view == null) {
                return;
            }
            view.notifyDefaultItem(bitmap);
        }
    }

    private void updateFramesUI(final String taskID, final Bitmap bitmap, final int order) {
        mMainHandler.post(new UpdateFrameRunnable(taskID, bitmap, order));
    }

    //界面上是将默认缩略图填满画幅的，所以当缩略图返回时，先判断画幅内是否包含缩略图对应的页面，如果有更新
    private class UpdateFrameRunnable implements Runnable {

        private String taskID;
        private Bitmap bitmap;
        private int order;

        public UpdateFrameRunnable(String id, Bitmap b, int bOrder) {
            taskID = id;
            bitmap = b;
            order = bOrder;
        }

        @Override
        public void run() {
            // A task whose strip is no longer in the map, for example after a delete or replace,
            // is stopped through the presenter.
            if (!mSeekContainerMap.containsKey(taskID)) {
                mEditorVideoPresenter.stopThumbnail(taskID);
                return;
            }
            SeekContainerView view = mSeekContainerMap.get(taskID);
            if (view == null) {
                return;
            }
            view.notifyItem(bitmap, order);
            // Marks this order as updated for the task in the presenter. clearUpdateFlag clears
            // these marks on speed changes and on left-handle growth.
            mEditorVideoPresenter.addThumbsUpdateFlag(taskID, order);
        }
    }

    /**
     * Splits the selected stage at the playhead. Guards run first: a divide already in progress,
     * an empty list, the stage limit, and 400 ms from each visible edge. Then the presenter
     * divides, stickers and colour blocks are moved, the old strip is cut to the left part with a
     * new strip for the right part after it, and thumbnails, click items, transitions and buttons
     * are refreshed.
     */
    private void doDivideStage() {
        // isDividing stays set for the whole divide and is cleared on failure and at the end, so a
        // second tap during a divide only shows a toast.
        if (isDividing) {
            Toast.makeText(mAppContext, "分割中，请稍后重试", Toast.LENGTH_SHORT).show();
            return;
        }
        List<StageInfo> stages = mEditorVideoPresenter.getStages();
        if (stages == null || stages.size() == 0 || currSelectIndex >= stages.size()) {
            return;
        }

        //使用Media_Count限制数量
        if (stages.size() >= VideoLimitUtil.getMaxMediaCount("gallery")) {
            Toast.makeText(mAppContext, "片段数量到达上限", Toast.LENGTH_SHORT).show();
            return;
        }

        StageInfo stageInfo = stages.get(currSelectIndex);
        if (!isCanDivide(stageInfo)) {
            Toast.makeText(mAppContext, "当前点不可分割", Toast.LENGTH_SHORT).show();
            return;
        }

        LogUtils.d(TAG, "doDivideStage");
        isDividing = true;

        if (mEditorVideoPresenter.isPlaying()) {
            mEditorVideoPresenter.pause();
        }

        // The view index and the playhead offset are captured before the divide, while
        // currSelectIndex still names the whole stage.
        int curSeekViewIndex = getCurrSeekViewIndex();
        int offset = horizontalScrollView.getScrollX() - seekContainerOffset;
        float transitPreRight = stageInfo.getRightTransitDuration();
        float transitPreLeft = stageInfo.getLeftTransitDuration();

        long divideVideoAt = getSeektime(offset);
        final String idStrForThumb = stageInfo.getStageHash();

        // The code below reads the left part at currSelectIndex and the right part at
        // currSelectIndex + 1 from the presenter's list.
        boolean divideResult = mEditorVideoPresenter.doDynamicDivideVideo(currSelectIndex, divideVideoAt);
        if (!divideResult) {
            Toast.makeText(mAppContext, "分割失败，请稍后重试", Toast.LENGTH_SHORT).show();
            LogUtils.w(TAG, "doDivideStage failed");
            isDividing = false;
            return;
        }

        List<StageInfo> currStages = mEditorVideoPresenter.getStages();

        // stageInfo is the object read before the divide. Any change the presenter made to its
        // left transition shows up as a difference, which is doubled and applied to stickers from
        // the previous stage onward. With no change the shift is 0.
        if (currSelectIndex - 1 >= 0) {
            float perTransitLeft = stageInfo.getLeftTransitDuration() - transitPreLeft;
            mEditorVideoPresenter.refreshStickerTimeWhenTransit(-((long) perTransitLeft * 2), currSelectIndex - 1);
        }
        // The same check for the right transition, this time comparing the new right part against
        // the value read before.
        if (currSelectIndex + 1 < currStages.size()) {
            //片段index不变，更改右过渡时间
            float postTransitRight = currStages.get(currSelectIndex + 1).getRightTransitDuration() - transitPreRight;
            mEditorVideoPresenter.refreshStickerTimeWhenTransit(-((long) postTransitRight * 2), currSelectIndex);
        }
        // The old stage's colour blocks are handed back to the presenter one by one. Iterating a
        // copy keeps the loop independent of any change to the presenter's list.
        if (mEditorVideoPresenter.getColorBlockInfosWithStage(stageInfo) != null) {
            List<ColorBlock> activePageColorBlockInfo = new ArrayList<>(mEditorVideoPresenter.getColorBlockInfosWithStage(stageInfo));
            if (activePageColorBlockInfo.size() > 0) {
                for (ColorBlock colorBlock : activePageColorBlockInfo) {
                    mEditorVideoPresenter.setColorBlockWithStage(colorBlock);
                }
            }
        }
        // Thumbnail work for the old hash is stopped before the strips are rebuilt.
        mEditorVideoPresenter.stopThumbnail(idStrForThumb);
        //隐藏SeekView 中的黑色区域
        containerParentView.hideAllThumb();
        setSeekRelativeViewState(false, mLastSeekClickPosition);
        int stagesSize = mEditorVideoPresenter.getStages().size();
        refreshRerecordState(stagesSize);
        // curSeekViewIndex is still currSelectIndex + 1. The left part keeps the old strip, and
        // the right part's strip is inserted after it.
        divideSeekView(curSeekViewIndex);
        final SeekContainerView currSeekView = (SeekContainerView) containerParentView.getChildAt(getCurrSeekViewIndex());
        final SeekContainerView postSeekView = (SeekContainerView) containerParentView.getChildAt(getCurrSeekViewIndex() + 1);
        // The left part stays highlighted as the selection.
        currSeekView.setAddRect(true);
        mEditorVideoPresenter.divideThumbs(idStrForThumb, mEditorVideoPresenter.getStages());
        mEditorVideoPresenter.refreshCacheDataWhenDivide(currSelectIndex, mEditorVideoPresenter.getStages(), currSeekView.getBitmaps(), postSeekView.getBitmaps());
        getVideoThumbs();
        refreshTransitData(curSeekViewIndex, 1, stages.size(), MSG_VIDEO_EDITOR_DIVIDE);
        resetOpreationClickViewLocation();
        refreshDeleteAndTransitState(mEditorVideoPresenter.getStages().size());

        mEditorVideoPresenter.overLapTransThumbs(mEditorVideoPresenter.getStages());
        isDividing = false;

        isDoEditors = true;
        // Re-evaluates the divider button at the unchanged scroll position, now against the
        // smaller left part.
        refreshDivideState(horizontalScrollView.getScrollX(), mEditorVideoPresenter.getStages());
    }

    /**
     * Allows a divide only when the playhead is at least 400 ms inside both visible edges of the
     * stage. Example: with a visible part from 1000 to 4000 ms, a playhead at 1300 is 300 ms from
     * the left edge and is refused, while 2500 is accepted. refreshDivideState repeats this test
     * for the icon.
     */
    private boolean isCanDivide(StageInfo stageInfo) {
        long leftTransitDuration = stageInfo.getAbsoluteStartPoint() + (long) stageInfo.getLeftTransitDuration();
        long rightTransitDuration = stageInfo.getAbsoluteStartPoint() + stageInfo.getAbsoluteLength() - (long) stageInfo.getRightTransitDuration();
        long seektime = getSeektime(horizontalScrollView.getScrollX() - seekContainerOffset);

        if (seektime - leftTransitDuration < 400 || rightTransitDuration - seektime < 400) {
            return false;
        }
        return true;
    }

    /**
     * Asks the presenter for thumbnail slots for addCount new stages, then adds a strip for each
     * at child index + i + 1. The strips use the stage's full length and are flagged as changed.
     * resetOpreationClickViewLocation then rebuilds the click items and totalLength.
     */
    private void insertStageView(int index, int addCount, List<StageInfo> stageInfos, long addDuration) {
        mEditorVideoPresenter.addThumbs(index, addCount, stageInfos);
        for (int i = 0, currIndex; i < addCount; ++i) {
            currIndex = index + i;
            StageInfo stageInfo = stageInfos.get(currIndex);
            addItemWithIndex(currIndex + 1, stageInfo.getStageHash(), stageInfo.getAbsoluteLength(), true, stageInfos.get(currIndex));
        }
        resetOpreationClickViewLocation();
        getDefaultVideoThumbs();
        getVideoThumbs();
    }

    /**
     * Removes the replaced stage's strip at child index + 1 and its map entry, stops its
     * thumbnails and subtracts its width. It then adds strips for the addCount stages now at that
     * place and highlights the first of them.
     */
    private void replaceStageView(String preStageHash, int index, int addCount, List<StageInfo> stageInfos) {
        containerParentView.removeViewAt(index + 1);
        SeekContainerView seekContainerView = mSeekContainerMap.remove(preStageHash);
        mEditorVideoPresenter.stopThumbnail(preStageHash);
        totalLength -= seekContainerView.getWidth();

        mEditorVideoPresenter.reRecord(index, addCount, stageInfos);
        for (int i = 0, currIndex = index; i < addCount; ++i, ++currIndex) {
            StageInfo stageInfo = stageInfos.get(currIndex);
            String stageHash = stageInfo.getStageHash();
            addItemWithIndex(currIndex + 1, stageHash, stageInfo.getAbsoluteLength(), true, stageInfos.get(currIndex));
        }
        resetOpreationClickViewLocation();
        ((SeekContainerView) containerParentView.getChildAt(index + 1)).setAddRect(true);
        getDefaultVideoThumbs();
        getVideoThumbs();
    }

    /**
     * Rebuilds all click items and recomputes totalLength from the current strip widths, matching
     * stage i to its strip through mSeekContainerMap by hash. If a stage has no strip in the map,
     * it returns early with totalLength at the sum so far and without the trailing item or spacer.
     */
    private void resetOpreationClickViewLocation() {
        List<StageInfo> stages = mEditorVideoPresenter.getStages();
        totalLength = seekContainerOffset;
        containerRelativeLayout.removeAllClickView();
        int selectPosition = mLastSeekClickPosition;
        setSeekRelativeViewState(false, selectPosition);
        containerRelativeLayout.addEmptySeekClickItem(mContext, 0, totalLength);
        for (int i = 0; i < mSeekContainerMap.size(); i++) {
            StageInfo stageInfo = stages.get(i);
            String stageHash = stageInfo.getStageHash();
            SeekContainerView view = mSeekContainerMap.get(stageHash);
            if (view == null) {
                return;
            }
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            totalLength += layoutParams.width;
            // Click item i sits at the right edge of strip i. For example, widths 324 and 270
            // after a 108 px spacer place items at 432 and 702.
            containerRelativeLayout.addClickView(mContext, i, totalLength);
        }
        containerRelativeLayout.addEmptySeekClickItem(mContext, stages.size() + 1, totalLength);

        totalLength += seekContainerOffset;
    }

    /**
     * Adjusts the strips after a divide. The existing strip at index shrinks to the left part and
     * undoes its left-transition scroll. A new strip for the right part goes in at index + 1,
     * seeded with frames copied from the old one. Frame count and padding account for a start
     * point that does not fall on a whole second.
     */
    private void divideSeekView(int index) {
        //当前选中的SeekView 向左靠齐
        List<StageInfo> stages = mEditorVideoPresenter.getStages();
        StageInfo leftStageInfo = stages.get(index - 1);
        String stageHash = leftStageInfo.getStageHash();
        SeekContainerView seekContainerView = (SeekContainerView) containerParentView.getChildAt(index);
        // The left part's width is its length minus its left transition only.
        long delta = leftStageInfo.getAbsoluteLength() - (long) leftStageInfo.getLeftTransitDuration();
        float duration = (float) delta / 1000.0f;
        int visibleLength = (int) (FRAME_WIDTH * duration);
        ViewGroup.LayoutParams layoutParams = seekContainerView.getLayoutParams();
        layoutParams.width = (visibleLength);

        if (leftStageInfo.getLeftTransitDuration() > 0) {
            // Reverses the scroll that fillSeekContainer applied for the left transition.
            int scrollByWidth = -(int) (leftStageInfo.getLeftTransitDuration() / 1000.0f * FRAME_WIDTH);
            seekContainerView.getmFrameLayoutRecycleView().scrollBy(scrollByWidth, 0);
        }

        SeekContainerView seekContainerView1 = mSeekContainerMap.get(stageHash);
        seekContainerView1.setCurSpeed(leftStageInfo.getSpeed());
        //插入新的SeekView
        String rightStageHash = stages.get(index).getStageHash();
        long rightDuration = stages.get(index).getAbsoluteLength();
        addItemWhenDivide(index + 1, rightStageHash, rightDuration, stages.get(index), seekContainerView.getBitmaps());
        SeekContainerView view = mSeekContainerMap.get(rightStageHash);
        view.setCurSpeed(leftStageInfo.getSpeed());
        // mod is the part's start point divided by speed, modulo 1000. For example, a start of
        // 4300 ms at speed 1 gives 300.
        long mod = ((long) (leftStageInfo.getAbsoluteVideoStartPoint()
                / leftStageInfo.getSpeed()) % 1000);
        int thumbCnt;
        if (mod > 0) {
            // A partial first second adds one frame. With delta 2500 and mod 300 this gives
            // ceil((2500 − 700) / 1000) + 1 = 3, and with mod 0 it is ceil(2.5) = 3.
            thumbCnt = (int) Math.ceil((delta - (1000 - mod)) / 1000.0f) + 1;
        } else {
            thumbCnt = (int) Math.ceil(duration);
        }
        seekContainerView.updateFixCountData(thumbCnt);

        if(mod > 0)
        {
            // Negative left padding shifts the frame strip left by the remainder's width, so 300
            // ms becomes 32 px at 108 px/s.
            int paddingWidth = (int) ((float) mod / 1000.0f * FRAME_WIDTH);
            seekContainerView.getmFrameLayoutRecycleView().setPadding(-paddingWidth, 0, 0, 0);
        }


        StageInfo rightStageInfo = stages.get(index);
        // If the right part has a right transition, its new strip is narrowed to its length minus
        // that transition.
        if (rightStageInfo.getRightTransitDuration() > 0) {
            long totalDuration = rightStageInfo.getAbsoluteLength() - (long) rightStageInfo.getRightTransitDuration();
            float totalSeconds = (float) totalDuration / 1000.0f;
            SeekContainerView rightSeekContainerView = (SeekContainerView) containerParentView.getChildAt(index + 1);
            ViewGroup.LayoutParams params = rightSeekContainerView.getLayoutParams();
            params.width = (int) (FRAME_WIDTH * totalSeconds);
        }
    }

    /**
     * Adds the right part's strip at its full length and seeds it with copies of the old strip's
     * frames whose absolute position is at or after the right part's offset, so loaded bitmaps are
     * reused. Each copy keeps the bitmap and the default and finished flags. With no frames to
     * copy, it logs and returns before the strip is registered in mSeekContainerMap.
     */
    private void addItemWhenDivide(int index, String stageHash, long duration, StageInfo rightStageInfo, List<FrameImageData> list) {
        int visibleLength = (int) (FRAME_WIDTH * (duration / 1000.0f));
        SeekContainerView seekContainerView = containerParentView.addThumbItem(index, visibleLength, stageHash, this, true);
        if (list == null || list.size() == 0) {
            LogUtils.e(TAG, "addItemWhenDivide data is error");
            return;
        }
        int offset = mEditorVideoPresenter.getAbsPosOffset(rightStageInfo);
        List<FrameImageData> datas = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            FrameImageData imageData = list.get(i);
            if (imageData.getAbsPos() >= offset) {
                FrameImageData data = new FrameImageData();
                data.setBitmap(imageData.getBitmap());
                data.setHaveDefault(imageData.isHaveDefault());
                data.setFinishUpdate(imageData.isFinishUpdate());
                data.setAbsPos(imageData.getAbsPos());
                datas.add(data);
            }
        }
        seekContainerView.updateImage(datas);
        mSeekContainerMap.put(stageHash, seekContainerView);
        // If the first copied frame still carries a default image, the presenter is told the new
        // stage has default frames.
        if (datas.size() > 0 && datas.get(0).isHaveDefault()) {
            mEditorVideoPresenter.addDefaultFrameState(stageHash);
        }
        // The same sub-second padding as in divideSeekView, computed from the right part's own
        // start.
        int paddingLength = (int) ((float)(((long) (rightStageInfo.getAbsoluteVideoStartPoint()
                / rightStageInfo.getSpeed()) % 1000)) / 1000.0f * FRAME_WIDTH);
        if(paddingLength > 0)
        {
            seekContainerView.getmFrameLayoutRecycleView().setPadding(-paddingLength, 0, 0, 0);
        }
    }

    /**
     * Adds a strip at the given child index, sized duration / 1000 × FRAME_WIDTH. It adds that
     * width to totalLength, fills the strip with default frames and registers it by hash.
     * fillSeekContainer passes the visible duration, while insert and replace pass the full
     * length.
     */
    private void addItemWithIndex(int index, String stageHash, long duration, boolean change, StageInfo stageInfo) {
        float durationFloat = (float) duration / 1000.0f;
        int visibleLength = (int) (FRAME_WIDTH * durationFloat);
        totalLength += visibleLength;
        SeekContainerView seekContainerView = containerParentView.addThumbItem(index, visibleLength, stageHash, this, change);
        fillDefaultFrame(durationFloat, seekContainerView, stageInfo);
        mSeekContainerMap.put(stageHash, seekContainerView);
    }

    /**
     * Deletes the selected stage. Stickers and the presenter's stage go first, then its strip, map
     * entry and thumbnails, then transition data, totalLength and the new selection. The playhead
     * moves to the next stage's visible start or, if the last stage was deleted, to the previous
     * stage's visible end.
     */
    private void doDeleteStage() {
        List<StageInfo> stages = mEditorVideoPresenter.getStages();
        if (stages == null || stages.size() == 0 || currSelectIndex >= stages.size()) {
            return;
        }
        int scrollIndex = currSelectIndex;
        LogUtils.d(TAG, "doDeleteStage");
        StageInfo stageInfo = stages.get(currSelectIndex);
        String stageHash = stageInfo.getStageHash();
        int currSeekViewIndex = getCurrSeekViewIndex();
        int oldStagesSize = stages.size();

        // The doubled transition time is added back to the sticker shift. A 4000 ms stage with
        // transitions of 500 ms and 0 ms shifts later stickers by −4000 + 1000 = −3000 ms.
        long deltaTime = (long) (stageInfo.getRightTransitDuration() + stageInfo.getLeftTransitDuration()) * 2;

        mEditorVideoPresenter.startRemoveStick(currSelectIndex);
        mEditorVideoPresenter.refreshStickTimeWhenDel(currSelectIndex, -stages.get(currSelectIndex).getAbsoluteLength() + deltaTime);
        mEditorVideoPresenter.removeVideoStage(currSelectIndex);

        containerParentView.cleanThumb();
        containerParentView.removeViewAt(currSeekViewIndex);
        mSeekContainerMap.remove(stageHash);
        mEditorVideoPresenter.deleteThumbs(stageHash);
        refreshTransitData(currSelectIndex, 1, oldStagesSize, MSG_VIDEO_EDITOR_DELETE);
        // totalLength is recomputed here from the presenter's total length rather than summed from
        // strip widths.
        totalLength = seekContainerOffset * 2 + getSeekViewDistance(mEditorVideoPresenter.getLength());
        final List<StageInfo> currStages = mEditorVideoPresenter.getStages();
        long tempTime = 0;
        // A stage followed the deleted one, so that stage now holds the same index and the seek
        // lands 20 ms after its left transition.
        if (currSelectIndex + 1 < oldStagesSize) {
            StageInfo currStageInfo = currStages.get(scrollIndex);
            tempTime = currStageInfo.getAbsoluteStartPoint() + (long) currStageInfo.getLeftTransitDuration() + 20;
        } else {
            // The last stage was deleted, so the selection moves to the previous stage and the
            // seek lands 20 ms before its visible end.
            scrollIndex = currSelectIndex - 1;
            mEditorVideoPresenter.setCurrentFouseIndex(scrollIndex);
            StageInfo currStageInfo = currStages.get(scrollIndex);
            tempTime = currStageInfo.getAbsoluteStartPoint() + currStageInfo.getAbsoluteLength() - (long) currStageInfo.getRightTransitDuration() - 20;
            currSelectIndex = scrollIndex;
        }
        final long seekTime = tempTime;
        resetOpreationClickViewLocation();
        updateSelectedState(scrollIndex);
        refreshDeleteAndTransitState(mEditorVideoPresenter.getStages().size());
        refreshRerecordState(oldStagesSize - 1);

        updateCurrTime(getSeektime(horizontalScrollView.getScrollX() - seekContainerOffset));
        mEditorVideoPresenter.overLapTransThumbs(mEditorVideoPresenter.getStages());
        // The scroll is posted, so it runs on the main thread after this method returns.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                doScrollView(seekTime);
            }
        });

        isDoEditors = true;

        refreshSpeedState();
    }

    private void setPlayState(int res) {
        if (mBtnPlay != null) {
            mBtnPlay.setImageResource(res);
        }
    }

    /**
     * Child index of the selected strip. Child 0 is the leading spacer.
     */
    private int getCurrSeekViewIndex() {
        return currSelectIndex + 1;
    }

    private int speedIndex;
    /**
     * End time of a transition preview in milliseconds, or 0 when there is none. It is set by
     * seekToTransitStartPoint when autoPlay is true, and cleared by touches, a manual pause and
     * leaving the transition menu.
     */
    private long mTransitDuration;
    private float mCurSpeed = 1.0f;

    /**
     * Syncs the rate buttons and the speed entry with the selected stage. Stage type 1 hides the
     * panel and disables the three rates and the entry. Other types show or hide the panel
     * according to the presenter's panel state.
     */
    private void refreshSpeedState() {
        StageInfo stage = mEditorVideoPresenter.getStages().get(currSelectIndex);
        speedStateEvent.setSpeed(stage.getSpeed());
        speedStateEvent.setStageType(stage.getStageType());
        switchSpeedTextState(speedStateEvent);
        if (stage.getStageType() == 1) {
            mSpeedPanel.setVisibility(View.INVISIBLE);
            mBtnSpeed.setCompoundDrawablesWithIntrinsicBounds(null,
                    ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.wbvideoapp_editor_variablespeed_unclick_icon, null), null, null);
            mBtnSpeed.setEnabled(false);
            mBtnSpeed.setTextColor(ContextCompat.getColor(mContext, R.color.color_33FFFFFF));
        } else {
            if (!mEditorVideoPresenter.getSpeedPanelState()) {
                mSpeedPanel.setVisibility(View.INVISIBLE);
                mBtnSpeed.setCompoundDrawablesWithIntrinsicBounds(null,
                        ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.wbvideoapp_editor_variablespeed_icon, null), null, null);
                mBtnSpeed.setEnabled(true);
                mBtnSpeed.setTextColor(ContextCompat.getColor(mContext, R.color.zenvelor_white));
            } else {
                mSpeedPanel.setVisibility(View.VISIBLE);
                mBtnSpeed.setCompoundDrawablesWithIntrinsicBounds(null,
                        ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.wbvideoapp_editor_variablespeed_selected_icon, null), null, null);
                mBtnSpeed.setEnabled(true);
                mBtnSpeed.setTextColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            }
        }
    }

    //速率面板伸缩
    public void switchSpeedPanel() {
        if (mEditorVideoPresenter != null) {
            if (mSpeedPanel.getVisibility() == View.VISIBLE) {
                mSpeedPanel.setVisibility(View.INVISIBLE);
                mEditorVideoPresenter.setSpeedPanelState(false);
            } else {
                initLastSelectedRank();
                mSpeedPanel.setVisibility(View.VISIBLE);
                mEditorVideoPresenter.setSpeedPanelState(true);
            }
        }
    }

    /**
     * Reused holder for the selected stage's speed and type, passed to switchSpeedTextState.
     */
    private SpeedStateEvent speedStateEvent = new SpeedStateEvent();

    public void switchSpeedTextState(SpeedStateEvent speedInfo) {
        if (mEditorVideoPresenter == null || speedInfo == null) {
            return;
        }
        if (speedInfo.getStageType() == 1) {
            switchImageSpeedState();
        } else {
            doSwitchSpeedTestWithVideo(speedInfo.getSpeed());
        }
    }

    /**
     * Enables all three rate buttons, then gives the matching one the accent colour, colours the
     * others white and selects the match. A rate other than 0.5, 1 or 2 leaves all three in the
     * normal colour and keeps the previous selection and mLastSelectedRank.
     */
    private void doSwitchSpeedTestWithVideo(float speed) {
        mSpeedRank3.setEnabled(true);
        mSpeedRank2.setEnabled(true);
        mSpeedRank1.setEnabled(true);
        mSpeedRank3.setTextColor(mContext.getResources().getColor(R.color.colorNorlSpeed));
        mSpeedRank2.setTextColor(mContext.getResources().getColor(R.color.colorNorlSpeed));
        mSpeedRank1.setTextColor(mContext.getResources().getColor(R.color.colorNorlSpeed));
        if (speed == SPEED_SLOW) {
            mSpeedRank3.setTextColor(mContext.getResources().getColor(R.color.wbvideoapp_colorWrite));
            mSpeedRank2.setTextColor(mContext.getResources().getColor(R.color.wbvideoapp_colorWrite));
            mSpeedRank1.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            setSpeedRankState(mSpeedRank1);
            mLastSelectedRank = mSpeedRank1;
        } else if (speed == SPEED_STAND) {
            mSpeedRank3.setTextColor(mContext.getResources().getColor(R.color.wbvideoapp_colorWrite));
            mSpeedRank1.setTextColor(mContext.getResources().getColor(R.color.wbvideoapp_colorWrite));
            mSpeedRank2.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            setSpeedRankState(mSpeedRank2);
            mLastSelectedRank = mSpeedRank2;
        } else if (speed == SPEED_QUICKLY) {
            mSpeedRank2.setTextColor(mContext.getResources().getColor(R.color.wbvideoapp_colorWrite));
            mSpeedRank1.setTextColor(mContext.getResources().getColor(R.color.wbvideoapp_colorWrite));
            mSpeedRank3.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            setSpeedRankState(mSpeedRank3);
            mLastSelectedRank = mSpeedRank3;
        }
    }

    private void switchImageSpeedState() {
        mSpeedRank3.setEnabled(false);
        mSpeedRank2.setEnabled(false);
        mSpeedRank1.setEnabled(false);
        mSpeedRank3.setTextColor(ContextCompat.getColor(mContext, R.color.color_33FFFFFF));
        mSpeedRank2.setTextColor(ContextCompat.getColor(mContext, R.color.color_33FFFFFF));
        mSpeedRank1.setTextColor(ContextCompat.getColor(mContext, R.color.color_33FFFFFF));
    }

    /**
     * Example: a 700 ms source part sped up to 2 would last 350 ms, under the 400 ms floor, so the
     * change is refused with a toast.
     */
    private boolean isCanChangeSpeed(float speed) {
        StageInfo stageInfo = mEditorVideoPresenter.getStages().get(currSelectIndex);
        if (stageInfo.getSpeed() == speed) {
            return false;
        }
        float durationAfterSpeed = stageInfo.getAbsoluteVideoLength() / speed;
        if (durationAfterSpeed < 400) {
            Toast.makeText(mAppContext, "当前片段过短", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * A selected button means its rate is already active, so nothing happens. Otherwise the
     * buttons update before the change is made, and the edit is recorded.
     */
    private void doSwitchSpeed(TextView textView, float speed) {
        if (textView.isSelected()) {
            return;//spped not changed~
        }
        doSwitchSpeedTestWithVideo(speed);
        mLastSelectedRank = textView;
        isDoEditors = true;
        doChangeSpeed(speed);
    }

    private void doChangeSpeed(float speed) {
        Log.d(TAG, "doChangeSpeed speed:" + speed);

        mCurSpeed = speed;
        speedIndex = currSelectIndex;
        if (mEditorVideoPresenter != null) {
            startChangeSpeed();
        }
    }

    /**
     * Reads length and transitions before setPlaySpeed. The offsets are differences on the same
     * StageInfo object, so they are non-zero only if setPlaySpeed changed its transitions in
     * place. refreshDataAfterSpeed receives the old length and both offsets.
     */
    private void startChangeSpeed() {
        if (currSelectIndex >= mEditorVideoPresenter.getStages().size()) {
            return;
        }
        StageInfo stageInfo = mEditorVideoPresenter.getStages().get(currSelectIndex);
        long preDuration = stageInfo.getAbsoluteLength();
        float preTransitLeft = stageInfo.getLeftTransitDuration();
        float preTransitRight = stageInfo.getRightTransitDuration();
        mEditorVideoPresenter.setPlaySpeed(mCurSpeed);

        final float preLeftOffset = stageInfo.getLeftTransitDuration() - preTransitLeft;
        final float perRightOffset = stageInfo.getRightTransitDuration() - preTransitRight;

        refreshDataWhenSpeed(mCurSpeed, preDuration, preLeftOffset, perRightOffset);
    }

    /**
     * Any rate other than 0.5 and 2 selects the standard button here.
     */
    private void refreshDataWhenSpeed(float speed, long preDuration, float preLeftOffset, float perRightOffset) {
        if (speed == SPEED_SLOW) {
            setSpeedRankState(mSpeedRank1);
        } else if (speed == SPEED_QUICKLY) {
            setSpeedRankState(mSpeedRank3);
        } else {
            setSpeedRankState(mSpeedRank2);
        }

        mEditorVideoPresenter.refreshDataAfterSpeed(preDuration, preLeftOffset, perRightOffset);
    }

    private boolean isDividing;//异步分割视频的标识位

    /**
     * Greys the divider when the playhead at scrollX is within 400 ms of either visible edge of
     * the selected stage (the isCanDivide test), or when the stage count has reached the limit. It
     * then refreshes the speed controls.
     */
    private void refreshDivideState(int scrollX, List<StageInfo> stages) {
        if (stages == null || stages.size() == 0 || currSelectIndex >= stages.size()) {
            return;
        }
        StageInfo stageInfo = stages.get(currSelectIndex);
        long leftTransitDuration = stageInfo.getAbsoluteStartPoint() + (long) stageInfo.getLeftTransitDuration();
        long rightTransitDuration = (long) (stageInfo.getAbsoluteStartPoint() + stageInfo.getAbsoluteLength() - stageInfo.getRightTransitDuration());
        long seektime = getSeektime(scrollX - seekContainerOffset);
        if ((seektime - leftTransitDuration < 400) || (rightTransitDuration - seektime < 400)) {
            mBtnDivider.setCompoundDrawablesWithIntrinsicBounds(null,
                    ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.wbvideoapp_editor_divider_disable_icon, null), null, null);
            mBtnDivider.setTextColor(ContextCompat.getColor(mContext, R.color.color_33FFFFFF));
        } else {
            mBtnDivider.setCompoundDrawablesWithIntrinsicBounds(null,
                    ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.wbvideoapp_editor_divider_icon, null), null, null);
            mBtnDivider.setTextColor(ContextCompat.getColor(mContext, R.color.zenvelor_white));
        }
        //满足最大数量
        if (stages.size() >= VideoLimitUtil.getMaxMediaCount("gallery")) {
            mBtnDivider.setCompoundDrawablesWithIntrinsicBounds(null,
                    ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.wbvideoapp_editor_divider_disable_icon, null), null, null);
            mBtnDivider.setTextColor(ContextCompat.getColor(mContext, R.color.color_33FFFFFF));
        }

        refreshSpeedState();
    }

    /**
     * Delete and transitions need at least two stages.
     */
    private void refreshDeleteAndTransitState(int stageSize) {
        mBtnDelete.setEnabled(stageSize > 1);
        mBtnTransit.setEnabled(stageSize > 1);
    }

    /**
     * Re-recording adds a stage, so its button is greyed at the stage limit.
     */
    private void refreshRerecordState(int stageSize) {
        if (stageSize >= VideoLimitUtil.getMaxMediaCount("gallery")) {
            mBtnRecord.setCompoundDrawablesWithIntrinsicBounds(null,
                    ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.wbvideoapp_editor_record_disable_icon, null), null, null);
            mBtnRecord.setTextColor(ContextCompat.getColor(mContext, R.color.color_33FFFFFF));
        } else {
            mBtnRecord.setCompoundDrawablesWithIntrinsicBounds(null,
                    ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.wbvideoapp_editor_record_icon, null), null, null);
            mBtnRecord.setTextColor(ContextCompat.getColor(mContext, R.color.zenvelor_white));
        }
    }

    private void setDeleteEnable() {
        mBtnDelete.setCompoundDrawablesWithIntrinsicBounds(null,
                ResourcesCompat.getDrawable(mContext.getResources(), R.mipmap.wbvideoapp_editor_delete_icon, null), null, null);
        mBtnDelete.setEnabled(true);
        mBtnDelete.setTextColor(ContextCompat.getColor(mContext, R.color.zenvelor_white));
    }

    /**
     * Toggles playback, and pausing also ends any transition preview. The play button and
     * onPlaying call it, the latter when a preview reaches its end.
     */
    private void doAutoPlayPause() {
        if (mEditorVideoPresenter != null) {
            if (mEditorVideoPresenter.isPlaying()) {
                setPlayState(R.mipmap.wbvideoapp_editor_play_icon);
                mEditorVideoPresenter.pause();
                mTransitDuration=0;
            } else {
                setPlayState(R.mipmap.wbvideoapp_editor_pause_icon);
                mEditorVideoPresenter.play();
            }
        }
    }

    /**
     * Maps a time to a content offset through the presenter's play percentage. With 1080 px of
     * content, 25% gives 270 px.
     */
    private int getScrollByDistance(long currentAt) {
        if (mEditorVideoPresenter != null) {
            float currentPlayPrecentage = mEditorVideoPresenter.getCurrentPlayPrecentage(currentAt);
            int newScrollXPosition = (int) ((totalLength - (seekContainerOffset * 2)) * currentPlayPrecentage);
            return newScrollXPosition;
        }
        return 0;
    }

    /**
     * The inverse of getScrollByDistance: the offset over the content width (totalLength minus
     * both spacers) gives a fraction, which the presenter turns into a time. With totalLength 1296
     * and 108 px spacers, offset 540 is 0.5. Negative offsets are not clamped here.
     */
    private long getSeektime(int offset) {
        if (mEditorVideoPresenter != null) {
            return mEditorVideoPresenter.getPrecentagePlayerTime(offset / ((totalLength - (seekContainerOffset * 2)) * 1.0F));
        }
        return 0;
    }

    /**
     * Converts milliseconds to pixels, so 2500 ms is 270 px at 108 px/s.
     */
    private int getSeekViewDistance(long seektime) {
        return (int) (seektime / 1000.0f * FRAME_WIDTH);
    }


    private void updateTotalTime() {
        String timeStr = DateTimeUtil.generateMMSSTime(mEditorVideoPresenter.getLength());
        mTotalTime.setText("/" + timeStr);
    }

    private void updateCurrTime(long playerTime) {
        String timeStr = DateTimeUtil.generateMMSSTime(playerTime);
        mCurrTime.setText(timeStr);
        updateTotalTime();
    }


    /**
     * 不需要滚动到某个片段，这里只是设定选中的片段
     */
    private void setCurrSelectVideoIndex() {
        List<StageInfo> stageInfos = mEditorVideoPresenter.getStages();
        if (stageInfos == null) {
            return;
        }
        // The strip under the centre line, minus the leading spacer, gives the stage index. A -1
        // from getCurrSelectView becomes -2 and is ignored, as are the current index and indices
        // past the end.
        int index = getCurrSelectView() - 1;//静止SeekView
        if (index >= 0 && index != currSelectIndex && index < stageInfos.size()) {
            StageInfo stageInfo = stageInfos.get(index);
            //切换选中片段，先将上一片段取消选中，添加当前片段选中
            updateSelectedState(index);

            // updateSelectedState reads the old currSelectIndex to clear its highlight, so it has
            // to run before this assignment.
            currSelectIndex = index;
            if (mEditorVideoPresenter != null) {
                mEditorVideoPresenter.setCurrentFouseIndex(index);
                speedStateEvent.setSpeed(stageInfo.getSpeed());
                speedStateEvent.setStageType(stageInfo.getStageType());
                switchSpeedTextState(speedStateEvent);
            }
            if (mEditorVideoPresenter != null) {
                mEditorVideoPresenter.setCurrentFouseIndex(currSelectIndex);
            }
        }
    }

    /**
     * Scans only the strips (children 1 to count − 2, skipping both spacers) for the one whose
     * range (x, x + width] contains scrollX. Exactly at the first strip's left edge it returns 1,
     * and outside every strip it returns -1.
     */
    private int getCurrSelectView() {
        int childCount = containerParentView.getChildCount();
        int scrollX = horizontalScrollView.getScrollX();
        for (int i = 1; i < childCount - 1; i++) {
            View view = containerParentView.getChildAt(i);
            float startScrollX = view.getX();
            int visibleLength = view.getWidth();
            if (scrollX > startScrollX && scrollX <= startScrollX + visibleLength) {
                return i;
            } else if (scrollX == startScrollX && i == 1) {
                return 1;
            }
        }
        return -1;
    }

    /**
     * Moves the highlight from the selected strip to strip index + 1 and hides the handles and the
     * time label. One call right after a strip tap is skipped, because the tap has already moved
     * the highlight and the scroll it starts leads back here.
     */
    private void updateSelectedState(int index) {

        if (isSeekViewClick) {
            isSeekViewClick = false;
            return;
        }
        containerParentView.hideAllThumb();
        hideClickStageTime();

        if (containerParentView != null && getCurrSeekViewIndex() < containerParentView.getChildCount())
            ((SeekContainerView) containerParentView.getChildAt(getCurrSeekViewIndex())).setAddRect(false);
        if (containerParentView != null && (index + 1) < containerParentView.getChildCount())
            ((SeekContainerView) containerParentView.getChildAt(index + 1)).setAddRect(true);
    }

    /**
     * With the transition menu showing, cancel closes only that menu. Otherwise, after edits it
     * asks for confirmation, and confirming marks the data for revert, resets the transition point
     * to 1 and closes, so onClose returns mOriginalJson. Without edits it behaves as confirm.
     */
    private void doCancelAction() {

        if (mPopupEditTransitMenu != null && mPopupEditTransitMenu.isTransitViewShow()) {
            mPopupEditTransitMenu.cancel();
            containerParentView.setNeedClickCallBack(true);
        } else {
            if (isDoEditors) {

                final CommonDialogView cancelDialog = new CommonDialogView(mContext, false);
                cancelDialog.setTitle("是否放弃本次操作？");
                cancelDialog.setCancel("取消");
                cancelDialog.setEnsure("确定");
                cancelDialog.setOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WmdaAgent.onViewClick(view);
                        cancelDialog.dismiss();
                    }
                });
                cancelDialog.setOnEnsureClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WmdaAgent.onViewClick(view);
                        cancelDialog.dismiss();
                        hideClickStageTime();
                        containerParentView.hideAllThumb();
                        containerRelativeLayout.releaseThumb();
                        isRevertData = true;
                        containerRelativeLayout.removeAllClickView();
                        if (mPopupEditTransitMenu != null) {
                            mPopupEditTransitMenu.editCancel();
                        }
                        mCurrentTransitInsertIndex = 1;
                        closeOverlayer();
                    }
                });
                cancelDialog.show();
            } else {
                doConfirmAction();
            }
        }
    }

    /**
     * With the transition menu showing, confirm commits only that menu and hides the "insert all"
     * entry. Otherwise it hides handles and labels, commits sticker removals through
     * finishRemoveStick and closes.
     */
    private void doConfirmAction() {

        if (mPopupEditTransitMenu != null && mPopupEditTransitMenu.isTransitViewShow()) {
            mPopupEditTransitMenu.confirm();
            mInsertTransitAllTv.setVisibility(View.GONE);
        } else {
            hideClickStageTime();
            containerParentView.hideAllThumb();
            containerRelativeLayout.releaseThumb();
            //提交数据
            mEditorVideoPresenter.finishRemoveStick();
            closeOverlayer();
            if (mPopupEditTransitMenu != null) {
                mPopupEditTransitMenu.editConfirm();
            }
        }
    }

    /**
     * Returns true without acting on the back press.
     */
    @Override
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public int getAnimationType() {
        return 0;
    }

    @Override
    public void destory(Object... args) {
        if (mEditorVideoPresenter != null) {
            mEditorVideoPresenter.recycleViewGroup(containerParentView);
        }
    }


    /**
     * Set by a tap on a different strip. The next updateSelectedState clears it and returns early.
     */
    private boolean isSeekViewClick;

    @Override
    public void closeOverlayer() {
        super.closeOverlayer();

    }

    /**
     * Converts the content width back to milliseconds, so 3240 px at 108 px/s is 30000 ms, the cap
     * used by the trim checks.
     */
    private long getTotalTime() {
        long totalTime = (long) ((totalLength - (seekContainerOffset * 2)) * 1.0f / FRAME_WIDTH * 1000.0f);
        return totalTime;
    }

    /**
     * Converts pixels to milliseconds, so 54 px is 500 ms at 108 px/s.
     */
    private long getChangeTime(float change) {
        long time = (long) ((change / FRAME_WIDTH) * 1000);
        return time;
    }


    /**
     * Checks a left-handle move against the whole drag so far. A negative total grows the stage to
     * the left: images refuse, a timeline at 30000 ms refuses, and the start in output time minus
     * the dragged time must not fall below 0. For example, a start of 800 ms at speed 1 dragged
     * −1000 ms is refused. A positive total must leave at least 400 ms visible. Each refusal shows
     * a toast and stops thumb moves.
     */
    private boolean onLeftThumbMoveDetect(int position, float changeSize) {
        if (mSlideInfo == null) {
            mSlideInfo = mEditorVideoPresenter.getStages();
        }
        moveChangeSize += changeSize;//向左向右移动，不同的方向不同
        if (currSelectIndex >= mSlideInfo.size()) {
            return false;
        }

        StageInfo stageInfo = mSlideInfo.get(currSelectIndex);
        containerParentView.setIsCanMoveThumb(true);


        if (moveChangeSize < 0) {
            //向左移动滑块
            boolean isImage = stageInfo.isImageType();
            if (isImage) {
                Toast.makeText(mAppContext, "图片无法左拖操作", Toast.LENGTH_SHORT).show();
                containerParentView.setIsCanMoveThumb(false);
                return false;
            }
            if (getTotalTime() >= 30000) {
                Toast.makeText(mAppContext, "视频已达最大长度", Toast.LENGTH_SHORT).show();
                containerParentView.setIsCanMoveThumb(false);
                return false;
            }
            if ((stageInfo.getAbsoluteVideoStartPoint() / stageInfo.getSpeed()) - Math.abs(getChangeTime(moveChangeSize)) < 0) {
                Toast.makeText(mAppContext, "视频已达到左边界", Toast.LENGTH_SHORT).show();
                containerParentView.setIsCanMoveThumb(false);
                return false;
            }

        } else if (moveChangeSize > 0) {
            if (stageInfo.getAbsoluteLength() - (long) stageInfo.getRightTransitDuration() - getChangeTime(moveChangeSize) < 400) {
                Toast.makeText(mAppContext, "已达到最小时间", Toast.LENGTH_SHORT).show();
                containerParentView.setIsCanMoveThumb(false);
                return false;
            }
        }

        return true;
    }

    /**
     * The direction comes from this step's changeSize, and the limits from the whole drag.
     * Shrinking must leave at least 400 ms visible. Growing needs a timeline under 30000 ms, and
     * for non-images start/speed + length + drag must not pass source length/speed. For example, a
     * start of 2000 and length 3000 from a 6000 ms source, dragged by 1500 ms, gives 6500 and is
     * refused.
     */
    private boolean onRightThumbMoveDetect(int position, float changeSize) {
        if (mSlideInfo == null) {
            mSlideInfo = mEditorVideoPresenter.getStages();
        }
        moveChangeSize += changeSize;//向左向右移动，不同的方向不同
        if (currSelectIndex >= mSlideInfo.size()) {
            return false;
        }

        StageInfo stageInfo = mSlideInfo.get(currSelectIndex);

        containerParentView.setIsCanMoveThumb(true);

        if (changeSize < 0) {
            if (stageInfo.getAbsoluteLength() - (long) stageInfo.getRightTransitDuration() + getChangeTime(moveChangeSize) < 400) {
                Toast.makeText(mAppContext, "已达到最小时间", Toast.LENGTH_SHORT).show();
                containerParentView.setIsCanMoveThumb(false);
                return false;
            }
        } else if (changeSize > 0) {
            boolean isImage = stageInfo.isImageType();
            if (isImage) {
                if (getTotalTime() >= 30000) {
                    Toast.makeText(mAppContext, "视频已达最大长度", Toast.LENGTH_SHORT).show();
                    containerParentView.setIsCanMoveThumb(false);
                    return false;
                }

            } else {
                if (getTotalTime() >= 30000) {
                    Toast.makeText(mAppContext, "视频已达最大长度", Toast.LENGTH_SHORT).show();
                    containerParentView.setIsCanMoveThumb(false);
                    return false;
                }


                if ((stageInfo.getAbsoluteVideoStartPoint() / stageInfo.getSpeed()) + stageInfo.getAbsoluteLength() + getChangeTime(moveChangeSize) > (stageInfo.getVideoOriginalLength() / stageInfo.getSpeed())) {
                    Toast.makeText(mAppContext, "视频已达到右边界", Toast.LENGTH_SHORT).show();
                    containerParentView.setIsCanMoveThumb(false);
                    return false;
                }
            }

        }

        return true;
    }

    /**
     * changeSize is negative when the left handle moves left. Growth is clamped by
     * modifyMaxChangeSize, then the strip width, totalLength, left handle and click items move
     * together. Thumbnail work stops for a video stage and the time label follows. Growing to the
     * left also adds default frames at the head.
     */
    @Override
    public boolean onLeftChange(int position, float changeSize) {
        boolean canMove = onLeftThumbMoveDetect(position, changeSize);
        if (canMove) {
            if (changeSize < 0) {
                changeSize = -modifyMaxChangeSize(Math.abs(changeSize));
            }
            SeekContainerView container = (SeekContainerView) containerParentView.getChildAt(getCurrSeekViewIndex());
            container.getLayoutParams().width -= changeSize;
            totalLength -= changeSize;
            container.requestLayout();
            containerRelativeLayout.moveLeftThumb(changeSize);
            containerRelativeLayout.moveLeftSeekClickItemView(changeSize, getCurrSeekViewIndex());
            StageInfo stageInfo = mSlideInfo.get(currSelectIndex);
            if (stageInfo.isVideoType()) {
                mEditorVideoPresenter.stopThumbnail(stageInfo.getStageHash());
            }
            changeLengthToTime(container.getLayoutParams().width);
            if (changeSize < 0) {
                //向左边拖动
                int thumbCount = (int) Math.ceil(container.getLayoutParams().width * 1.0f / FRAME_WIDTH);
                int updateCount = (int) Math.ceil(Math.abs(changeSize) * 1.0f / FRAME_WIDTH);
                fillDefaultThumbsWhenMove(thumbCount, updateCount, true, stageInfo.getStageHash());
            }
        }
        return canMove;
    }

    /**
     * Caps growth so totalLength stays within both spacers plus 30 s of content. With 108 px
     * spacers the cap is 3456 px, so at 3400 a 100 px step becomes 56, and at or past the cap a
     * step becomes 0.
     */
    private float modifyMaxChangeSize(float changeSize) {
        long maxLen = seekContainerOffset * 2 + (long) (FRAME_WIDTH * 30.0f);
        if (totalLength + changeSize > maxLen) {
            return Math.max(0, maxLen - totalLength);
        }
        return changeSize;
    }

    /**
     * The mirror of onLeftChange: a positive changeSize grows the strip to the right, clamped by
     * modifyMaxChangeSize, and adds default frames at the tail. The right handle and the click
     * items after the strip move by the same amount.
     */
    @Override
    public boolean onRightChange(int position, float changeSize) {

        boolean canMove = onRightThumbMoveDetect(position, changeSize);
        if (canMove) {
            if (changeSize > 0) {
                changeSize = modifyMaxChangeSize(changeSize);
            }
            SeekContainerView container = (SeekContainerView) containerParentView.getChildAt(getCurrSeekViewIndex());
            container.getLayoutParams().width += changeSize;
            totalLength += changeSize;
            container.requestLayout();
            containerRelativeLayout.moveRightSeekClickItemView(changeSize, getCurrSeekViewIndex());
            containerRelativeLayout.moveRightThumb(changeSize);
            changeLengthToTime(container.getLayoutParams().width);
            StageInfo stageInfo = mSlideInfo.get(currSelectIndex);
            if (stageInfo.isVideoType()) {
                mEditorVideoPresenter.stopThumbnail(stageInfo.getStageHash());
            }
            if (changeSize > 0) {
                int thumbCount = (int) Math.ceil(container.getLayoutParams().width * 1.0f / FRAME_WIDTH);
                int updateCount = (int) Math.ceil(changeSize * 1.0f / FRAME_WIDTH);
                fillDefaultThumbsWhenMove(thumbCount, updateCount, false, stageInfo.getStageHash());
            }
        }
        return canMove;
    }

    /**
     * For growth at the head, the stage's update flags in the presenter are also cleared.
     */
    private void fillDefaultThumbsWhenMove(int thumbCount, int updateCount, boolean fromHeader, String stageHash) {
        SeekContainerView container = (SeekContainerView) containerParentView.getChildAt(getCurrSeekViewIndex());
        container.updateDefaultImage(mContext, thumbCount, updateCount, fromHeader);
        if (fromHeader) {
            mEditorVideoPresenter.clearUpdateFlag(stageHash);
        }
    }

    /**
     * Converts pixels to milliseconds for the time label, so 270 px is 2500 ms at 108 px/s.
     */
    private void changeLengthToTime(int length) {
        long totalTimeLength = (long) (1000.0 * ((double) length / seekContainerOffset));
        updateStageTime(totalTimeLength);
    }

    /**
     * Runs after a trim is committed to the presenter. It records the edit, rescales the ruler,
     * repositions the handles, clips thumbnails and refreshes transition data for the stage,
     * scrolls just inside the trimmed edge and rebuilds the click items.
     */
    private void refreshDataWhenClip(int position, float distanceX, boolean isRightClip) {

        isDoEditors = true;
        timeLineView.setDuration(mEditorVideoPresenter.getLength(), totalLength);
        //超出右侧边界
        if (isRightClip) {
            // On a right trim, only growth fetches new thumbnails.
            if (distanceX > 0) {
                getVideoThumbs();
            }
            containerRelativeLayout.setThumbLocation(containerParentView.getChildAt(position - 1).getX(), containerParentView.getChildAt(position - 1).getLayoutParams().width);
            mEditorVideoPresenter.clipThumbs(mEditorVideoPresenter.getStages().get(currSelectIndex), false, currSelectIndex);
            refreshTransitData(currSelectIndex, 0, mEditorVideoPresenter.getStages().size(), MSG_VIDEO_EDITOR_CLIP);

            mEditorVideoPresenter.overLapTransThumbs(mEditorVideoPresenter.getStages());
            // The posted scroll lands 10 ms before the stage's visible end, so the centre line
            // stays on the trimmed stage.
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    StageInfo stageInfo = mEditorVideoPresenter.getStages().get(currSelectIndex);
                    long time = stageInfo.getAbsoluteStartPoint() + stageInfo.getAbsoluteLength() - (long) stageInfo.getRightTransitDuration();
                    doScrollView(time - 10);
                }
            });
            containerRelativeLayout.setThumbLocation(containerParentView.getChildAt(position - 1).getX(), containerParentView.getChildAt(position - 1).getLayoutParams().width);

        } else {
            containerRelativeLayout.setThumbLocation(containerParentView.getChildAt(position + 1).getX(), containerParentView.getChildAt(position + 1).getLayoutParams().width);
            // A left trim also shifts click items and strips by the drag distance, and rebases the
            // stage's frame positions on the presenter's new offset.
            containerRelativeLayout.formatLeftSeekClickItemView(distanceX, position);
            containerParentView.moveFormat((int) distanceX);
            //超出左侧边界
            StageInfo stageInfo = mEditorVideoPresenter.getStages().get(currSelectIndex);

            mEditorVideoPresenter.clipThumbs(stageInfo, true, currSelectIndex);
            int absPos = mEditorVideoPresenter.getAbsPosOffset(stageInfo);
            SeekContainerView container = mSeekContainerMap.get(stageInfo.getStageHash());
            container.formatAbsPos(absPos);
            refreshTransitData(currSelectIndex, 0, mEditorVideoPresenter.getStages().size(), MSG_VIDEO_EDITOR_CLIP);

            mEditorVideoPresenter.overLapTransThumbs(mEditorVideoPresenter.getStages());
            // Lands 20 ms after the stage's visible start.
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    StageInfo stageInfo = mEditorVideoPresenter.getStages().get(currSelectIndex);
                    long time = stageInfo.getAbsoluteStartPoint() + (long) stageInfo.getLeftTransitDuration();
                    doScrollView(time + 20);
                }
            });
            containerRelativeLayout.setThumbLocation(containerParentView.getChildAt(position + 1).getX(), containerParentView.getChildAt(position + 1).getLayoutParams().width);
            getVideoThumbs();
        }
        resetOpreationClickViewLocationWhenClip();

    }

    /**
     * Does the same rebuild as resetOpreationClickViewLocation, except that items come from
     * addClickViewWhenClip with the selected index and the tapped strip's label state is left as
     * it is.
     */
    private void resetOpreationClickViewLocationWhenClip() {
        List<StageInfo> stages = mEditorVideoPresenter.getStages();
        totalLength = seekContainerOffset;
        containerRelativeLayout.removeAllClickView();
        containerRelativeLayout.addEmptySeekClickItem(mContext, 0, totalLength);
        for (int i = 0; i < mSeekContainerMap.size(); i++) {
            StageInfo stageInfo = stages.get(i);
            String stageHash = stageInfo.getStageHash();
            SeekContainerView view = mSeekContainerMap.get(stageHash);
            if (view == null) {
                return;
            }
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            totalLength += layoutParams.width;
            containerRelativeLayout.addClickViewWhenClip(mContext, i, totalLength, currSelectIndex);
        }
        containerRelativeLayout.addEmptySeekClickItem(mContext, stages.size() + 1, totalLength);
        totalLength += seekContainerOffset;
    }

    /**
     * Commits a right-handle drag. Pixels become ms, capped at 30000 minus the current total, so a
     * 29000 ms timeline can grow by at most 1000. The stage end then moves by that amount.
     * Stickers update before the clip, and any transition change the clip made is applied,
     * doubled, to stickers.
     */
    @Override
    public void onRightUpAction(int position, float distanceX) {
        // The drag state is reset even when nothing is committed.
        moveChangeSize = 0;
        mSlideInfo = null;
        List<StageInfo> stages = mEditorVideoPresenter.getStages();
        if (stages == null || stages.size() == 0 || distanceX == 0) {
            return;
        }
        LogUtils.d(TAG, "onRightUpAction");
        long length = (long) (distanceX / seekContainerOffset * 1000.0f);
        long max = mEditorVideoPresenter.getLength();
        length = Math.min(length, 30 * 1000 - max);
        StageInfo stageInfo = stages.get(currSelectIndex);
        if (stageInfo.isVideoType()) {
            long start = stageInfo.getAbsoluteStartPoint();
            long end = stageInfo.getAbsoluteLength() + start + length;
            float preTransitLeft = stageInfo.getLeftTransitDuration();
            float preTransitRight = stageInfo.getRightTransitDuration();

            mEditorVideoPresenter.refreshStickTime(currSelectIndex, start, end);//先修改贴纸时间
            mEditorVideoPresenter.doDynamicClip(currSelectIndex, start, end);

            final float preLeftOffset = stageInfo.getLeftTransitDuration() - preTransitLeft;
            final float perRightOffset = stageInfo.getRightTransitDuration() - preTransitRight;

            if (currSelectIndex - 1 >= 0) {
                mEditorVideoPresenter.refreshStickerTimeWhenTransit(-((long) preLeftOffset * 2), currSelectIndex - 1);
            }
            mEditorVideoPresenter.refreshStickerTimeWhenTransit(-((long) perRightOffset * 2), currSelectIndex);
        } else if (stageInfo.isImageType()) {
            // For images the new end is start + length + drag, the same arithmetic as the video
            // branch written another way.
            length += stageInfo.getAbsoluteLength();
            long start = stageInfo.getAbsoluteStartPoint();
            long end = length + stageInfo.getAbsoluteStartPoint();
            float preTransitLeft = stageInfo.getLeftTransitDuration();
            float preTransitRight = stageInfo.getRightTransitDuration();

            mEditorVideoPresenter.refreshStickTime(currSelectIndex, start, end);//先修改贴纸时间
            mEditorVideoPresenter.doDynamicClip(currSelectIndex, start, end);

            final float preLeftOffset = stageInfo.getLeftTransitDuration() - preTransitLeft;
            final float perRightOffset = stageInfo.getRightTransitDuration() - preTransitRight;

            if (currSelectIndex - 1 >= 0) {
                mEditorVideoPresenter.refreshStickerTimeWhenTransit(-((long) preLeftOffset * 2), currSelectIndex - 1);
            }
            mEditorVideoPresenter.refreshStickerTimeWhenTransit(-((long) perRightOffset * 2), currSelectIndex);
        }
        refreshDataWhenClip(position, distanceX, true);
    }

    /**
     * Commits a left-handle drag, where a positive distance trims the start and a negative one
     * extends it. The amount is floored at total − 30000, so a 29000 ms timeline can extend by at
     * most 1000 ms. Video stages move their start, while image stages keep their start and change
     * their length by the opposite amount.
     */
    @Override
    public void onLeftUpAction(int position, float distnace) {
        moveChangeSize = 0;
        mSlideInfo = null;
        List<StageInfo> stages = mEditorVideoPresenter.getStages();
        if (stages == null || stages.size() == 0 || distnace == 0) {
            return;
        }
        LogUtils.d(TAG, "onLeftUpAction");
        long length = (long) (distnace / seekContainerOffset * 1000.0f);
        long max = mEditorVideoPresenter.getLength();
        length = Math.max(length, max - 30 * 1000);
        StageInfo stageInfo = stages.get(currSelectIndex);
        if (stageInfo.isVideoType()) {
            long start = stageInfo.getAbsoluteStartPoint();
            long end = stageInfo.getAbsoluteLength() + start;
            float preTransitLeft = stageInfo.getLeftTransitDuration();
            float preTransitRight = stageInfo.getRightTransitDuration();

            mEditorVideoPresenter.refreshStickTime(currSelectIndex, start + length, end);//先修改贴纸时间
            mEditorVideoPresenter.doDynamicClip(currSelectIndex, start + length, end);

            final float preLeftOffset = stageInfo.getLeftTransitDuration() - preTransitLeft;
            final float perRightOffset = stageInfo.getRightTransitDuration() - preTransitRight;

            if (currSelectIndex - 1 >= 0) {
                mEditorVideoPresenter.refreshStickerTimeWhenTransit(-((long) preLeftOffset * 2), currSelectIndex - 1);
            }
            mEditorVideoPresenter.refreshStickerTimeWhenTransit(-((long) perRightOffset * 2), currSelectIndex);

        } else if (stageInfo.isImageType()) {
            // A 3000 ms image trimmed by 500 ms from the left keeps its start and ends 2500 ms
            // after it.
            length = stageInfo.getAbsoluteLength() - length;
            long start = stageInfo.getAbsoluteStartPoint();
            long end = length + stageInfo.getAbsoluteStartPoint();
            float preTransitLeft = stageInfo.getLeftTransitDuration();
            float preTransitRight = stageInfo.getRightTransitDuration();

            mEditorVideoPresenter.refreshStickTime(currSelectIndex, start, end);//先修改贴纸时间
            mEditorVideoPresenter.doDynamicClip(currSelectIndex, start, end);

            final float preLeftOffset = stageInfo.getLeftTransitDuration() - preTransitLeft;
            final float perRightOffset = stageInfo.getRightTransitDuration() - preTransitRight;

            if (currSelectIndex - 1 >= 0) {
                mEditorVideoPresenter.refreshStickerTimeWhenTransit(-((long) preLeftOffset * 2), currSelectIndex - 1);
            }
            mEditorVideoPresenter.refreshStickerTimeWhenTransit(-((long) perRightOffset * 2), currSelectIndex);
        }
        refreshDataWhenClip(position, distnace, false);

    }

    /**
     * Handles a tap on the strip at child index position. Taps within 500 ms of the last accepted
     * one are dropped. A tap on the selected strip toggles the handles and the time label. A tap
     * on another strip shows its label, moves the highlight and handles, and scrolls into it.
     */
    @Override
    public void containerClickAction(int position) {
        long currentTime = System.currentTimeMillis();
        long time = currentTime - mLastClickTime;
        if (time <= CLICK_MIN_TIME) {
            return;
        }
        mLastClickTime = currentTime;
        int index = position - 1;
        List<StageInfo> stages = mEditorVideoPresenter.getStages();
        if (index >= stages.size()) {
            return;
        }
        StageInfo stageInfo = stages.get(index);
        if (index == currSelectIndex) {
            containerParentView.autoThumbVisible();
            if (mLastSeekClickPosition == 0) {
                showClickStageTime(position, stageInfo);
            } else {
                autoStageTimeVisible();
            }
            return;
        }
        try {
            showClickStageTime(position, stageInfo);
            ((SeekContainerView) containerParentView.getChildAt(getCurrSeekViewIndex())).setAddRect(false);
            ((SeekContainerView) containerParentView.getChildAt(position)).setAddRect(true);
            containerRelativeLayout.setThumbLocation(containerParentView.getChildAt(position).getX(), containerParentView.getChildAt(position).getLayoutParams().width);
            containerParentView.hideAllThumb();
            containerParentView.autoThumbVisible();
            isSeekViewClick = true;
            final long time1;
            // Coming from the left, the scroll lands 20 ms after the tapped stage's visible start,
            // and coming from the right, 20 ms before its visible end. The centre line therefore
            // stops inside the tapped stage on the side facing the old selection.
            if (currSelectIndex < index) {
                time1 = (long) stageInfo.getLeftTransitDuration() + stageInfo.getAbsoluteStartPoint() + 20;
            } else {
                time1 = stageInfo.getAbsoluteStartPoint() + stageInfo.getAbsoluteLength() - (long) stageInfo.getRightTransitDuration() - 20;
            }
            doScrollView(time1);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(TAG, "containerClickAction EXCEPTION:" + e.getMessage());
        }
    }

    /**
     * Child index of the strip whose time label was last shown, or 0 when none is. Child 0 is a
     * spacer, so 0 never names a strip.
     */
    private int mLastSeekClickPosition;

    private void hideClickStageTime() {
        if (mLastSeekClickPosition > 0) {
            setSeekRelativeViewState(false, mLastSeekClickPosition, mPopupEditTransitMenu != null && mPopupEditTransitMenu.isTransitViewShow());
            mLastSeekClickPosition = 0;
        }
    }

    private void autoStageTimeVisible() {
        if (mLastSeekClickPosition <= 0) return;
        SeekContainerView seekContainerView = (SeekContainerView) containerParentView.getChildAt(mLastSeekClickPosition);
        boolean isVisible = seekContainerView.isStageTimeVisible();
        if (isVisible) {
            setSeekRelativeViewState(false, mLastSeekClickPosition);
        } else {
            setSeekRelativeViewState(true, mLastSeekClickPosition);
        }
    }

    private void setSeekRelativeViewState(boolean isVisible, int position) {
        setSeekRelativeViewState(isVisible, position, false);
    }

    /**
     * Shows or hides the time label of the strip at position, along with the trim handles. Unless
     * isTrans is set, the click items on both sides of the strip (operations position − 1 and
     * position) are hidden while the label shows and shown again when it hides.
     */
    private void setSeekRelativeViewState(boolean isVisible, int position, boolean isTrans) {
        List<SeekOperationClickItemView> operations = containerRelativeLayout.getSeekOperationClickItemViewList();
        SeekContainerView view = (SeekContainerView) containerParentView.getChildAt(position);
        if (view == null) return;

        if (isVisible) {
            view.setStageTimeVisible(true);
            containerRelativeLayout.setThumbLocation(containerParentView.getChildAt(getCurrSeekViewIndex()).getX(), containerParentView.getChildAt(getCurrSeekViewIndex()).getLayoutParams().width);
            containerRelativeLayout.setThumbState(true);
            if (!isTrans) {
                if (position > 0) {
                    operations.get(position - 1).setVisibility(View.INVISIBLE);
                }
                if (position < operations.size()) {
                    operations.get(position).setVisibility(View.INVISIBLE);
                }
            }
        } else {
            view.setStageTimeVisible(false);
            containerRelativeLayout.setThumbState(false);
            if (!isTrans) {
                if (position >= 1 && position - 1 < operations.size()) {
                    operations.get(position - 1).setVisibility(View.VISIBLE);
                }
                if (position < operations.size()) {
                    operations.get(position).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void updateStageTime(long time) {
        if (mLastSeekClickPosition <= 0) return;
        SeekContainerView seekContainerView = (SeekContainerView) containerParentView.getChildAt(mLastSeekClickPosition);
        seekContainerView.setCurrTime(time);
    }

    private void showClickStageTime(int position, StageInfo stageInfo) {
        if (mLastSeekClickPosition > 0) {
            setSeekRelativeViewState(false, mLastSeekClickPosition);
        }
        SeekContainerView seekContainerView = (SeekContainerView) containerParentView.getChildAt(position);

        setSeekRelativeViewState(true, position);

        seekContainerView.setCurrTime(stageInfo.getAbsoluteLength());
        mLastSeekClickPosition = position;
    }

    /**
     * Rebuilds strips after the selected stage was replaced by one or more stages. newStageCount
     * is how many stages now stand where one was, so 4 before and 6 after gives 3. Sticker times
     * shift by recordDelta, the change in total length.
     */
    private void doReplaceStage(int oldViewCount, String preStageHash, long recordDelta) {
        final List<StageInfo> stages = mEditorVideoPresenter.getStages();
        if (stages == null || stages.size() == 0) {
            return;
        }

        LogUtils.d(TAG, "doReplaceStage");
        final int curScorllIndex = currSelectIndex;
        int newStageCount = stages.size() - oldViewCount + 1;
        containerParentView.hideAllThumb();

        replaceStageView(preStageHash, currSelectIndex, newStageCount, stages);
        mEditorVideoPresenter.refreshStickTimeWhenReplace(currSelectIndex, recordDelta);

        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Scrolls 10 ms past the previous stage's end (its start plus its length), or to
                // 10 ms for the first stage. currSelectIndex changes only to read that stage and
                // is then restored.
                long scrollTime = 0L;
                if (curScorllIndex > 0) {
                    currSelectIndex = curScorllIndex - 1;
                    StageInfo stageInfo = stages.get(currSelectIndex);
                    scrollTime = stageInfo.getAbsoluteStartPoint() + stageInfo.getAbsoluteLength();
                    currSelectIndex = curScorllIndex;
                }
                scrollTime += 10;
                doScrollView(scrollTime);
            }
        });
        isDoEditors = true;
        refreshTransitData(currSelectIndex, newStageCount - 1, oldViewCount, MSG_VIDEO_EDITOR_REPLACE);

        resetOpreationClickViewLocation();

        refreshDeleteAndTransitState(mEditorVideoPresenter.getStages().size());
        mEditorVideoPresenter.overLapTransThumbs(mEditorVideoPresenter.getStages());
    }

    /**
     * addStageCount is the stage count now minus before. currIndex is the tapped click item's
     * index, so the new stages' strips go in from child currIndex + 1 and the first is
     * highlighted. The playhead goes 10 ms past the first new stage's start.
     */
    private void doInsertStage(int oldStageCount, int currIndex, long recordDuration) {
        List<StageInfo> stages = mEditorVideoPresenter.getStages();
        if (stages == null || stages.size() == 0) {
            return;
        }

        LogUtils.d(TAG, "doInsertStage");
        int addStageCount = stages.size() - oldStageCount;

        insertStageView(currIndex, addStageCount, stages, recordDuration);
        mEditorVideoPresenter.refreshStickTimeWhenAdd(currIndex, recordDuration);

        final long seekTime = ((StageInfo) stages.get(currIndex)).getAbsoluteStartPoint() + 10;
        ((SeekContainerView) containerParentView.getChildAt(currIndex + 1)).setAddRect(true);
        isDoEditors = true;
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                doScrollView(seekTime);
            }
        });

        refreshTransitData(currIndex + 1, addStageCount, oldStageCount, MSG_VIDEO_EDITOR_INSERT);

        resetOpreationClickViewLocation();
        refreshDeleteAndTransitState(mEditorVideoPresenter.getStages().size());
        mEditorVideoPresenter.overLapTransThumbs(mEditorVideoPresenter.getStages());
    }

    private boolean isCanAddNewStage(int stageCount) {
        if (stageCount >= VideoLimitUtil.getMaxMediaCount("gallery")) {
            Toast.makeText(mAppContext, "片段数量到达上限", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * After the stage-limit check, opens the recorder route with the current stage count and the
     * summed length of every stage except the selected one.
     */
    private void onRerecord() {
        List<StageInfo> stageInfos = mEditorVideoPresenter.getStages();
        int stageSize = stageInfos.size();
        if (!isCanAddNewStage(stageSize)) {
            return;
        }
        long stagesTotalLength = 0;

        for (int i = 0; i < stageInfos.size(); i++) {
            if (i != currSelectIndex) {
                stagesTotalLength += stageInfos.get(i).getAbsoluteLength();
            }
        }
        setSeekRelativeViewState(false, mLastSeekClickPosition);
        ARouter.getInstance().build("/recorder/view/WBRecorderActivity").withInt("recorder_type", 2)
                .withInt("recorder_curr_stage_count", stageSize)
                .withLong("curr_stages_total_length", stagesTotalLength).navigation();
    }

    /**
     * Applies a recorder result. operate 2 replaces the selected stage and passes the length
     * change to doReplaceStage, while 3 and 4 insert at mSeekClickIndex, the last tapped click
     * item. If the presenter call fails, the timeline is left untouched, and any other value does
     * nothing.
     */
    public void reEnterEditorClip(int operate, String jsonData) throws JSONException {
        List<StageInfo> stageInfos = mEditorVideoPresenter.getStages();
        int oldStageCount = stageInfos.size();
        long oldLength = mEditorVideoPresenter.getLength();
        switch (operate) {
            case 2:
                String preStageHash = stageInfos.get(currSelectIndex).getStageHash();
                // Stickers of the replaced stage are removed before the presenter swaps the video.
                mEditorVideoPresenter.removeStickWhenReplace(currSelectIndex);
                boolean replace = mEditorVideoPresenter.replaceVideo(jsonData, currSelectIndex);
                if (replace) {
                    doReplaceStage(oldStageCount, preStageHash, mEditorVideoPresenter.getLength() - oldLength);
                    refreshRerecordState(mEditorVideoPresenter.getStages().size());
                }
                break;
            case 3:
            case 4:
                // The old selection's highlight is cleared before the insert.
                mSeekContainerMap.get(stageInfos.get(currSelectIndex).getStageHash()).setAddRect(false);
                boolean insert = mEditorVideoPresenter.insertVideo(jsonData, mSeekClickIndex);
                if (insert) {
                    long duration = mEditorVideoPresenter.getLength();
                    doInsertStage(oldStageCount, mSeekClickIndex, duration - oldLength);
                    refreshRerecordState(mEditorVideoPresenter.getStages().size());
                }
                break;
        }
    }

    private PopupStageAddMenu mPopupStageAddMenu;

    private void showStageAddMenu(List<StageInfo> vals) {
        if (mPopupStageAddMenu == null) {
            mPopupStageAddMenu = new PopupStageAddMenu(mContext);
        }
        mPopupStageAddMenu.show(mRootView, vals);
    }

    /**
     * Switches the timeline to transition editing: strip taps go off, handles and labels hide, the
     * speed panel closes, and click items become transition points. The sub-menu and its listener
     * are created once. Each opening refreshes limits, enables "insert all" only above two stages,
     * loads the current point and pauses playback.
     */
    private void handleTransitMenu() {

        containerParentView.setNeedClickCallBack(false);
        containerParentView.hideAllThumb();
        containerRelativeLayout.setThumbState(false);
        ((SeekContainerView) containerParentView.getChildAt(mLastSeekClickPosition)).setStageTimeVisible(false);
        if (mSpeedPanel != null && mSpeedPanel.getVisibility() == View.VISIBLE) {
            doVarSpeed();
        }
        containerRelativeLayout.setAllSeekClickType(SeekOperationClickItemView.ImageType.TYPE_TRANSITION_CLICK);
        if (mPopupEditTransitMenu == null) {
            mPopupEditTransitMenu = new PopupEditTransitMenu(mContext,mEditorVideoPresenter.getStages());
            mPopupEditTransitMenu.setTransitListeners(new PopupEditTransitMenu.TransitListeners() {
                @Override
                public boolean seekToTransitStartPoint(long newPoint, int condition, boolean autoPlay) {
                    // With autoPlay, the preview end is condition + newPoint, and onPlaying
                    // toggles playback off on reaching it.
                    if (autoPlay) {
                        mTransitDuration = condition + newPoint;
                    }
                    isDoEditors = true;
                    isAutoPlay = false;
                    doScrollView(newPoint, true);
                    return true;
                }

                @Override
                public boolean switchTransitAction(JSONObject transit, long left, long right, int index, boolean isOverlap) {

                    boolean insertSuccess = mEditorVideoPresenter.switchTransitAction(
                            transit, left, right, index);
                    if (insertSuccess) {
                        // Overlapping transitions shift stickers from index on by left − right.
                        if (isOverlap){
                            mEditorVideoPresenter.refreshStickerTimeWhenTransit(left - right
                                    , index);
                        }
                        // The strips around the transition point are resized for the change right
                        // − left.
                        handleOverLapTransitThumb(index, right - left, isOverlap, false);
                    }
                    return insertSuccess;
                }

                @Override
                public boolean updateTransitActionDuration(int index, long left, long right, int preDuration, boolean isOverlap) {
                    boolean update = mEditorVideoPresenter.updateTransitActionDuration(
                            index, left, right);
                    if (update) {
                        if (isOverlap){
                            mEditorVideoPresenter.refreshStickerTimeWhenTransit(preDuration - (right - left)
                                    , index);
                        }
                        handleOverLapTransitThumb(index, right - left - preDuration, isOverlap, false);
                    }
                    return update;
                }

                @Override
                public boolean removeTransitAction(int index, int preDuration, boolean isOverLap) {
                    boolean animExists = mEditorVideoPresenter.removeTransitAction(index);
                    if (animExists) {
                        if (isOverLap) {
                            mEditorVideoPresenter.refreshStickerTimeWhenTransit(preDuration
                                    , index);
                        }
                        handleOverLapTransitThumb(index, preDuration, isOverLap, true);
                    }
                    return animExists;
                }

                // Restores normal click items and strip taps, ends any preview and recomputes
                // totalLength from the presenter's total. On cancel with the player stopped, it
                // reseeks to the current scroll position.
                @Override
                public void exitEditTransit(boolean isCancel) {
                    containerParentView.setNeedClickCallBack(true);
                    containerRelativeLayout.setAllSeekClickType(SeekOperationClickItemView.ImageType.TYPE_ADD_VIDEO);
                    mInsertTransitAllTv.setVisibility(View.GONE);
                    mEditorVideoPresenter.overLapTransThumbs(mEditorVideoPresenter.getStages());
                    mTransitDuration = 0;
                    totalLength = seekContainerOffset * 2 + getSeekViewDistance(mEditorVideoPresenter.getLength());
                    updateTotalTime();
                    if(isCancel){
                        if(!mEditorVideoPresenter.isPlaying())
                            mEditorVideoPresenter.seekTo(getSeektime(horizontalScrollView.getScrollX() - seekContainerOffset),false);
                    }

                }

                @Override
                public void changeTansitPointStatus(int index, int displayIndex, boolean selected) {

                    // displayIndex 0 picks the plain icon, and any other value picks the selected
                    // variant.
                    if (selected) {
                        containerRelativeLayout.setSeekClickTypeWithIndex(index+1, displayIndex == 0 ?
                                SeekOperationClickItemView.ImageType.TYPE_TRANSITION_CLICK : SeekOperationClickItemView.ImageType.TYPE_TRANSITION_CLICK_SELECTED);
                    } else {
                        containerRelativeLayout.setSeekClickTypeWithIndex(index+1, displayIndex == 0 ?
                                SeekOperationClickItemView.ImageType.TYPE_TRANSITION_UNCLICK : SeekOperationClickItemView.ImageType.TYPE_TRANSITION_UNCLICK_SELECTED);
                    }
                }

                @Override
                public void updateClipMenuTotalTime() {
                    updateTotalTime();
                }
            });
        }
        mPopupEditTransitMenu.showTransitView(mRootView);
        mPopupEditTransitMenu.refreshTransitMaxDuration(mEditorVideoPresenter.getStages());
        mInsertTransitAllTv.setVisibility(View.VISIBLE);
        mInsertTransitAllTv.setEnabled(mEditorVideoPresenter.getStages().size() > 2);
        // mCurrentTransitInsertIndex counts click items from 1, so the menu's data index is one
        // less.
        mPopupEditTransitMenu.refreshTransitInsertData(mCurrentTransitInsertIndex - 1);
        refreshTransitPointStatus();

        if(mEditorVideoPresenter!=null&&mEditorVideoPresenter.isPlaying()){
            mEditorVideoPresenter.pause();
        }
    }

    /**
     * Sets every transition point's icon. The current point gets a CLICK type and the others
     * UNCLICK, and each uses the SELECTED variant when its entry in the presenter's insert list
     * has a non-zero index. Points beyond that list use the plain variant.
     */
    private void refreshTransitPointStatus(){
        List<TransitItemInfo> transitItemInfos = mEditorVideoPresenter.getTransitInsertList();
        for (int i =0 ; i<mPopupEditTransitMenu.getTotalTransitPoint(); i++){
            int type = 0;
            if (i < transitItemInfos.size()){
                type = transitItemInfos.get(i).getIndex();
            }

            if (i != mCurrentTransitInsertIndex - 1){
                containerRelativeLayout.setSeekClickTypeWithIndex(i+1,type == 0 ? SeekOperationClickItemView.ImageType.TYPE_TRANSITION_UNCLICK:
                        SeekOperationClickItemView.ImageType.TYPE_TRANSITION_UNCLICK_SELECTED);
            }
            else{
                containerRelativeLayout.setSeekClickTypeWithIndex(i+1,type == 0 ? SeekOperationClickItemView.ImageType.TYPE_TRANSITION_CLICK:
                        SeekOperationClickItemView.ImageType.TYPE_TRANSITION_CLICK_SELECTED);
            }
        }
    }

    /**
     * offset is half the duration change in pixels, so 1000 ms at 108 px/s gives 54.
     * refreshSeekContainerView acts only on strips startIndex and startIndex + 1, and afterwards
     * click items, point icons and totalLength are rebuilt.
     */
    private void handleOverLapTransitThumb(int startIndex, long changeDuration, boolean isOverLap, boolean isRemove) {

        List<StageInfo> stageInfos = mEditorVideoPresenter.getStages();
        int offset = (int) (FRAME_WIDTH * (changeDuration / 2000.0f));
        for (int i = startIndex; i < stageInfos.size(); i++) {
            refreshSeekContainerView(stageInfos, i, offset, isOverLap, isRemove, startIndex + 1);
        }
        resetOpreationClickViewLocation();
        containerRelativeLayout.setAllSeekClickType(SeekOperationClickItemView.ImageType.TYPE_TRANSITION_UNCLICK);
        refreshTransitPointStatus();
        totalLength = seekContainerOffset * 2 + getSeekViewDistance(mEditorVideoPresenter.getLength());
    }


    /**
     * Resizes strip index to its visible duration. Only the strip right of the transition
     * (startIndex here, one past the transition index) also scrolls its frames: by +offset when an
     * overlapping transition is added, by −offset when one is removed, and not at all for
     * non-overlapping ones. Other indices are left unchanged.
     */
    private void refreshSeekContainerView(List<StageInfo> stageInfos, int index, int offSet, boolean isOverLap, boolean isRemove, int startIndex) {
        StageInfo stageInfo = stageInfos.get(index);
        float time = (stageInfo.getAbsoluteLength() - (long) stageInfo.getRightTransitDuration() - (long) stageInfo.getLeftTransitDuration()) / 1000.0f;
        SeekContainerView seekContainerView = (SeekContainerView) containerParentView.getChildAt(index + 1);
        if (seekContainerView == null) {
            return;
        }
        LogUtil.d(TAG, "isOverLap = " + isOverLap + "; isRemove = " + isRemove + "; transitOffset = " + offSet + "; viewWidth = " + (time * FRAME_WIDTH));
        if (isOverLap) {
            if (!isRemove) {
                offSet = -offSet;
            }
        } else {
            offSet = 0;
        }
        ViewGroup.LayoutParams layoutParams = seekContainerView.getLayoutParams();
        if (startIndex == index) {
            layoutParams.width = (int) (time * FRAME_WIDTH);
            seekContainerView.setLayoutParams(layoutParams);
            seekContainerView.getmFrameLayoutRecycleView().scrollBy(-offSet, 0);
        } else if (startIndex - 1 == index) {
            layoutParams.width = (int) (time * FRAME_WIDTH);
            seekContainerView.setLayoutParams(layoutParams);
        }
    }

    private void insertTransitAllPoint() {
        if (mPopupEditTransitMenu != null && mPopupEditTransitMenu.isTransitViewShow()) {
            mPopupEditTransitMenu.insertTransitAllPoint();
        }
    }


    /**
     * 刷新转场数据类
     * @param addStageCount  新增加片段的个数
     * @param stageCount 新增加片段个数之前片段的数量
     */
    private void refreshTransitData(int currentIndex, int addStageCount, int stageCount, int type) {

        // On delete, the transition at the removed index is dropped unless that was the last
        // stage, and the left neighbour's transition is refreshed. A transition point right of the
        // selection moves back by addStageCount, but not below 1.
        if (type == MSG_VIDEO_EDITOR_DELETE) {

            if (currentIndex < stageCount - 1) {
                //删除过渡数据
                if (mPopupEditTransitMenu != null) {
                    mPopupEditTransitMenu.removeListData(currentIndex);
                }
            }
            int leftIndex = currentIndex - 1;
            if (leftIndex >= 0) {
                //刷新过渡
                if (mPopupEditTransitMenu != null) {
                    mPopupEditTransitMenu.refreshStageTransit(leftIndex, true);
                }
            }
            if (mCurrentTransitInsertIndex > currSelectIndex) {
                mCurrentTransitInsertIndex = mCurrentTransitInsertIndex - addStageCount;
                if (mCurrentTransitInsertIndex < 1) {
                    mCurrentTransitInsertIndex = 1;
                }
            }

            // Widths of both neighbours of the removed stage are recomputed, and
            // refreshStageViewWidth skips out-of-range indices.
            refreshStageViewWidth(leftIndex);
            refreshStageViewWidth(currentIndex);
        } else if (type == MSG_VIDEO_EDITOR_CHANGE_SPEED || type == MSG_VIDEO_EDITOR_CLIP) {

            // Speed and trim refresh the transitions on both sides of the stage and their widths,
            // but only when the menu exists.
            if (mPopupEditTransitMenu != null) {
                //刷新过渡
                int newIndex = currentIndex - 1;
                mPopupEditTransitMenu.refreshStageTransit(newIndex, false);
                mPopupEditTransitMenu.refreshStageTransit(currentIndex, false);

                refreshStageViewWidth(newIndex);
                refreshStageViewWidth(currentIndex);
            }
        } else if (type == MSG_VIDEO_EDITOR_REPLACE) {

            // Replace removes the transitions on both sides and refreshes the strip before the new
            // stages and the one just after them.
            if (mPopupEditTransitMenu != null) {
                int newIndex = currentIndex - 1;
                mPopupEditTransitMenu.excuteRemoveTransitWhenEditStage(newIndex);
                mPopupEditTransitMenu.excuteRemoveTransitWhenEditStage(currentIndex);

                refreshStageViewWidth(newIndex);
                refreshStageViewWidth(currentIndex + 1 + addStageCount);

            }
        } else if (type == MSG_VIDEO_EDITOR_INSERT) {

            if (mPopupEditTransitMenu != null) {
                // For an insert, currentIndex arrives as the insert point + 1, so currentIndex − 2
                // is the stage before the new ones and currentIndex + addStageCount − 1 is the
                // stage after them.
                int newIndex = currentIndex - 2;
                mPopupEditTransitMenu.excuteRemoveTransitWhenEditStage(newIndex);

                refreshStageViewWidth(newIndex);
                refreshStageViewWidth(currentIndex + addStageCount - 1);
            }
        } else if (type == MSG_VIDEO_EDITOR_DIVIDE) {

            if (mPopupEditTransitMenu != null) {
                int newIndex = currentIndex - 1;
                // For a divide, four strips are refreshed, from the stage before the divided one
                // to the stage after its right part.
                for (int i = -1; i <= 2; i++) {
                    refreshStageViewWidth(newIndex + i);
                }


            }
        }
        // Replace, insert and divide also pass the new stage list, starting one before
        // currentIndex and not below 0.
        if (mPopupEditTransitMenu != null && type != MSG_VIDEO_EDITOR_DELETE
                && type != MSG_VIDEO_EDITOR_CHANGE_SPEED && type != MSG_VIDEO_EDITOR_CLIP) {
            List<StageInfo> currentStage = mEditorVideoPresenter.getStages();
            int refreshIndex = currentIndex - 1;
            mPopupEditTransitMenu.refreshNewVideoInfos(currentStage, refreshIndex >= 0 ? refreshIndex : 0);
        }
    }

    /**
     * Sets a strip's width to its length minus both transitions, each truncated to pixels
     * separately. At 108 px/s, 4000 ms with a 500 ms left transition gives 432 − 54 = 378 px.
     * Indices outside the list, or with no strip, are ignored.
     */
    private void refreshStageViewWidth(int clipIndex) {
        List<StageInfo> stageInfos = mEditorVideoPresenter.getStages();
        if (clipIndex < 0 || clipIndex >= stageInfos.size()) {
            return;
        }
        StageInfo stageInfo = stageInfos.get(clipIndex);
        float time = stageInfo.getAbsoluteLength() / 1000.0f;
        SeekContainerView seekContainerView = (SeekContainerView) containerParentView.getChildAt(clipIndex + 1);
        if (seekContainerView == null) {
            return;
        }
        Log.i("clm_gg", "refreshStageViewWidth editIndex = " + clipIndex
                + "; leftD = " + stageInfo.getLeftTransitDuration() + "; rightD = " + stageInfo.getRightTransitDuration());
        ViewGroup.LayoutParams layoutParams = seekContainerView.getLayoutParams();
        layoutParams.width = (int) (time * FRAME_WIDTH);
        if (stageInfo.getLeftTransitDuration() > 0) {
            int offset = (int) (stageInfo.getLeftTransitDuration() / 1000.0f * FRAME_WIDTH);
            layoutParams.width -= offset;
        }
        if (stageInfo.getRightTransitDuration() > 0) {
            int offset = (int) (stageInfo.getRightTransitDuration() / 1000.0f * FRAME_WIDTH);
            layoutParams.width -= offset;
        }
        seekContainerView.setLayoutParams(layoutParams);
    }

    /**
     * Click-item index of the selected transition point, counted from 1. The transition data index
     * is one less.
     */
    private int mCurrentTransitInsertIndex = 1;

    /**
     * Every click-item tap stores its index, which reEnterEditorClip later uses for inserts. Only
     * transition types act right away.
     */
    @Override
    public void onSeekClick(int index, SeekOperationClickItemView.ImageType type) {
        Log.e("PopupEditClipMenu", "onSeekClick: " + index + " " + type);
        mSeekClickIndex = index;
        switch (type) {
            case TYPE_TRANSITION_CLICK:
            case TYPE_TRANSITION_UNCLICK:
            case TYPE_TRANSITION_UNCLICK_SELECTED:
            case TYPE_TRANSITION_CLICK_SELECTED:
                handleTransitInsert(index);
                break;
            default:
                break;
        }
    }

    /**
     * If another point was selected, its icon reverts and the tapped one's icon is highlighted.
     * The menu then loads the data for the tapped point.
     */
    private void handleTransitInsert(int clickIndex) {

        if (mCurrentTransitInsertIndex != clickIndex) {

            changeTransitPointStatus(mCurrentTransitInsertIndex, false);
            changeTransitPointStatus(clickIndex, true);
        }
        mCurrentTransitInsertIndex = clickIndex;
        mPopupEditTransitMenu.refreshTransitInsertData(clickIndex - 1);
    }

    /**
     * pos indexes the presenter's insert list, and points past its end change nothing. Type 0
     * picks the plain icon, and any other value picks the selected variant.
     */
    private void changeTransitPointStatus(int index, boolean isSelected) {

        int pos=index - 1;
        if(pos<mEditorVideoPresenter.getTransitInsertList().size()){
            int type = mEditorVideoPresenter.getTransitInsertList().get(pos).getIndex();
            if (isSelected) {
                containerRelativeLayout.setSeekClickTypeWithIndex(index, type == 0 ?
                        SeekOperationClickItemView.ImageType.TYPE_TRANSITION_CLICK : SeekOperationClickItemView.ImageType.TYPE_TRANSITION_CLICK_SELECTED);
            } else {
                containerRelativeLayout.setSeekClickTypeWithIndex(index, type == 0 ?
                        SeekOperationClickItemView.ImageType.TYPE_TRANSITION_UNCLICK : SeekOperationClickItemView.ImageType.TYPE_TRANSITION_UNCLICK_SELECTED);
            }
        }
    }
}
