/*
 * Runs the overlay where a GIF sticker's time range is placed on the video timeline. It has a
 * horizontally scrolling strip of frame thumbnails, a play/pause button and cancel/confirm
 * buttons. Player callbacks from EditorVideoPresenterEx keep the strip scrolled to the playback
 * time and keep the button icon in step, while scrolls made by the user seek the player.
 * GifStickerPopViewManager converts between scroll offsets and times. Thumbnail results arrive
 * through an initializer callback, are posted to the main thread and routed to the frame views
 * that PopFrameViewHelper holds. The openStuts flag is set in onOpen and cleared in onClose, so
 * the scroll, touch and play-prepared handlers act only while the overlay is open.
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
import com.dortefen.wbvideoandroidapp.editor.GifStickerPopViewManager;
import com.dortefen.wbvideoandroidapp.editor.R;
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

public class PopupEditGifAddMenu extends BaseOverlayerComponent implements View.OnClickListener {
    private EditorVideoPresenterEx mEditorVideoPresenter;
    private Context mAppContext;

    private StickerSeekbar mStickerSeekbar;
    private ImageView mBtnPlayer;
    private LinearLayout mFrameStageContainer;
    private RangeStickerLayout mRangeStickerLayout;

    //处理时间轴取帧
    private boolean isFirstInit = true;
    private GifStickerPopViewManager mGifStickerPopViewManager;
    /**
     * Mirrors the player's state from the listener callbacks; onScrollChange uses it to choose
     * between seeking and requesting thumbnails ahead.
     */
    private boolean isAutoPlay;
    /**
     * Time of the latest thumbnail request, from getVideoThumbs or getVideoThumbsFromWhen; the
     * half-screen gap in onScrollChange is measured from it.
     */
    private long mLastReqTime;
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    private int mTotalLength;
    /**
     * Latest playback time reported by onPlaying; onOpen passes it to the manager's open.
     */
    private long mCurrenttime;
    private boolean openStuts = false;
    private View mPaddinglayout;
    private View mBtnCancel;
    private View mBtnFinish;
    private PopFrameViewHelper mFrameViewHelper;

    public PopupEditGifAddMenu(final Context context) {
        super(context, R.layout.overlayer_menu_gif_add_editor);
        mAppContext = context.getApplicationContext();
        mEditorVideoPresenter = EditorVideoPresenterEx.getInstance(context);
        // mRangeStickerLayout is assigned only in initView, so this call, like the listener setup
        // on mStickerSeekbar below, needs initView to have run during the superclass constructor.
        mEditorVideoPresenter.attachGifRangeStickerLayout(mRangeStickerLayout);
        mEditorVideoPresenter.initGifStickerPopup(context);
        mGifStickerPopViewManager = GifStickerPopViewManager.getInstance(context);
        mFrameViewHelper=new PopFrameViewHelper(mContext);
        mEditorVideoPresenter.addVideoPlayerListener(new EditorVideoPresenterEx.VideoPlayerListener() {
            @Override
            public void onJsonParsed(JSONObject jsonObject) {
                // Only the first onJsonParsed fills the strip; later calls do nothing.
                if (isFirstInit) {
                    fillSeekContainer();
                    isFirstInit = false;
                }

            }

            @Override
            public void onPlaying(long ms) {
                mCurrenttime = ms;
                mGifStickerPopViewManager.onPlaying(ms);
                // The offset for the time is computed on every tick. The seekbar follows it only
                // while the manager allows scrolling, which pressing play turns on and touching
                // the seekbar turns off.
                final int scrollyX = mGifStickerPopViewManager.getScrollByDistance(ms);
                if (mGifStickerPopViewManager.isCanScroll()) {
                    mStickerSeekbar.setScrollyX(scrollyX);
                    mStickerSeekbar.smoothScrollTo(scrollyX, 0);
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
                // Playback starts after preparation only while the overlay is open; doStartPlayer
                // checks openStuts.
                doStartPlayer();
            }
        });

        mStickerSeekbar.setOnScrollListener(new PopStageScrollView.OnScrollListener() {
            @Override
            public void onScrollChange(int l, int t, int oldl, int oldt) {
                // Scrolls also fire from the smoothScrollTo in onPlaying, so this path runs during
                // playback as well as for user drags.
                if (!openStuts) return;
                getDefaultVideoThumbs();
                if (!isAutoPlay) {
                    // A seek happens only when follow mode is off, so scrolling driven by
                    // onPlaying never seeks the player back to the scrolled position.
                    if (!mGifStickerPopViewManager.isCanScroll()) {
                        long ms = mGifStickerPopViewManager.getSeektime(l);
                        mEditorVideoPresenter.seekTo(ms, false);
                    }
                } else {
                    // while playing, request thumbnails half a screen ahead once that far past the last request
                    long reqtime = mGifStickerPopViewManager.getSeektime(l);
                    long onescreentime = mEditorVideoPresenter.getOneScreenTime();
                    long gaptime = reqtime - mLastReqTime;
                    // Example: with one screen worth 6000 ms and the last request at 2000 ms, a
                    // scroll to 5000 ms gives a gap of 3000 ms. That meets the half-screen
                    // threshold, so thumbnails are requested from 8000 ms and 8000 becomes the new
                    // mLastReqTime.
                    if (gaptime >= onescreentime / 2) {
                        reqtime += onescreentime / 2;
                        getVideoThumbsFromWhen(reqtime);
                    }
                }
            }

            @Override
            public void onScrollStop() {
                if (!openStuts) return;
                // Once scrolling settles, the full thumbnail set for the visible position is
                // requested and mLastReqTime is reset to it.
                getVideoThumbs();

            }

        });
        mStickerSeekbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (!openStuts) return false;
                // Any touch on the seekbar pauses playback and stops follow scrolling, so the drag
                // that follows is treated as a user seek.
                if (mEditorVideoPresenter.isPlaying()) {
                    mEditorVideoPresenter.pause();
                }
                if (mGifStickerPopViewManager.isCanScroll()) {
                    mGifStickerPopViewManager.setCanScroll(false);
                }
                // Returning false leaves the event to the seekbar, so the drag still scrolls it.
                return false;
            }
        });

        mPaddinglayout.setPadding(mGifStickerPopViewManager.getSpacesLeft(), 0, mGifStickerPopViewManager.getSpacesRight(), 0);


        mEditorVideoPresenter.addInitStateCallback(new EditorThumbnailManager.InitializerCallback() {

            @Override
            public void onDefaultThumbGet(final String localPath, final Bitmap bitmap) {
                // Results are posted to the main looper so the view updates run on the UI thread
                // whatever thread delivered them. onClose removes any posts still pending.
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        PopStageFrameView stageFrameView = mFrameViewHelper.getStageFrameView(localPath);
                        // A result for a path that has no frame view is dropped.
                        if (stageFrameView == null) return;
                        stageFrameView.notifyDefaultItem(bitmap);
                    }
                });
            }

            @Override
            public void onSingleThumbGet(final String localPath, final Bitmap bitmap, final int index) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        PopStageFrameView stageFrameView = mFrameViewHelper.getStageFrameView(localPath);
                        if (stageFrameView == null) return;
                        stageFrameView.notifyItem(bitmap, index);
                    }
                });
            }

            @Override
            public void onThumbsChange(int type, String localPath, int targetStart, int targetEnd, List<StageInfo> cutStageInfos, boolean isAddFromBegin) {
                // Each type code 0 to 7 routes to a different PopFrameViewHelper operation and
                // then recomputes the timeline width; any other code is ignored.
                switch (type) {
                    case 4:
                        mFrameViewHelper.addFrameView(mFrameStageContainer, targetStart, targetEnd, cutStageInfos);
                        calculateTotalLength();
                        break;
                    case 3:
                        mFrameViewHelper.replaceFrameView(mFrameStageContainer, targetStart, targetEnd, cutStageInfos);
                        calculateTotalLength();
                        break;
                    case 1:
                        mFrameViewHelper.divideFrameView(mFrameStageContainer, localPath, cutStageInfos);
                        calculateTotalLength();
                        break;
                    case 0:
                        mFrameViewHelper.deleteFrameView(mFrameStageContainer, localPath);
                        calculateTotalLength();
                        break;
                    case 2:
                        // Cases 2 and 6 read only the first stage info, so the list must hold at
                        // least one entry for them.
                        mFrameViewHelper.clipFrameView(cutStageInfos.get(0), isAddFromBegin, targetStart);
                        calculateTotalLength();
                        break;
                    case 6:
                        mFrameViewHelper.speedFrameView(cutStageInfos.get(0), targetEnd);
                        calculateTotalLength();
                        break;
                    case 5:
                        mFrameViewHelper.fillFrameView(mFrameStageContainer);
                        calculateTotalLength();
                        break;
                    case 7:
                        mFrameViewHelper.overlapRefreshFrameView(cutStageInfos);
                        calculateTotalLength();
                        break;
                }
            }
        });

    }

    @Override
    public void onOpen(Object data) {
        // Playback is paused on open. The two thumbnail requests use the strip's current scroll
        // position: defaults first, then the full set, which also records mLastReqTime.
        EventBus.getDefault().post(new AutoReplayBlockEvent(true));
        openStuts = true;

        mGifStickerPopViewManager.open(mCurrenttime);
        mEditorVideoPresenter.pause();
        getDefaultVideoThumbs();
        getVideoThumbs();
    }

    @Override
    public void onClose(Object data) {
        openStuts = false;
        if (mMainHandler != null) {
            // Drops pending thumbnail runnables so none update frame views after the overlay has
            // closed.
            mMainHandler.removeCallbacksAndMessages(null);
        }
        EventBus.getDefault().post(new AutoReplayBlockEvent(false));
        EventBus.getDefault().post(new OverlayerCloseEvent(PopupEditGifAddMenu.class, true, true));
    }

    @Override
    protected void initView(View root) {
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mBtnPlayer = (ImageView) root.findViewById(R.id.btn_player_gif_switch_sticker);
        mBtnPlayer.setOnClickListener(this);
        mBtnCancel = root.findViewById(R.id.btn_cancel);
        mBtnFinish = root.findViewById(R.id.btn_confirm);
        mStickerSeekbar = (StickerSeekbar) root.findViewById(R.id.wbvideoapp_gif_sticker_frames_scrollView);
        mFrameStageContainer = (LinearLayout) root.findViewById(R.id.stage_gif_container);
        mRangeStickerLayout = (RangeStickerLayout) root.findViewById(R.id.wbvideoapp_range_gif_stickerview);
        mBtnCancel.setOnClickListener(this);
        mBtnFinish.setOnClickListener(this);
        mPaddinglayout = root.findViewById(R.id.padding_layout);
    }

    private void fillSeekContainer() {
        mFrameViewHelper.fillFrameView(mFrameStageContainer);
        calculateTotalLength();

    }

    private void calculateTotalLength() {
        // Width is getLength() scaled by 36 dp per thousand units of length. Example: a length of
        // 5000 at a density where 36 dp is 108 px gives 5000 * 108 / 1000 = 540 px. The range
        // layout and the manager's total distance are both set to this width.
        mTotalLength = (int) (mEditorVideoPresenter.getLength() * UIUtils.dip2px(mContext, 36.0f) / 1000f);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mTotalLength, ViewGroup.LayoutParams.MATCH_PARENT);
        mRangeStickerLayout.setLayoutParams(layoutParams);
        if (mGifStickerPopViewManager != null) {
            mGifStickerPopViewManager.refreshTotalDistance(mTotalLength);
        }
        // Asks for a new layout of the frame container because frame views may have changed
        // through the helper.
        mFrameStageContainer.requestLayout();
    }

    private void getDefaultVideoThumbs() {
        // A negative scroll offset, as during overscroll, is clamped to 0 before conversion to a
        // time.
        int x = Math.max(0, mStickerSeekbar.getScrollX());
        long ms = mGifStickerPopViewManager.getSeektime(x);
        mEditorVideoPresenter.getDefaultVideoThumbs(ms);
    }

    private void getVideoThumbs() {
        int x = Math.max(0, mStickerSeekbar.getScrollX());
        long ms = mGifStickerPopViewManager.getSeektime(x);
        mEditorVideoPresenter.getVideoThumbs(ms);
        // Recording the request time resets the half-screen threshold used while playing.
        mLastReqTime = ms;
    }

    private void getVideoThumbsFromWhen(long gaptime) {
        // The requested time becomes mLastReqTime, so the next look-ahead request waits for
        // another half screen of scrolling.
        mEditorVideoPresenter.getVideoThumbsFromWhen(gaptime);
        mLastReqTime = gaptime;
    }

    private void setPlayerState(int state) {
        if (mBtnPlayer != null) {
            mBtnPlayer.setImageResource(state);
        }
    }

    @Override
    public void onClick(View v) {
        WmdaAgent.onViewClick(v);
        int id = v.getId();
        if (id == R.id.btn_player_gif_switch_sticker) {
            doAutoPlayPause();
        } else if (id == R.id.btn_cancel) {
            doCancelAction();
        } else if (id == R.id.btn_confirm) {
            doConfirmAction();
        }
    }

    private void doAutoPlayPause() {
        if (mEditorVideoPresenter != null) {
            if (mEditorVideoPresenter.isPlaying()) {
                // Pausing also turns off follow scrolling, so later scrolls seek the player;
                // playing turns it on so onPlaying drives the seekbar.
                mGifStickerPopViewManager.setCanScroll(false);
                mEditorVideoPresenter.pause();
            } else {
                mGifStickerPopViewManager.setCanScroll(true);
                mEditorVideoPresenter.play();
            }
        }
    }

    private void doCancelAction() {
        // Cancel and confirm differ only in which close method the manager gets; both then close
        // the overlay.
        mGifStickerPopViewManager.cancelClose();
        closeOverlayer();
    }

    private void doConfirmAction() {
        mGifStickerPopViewManager.confirmClose();
        closeOverlayer();
    }

    @Override
    public boolean onBackPressed() {
        // Back acts exactly like the cancel button and always reports the key as handled.
        doCancelAction();
        return true;
    }

    @Override
    public void destory(Object... args) {
        // Removes every frame view from the strip.
        mFrameStageContainer.removeAllViews();
    }

    private void doStartPlayer() {
        // Plays only while the overlay is open, so a prepare callback after close does not restart
        // playback.
        if (mEditorVideoPresenter != null && openStuts) {
            mEditorVideoPresenter.play();
        }
    }

    @Override
    public int getAnimationType() {
        return 0;
    }
}
