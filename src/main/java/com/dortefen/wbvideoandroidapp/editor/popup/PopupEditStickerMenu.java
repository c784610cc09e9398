/*
 * Drives the sticker-editing overlay by tying a scrolling frame strip and a range sticker layout
 * to the shared editor video presenter and the sticker pop-view manager. Player callbacks swap the
 * play/pause icon and, during playback, scroll the strip to the playing time. User scrolls work
 * the other way: while paused they seek the player, and while playing they request more thumbnails
 * ahead. Thumbnail callbacks are posted to the main looper and routed to the frame view for their
 * path UUID, and stage edits rebuild the strip and recompute its pixel width. onOpen and onClose
 * flip openStuts, which gates the scroll, touch and auto-start handling, and post events that
 * block and then release auto replay.
 */
package com.dortefen.wbvideoandroidapp.editor.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zenvelor.timeline.StageInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.utils.UIUtils;
import com.dortefen.wbvideoandroidapp.editor.EditorThumbnailManager;
import com.dortefen.wbvideoandroidapp.editor.EditorVideoPresenterEx;
import com.dortefen.wbvideoandroidapp.editor.R;
import com.dortefen.wbvideoandroidapp.editor.StickerPopViewManager;
import com.dortefen.wbvideoandroidapp.editor.popup.event.AutoReplayBlockEvent;
import com.dortefen.wbvideoandroidapp.editor.popup.event.OverlayerCloseEvent;
import com.dortefen.wbvideoandroidapp.editor.popup.sticker.stickerbar.RangeStickerLayout;
import com.dortefen.wbvideoandroidapp.editor.popup.sticker.stickerbar.StickerSeekbar;
import com.dortefen.wbvideoandroidapp.editor.popup.view.PopStageFrameView;
import com.dortefen.wbvideoandroidapp.editor.popup.view.PopStageScrollView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * @apiNote 贴纸menu
 */
public class PopupEditStickerMenu extends BaseOverlayerComponent implements View.OnClickListener {

    private Context mAppContext;

    private View mBtnCancel;
    private View mBtnFinish;


    private RangeStickerLayout mRangeStickerLayout;

    private EditorVideoPresenterEx mEditorVideoPresenter;
    private StickerPopViewManager mStickerPopViewManager;
    private PopFrameViewHelper mFrameViewHelper;
    private LinearLayout mFrameStageContainer;
    /**
     * Guards fillSeekContainer so the strip is built only on the first parsed JSON; later stage
     * changes arrive through onThumbsChange instead.
     */
    private boolean isFirstInit = true;

    private ImageView mBtnPlayer;
    private StickerSeekbar mStickerSeekbar;
    private View mPaddinglayout;
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * True only between onOpen and onClose; scroll, touch and prepared-player handling all do
     * nothing while it is false.
     */
    private boolean openStuts = false;

    /**
     * Tracks whether the player is running, and so decides whether scrolling follows playback or
     * drives seeking.
     */
    private boolean isAutoPlay;

    /**
     * Last time reported by onPlaying, used by onOpen to position the sticker manager where
     * playback stopped.
     */
    private long mcurrenttime;
    /**
     * Time of the last thumbnail request, used to throttle requests during playback to half-screen
     * steps.
     */
    private long mLastReqTime;

    /**
     * Pixel width of the whole timeline, at 36dp per 1000 units of presenter length.
     */
    private int mTotalLength;

    public PopupEditStickerMenu(Context context) {
        super(context, R.layout.overlayer_menu_sticker_editor);
        mAppContext = context.getApplicationContext();

        mEditorVideoPresenter = EditorVideoPresenterEx.getInstance(context);
        // Uses mRangeStickerLayout, and later mStickerSeekbar and mPaddinglayout, so initView must
        // already have assigned them or these calls receive null.
        mEditorVideoPresenter.attachRangeStickerLayout(mRangeStickerLayout);
        mEditorVideoPresenter.initStickerPopup(context);
        mEditorVideoPresenter.initRecordMusic(context);
        mEditorVideoPresenter.initEffectPopup(context);
        mEditorVideoPresenter.initColorBlockManger(context);

        mStickerPopViewManager = StickerPopViewManager.getInstance(context);
        mFrameViewHelper = new PopFrameViewHelper(mContext);

        mEditorVideoPresenter.addVideoPlayerListener(new EditorVideoPresenterEx.VideoPlayerListener() {
            @Override
            public void onJsonParsed(JSONObject jsonObject) {
                if (isFirstInit) {
                    fillSeekContainer();
                    isFirstInit = false;
                }
            }

            @Override
            public void onPlaying(long at) {
                mcurrenttime = at;
                mStickerPopViewManager.onPlaying(at);
                // The smoothScrollTo below fires onScrollChange, which in auto-play mode only
                // fetches thumbnails and never seeks, so following playback cannot loop back into
                // a seek.
                if (isAutoPlay) {
                    int posX = mStickerPopViewManager.getScrollByDistance(at);
                    mStickerSeekbar.setScrollyX(posX);
                    mStickerSeekbar.smoothScrollTo(posX, 0);
                }
            }

            @Override
            public void onPlayFinished() {
                isAutoPlay = false;
                setPlayerState(R.mipmap.wbvideoapp_editor_play);
            }

            @Override
            public void onPlayStarted() {
                isAutoPlay = true;
                setPlayerState(R.mipmap.wbvideoapp_editor_pause);
            }

            @Override
            public void onPlayPaused() {
                isAutoPlay = false;
                setPlayerState(R.mipmap.wbvideoapp_editor_play);
            }

            @Override
            public void onPlayResumed() {
                isAutoPlay = true;
                setPlayerState(R.mipmap.wbvideoapp_editor_pause);
            }

            @Override
            public void onPlayStopped() {
                isAutoPlay = false;
                setPlayerState(R.mipmap.wbvideoapp_editor_play);
            }

            @Override
            public void onPlayPrepared() {
                // doStartPlayer starts playback only while the overlay is open.
                doStartPlayer();
            }
        });

        mStickerSeekbar.setOnScrollListener(new PopStageScrollView.OnScrollListener() {
            @Override
            public void onScrollChange(int x, int y, int oldx, int oldy) {
                // Scroll events while closed must not seek the shared player or request
                // thumbnails.
                if (!openStuts) {
                    return;
                }
                getDefaultVideoThumbs();
                // While paused the scroll position becomes a seek, but only when the manager
                // allows it; the play button turns this off when it starts playback and a touch
                // turns it back on.
                if (!isAutoPlay) {
                    if (mStickerPopViewManager.isCanScroll()) {
                        long seektime = mStickerPopViewManager.getSeektime(x);
                        mEditorVideoPresenter.seekTo(seektime, false);
                    }
                } else {
                    long seektime = mStickerPopViewManager.getSeektime(x);
                    long oneScreenTime = mEditorVideoPresenter.getOneScreenTime();

                    // 每滚动半屏时长请求一次后续截图
                    if ((seektime - mLastReqTime) >= (oneScreenTime / 2)) {
                        getVideoThumbsFromWhen(seektime + (oneScreenTime / 2));
                    }
                }
            }

            @Override
            public void onScrollStop() {
                if (!openStuts) {
                    return;
                }
                // Requests thumbnails for the resting position, which also resets the throttle
                // base.
                getVideoThumbs();
            }
        });

        mStickerSeekbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch on the strip pauses playback and re-enables scroll seeking, so the drag
                // that follows scrubs the video; returning false lets the strip still handle the
                // gesture.
                if (openStuts) {
                    if (mEditorVideoPresenter.isPlaying()) {
                        mEditorVideoPresenter.pause();
                    }

                    if (!mStickerPopViewManager.isCanScroll()) {
                        mStickerPopViewManager.setCanScroll(true);
                    }
                }
                return false;
            }
        });
        // Pads the strip with the manager's left and right spaces.
        mPaddinglayout.setPadding(mStickerPopViewManager.getSpacesLeft(), 0, mStickerPopViewManager.getSpacesRight(), 0);
        mEditorVideoPresenter.addInitStateCallback(new EditorThumbnailManager.InitializerCallback() {
            @Override
            public void onDefaultThumbGet(final String pathUUID, final Bitmap bitmap) {
                // Posted to the main looper because it updates views; onClose drops any updates
                // still pending.
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        PopStageFrameView frameView = mFrameViewHelper.getStageFrameView(pathUUID);

                        // No frame view is registered for this UUID, so the thumbnail is
                        // discarded.
                        if (frameView == null) {
                            return;
                        }

                        frameView.notifyDefaultItem(bitmap);
                    }
                });
            }

            @Override
            public void onSingleThumbGet(final String pathUUID, final Bitmap bitmap, final int pos) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        PopStageFrameView frameView = mFrameViewHelper.getStageFrameView(pathUUID);

                        if (frameView == null) {
                            return;
                        }

                        frameView.notifyItem(bitmap, pos);
                    }
                });
            }

            @Override
            public void onThumbsChange(int operateChild, String pathUUID, int currIndex, int lastStageCount, List<StageInfo> stageInfos, boolean isFromHeader) {
                // Codes handled: 0 delete, 1 divide, 2 clip, 3 replace, 4 add, 5 fill, 6 speed, 7
                // overlap refresh; others are ignored. Every handled edit recomputes the total
                // width, and cases 2 and 6 read stageInfos.get(0), so they need a non-empty list.
                switch (operateChild) {
                    case 0: {
                        mFrameViewHelper.deleteFrameView(mFrameStageContainer, pathUUID);
                        calculateTotalLength();
                    }
                    break;
                    case 1: {
                        mFrameViewHelper.divideFrameView(mFrameStageContainer, pathUUID, stageInfos);
                        calculateTotalLength();
                    }
                    break;
                    case 2: {
                        mFrameViewHelper.clipFrameView(stageInfos.get(0), isFromHeader, currIndex);
                        calculateTotalLength();
                    }
                    break;
                    case 3: {
                        mFrameViewHelper.replaceFrameView(mFrameStageContainer, currIndex, lastStageCount, stageInfos);
                        calculateTotalLength();
                    }
                    break;
                    case 4: {
                        mFrameViewHelper.addFrameView(mFrameStageContainer, currIndex, lastStageCount, stageInfos);
                        calculateTotalLength();
                    }
                    break;
                    case 5: {
                        mFrameViewHelper.fillFrameView(mFrameStageContainer);
                        calculateTotalLength();
                    }
                    break;
                    case 6: {
                        mFrameViewHelper.speedFrameView(stageInfos.get(0), lastStageCount);
                        calculateTotalLength();
                    }
                    break;
                    case 7: {
                        mFrameViewHelper.overlapRefreshFrameView(stageInfos);
                        calculateTotalLength();
                    }
                    break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public int getAnimationType() {
        return -1;
    }

    @Override
    public void onClose(Object data) {
        // Clears the open flag first so later scroll or prepared callbacks stop acting, then
        // releases the auto-replay block taken in onOpen.
        openStuts = false;
        if (mMainHandler != null) {
            mMainHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().post(new AutoReplayBlockEvent(false));
        EventBus.getDefault().post(new OverlayerCloseEvent(PopupEditStickerMenu.class, true, true));
    }

    @Override
    public void onOpen(Object data) {
        // Blocks auto replay, marks the overlay open, moves the manager to the last playback time
        // and pauses, then requests both default and detailed thumbnails for the current scroll
        // position.
        isAutoPlay = false;
        EventBus.getDefault().post(new AutoReplayBlockEvent(true));
        openStuts = true;
        mStickerPopViewManager.open(mcurrenttime);
        mEditorVideoPresenter.pause();
        getDefaultVideoThumbs();
        getVideoThumbs();
        mFrameStageContainer.invalidate();
    }

    /**
     * 获取当前滚动位置的默认截图
     */
    private void getDefaultVideoThumbs() {
        // Clamps a negative overscroll offset to 0 before converting it to a time.
        int currOffsetX = Math.max(0, mStickerSeekbar.getScrollX());
        long pts = mStickerPopViewManager.getSeektime(currOffsetX);
        mEditorVideoPresenter.getDefaultVideoThumbs(pts);
    }

    /**
     * 获取当前滚动位置的视频截图
     */
    private void getVideoThumbs() {
        int currOffsetX = Math.max(0, mStickerSeekbar.getScrollX());
        long pts = mStickerPopViewManager.getSeektime(currOffsetX);
        mEditorVideoPresenter.getVideoThumbs(pts);
        mLastReqTime = pts;
    }

    private void getVideoThumbsFromWhen(long pts) {
        mEditorVideoPresenter.getVideoThumbsFromWhen(pts);
        mLastReqTime = pts;
    }

    @Override
    protected void initView(View root) {
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mBtnPlayer = root.findViewById(R.id.btn_player_switch_sticker);
        mBtnPlayer.setOnClickListener(this);
        mBtnCancel = root.findViewById(R.id.btn_cancel);
        mBtnFinish = root.findViewById(R.id.btn_confirm);
        mStickerSeekbar = root.findViewById(R.id.wbvideoapp_sticker_frames_scrollView);
        mFrameStageContainer = (LinearLayout) root.findViewById(R.id.stage_frame_container);
        mRangeStickerLayout = root.findViewById(R.id.wbvideoapp_range_stickerview);
        mBtnCancel.setOnClickListener(this);
        mBtnFinish.setOnClickListener(this);
        mPaddinglayout = root.findViewById(R.id.padding_layout);
    }

    /**
     * 根据JSON初始化视频帧容器
     */
    private void fillSeekContainer() {
        mFrameViewHelper.fillFrameView(mFrameStageContainer);
        calculateTotalLength();
    }

    /**
     * 计算总长度
     */
    private void calculateTotalLength() {
        // Example: a length of 10000 with 36dp at 108px gives 10000 * 108 / 1000 = 1080 px; the
        // cast drops any fraction. The range sticker layout and the manager's scroll distance both
        // take this width.
        mTotalLength = (int) (mEditorVideoPresenter.getLength() * UIUtils.dip2px(mContext, 36.0F) / 1000.f);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(mTotalLength, RelativeLayout.LayoutParams.MATCH_PARENT);
        mRangeStickerLayout.setLayoutParams(params);
        if (mStickerPopViewManager != null) {
            mStickerPopViewManager.refreshTotalDistance(mTotalLength);
        }
        mFrameStageContainer.requestLayout();
    }

    /**
     * The button may not be bound yet when a player callback arrives, hence the null check.
     */
    private void setPlayerState(int resId) {
        if (mBtnPlayer != null) {
            mBtnPlayer.setImageResource(resId);
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        if (id == R.id.btn_player_switch_sticker) {
            doAutoPlayPause();
        } else if (id == R.id.btn_cancel) {
            doCancelAction();
        } else if (id == R.id.btn_confirm) {
            doConfirmAction();
        }
    }

    private void doAutoPlayPause() {
        // Scroll seeking stays enabled on pause and is disabled only when this starts playback.
        mStickerPopViewManager.setCanScroll(true);
        if (mEditorVideoPresenter != null) {
            if (mEditorVideoPresenter.isPlaying()) {
                mEditorVideoPresenter.pause();
            } else {
                mEditorVideoPresenter.play();
                mStickerPopViewManager.setCanScroll(false);
            }
        }
    }

    private void doCancelAction() {
        // Cancel and confirm differ only in how the manager closes; both then close the overlay.
        mStickerPopViewManager.cancelClose();
        closeOverlayer();
    }

    private void doConfirmAction() {
        mStickerPopViewManager.confirmClose();
        closeOverlayer();
    }

    @Override
    public boolean onBackPressed() {
        // Back behaves as cancel and is always consumed.
        doCancelAction();
        return true;
    }

    @Override
    public void destory(Object... params) {
        // Only removes the frame views.
        mFrameStageContainer.removeAllViews();
    }

    private void doStartPlayer() {
        // A prepared player starts only while the overlay is open.
        if (null != mEditorVideoPresenter && openStuts) {
            mEditorVideoPresenter.play();
        }
    }
}
