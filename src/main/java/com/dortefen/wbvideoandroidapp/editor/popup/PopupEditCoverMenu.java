/*
 * Runs the cover-picking overlay: dragging a horizontal strip of frame thumbnails seeks the video,
 * and confirming stores the chosen time in CoverPopViewManager. Opening snapshots the current edit
 * JSON, hides stickers, seeks to the stored timestamp and scrolls the strip to match, then asks
 * the presenter for thumbnails at that position. Thumbnail bitmaps and strip changes come back
 * through presenter callbacks and are applied to frame views held by PopFrameViewHelper. Every
 * close path (cancel, back or confirm) restores stickers and the snapshot JSON and seeks to zero,
 * while the openStuts flag keeps scroll and touch handling inert whenever the overlay is closed.
 */
package com.dortefen.wbvideoandroidapp.editor.popup;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenvelor.timeline.StageInfo;
import com.dortefen.wbvideoandroidapp.editor.CoverPopViewManager;
import com.dortefen.wbvideoandroidapp.editor.EditorThumbnailManager;
import com.dortefen.wbvideoandroidapp.editor.EditorVideoPresenterEx;
import com.dortefen.wbvideoandroidapp.editor.R;
import com.dortefen.wbvideoandroidapp.editor.popup.event.AutoReplayBlockEvent;
import com.dortefen.wbvideoandroidapp.editor.popup.event.OverlayerCloseEvent;
import com.dortefen.wbvideoandroidapp.editor.popup.view.PopStageFrameView;
import com.dortefen.wbvideoandroidapp.editor.popup.view.PopStageScrollView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class PopupEditCoverMenu  extends BaseOverlayerComponent implements View.OnClickListener{

    private final EditorVideoPresenterEx mEditorVideoPresenter;
    private PopStageScrollView mCoverScrollView;//滑动的View
    /**
     * Snapshot of the edit JSON taken in onOpen; closeLayer hands it back to the presenter so
     * edits made while previewing are dropped.
     */
    private JSONObject mOriginalJson;
    private LinearLayout mFrameStageContainer;//滑动区域容器
    private long mSeekTime;
    private final CoverPopViewManager mCoverPopViewManager;
    /**
     * True from onOpen until onClose; the scroll and touch handlers do nothing while it is false.
     */
    private boolean openStuts = false;
    /**
     * Carries thumbnail callbacks onto the UI thread; onClose clears its queue.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Lets only the first parsed JSON fill the frame strip; later parses leave the strip to the
     * thumbnail-change callbacks.
     */
    private boolean isFirstInit = true;
    private PopFrameViewHelper mFrameViewHelper;

    public PopupEditCoverMenu(Context mContext) {
        super(mContext, R.layout.overlayer_menu_cover_editor);
        mEditorVideoPresenter = EditorVideoPresenterEx.getInstance(mContext);
        mEditorVideoPresenter.initCoverStickerPopup(mContext);
        mCoverPopViewManager = CoverPopViewManager.getInstance(mContext);

        mFrameViewHelper = new PopFrameViewHelper(mContext);

        mEditorVideoPresenter.addVideoPlayerListener(new EditorVideoPresenterEx.VideoPlayerListener() {
            @Override
            public void onJsonParsed(JSONObject jsonObject) {
                if(isFirstInit){
                    fillSeekContainer();
                    isFirstInit = false;
                }
            }
        });
        // mCoverScrollView is assigned only in initView, so this call needs initView to have run
        // during the super constructor.
        mCoverScrollView.setOnScrollListener(new PopStageScrollView.OnScrollListener() {
            @Override
            public void onScrollChange(int l,int t,int oldl, int oldt) {
                if(openStuts){
                    // Only user drags seek here: the touch listener clears the manager's scroll
                    // flag, and while that flag is set, scroll changes are ignored.
                    if(!mCoverPopViewManager.isCanScroll()) {
                        mSeekTime = mCoverPopViewManager.getSeekTime(l);
                        // Clamps the seek so it never goes below 100; an offset that maps to 0
                        // seeks to 100.
                        mSeekTime = Math.max(100l,mSeekTime);
                        mEditorVideoPresenter.seekTo(mSeekTime, false);
                        // Default thumbnails are requested on every scroll step, the dynamic ones
                        // only in onScrollStop once scrolling ends.
                        getDefaultVideoThumbs();
                    }
                }
            }

            @Override
            public void onScrollStop() {
                if(!openStuts){
                    return;
                }
                getVideoThumbs();
            }
        });

        mCoverScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // A touch while open pauses playback first, so the seeks that scrolling triggers
                // act on a paused player.
                if(openStuts){
                    if(mEditorVideoPresenter.isPlaying()){
                        mEditorVideoPresenter.pause();
                    }
                    if(mCoverPopViewManager.isCanScroll()){
                        mCoverPopViewManager.setCanScroll(false);
                    }
                }
                // Returning false leaves the event to the scroll view, so it still scrolls.
                return false;
            }
        });

        int paddingSpace = mCoverPopViewManager.getSpace();
        mCoverScrollView.setPadding(paddingSpace,0,paddingSpace,0);

        mEditorVideoPresenter.addInitStateCallback(new EditorThumbnailManager.InitializerCallback() {
            @Override
            public void onDefaultThumbGet(final String taskId, final Bitmap bitmap) {
                // Posting to the main looper makes the view update run on the UI thread whichever
                // thread delivers the callback; a frame view no longer known to the helper is
                // skipped by the null check.
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        PopStageFrameView stageFrameView = mFrameViewHelper.getStageFrameView(taskId);
                        if (stageFrameView == null) return;

                        stageFrameView.notifyDefaultItem(bitmap);
                    }
                });
            }

            @Override
            public void onSingleThumbGet(final String taskId, final Bitmap thumb, final int count) {
                mMainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        PopStageFrameView stageFrameView = mFrameViewHelper.getStageFrameView(taskId);
                        if (stageFrameView == null) return;

                        stageFrameView.notifyItem(thumb, count);
                    }
                });
            }

            @Override
            public void onThumbsChange(final int type, final String taskId, final int addCount, final int thumbCount, final List<StageInfo> stageInfo, boolean fromHeaderClip) {
                // The type code selects a helper edit on the strip's frame views, and each case
                // relayouts the container afterwards; an unknown type changes nothing. Cases 2 and
                // 6 read stageInfo.get(0), so they need a non-empty list.
                switch (type){
                    case 0:
                        mFrameViewHelper.deleteFrameView(mFrameStageContainer,taskId);
                        mFrameStageContainer.requestLayout();
                        break;
                    case 1:
                        mFrameViewHelper.divideFrameView(mFrameStageContainer,taskId,stageInfo);
                        mFrameStageContainer.requestLayout();
                        break;
                    case 2:
                        mFrameViewHelper.clipFrameView(stageInfo.get(0),fromHeaderClip, addCount);
                        mFrameStageContainer.requestLayout();
                        break;
                    case 3:
                        mFrameViewHelper.replaceFrameView(mFrameStageContainer,addCount,thumbCount,stageInfo);
                        mFrameStageContainer.requestLayout();
                        break;
                    case 4:
                        mFrameViewHelper.addFrameView(mFrameStageContainer,addCount,thumbCount,stageInfo);
                        mFrameStageContainer.requestLayout();
                        break;
                    case 5:
                        mFrameViewHelper.fillFrameView(mFrameStageContainer);
                        mFrameStageContainer.requestLayout();
                        break;
                    case 6:
                        mFrameViewHelper.speedFrameView(stageInfo.get(0),thumbCount);
                        mFrameStageContainer.requestLayout();
                        break;
                    case 7:
                        mFrameViewHelper.overlapRefreshFrameView(stageInfo);
                        mFrameStageContainer.requestLayout();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected void initView(View view) {
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mCoverScrollView = (PopStageScrollView) view.findViewById(R.id.wbvideoapp_sticker_cover_scrollView);
        mFrameStageContainer = (LinearLayout) view.findViewById(R.id.stage_frame_container);
        view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_confirm).setOnClickListener(this);
    }

    @Override
    public void onClose(Object object) {
        openStuts = false;
        if(mMainHandler != null){
            // Drops thumbnail updates still queued so none reach the frame views after the overlay
            // closes.
            mMainHandler.removeCallbacksAndMessages(null);
        }
        // Lifts the auto-replay block that onOpen posted.
        EventBus.getDefault().post(new AutoReplayBlockEvent(false));
        EventBus.getDefault().post(new OverlayerCloseEvent(PopupEditCoverMenu.class, true,true));
    }

    @Override
    public void onOpen(Object object) {
        openStuts = true;
        EventBus.getDefault().post(new AutoReplayBlockEvent(true));
        mEditorVideoPresenter.hideAllSticker();
        // Seeking and scrolling come first so the thumbnail requests at the end read the restored
        // scroll offset.
        doSeek();

        try {
            // Parsing the toString output gives a separate copy, so later edits to the presenter's
            // JSON leave the snapshot as it was.
            mOriginalJson = new JSONObject(mEditorVideoPresenter.getCurrentVideoEditJson().toString());
            JSONObject textureJson = new JSONObject(mEditorVideoPresenter.getTextureResourceJson()
                    .toString());
            mCoverPopViewManager.setOriginalJson(mOriginalJson);
            mEditorVideoPresenter.dynamicParseJson(textureJson);

        } catch (JSONException e) {
            // A parse failure skips the rest of the try block, but the thumbnail requests below
            // still run.
            e.printStackTrace();
        }
        getDefaultVideoThumbs();
        getVideoThumbs();
    }

    private void doSeek(){
        long time = mCoverPopViewManager.getCurrSelectTimeStamp();
        mSeekTime = time;

        mEditorVideoPresenter.seekTo(time, false);
        int distance = mCoverPopViewManager.getScrollByDistance(time);
        // Both calls move the strip to the offset that matches the stored time, so getScrollX
        // returns it right away.
        mCoverScrollView.setScrollX(distance);
        mCoverScrollView.scrollTo(distance, 0);
    }

    private void fillSeekContainer(){
        mFrameViewHelper.fillFrameView(mFrameStageContainer);
    }
    //获取初始化的缩略图
    private void getDefaultVideoThumbs(){
        // A negative scroll offset, as during overscroll, is clamped to 0 before it is mapped to a
        // time.
        int scrollX = Math.max(0,mCoverScrollView.getScrollX());
        long time = mCoverPopViewManager.getSeekTime(scrollX);
        mEditorVideoPresenter.getDefaultVideoThumbs(time);
    }

    //获取动态的缩略图
    private void getVideoThumbs(){
        int scrollX = Math.max(0,mCoverScrollView.getScrollX());
        long time = mCoverPopViewManager.getSeekTime(scrollX);
        mEditorVideoPresenter.getVideoThumbs(time);
    }

    @Override
    public void onClick(View view) {
        WmdaAgent.onViewClick(view);
        int id = view.getId();
        if (id == R.id.btn_cancel) {
            doCancelAction();

        } else if (id == R.id.btn_confirm) {
            doConfirmAction();

        }
    }

    private void doCancelAction(){
        closeLayer();
    }

    /**
     * mSeekTime is set to the shown selection on open and changes on a user drag while open.
     * Confirming without dragging stores the shown selection.
     */
    private void doConfirmAction(){
        closeLayer();
        // The timestamp is stored after closeLayer; its seek to 0 does not change mSeekTime.
        mCoverPopViewManager.setCurrSelectTimeStamp(mSeekTime);
    }

    private void closeLayer(){
        mEditorVideoPresenter.showAllSticker();
        // The snapshot is restored on every close path, confirm included.
        mEditorVideoPresenter.resetOriginalEditJson(mOriginalJson);
        mEditorVideoPresenter.seekTo(0L,true);
        closeOverlayer();
    }

    @Override
    public boolean onBackPressed() {
        doCancelAction();
        // Returning true marks back as handled, so it only cancels this overlay.
        return true;
    }

    @Override
    public void destory(Object... args) {
        // Clears the frame views added to the container.
        mFrameStageContainer.removeAllViews();
    }

    @Override
    public int getAnimationType() {
        return -1;
    }

}
