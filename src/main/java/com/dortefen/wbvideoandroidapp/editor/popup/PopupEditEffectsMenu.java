/*
 * Runs an overlay panel for adding timed video effects: while the user holds an effect item, the
 * video plays and a colored range grows on a thumbnail strip, and on release the range becomes a
 * ColorBlock. Playback callbacks from the presenter scroll the strip and stretch the range being
 * recorded, while manual scrolling of the strip seeks the player. Scroll offsets and play times
 * are converted through totalLength, the strip length in pixels, and the presenter's percentage
 * mapping. Each finished range pushes a snapshot of the effect list onto linked lists that undo,
 * cancel and open-time cleanup pop, replay and prune, mirrored by calls on the presenter's own
 * record stack. The openStatus flag keeps playback and scroll callbacks inert while the panel is
 * closed.
 */
package com.dortefen.wbvideoandroidapp.editor.popup;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zenvelor.core.other.ThreadPoolHelper;
import com.zenvelor.core.util.LogUtils;
import com.zenvelor.timeline.StageInfo;
import com.zenvelor.tools.ZenveLorUtils;
import com.dortefen.wbvideoandroidapp.commonbussiness.common.dialog.CommonDialogView;
import com.dortefen.wbvideoandroidapp.commonbussiness.utils.UIUtils;
import com.dortefen.wbvideoandroidapp.editor.EditorFiltersRegister;
import com.dortefen.wbvideoandroidapp.editor.EditorThumbnailManager;
import com.dortefen.wbvideoandroidapp.editor.EditorVideoPresenterEx;
import com.dortefen.wbvideoandroidapp.editor.EffectPopViewManager;
import com.dortefen.wbvideoandroidapp.editor.R;
import com.dortefen.wbvideoandroidapp.editor.popup.event.AutoReplayBlockEvent;
import com.dortefen.wbvideoandroidapp.editor.popup.event.OverlayerCloseEvent;
import com.dortefen.wbvideoandroidapp.editor.popup.sticker.ColorBlock;
import com.dortefen.wbvideoandroidapp.editor.popup.sticker.ColorBlockManger;
import com.dortefen.wbvideoandroidapp.editor.popup.sticker.stickerbar.RangeStickerView;
import com.dortefen.wbvideoandroidapp.editor.popup.view.EffectItemView;
import com.dortefen.wbvideoandroidapp.editor.popup.view.PopStageFrameView;
import com.dortefen.wbvideoandroidapp.editor.popup.view.PopStageScrollView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Besides its own buttons, it receives press and release from each EffectItemView through
 * onInsertStart and onInsertFinish, which bracket one recorded effect range.
 */
public class PopupEditEffectsMenu extends BaseOverlayerComponent implements View.OnClickListener, EffectItemView.OnActionCallback {

    /**
     * Used as the log tag when a range view cannot be created.
     */
    private static final String NAME = PopupEditEffectsMenu.class.getName();

    /**
     * Property name passed to ObjectAnimator, so the animator drives View.setAlpha.
     */
    private static final String PROPERTY_ANIMATION_ALPHA = "alpha";
    /**
     * The play button fades from 0 to 1 over 300 ms; closeOverlayer puts it back to 0 so the next
     * fade starts from transparent.
     */
    private static final long ANIMATION_DURATION = 300;
    private static final float ANIMATION_MIN_VALUE = 0f;
    private static final float ANIMATION_MAX_VALUE = 1.0f;


    private PopStageScrollView horizontalScrollView;
    private LinearLayout mFrameStageContainer;
    private RelativeLayout mEffectStatesPanel;
    private ImageView mBtnPlayer;
    private View mBtnRevert;
    private View mBtnCancel;
    private View mBtnFinish;

    private LinearLayout mSelectFilterLl;

    private Context mAppContext;
    private PopFrameViewHelper mFrameViewHelper;
    private EditorVideoPresenterEx mEditorVideoPresenter;

    /**
     * Carries thumbnail and effect-image updates from worker callbacks to the UI thread; every
     * queued post is dropped in onClose.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Handed to every EffectItemView; onClose drops its messages and nulls it, and initFilterView,
     * its only reader, runs only while isFirstOpen is true, which onClose clears.
     */
    private Handler mTouchDealer = new Handler(Looper.getMainLooper());

    /**
     * The effect item list is built on the first open only.
     */
    private boolean isFirstOpen = true;
    /**
     * The frame strip is filled on the first parsed project only; later parses just rewind it.
     */
    private boolean isFirstParse = true;
    /**
     * True from onInsertStart until onInsertFinish; while set, the end of playback finishes the
     * range instead of looping.
     */
    private boolean isDoInserts = false;
    /**
     * Set once an insert finishes or an undo runs; it makes cancel ask before discarding.
     */
    private boolean isDoEditors = false;
    /**
     * Ensures the presenter gets exactly one generateRecord(false) after the first parse.
     */
    private boolean isMarkFirst = false;
    /**
     * When set, the next onPlayPrepared skips autoplay, and doStartPlayer clears it again.
     */
    private boolean needStopPlayer = false;
    /**
     * Mirrors the player state; when true the strip follows playback, when false a scroll of the
     * strip is a seek.
     */
    private boolean isAutoPlay;
    /**
     * Set at insert start; isAddStartPointFinsh becomes true on the first playing tick after it,
     * and onInsertFinish clears both.
     */
    private boolean isAddStartPoint = false;
    private boolean isAddStartPointFinsh = false;
    private boolean isRetEffectView = false;
    /**
     * totalLength is first computed when the first single thumbnail arrives; every thumbnail
     * layout change recomputes it.
     */
    private boolean isFirstCalculate;

    //整个视频对应的滚动长度(px)
    private int totalLength;
    /**
     * Last playback or seek position, in the presenter's time units; kept even while closed so
     * onOpen can scroll the strip to it.
     */
    private long currPlayAt;

    /**
     * 添加滤镜特效开始与结束时间
     */
    private RangeStickerView mCurrentEffectView;
    /**
     * Color of the range being recorded, copied into its ColorBlock on finish.
     */
    private int curColor;
    /**
     * Bounds of the range being recorded; endTime moves with each playing tick and is also where
     * the player is parked after playback runs out mid-insert.
     */
    private long startTime;
    private long endTime;
    //控件实际总长
    private int mTotalDistance;

    /**
     * Undo stack: one copy of the whole effect list per finished insert, so popping the tail gives
     * the state before the last insert.
     */
    private LinkedList<List<ColorBlock>> mEffectRecords = new LinkedList<>();
    //add or remove record
    private LinkedList<List<ColorBlock>> mRevertRecords = new LinkedList<>();
    /**
     * Baseline snapshots, one pushed per open, which cancel rolls back to.
     */
    private LinkedList<List<ColorBlock>> mSelfDoRecords = new LinkedList<>();
    //add effect start scroll position record
    private LinkedList<Integer> mEffectStartAtRecords = new LinkedList<>();
    //add open effect start at
    private LinkedList<Integer> mOpenEffectStartAtRec = new LinkedList<>();
    /**
     * Number of blocks in the current snapshot; it drives the revert button and indexes the block
     * that doRestorePoint seeks to.
     */
    private int mEditInsertCount = 0;
    /**
     * Undos done since open; cancel first redoes this many from mRevertRecords.
     */
    private int mEditRevertCount = 0;

    private EffectPopViewManager effectPopViewManager;
    private ColorBlockManger colorBlockManger;
    /**
     * Time of the last thumbnail request, used to throttle requests while playback scrolls the
     * strip.
     */
    private long mLastReqTime;
    private int mCurrentPositionAt;
    private boolean isResetEffect = false;
    /**
     * True between onOpen and onClose; every scroll, touch and playback reaction checks it.
     */
    private boolean openStatus = false;

    public PopupEditEffectsMenu(Context context) {
        super(context, R.layout.overlayer_menu_sp_effects_editor);
        mAppContext = context.getApplicationContext();

        // Presenter and both managers come from getInstance, and the same objects are used by
        // every method here.
        mEditorVideoPresenter=EditorVideoPresenterEx.getInstance(context);
        mFrameViewHelper = new PopFrameViewHelper(mContext);
        effectPopViewManager = EffectPopViewManager.getInstance(context);
        colorBlockManger = ColorBlockManger.getInstance(context);
        if(effectPopViewManager!=null) effectPopViewManager.attachColorBlockPanelView(mEffectStatesPanel);

        // The player listener and the thumbnail callback stay registered for the life of this
        // object, so they run whether or not the panel is open.
        mEditorVideoPresenter.addVideoPlayerListener(new EditorVideoPresenterEx.VideoPlayerListener() {
            @Override
            public void onJsonParsed(JSONObject jsonObject) {
                //init seekContainer once
                if (isFirstParse) {
                    // Fills the strip on the first parse only; later parses reuse the frame views.
                    fillSeekContainer();
                    isFirstParse = false;
                }
                // Every parse rewinds the strip to scroll 0 and refreshes the range being
                // recorded.
                resetSeekBarProgress();
                // The first parse gives the presenter one baseline record.
                if (!isMarkFirst && mEditorVideoPresenter != null) {
                    isMarkFirst = true;
                    mEditorVideoPresenter.generateRecord(false);
                }
                // onInsertFinish does nothing unless an insert is active, so this only closes a
                // range that a reparse interrupted.
                onInsertFinish();

            }

            @Override
            public void onPlayPrepared() {
                // doStartPlayer plays only when the panel is open and no stop was requested.
                doStartPlayer();
            }

            @Override
            public void onPlaying(long currentPosition) {
                /**
                 * 起始点添加后的首次播放回调，标记 isAddStartPointFinsh
                 */
                if (isAddStartPoint && !isAddStartPointFinsh) {
                    isAddStartPointFinsh = true;
                }

                // Stored before the openStatus check so onOpen can scroll to the right place even
                // after closed-time playback.
                currPlayAt = currentPosition;
                if(openStatus==true){
                    // Only during playback does the strip follow the position and the open range
                    // grow; a manual seek leaves the range alone.
                    if (isAutoPlay){
                        doScrollView(currentPosition);
                        upgradeCurrentEffectState();
                    }
                }
            }

            @Override
            public void onPlayFinished() {
                isAutoPlay = false;
                setPlayerState(R.mipmap.zenvelor_editor_play);
                if(openStatus==true){
                    // Without an active insert, playback loops from the start; with one, reaching
                    // the end ends the range at the last reported position.
                    if (!isDoInserts) {
                        //循环播放
                        mEditorVideoPresenter.seekTo(0, false);
                        mEditorVideoPresenter.play();
                    } else {
                        //表示当前任务添加完成
                        onInsertFinish();
                        // onInsertFinish has just set endTime to currPlayAt, so the player rests
                        // at the end of the new range.
                        mEditorVideoPresenter.seekTo(endTime, false);
                    }
                }
            }

            @Override
            public void onPlayStarted() {
                isAutoPlay = true;
                setPlayerState(R.mipmap.zenvelor_editor_pause);
            }

            @Override
            public void onPlayPaused() {
                isAutoPlay = false;
                setPlayerState(R.mipmap.zenvelor_editor_play);
            }

            @Override
            public void onPlayResumed() {
                isAutoPlay = true;
                setPlayerState(R.mipmap.zenvelor_editor_pause);
            }

            @Override
            public void onPlayStopped() {
                isAutoPlay = false;
                setPlayerState(R.mipmap.zenvelor_editor_play);
            }
        });

        // Thumbnail work is handed to mMainHandler so the frame views are only touched on the UI
        // thread.
        mEditorVideoPresenter.addInitStateCallback(new EditorThumbnailManager.InitializerCallback() {
            @Override
            public void onDefaultThumbGet(final String taskId, final Bitmap thumb) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        PopStageFrameView frameView = mFrameViewHelper.getStageFrameView(taskId);
                        // The frame view for this task may already be gone after a delete or
                        // replace; the thumbnail is then dropped.
                        if (frameView == null) return;

                        frameView.notifyDefaultItem(thumb);
                    }
                });
            }

            @Override
            public void onSingleThumbGet(final String taskId, final Bitmap thumb, final int normalizedTimeAt) {
                // Returns early when the context or handler is null.
                if (mAppContext == null || mMainHandler == null) {
                    return;
                }
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // totalLength needs the presenter's length, which is known by the time
                        // thumbnails arrive, so the first thumbnail triggers the first
                        // computation.
                        if (!isFirstCalculate){
                            calculateTotalLength();
                            isFirstCalculate = true;
                        }
                        PopStageFrameView frameView = mFrameViewHelper.getStageFrameView(taskId);
                        if (frameView == null) return;
                        frameView.notifyItem(thumb, normalizedTimeAt);
                    }
                });
            }

            @Override
            public void onThumbsChange(int operate, final String taskId, int seekPos, int seekScope, List<StageInfo> stages, boolean fromHead) {
                // Each code maps to one helper: 0 delete, 1 divide, 2 clip, 3 replace, 4 add, 5
                // fill, 6 speed, 7 overlap refresh; each is followed by a totalLength recompute
                // because the strip length may change, and any other code is ignored.
                switch (operate) {
                    case 0:
                        mFrameViewHelper.deleteFrameView(mFrameStageContainer, taskId);
                        calculateTotalLength();
                        break;
                    case 1:
                        mFrameViewHelper.divideFrameView(mFrameStageContainer, taskId, stages);
                        calculateTotalLength();
                        break;
                    case 2:
                        // Cases 2 and 6 read only the first stage, so stages must be non-empty for
                        // them.
                        StageInfo stage = stages.get(0);
                        mFrameViewHelper.clipFrameView(stage, fromHead, seekPos);
                        calculateTotalLength();
                        break;
                    case 3:
                        mFrameViewHelper.replaceFrameView(mFrameStageContainer, seekPos, seekScope, stages);
                        calculateTotalLength();
                        break;
                    case 4:
                        mFrameViewHelper.addFrameView(mFrameStageContainer, seekPos, seekScope, stages);
                        calculateTotalLength();
                        break;
                    case 5:
                        mFrameViewHelper.fillFrameView(mFrameStageContainer);
                        calculateTotalLength();
                        break;
                    case 6:
                        mFrameViewHelper.speedFrameView(stages.get(0), seekScope);
                        calculateTotalLength();
                        break;
                    case 7:
                        mFrameViewHelper.overlapRefreshFrameView(stages);
                        calculateTotalLength();
                        break;
                }
            }
        });
    }

    @Override
    public void onOpen(Object data) {
        openStatus=true;
        isAutoPlay = false;
        // isAutoPlay is cleared first, so the scroll listener treats this programmatic scroll as a
        // seek to the same position.
        doScrollView(currPlayAt);
        mEditorVideoPresenter.saveStickTimeInfo();
        mEditorVideoPresenter.setRevertActionMap();

        // Pixel width of the whole video on the strip; it stays 0 until totalLength has been
        // computed.
        mTotalDistance = getScrollByDistance(mEditorVideoPresenter.getLength());
        // Paired with the AutoReplayBlockEvent(false, 12) that onClose posts.
        EventBus.getDefault().post(new AutoReplayBlockEvent(true, 2));
        // Item views are built on the first open only, which is also when the insert count starts
        // from zero.
        if (mAppContext != null && isFirstOpen) {
            mEditInsertCount = 0;
            initFilterView(false);
        }
        isDoEditors = false;
        mEditRevertCount = 0;

        // Undo and baseline lists are cleared locally and in the presenter, then snapshots naming
        // blocks the color block manager no longer holds are pruned.
        mEditorVideoPresenter.saveInitColorBlockInfo();
        if (mBtnPlayer != null) doAlphaAnimIn(mBtnPlayer);
        //reset
        doClearMarkRecords(1);
        doClearMarkRecords(2);
        doFormatLinkedList();
        // Pushes the baseline snapshot of the effects present on open and a matching presenter
        // record; cancel rolls back to it.
        doInsertRecord(false);
        // Hidden blocks are stripped from every snapshot, and unsaved or hidden blocks are dropped
        // from the effect manager before the ranges are redrawn to the current strip width.
        doInstoreOpenInfo();
        updateRecordList();
        reDraw();
        getDefaultVideoThumbs();
        getVideoThumbs();
    }

    // 剔除那些重复的
    private void doFormatLinkedList(){
        // For each of the three lists, a snapshot holding any block missing from the color block
        // manager's effect list is dropped whole, after that block is stripped from it. The loops
        // walk copies, so removals do not break iteration. Example: snapshot [A, B] with only A
        // still held loses B and is removed from its list; in mEffectRecords that also lowers
        // mEditInsertCount by one per missing block.
        List<List<ColorBlock>> el1 = new ArrayList<>(mEffectRecords);
        for (List<ColorBlock> li1 : el1) {
            if (!colorBlockManger.getEffectColorBlock().containsAll(li1)) {
                List<ColorBlock> el  = new ArrayList<ColorBlock>(li1);
                for(ColorBlock c : el ){
                    if (!colorBlockManger.getEffectColorBlock().contains(c)){
                        li1.remove(c);
                        mEffectRecords.remove(li1);
                        mEditInsertCount--;
                    }
                }
            }
        }
        List<List<ColorBlock>> el2 = new ArrayList<>(mRevertRecords);
        for (List<ColorBlock> li2 : el2) {
            if (!colorBlockManger.getEffectColorBlock().containsAll(li2)) {
                List<ColorBlock> el  = new ArrayList<ColorBlock>(li2);
                for(ColorBlock c : el ){
                    if (!colorBlockManger.getEffectColorBlock().contains(c)){
                        li2.remove(c);
                        mRevertRecords.remove(li2);
                    }
                }
            }
        }
        List<List<ColorBlock>> el3 = new ArrayList<>(mSelfDoRecords);
        for (List<ColorBlock> li3 : el3) {
            if (!colorBlockManger.getEffectColorBlock().containsAll(li3)) {
                List<ColorBlock> el  = new ArrayList<ColorBlock>(li3);
                for(ColorBlock c : el ){
                    if (!colorBlockManger.getEffectColorBlock().contains(c)){
                        li3.remove(c);
                        mSelfDoRecords.remove(li3);
                    }
                }
            }
        }
        // The insert count may have changed, so the revert button is re-evaluated.
        checkRevertable();
    }

    @Override
    public void onClose(Object data) {
        if(mEditorVideoPresenter!=null){
            // Pauses so closed-panel playback does not keep driving this panel's strip.
            if (mEditorVideoPresenter.isPlaying()) {
                mEditorVideoPresenter.pause();
            }
        }
        isFirstOpen = false;
        openStatus = false;
        isResetEffect = false;
        if(mMainHandler!=null){
            // Drops thumbnail and image posts still queued, so none land after close.
            mMainHandler.removeCallbacksAndMessages(null);
        }
        if(mTouchDealer!=null){
            mTouchDealer.removeCallbacksAndMessages(null);
            mTouchDealer = null;
        }
        // Posts the closing AutoReplayBlockEvent and then an OverlayerCloseEvent naming this
        // class.
        EventBus.getDefault().post(new AutoReplayBlockEvent(false, 12));
        EventBus.getDefault().post(new OverlayerCloseEvent(PopupEditEffectsMenu.class, true,true));
    }

    @Override
    protected void initView(View origin) {
        origin.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mBtnPlayer = (ImageView) origin.findViewById(R.id.btn_player_switch);
        mBtnPlayer.setOnClickListener(this);

        horizontalScrollView = (PopStageScrollView) origin.findViewById(R.id.hsv_scroll);
        mFrameStageContainer = (LinearLayout) origin.findViewById(R.id.stage_frame_container);
        mEffectStatesPanel = (RelativeLayout) origin.findViewById(R.id.rv_effect_state_list);
        mSelectFilterLl = (LinearLayout) origin.findViewById(R.id.ll_effects_list);
        mBtnRevert = origin.findViewById(R.id.btn_revert_action);
        mBtnCancel = origin.findViewById(R.id.btn_cancel);
        mBtnFinish = origin.findViewById(R.id.btn_confirm);
        mBtnRevert.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
        mBtnFinish.setOnClickListener(this);

        initScrollView();
    }

    private void fillSeekContainer() {
        mFrameViewHelper.fillFrameView(mFrameStageContainer);
    }

    private void initScrollView() {
        int width = UIUtils.getPhoneWidth(mContext);
        // Half-screen padding on both sides places scroll 0 at the video start under the screen
        // center and scroll totalLength at its end, so scrollX maps straight to time.
        horizontalScrollView.setPadding(width / 2, 0, width / 2, 0);
        horizontalScrollView.setOnScrollListener(new PopStageScrollView.OnScrollListener() {
            @Override
            public void onScrollChange(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Scroll events while closed are ignored.
                if (!openStatus) return;
                getDefaultVideoThumbs();
                // A manual scroll seeks to the time under the center. During playback the scroll
                // comes from doScrollView, so thumbnails are prefetched instead: once time has
                // moved half a screen past the last request, thumbnails are requested from half a
                // screen ahead. Example: screen time 6000, last request 10000, current 13000 gives
                // 3000 >= 3000, so thumbnails are requested from 16000.
                if (!isAutoPlay) {
                    currPlayAt = getSeekTime(scrollX);
                    mEditorVideoPresenter.seekTo(currPlayAt, false);
                } else {
                    int currX = Math.max(0, horizontalScrollView.getScrollX());
                    long gap = getSeekTime(currX);
                    long move = mEditorVideoPresenter.getOneScreenTime();
                    if (gap - mLastReqTime >= move / 2) {
                        getVideoThumbsFromWhen(gap + move / 2);
                    }
                }
            }

            @Override
            public void onScrollStop() {
                if (!openStatus) return;
                getVideoThumbs();
            }
        });

        horizontalScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch while open pauses playback, so the drag that follows counts as a seek;
                // returning false lets the scroll view still handle the touch.
                if(openStatus==true){
                    if (mEditorVideoPresenter.isPlaying()) {
                        mEditorVideoPresenter.pause();
                    }
                }
                return false;
            }
        });
    }

    /**
     * 获取默认的视频缩略图
     */
    private void getDefaultVideoThumbs() {
        // Negative scrollX from overscroll is clamped to 0 before it becomes a time.
        int currX = Math.max(0, horizontalScrollView.getScrollX());
        long when = getSeekTime(currX);
        mEditorVideoPresenter.getDefaultVideoThumbs(when);
    }

    /**
     * 获取视频的缩略图
     */
    private void getVideoThumbs() {
        int currX = Math.max(0, horizontalScrollView.getScrollX());
        long when = getSeekTime(currX);
        mEditorVideoPresenter.getVideoThumbs(when);
        // Resets the throttle baseline used while playback scrolls.
        mLastReqTime = when;
    }

    private void getVideoThumbsFromWhen(long when) {
        mEditorVideoPresenter.getVideoThumbsFromWhen(when);
        mLastReqTime = when;
    }

    /**
     * Scrolls through the same time-to-pixel mapping; the scroll listener then either seeks or
     * prefetches, depending on isAutoPlay.
     */
    private void doScrollView(long currentPosition) {
        int distance = getScrollByDistance(currentPosition);
        horizontalScrollView.setScrollX(distance);
        horizontalScrollView.smoothScrollTo(distance, 0);
    }

    /**
     * 初始化滤镜，用默认大图处理成滤镜的图
     */
    private void initFilterView(final boolean doDynamic) {
        final Bitmap defaultBitmap = BitmapFactory.decodeResource(mAppContext.getResources(), R.mipmap.wbvideoapp_editor_effect_default);
        final LinkedHashMap<String, EditorFiltersRegister.Filter> filters = EditorFiltersRegister.getAvailableEffects(mAppContext);
        final LinkedHashMap<String, EffectItemView> itemViews = new LinkedHashMap<>();
        // Items are 80x100 dp with a 5 dp left margin; a 10x3 dp blank view closes the row.
        int width = UIUtils.dip2px(mAppContext, 80);
        int height = UIUtils.dip2px(mAppContext, 100);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        LinearLayout.LayoutParams layoutParamsBottom = new LinearLayout.LayoutParams(UIUtils.dip2px(mAppContext, 10), UIUtils.dip2px(mAppContext, 3));
        layoutParams.leftMargin = UIUtils.dip2px(mAppContext, 5);
        for (Map.Entry<String, EditorFiltersRegister.Filter> entry : filters.entrySet()) {
            EditorFiltersRegister.Filter filter = entry.getValue();
            EffectItemView effectItemView = new EffectItemView(mAppContext, mTouchDealer);
            effectItemView.setEffectName(filter.getName());
            effectItemView.setOnActionCallback(this);
            mSelectFilterLl.addView(effectItemView, layoutParams);
            itemViews.put(filter.getName(), effectItemView);
        }
        //在末尾添加一个小的空白
        mSelectFilterLl.addView(new View(mAppContext), layoutParamsBottom);
        mSelectFilterLl.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ThreadPoolHelper.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    for (Map.Entry<String, EffectItemView> entry : itemViews.entrySet()) {
                        String key = entry.getKey();
                        EditorFiltersRegister.Filter filter = filters.get(key);
                        Bitmap filterBitmap = null;
                        if (doDynamic) {
                            if (filter != null) {
                                JSONObject filterJson = filter.getBitmapJson();
                                Bitmap temBitmap = ZenveLorUtils.processBitmap(defaultBitmap, filterJson);
                                filterBitmap = PopupEditEffectsMenu.this.makeRoundCorner(temBitmap);
                            }
                        } else {
                            switch (filter.getName()) {
                                case "模糊":
                                case "四方格":
                                    filterBitmap = makeRoundCorner(ZenveLorUtils.processBitmap(defaultBitmap, filter.getBitmapJson()));
                                    break;
                                case "灵魂出窍":
                                    filterBitmap = makeRoundCorner(BitmapFactory.decodeResource(mAppContext.getResources(), R.mipmap.wbvideoapp_editor_effect_soulout));
                                    break;
                                case "抖动":
                                    filterBitmap = makeRoundCorner(BitmapFactory.decodeResource(mAppContext.getResources(), R.mipmap.wbvideoapp_editor_effect_jitter));
                                    break;
                                //时间幻影需要设置一个新的大图
                                case "时间幻影":
                                    filterBitmap = makeRoundCorner(BitmapFactory.decodeResource(mAppContext.getResources(), R.mipmap.wbvideoapp_editor_effect_timespace));
                                    break;
                            }
                        }
                        // Only effects that produced an image are posted to their item view.
                        if (filterBitmap != null) {
                            final EffectItemView effectItemView = entry.getValue();
                            final Bitmap processedBitmap = filterBitmap;
                            if (mMainHandler != null) {
                                mMainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        effectItemView.setImage(processedBitmap);
                                    }
                                });
                            }
                        }
                    }
                    // The shared source picture is recycled once every item is done; any exception
                    // is caught and printed, and items not reached keep no image.
                    defaultBitmap.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Returns a new bitmap of the same size holding only the centered square of the input clipped
     * to a circle, with the rest transparent; the radius is half the shorter side. Example:
     * 200x100 gives the square from x 50 to 150 and radius 50. Null input gives null.
     */
    private Bitmap makeRoundCorner (Bitmap bitmap) {
        if (bitmap == null) return null;

        int width = bitmap.getWidth();

        int height = bitmap.getHeight();

        int left = 0, top = 0, right = width, bottom = height;

        float roundPx = height / 2;

        if (width > height) {

            left = (width - height) / 2;

            top = 0;

            right = left + height;

            bottom = height;

            roundPx = height / 2;
        } else {

            left = 0;

            top = (height - width) / 2;

            right = width;

            bottom = top + width;

            roundPx = width / 2;

        }
        Bitmap output = Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);

        final int color = 0xff424242;

        final Paint paint = new Paint();

        final Rect rect = new Rect(left,top,right,bottom);

        final RectF rectF = new RectF(rect);



        paint.setAntiAlias(true);

        // The output starts fully transparent, then an opaque rounded square is drawn as a mask;
        // its color matters only through its alpha.
        canvas.drawARGB(0, 0, 0, 0);

        paint.setColor(color);

        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);



        // SRC_IN keeps the source pixels only where the mask was drawn, which removes the corners.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        canvas.drawBitmap(bitmap, rect, rect, paint);



        return output;

    }

    /***************************
     * 视频播放控制
     *****************************/
    private void doPlayerStopCheck() {
        // Marks the player to stay stopped after its next prepare if an insert is running.
        if (isDoInserts) {
            needStopPlayer = true;
        }
    }

    private void doStartPlayer() {
        if (!needStopPlayer) {
            if(mEditorVideoPresenter!=null){
                if(openStatus==true){
                    mEditorVideoPresenter.play();
                }
            }

        }
        // The stop request is consumed by a single prepare either way.
        needStopPlayer = false;
    }

    private void doRestartPlayer() {
        if(mEditorVideoPresenter!=null) mEditorVideoPresenter.reprepare();
    }

    private void setPlayerState(int resID) {
        if (mBtnPlayer != null) {
            mBtnPlayer.setImageResource(resID);
        }
    }

    /**
     * Rewinds the strip to the video start and refreshes the range being recorded.
     */
    private void resetSeekBarProgress() {
        if (horizontalScrollView != null) {
            horizontalScrollView.setScrollX(0);
        }
        upgradeCurrentEffectState();
    }

    /**
     * Moves the strip to the video end and refreshes the range being recorded.
     */
    private void finalSeekBarProgress() {
        if (horizontalScrollView != null) {
            horizontalScrollView.setScrollX(totalLength);
        }
        upgradeCurrentEffectState();
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        int id = view.getId();
        // Dispatches the play/pause, revert, cancel and confirm buttons by view id.
        if (id == R.id.btn_player_switch) {
            doAutoPlayPause();
        } else if (id == R.id.btn_revert_action) {
            doRevertAction();
        } else if (id == R.id.btn_cancel) {
            doCancelAction();
        } else if (id == R.id.btn_confirm) {
            doConfirmAction();
        }
    }


    /**************************
     * Core Function
     **************************/
    @Override
    public void onInsertStart(String effectName) {
        // Ignored before the views exist, while another insert is running, or for an empty name.
        // The range view is created at the current position before playback starts, and the
        // presenter is told to start applying the effect's JSON after play is called.
        if(horizontalScrollView==null){
           return;
        }
        if (!isDoInserts && mEditorVideoPresenter != null && !TextUtils.isEmpty(effectName)) {
            isAddStartPoint = true;
            isDoInserts = true;
            startEffectStateUpgrade(effectName);
            JSONObject filter = EditorFiltersRegister.getCertainEffect(effectName);
            mEditorVideoPresenter.play();
            mEditorVideoPresenter.startDynamicActionAdd(filter, true);
        }
    }

    @Override
    public void onInsertFinish() {
        // Pauses, fixes endTime at the last reported position, closes the presenter's action and
        // turns the range view into a ColorBlock.
        if (isDoInserts && mEditorVideoPresenter != null) {
            isDoInserts = false;
            isDoEditors = true;
            isAddStartPoint = false;
            isAddStartPointFinsh = false;
            mEditorVideoPresenter.pause();
            endTime = currPlayAt;
            mEditorVideoPresenter.finishDynamicActionAdd();
            finishEffectStateUpgrade();
        }
    }

    private void doAutoPlayPause() {
        if (mEditorVideoPresenter != null) {
            if (mEditorVideoPresenter.isPlaying()) {
                mEditorVideoPresenter.pause();
            } else {
                mEditorVideoPresenter.play();
            }
        }
    }

    private void doRevertAction() {
        // Undo pauses, pops one insert snapshot, then moves the strip and player to the start of
        // the block just removed.
        isDoEditors = true;
        if (mEditorVideoPresenter != null) {
            mEditorVideoPresenter.pause();
        }
        doRevertInsert(1, true);
        doRestorePoint();
    }

    private void doCancelAction() {
        // Asks only when something was edited since open; otherwise the panel just closes.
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
                    // Undone snapshots are first moved back onto mEffectRecords so the baseline
                    // rollback can trim that list down to the baseline size and tell the presenter
                    // how many records to drop; then the start-offset list and sticker time info
                    // return to their open state.
                    doRestoreRevert(mEditRevertCount);
                    doRevertInsert(1, false);
                    doRestoreOpenInfo();
                    mEditorVideoPresenter.revertStickTimeInfo();
                    closeOverlayer();
                }
            });
            cancelDialog.show();
        }else{
            closeOverlayer();
        }
    }

    private void doConfirmAction() {
        // Confirm saves and confirms the effect manager's state and refreshes the presenter's
        // color blocks before closing.
        effectPopViewManager.saveEffect();
        effectPopViewManager.confirm();
        if(mEditorVideoPresenter!=null)mEditorVideoPresenter.updateColorBlockManger();
        closeOverlayer();
    }

    /**
     * Shows the revert button when effects have been inserted,
     * otherwise hides it.
     */
    private void checkRevertable(){
        if (mBtnRevert != null) {
            mBtnRevert.setVisibility(mEditInsertCount > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 添加滤镜特效 大滤镜动画start
     *
     * @param effectName
     */
    private void startEffectStateUpgrade(String effectName) {
        // Starts a range at the current position and records its strip offset for later undo.
        if (mCurrentEffectView != null) {
            mCurrentEffectView = null;
        }
        startTime = currPlayAt;
        doInsertEffectRect(startTime);
        mCurrentEffectView = generateEffectStateView(startTime, effectName);
        // A null view means the strip length is not yet known; no range is drawn, and the finish
        // step then records nothing.
        if (mCurrentEffectView != null) {
            mEffectStatesPanel.addView(mCurrentEffectView);
        }
    }

    /**
     * 实时更新滤镜谈出层
     */
    private void upgradeCurrentEffectState() {
        // Each playing tick moves endTime to the current position and sets the range's start and
        // end to the presenter's play percentages for startTime and endTime.
        if (mCurrentEffectView != null) {
            endTime = currPlayAt;
            mCurrentEffectView.updateLizedMinValuAndLizedMaxValue(mEditorVideoPresenter.getCurrentPlayPrecentage(startTime), mEditorVideoPresenter.getCurrentPlayPrecentage(endTime));
        }
    }

    /**
     * 结束当前滤镜触发
     */
    private void finishEffectStateUpgrade() {
        // 记录下特效
        if (mCurrentEffectView != null) {
            // The block wraps the range view with its times and color, is added to the effect
            // manager, is tied to the current stages in the color block manager, and a new undo
            // snapshot is pushed.
            ColorBlock colorBlock = new ColorBlock(null, mCurrentEffectView);
            colorBlock.setStartTimeAndFinishTime(startTime, endTime);
            colorBlock.setEffectColor(curColor);
            effectPopViewManager.addColorBlock(colorBlock);
            colorBlockManger.setColorBlockWithStage(colorBlock, mEditorVideoPresenter.getStages(), ColorBlockManger.ColorBlcokType.TYPE_EFFECT);
            doInsertRecord(true);
        }
        // Cleared so later playing ticks no longer stretch a finished range.
        mCurrentEffectView = null;
        checkRevertable();
    }

    private void doInsertRecord(boolean isDefault) {
        // A snapshot is a new list holding the effect manager's current blocks, so later list
        // changes do not alter it while the ColorBlock objects are shared.
        final List<ColorBlock> effects = new ArrayList<>();
        if (effectPopViewManager != null && effectPopViewManager.getEffects() != null) effects.addAll(effectPopViewManager.getEffects());

        // True pushes onto the undo stack and counts one insert; false pushes a baseline snapshot
        // and asks the presenter for a matching record.
        if (isDefault) {
            if (mEffectRecords == null) {
                mEffectRecords = new LinkedList<>();
            }
            mEffectRecords.add(effects);
            mEditInsertCount++;
        } else {
            if (mSelfDoRecords == null) {
                mSelfDoRecords = new LinkedList<>();
            }
            mSelfDoRecords.add(effects);
            //add video revert action
            if(mEditorVideoPresenter!=null) mEditorVideoPresenter.generateRecord(false);
        }
    }

    private boolean doRevertInsert(int pos, boolean initial) {
        // Pops pos snapshots from the undo stack (initial true) or the baseline list (initial
        // false), then rebuilds the panel and the effect manager's list from the snapshot now
        // current, and mirrors the step in the presenter. Example undo: records [[A], [A, B]] pops
        // [A, B], hides B, shows [A] and sets the insert count to 1.
        if (pos > 0 && mEffectStatesPanel != null && mEditorVideoPresenter != null) {
            List<ColorBlock> curRecords = null;
            List<ColorBlock> revertRecord = null;
            for (int loop = pos; loop > 0; loop--) {
                revertRecord = initial ? mEffectRecords.pollLast() : mSelfDoRecords.pollLast();
                if (revertRecord == null) break;
                if (initial) {
                    // An undone snapshot is kept for redo, and its last block, the one that insert
                    // added, is hidden.
                    mRevertRecords.add(revertRecord);
                    int poll = revertRecord.size() - 1;
                    ColorBlock temp = revertRecord.get(poll);
                    temp.setHidden(true, true);
                }
            }
            // When no effect records remain, undo falls back to the baseline snapshot taken on
            // open, so effects that existed before opening stay in the panel and the effect list.
            if (mEffectRecords != null) {
                if (initial) {
                    curRecords = mEffectRecords.size() > 0 ? mEffectRecords.getLast() : mSelfDoRecords.peekLast();
                } else {
                    curRecords = mSelfDoRecords.size() > 0 ? mSelfDoRecords.getLast() : revertRecord;
                }
            }

            // For rollback, as many snapshots are trimmed from mEffectRecords as it holds beyond
            // the baseline's block count, and the presenter drops the same number. Example: 3
            // insert snapshots and a 1-block baseline give 2 trimmed.
            if (!initial) {
                int curSize = curRecords == null ? 0 : curRecords.size();
                int uses = mEffectRecords.size() - curSize;
                for (int loop = uses; loop > 0; loop--) {
                    mEffectRecords.pollLast();
                }
                if(mEditorVideoPresenter!=null)mEditorVideoPresenter.abuseRecord(uses, true);
                mEditInsertCount = curSize;
            } else {
                mEditRevertCount += pos;
                mEditInsertCount = curRecords == null ? 0 : curRecords.size();
            }
            // The panel is rebuilt from scratch, so no undone range view stays attached; a
            // rollback also forces every restored range visible again.
            mEffectStatesPanel.removeAllViews();
            effectPopViewManager.getEffects().clear();
            if (curRecords != null) {
                for (ColorBlock c : curRecords) {
                    if (!initial)c.getmRangeStickerView().setVisibility(View.VISIBLE);
                    mEffectStatesPanel.addView(c.getmRangeStickerView());
                    effectPopViewManager.getEffects().add(c);
                }
            }
            if(mEditorVideoPresenter!=null) mEditorVideoPresenter.revertEditActionFrom(pos, initial);
            checkRevertable();
            return true;
        }
        return false;
    }

    private boolean doRestoreRevert(int pos) {
        // Redoes pos undone snapshots, only when 1 <= pos <= their count, and rebuilds the panel
        // and effect list from the snapshot left last in mRevertRecords, or empties them if none
        // remain.
        if (pos > 0 && pos <= mRevertRecords.size() && mEffectStatesPanel != null && mEditorVideoPresenter != null) {
            List<ColorBlock> curRecords = null;
            List<ColorBlock> revertRecord = null;
            for (int loop = pos; loop > 0; loop--) {
                revertRecord = mRevertRecords.pollLast();
                if (revertRecord == null) break;
                mEffectRecords.add(revertRecord);
            }
            if (mRevertRecords.size() > 0) {
                curRecords = mRevertRecords.getLast();
            }
            // Lowers the undo count by what was redone, and the presenter restores the same number
            // of actions.
            mEditRevertCount -= pos;
            mEditInsertCount = curRecords == null ? 0 : curRecords.size();
            mEffectStatesPanel.removeAllViews();
            effectPopViewManager.getEffects().clear();
            if (curRecords != null) {
                for (ColorBlock c : curRecords) {
                    c.getmRangeStickerView().setVisibility(View.VISIBLE);
                    mEffectStatesPanel.addView(c.getmRangeStickerView());
                    effectPopViewManager.getEffects().add(c);
                }
            }
            if(mEditorVideoPresenter!=null) mEditorVideoPresenter.restoreRevertAction(pos);
            checkRevertable();
            return true;
        }
        return false;
    }


    /**
     * operate: -1 清除特效与自身记录，0 清除特效记录，1 清除撤销记录，2 清除自身记录
     */
    private void doClearMarkRecords(int operate) {
        // The presenter is told to clear with the same code; codes other than -1, 0, 1 and 2 clear
        // nothing here but are still passed on.
        switch (operate) {
            case 1:
                mRevertRecords.clear();
                break;
            case 0:
                mEffectRecords.clear();
                break;
            case 2:
                mSelfDoRecords.clear();
                break;
            case -1:
                mEffectRecords.clear();
                mSelfDoRecords.clear();
                break;
        }
        //reset
        if(mEditorVideoPresenter!=null) mEditorVideoPresenter.clearAllRecords(operate);
    }

    private void doInstoreOpenInfo() {
        // Saves the start time of each effect present on open, cast to int, so cancel can rebuild
        // mEffectStartAtRecords from it.
        mOpenEffectStartAtRec.clear();
        //将传递进来的值 加入到openEffectsRec里面
        for(ColorBlock c : effectPopViewManager.getEffects()){
            mOpenEffectStartAtRec.add((int)c.getStartTime());
        }
    }

    private void updateRecordList() {
        // Every hidden block in any snapshot is removed from all snapshots. ret shares its inner
        // lists with mEffectRecords, so the removals change them in place; each snapshot is walked
        // through a copy. Example: [[A], [A, B]] with B hidden becomes [[A], [A]].
        LinkedList<List<ColorBlock>> ret = new LinkedList<>(mEffectRecords);
        for (int i = 0; i < mEffectRecords.size(); i++) {
            List<ColorBlock> list = mEffectRecords.get(i);
            List<ColorBlock> temp = new ArrayList<>(list);
            for (ColorBlock c : temp) {
                if (!c.isHidden()) continue;
                for (int loop = 0; loop < ret.size(); loop++) {
                    List<ColorBlock> pRet = ret.get(loop);
                    pRet.remove(c);
                }
            }
        }
        mEffectRecords = ret;
    }

    private void doInsertEffectRect(long startTime) {
        if (mEffectStartAtRecords == null){
            mEffectStartAtRecords = new LinkedList<>();
        }
        // Stores the start as a strip offset; undo pops the newest one.
        mEffectStartAtRecords.add(getScrollByDistance(startTime));
    }

    private void doRestorePoint() {
        if (mEffectStartAtRecords == null || mEffectStartAtRecords.isEmpty()) return;
        // After an undo the insert count equals the blocks left, which is the index of the block
        // just undone if the manager's effect list is in insert order. Example: three blocks, undo
        // leaves 2, so index 2 is the third block. The list must hold more than that many entries.
        int pos = mEditInsertCount;
        ColorBlock colorBlock = (ColorBlock) colorBlockManger.getEffectColorBlock().get(pos);
        Log.e("EffectsMenu","doRestorePoint:  postion"+pos);
        if(mEditorVideoPresenter!=null){
            // Same percentage-to-pixel mapping as getScrollByDistance; the range state is
            // refreshed, then the player seeks to the block's start.
            int distance = (int) (this.mEditorVideoPresenter.getCurrentPlayPrecentage(colorBlock.getStartTime())*totalLength);
            horizontalScrollView.setScrollX(distance);
            upgradeCurrentEffectState();
            this.mEditorVideoPresenter.seekTo(colorBlock.getStartTime(), false);
        }
        mEffectStartAtRecords.removeLast();
    }

    private void doRestoreOpenInfo() {
        // Puts back the start records saved on open, dropping any pushed since.
        mEffectStartAtRecords.clear();
        mEffectStartAtRecords.addAll(mOpenEffectStartAtRec);
    }

    private RangeStickerView generateEffectStateView(long currentPlayPosition, String effectName) {
        // Recomputed on each insert because the video length may have changed; it is 0 while
        // totalLength is unset, and then a toast is shown and no range is made.
        mTotalDistance = getScrollByDistance(mEditorVideoPresenter.getLength());
        if (mTotalDistance <= 0) {
            LogUtils.e(NAME, "generateEffectStateView error mTotalDistance = " + mTotalDistance);
            Toast.makeText(mContext, "添加异常，请重新进入界面", Toast.LENGTH_SHORT).show();
            return null;
        }
        int fullRegionDistance = mTotalDistance;
        // Start and end fractions are both the current position, so the range begins empty and
        // grows through upgradeCurrentEffectState.
        RangeStickerView effectStateView = new RangeStickerView(mContext,
                fullRegionDistance,
                mEditorVideoPresenter.getUnitScend(fullRegionDistance),
                mEditorVideoPresenter.getCurrentPlayPrecentage(currPlayAt),
                mEditorVideoPresenter.getCurrentPlayPrecentage(currPlayAt),
                false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // WRAP_CONTENT is replaced by a fixed 48 dp height and an initial 1 dp width.
        layoutParams.height = UIUtils.dip2px(mAppContext, 48);
        layoutParams.width = UIUtils.dip2px(mAppContext, 1);
        // The effect's color comes from the registry by name and is kept in curColor for the
        // ColorBlock built on finish.
        int color = EditorFiltersRegister.getCertainEffectColor(effectName);
        effectStateView.setBackgroundColorRes(color);
        curColor = color;
        effectStateView.setLayoutParams(layoutParams);
        effectStateView.setAlpha(0.85f);
        return effectStateView;
    }

    @Override
    public boolean onBackPressed() {
        doCancelAction();
        return true;
    }

    @Override
    public int getAnimationType() {
        return 0;
    }

    @Override
    public void destory(Object... args) {
        // Only the thumbnail frame views are removed; listeners and records are left as they are.
        mFrameStageContainer.removeAllViews();
    }

    @Override
    public void closeOverlayer() {
        super.closeOverlayer();
        // Left transparent and invisible so doAlphaAnimIn can fade it in from 0 on the next open.
        if (mBtnPlayer != null) {
            mBtnPlayer.setAlpha(ANIMATION_MIN_VALUE);
            mBtnPlayer.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * After a 300 ms delay the view becomes visible and fades from 0 to 1 over 300 ms; visibility
     * is set in onAnimationStart, which fires once the delay ends.
     */
    private void doAlphaAnimIn(final View animationView) {
        AnimatorSet alphaSet = new AnimatorSet();
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                animationView, PROPERTY_ANIMATION_ALPHA,
                ANIMATION_MIN_VALUE, ANIMATION_MAX_VALUE);
        alphaSet.setDuration(ANIMATION_DURATION);
        alphaSet.setStartDelay(300l);
        alphaSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                animationView.setVisibility(View.VISIBLE);
            }
        });
        alphaSet.play(animator);
        alphaSet.start();
    }


    //初始化控制，将控件和屏幕的全长转为px，方便计算
    private void calculateTotalLength() {
        // 36 dp of strip per 1000 units of video length. Example: length 10000 with 36 dp equal to
        // 108 px gives 1080 px.
        totalLength = (int) (mEditorVideoPresenter.getLength() * UIUtils.dip2px(mContext, 36) / 1000f);
    }

    /**
     * Turns a scroll offset into a fraction of totalLength and asks the presenter for the matching
     * time. Example: 540 of 1080 px gives 0.5. Without a presenter it returns 0.
     */
    private long getSeekTime(int currentScrollX) {
        if (mEditorVideoPresenter != null) {
            float precentage = (float) (currentScrollX) / (totalLength * 1.0F);
            return mEditorVideoPresenter.getPrecentagePlayerTime(precentage);
        }
        return 0;
    }

    /**
     * Inverse of getSeekTime: the presenter's play percentage for a time, times totalLength,
     * truncated to whole pixels.
     */
    private int getScrollByDistance(long when) {
        if (mEditorVideoPresenter != null) {
            float precentageTime = mEditorVideoPresenter.getCurrentPlayPrecentage(when);
            return (int) (totalLength * precentageTime);
        }
        return 0;
    }

    //数据里用了多少的效果，就重新绘制多少个！
    private void reDraw() {
        // Walks a copy because removeEffect changes the manager's list; unsaved or hidden blocks
        // are dropped, and each visible saved block is resized to the current full strip width and
        // redrawn.
        List<ColorBlock> effects= new ArrayList<>(effectPopViewManager.getEffects());
        if(effects.size()>0){
            for(int i=0;i<effects.size();i++){
                ColorBlock c = effects.get(i);
                if(!c.isSaved()){
                    effectPopViewManager.removeEffect(c);
                }else{
                    if(!c.isHidden()){
                        c.getmRangeStickerView().setmWidth(getScrollByDistance(mEditorVideoPresenter.getLength()));
                        c.reDraw();
                    }else{
                        effectPopViewManager.removeEffect(c);
                    }
                }
            }
        }
    }

}
