/*
 * Runs the GIF sticker editing panel. It wires a StickerManager to the preview StickerLayout and
 * the timeline RangeStickerLayout, pairs a new GifStickerView with a RangeStickerView as a
 * ColorBlock, and keeps each block's start and finish times in step with playback and with the
 * range handles. A session runs open, then confirm or cancel, then close. open adds at most one
 * sticker and refuses once five exist; close redraws saved blocks and removes unsaved ones.
 * Timeline pixels map to play time through mTotalDistance, which initSeekDate or
 * refreshTotalDistance sets.
 */
package com.dortefen.wbvideoandroidapp.editor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.dortefen.wbvideoandroidapp.commonbussiness.common.dialog.CommonDialogView;
import com.dortefen.wbvideoandroidapp.commonbussiness.utils.UIUtils;
import com.dortefen.wbvideoandroidapp.editor.popup.sticker.ColorBlock;
import com.dortefen.wbvideoandroidapp.editor.popup.sticker.StickerLayout;
import com.dortefen.wbvideoandroidapp.editor.popup.sticker.StickerManager;
import com.dortefen.wbvideoandroidapp.editor.popup.sticker.gif.GifData;
import com.dortefen.wbvideoandroidapp.editor.popup.sticker.gif.GifStickerView;
import com.dortefen.wbvideoandroidapp.editor.popup.sticker.stickerbar.RangeStickerLayout;
import com.dortefen.wbvideoandroidapp.editor.popup.sticker.stickerbar.RangeStickerView;
import com.dortefen.wmda.autobury.WmdaAgent;

import java.util.ArrayList;
import java.util.List;

public class GifStickerPopViewManager {
    private static final String TAG = "GifStickerPopViewManager";
    /**
     * open compares the manager's sticker list size against this cap, and the overflow dialog
     * quotes the same number.
     */
    private static final int MAX_GIF_STICKER_NUM = 5;
    private Context mContext;
    private static volatile GifStickerPopViewManager mInstance = null;
    private EditorVideoPresenterEx mEditorVideoPresenter;
    private GifData mCurrentGifdata;
    private CommonDialogView mostCountDialogView;
    private StickerManager mStickerManager;
    /**
     * Replaced at the end of open by whatever the manager's getStickerList returns; onPlaying,
     * confirm and formatRangeViewWidth then use that list.
     */
    private List<ColorBlock> colorBlocks = new ArrayList<>();
    /**
     * Width in pixels of the whole scrolling timeline, at 36 dp per second of video (see
     * initSeekDate).
     */
    private int mTotalDistance;
    private int previewW;
    private int previewH;
    private boolean canScroll = true;
    /**
     * Set by open and cleared by the first confirm after it, so confirmGifEditInfo runs at most
     * once per open.
     */
    private boolean confirmState = false;

    private int spacesLeft;
    private int spacesRight;

    private GifStickerPopViewManager(Context context) {
        mContext = context;
        mEditorVideoPresenter = EditorVideoPresenterEx.getInstance(context);
    }


    /**
     * Returns null when no instance exists yet and the Context is null.
     */
    public static GifStickerPopViewManager getInstance(Context context){
        if (mInstance == null){
            synchronized (GifStickerPopViewManager.class){
                if (mInstance == null){
                    if (context == null){
                        return mInstance;
                    }
                    mInstance = new GifStickerPopViewManager(context);
                }
            }
        }
        return mInstance;

    }
    /**
     * Must run before open, onPlaying, confirm or close, since those call mStickerManager without
     * a null check. It links the manager and both layouts in both directions.
     */
    public void attachManagerAndLayoutView(StickerManager stickerManager, StickerLayout stickerLayout, RangeStickerLayout rangeStickerLayout) {
        mStickerManager = stickerManager;
        stickerManager.attachStickerLayout(stickerLayout,rangeStickerLayout);
        stickerLayout.attachManager(mStickerManager);
        rangeStickerLayout.attachManager(mStickerManager);
    }


    public void setCurrentGifdata(GifData gifData){
        mCurrentGifdata = gifData;
    }

    public boolean isCanScroll() {
        return canScroll;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * Called per playback time. The manager gets the time first; then each block whose inclusive
     * start–finish window holds it gets onPlaytime, and every other block gets noPlaytime. For
     * example, a block spanning 2000–5000 ms is active at 2000 and at 5000 but not at 5001.
     */
    public void onPlaying(long currentPlayTime){
        mStickerManager.setmCurrentAt(currentPlayTime);
        for (int i = 0; i < colorBlocks.size(); i++) {
            ColorBlock colorBlock= colorBlocks.get(i);
            if (colorBlock.getStartTime()<=currentPlayTime&&colorBlock.getFinishTime()>=currentPlayTime){
               colorBlock.onPlaytime(currentPlayTime);

            }else{
                colorBlock.noPlaytime();
            }
        }

    }



    /**
     * Does nothing, not even setting confirmState, until setCurrentGifdata has supplied a GIF.
     */
    public void open(long insterTime){
        if (mCurrentGifdata==null)return;
        confirmState =true;
        canScroll = true;
        mStickerManager.open();

        //如果规定的记录最大数量大于当前现存的sticker数量
        //刷新
        if (mStickerManager.getStickerList().size()<MAX_GIF_STICKER_NUM) {
            // Before the new sticker is added, blocks that were never saved are removed through
            // the manager and saved ones are redrawn.
            reDraw();
            addSticker(insterTime,mCurrentGifdata);
        }else {
            //显示超数量dialog
            showMostCountDialog();
        }

        colorBlocks = mStickerManager.getStickerList();
        // Gives every block's range view the current timeline width, including the block just
        // added.
        formatRangeViewWidth();

    }

    public List<ColorBlock> getColorBlocks() {
        return colorBlocks;
    }

    /**
     * 添加贴纸操作
     * @param currenttime
     * @param mCurrentGifdata
     */
    private void addSticker(long currenttime, GifData mCurrentGifdata) {

        // The view is built before the time lookup, so if that lookup fails the view is dropped
        // without being attached anywhere.
        final GifStickerView mStickerView = new GifStickerView(mContext,null, mCurrentGifdata, previewW, previewH, currenttime);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        mStickerView.setLayoutParams(params);
        // The presenter supplies a start and finish pair for the insertion time. A null result
        // shows a toast and adds no block.
        long[] startTimes=mEditorVideoPresenter.getStartAndFinishTime(currenttime);
        if (startTimes==null){
            Toast.makeText(mContext,"无法确定时间轴",Toast.LENGTH_SHORT).show();
            return;
        }
        final int currentInsertIndex = mEditorVideoPresenter.getCurrentInsertIndex();
        // The range view is placed by turning both times into fractions of the play length, plus
        // getUnitScend applied to the current timeline width.
        RangeStickerView mRangeStickerView = new RangeStickerView(mContext, mTotalDistance, mEditorVideoPresenter.getUnitScend(mTotalDistance),
                mEditorVideoPresenter.getCurrentPlayPrecentage(startTimes[0]),mEditorVideoPresenter.getCurrentPlayPrecentage(startTimes[1]));
        final ColorBlock colorBlock = new ColorBlock(mStickerView, mRangeStickerView);
        colorBlock.setInsertIndex(currentInsertIndex);
        colorBlock.setStartTimeAndFinishTime(startTimes[0], startTimes[1]);
        colorBlock.getmRangeStickerView().setOnRangeSeekBarChangeListener(new RangeStickerView.OnRangeStickerViewChangeListener() {
            @Override
            public void onRangeStickerViewValuesChanged(double imageStartCurrentValue, double imageEndCurrentValue,int MaxWidth) {
                // Dragging a handle turns the new fractional positions back into play times and
                // stores them on the block; onPlaying reads them on later ticks.
                colorBlock.setStartTimeAndFinishTime(mEditorVideoPresenter.getPrecentagePlayerTime((float) imageStartCurrentValue),
                        mEditorVideoPresenter.getPrecentagePlayerTime((float) imageEndCurrentValue));
            }

            @Override
            public void onRangeStickerViewFoucs(double imageStartCurrentValue, double imageEndCurrentValue) {
                canScroll = true;
                // Focusing a range seeks to its midpoint. For example, handles at 0.2 and 0.4 give
                // 0.3, which the presenter converts to a play time.
                long seekTo = mEditorVideoPresenter.getPrecentagePlayerTime((float) (imageStartCurrentValue + imageEndCurrentValue) / 2);
                mEditorVideoPresenter.seekTo(seekTo, false);
            }
        });
        mStickerManager.addSticker(colorBlock);

    }

    /**
     * 取消并退出动图编辑界面
     */
    public void cancelClose() {
        // The manager's cancel runs before close redraws the blocks and leaves edit mode.
        mStickerManager.cancel();
        close();
    }

    /**
     * 确定并退出动图面编辑界面
     */
    public void confirmClose() {
        // confirm runs before close because close's reDraw keeps only blocks that report isSaved
        // and removes the rest.
        confirm();
        close();
    }

    /**
     * 确定保存动图信息
     */
    public void confirm() {
        mStickerManager.confirm();
        // Only the first confirm after an open passes the block list and stages to the manager.
        // Later confirms only set the saved flag and refresh the sticker messages.
        if (confirmState){
            mStickerManager.confirmGifEditInfo(colorBlocks,mEditorVideoPresenter.getStages());
            confirmState =false;
        }
        mStickerManager.setHasSave(true);
        mStickerManager.updateStickerMessag(mEditorVideoPresenter.getStages());

    }

    /**
     * 退出动图编辑界面
     */
    public void close() {
        mStickerManager.close();
        reDraw();
        cancelEditorModel();
    }

    private void reDraw() {
        List<ColorBlock>colorBlocks = mStickerManager.getStickerList();
        // Walks from the last index down, so if a removal shrinks this list, the indices still to
        // visit (all below i) stay valid.
        for (int i = colorBlocks.size() - 1; i >= 0; i--) {
            ColorBlock colorBlock = colorBlocks.get(i);
            if (colorBlock.isSaved()){
                colorBlock.reDraw();
            }else{
                mStickerManager.removeSticker(colorBlock);
            }
        }

    }

    private void formatRangeViewWidth() {
        for (ColorBlock colorBlock:getColorBlocks()) {
            colorBlock.getmRangeStickerView().setmWidth(mTotalDistance);
        }
    }

    /**
     * 退出编辑模式
     */
    private void cancelEditorModel() {
        List<ColorBlock>colorBlocks = mStickerManager.getStickerList();
        int size = colorBlocks.size();
        for (int i = 0; i <size ; i++) {
            colorBlocks.get(i).getmStickerView().cancelEditorModel();
        }

    }

    /**
     * Half the screen width in pixels, or 0 when there is no Context.
     */
    public int getSpacesRight() {
        if (mContext==null)return 0;
        spacesLeft=UIUtils.getPhoneWidth(mContext)/2;
        return spacesLeft;
    }


    public int getSpacesLeft() {
        if (mContext==null)return 0;
        // Half the screen width minus 68 dp. For example, a 1080 px wide screen at density 3 gives
        // 540 - 204 = 336 px.
        spacesLeft=UIUtils.getPhoneWidth(mContext)/2- UIUtils.dip2px(mContext,68);
        return spacesLeft;
    }

    /**
     * 获取scrollView 的长度
     * @param totalLength
     */
    public void initSeekDate(long totalLength) {
        // Scales milliseconds by 36 dp per second. For example, 10000 ms at density 3 gives 10000
        // * 108 / 1000 = 1080 px; the int cast drops any fraction.
        mTotalDistance = (int) (totalLength * UIUtils.dip2px(mContext,36) / 1000.0f);
    }

    /**
     * 滑动时通过滑动距离获取所在时间轴
     * @param scrollPosition
     * @return
     */
    public long getSeektime(int scrollPosition) {

        if (mEditorVideoPresenter!=null){
            // Divides the scroll offset by the timeline width to get a fraction, which the
            // presenter turns into play time. For example, 540 of 1080 px gives 0.5.
            // mTotalDistance must be set first.
            long seektime = mEditorVideoPresenter.getPrecentagePlayerTime((float) scrollPosition /(1.0f*mTotalDistance));
            return seektime;
        }
        return 0;
    }

    /**
     * 通过时间轴获取滑动距离
     * @param startTime
     * @return
     */
    public int getScrollByDistance(long startTime) {
         if (mEditorVideoPresenter!=null) {
            float seektoPrecentage = mEditorVideoPresenter.getCurrentPlayPrecentage(startTime);
            // The inverse of getSeektime: the fraction of play length times the timeline width,
            // truncated to whole pixels.
            return (int) (mTotalDistance * seektoPrecentage);
        }
        return 0;
    }
    /**
     * 更新scrollView 的长度
     * @param totalTimeDistance
     */
    public void refreshTotalDistance(int totalTimeDistance) {
        mTotalDistance =totalTimeDistance;
    }

    /**
     * 显示最大贴纸数量dialog
     */
    private void showMostCountDialog() {
        // The dialog is built on the first overflow and reused after that. Its single button
        // passes the click to WmdaAgent.onViewClick, then dismisses the dialog.
        if (mostCountDialogView == null){
            mostCountDialogView = new CommonDialogView(mContext,false);
            mostCountDialogView.setOne();
            mostCountDialogView.setTitle("最多添加" + MAX_GIF_STICKER_NUM + "个贴纸哦");
            mostCountDialogView.setCancelFoucs();
            mostCountDialogView.setCancel("我知道啦");
            mostCountDialogView.setOnCancelClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WmdaAgent.onViewClick(v);
                    mostCountDialogView.dismiss();
                }
            });
        }
        mostCountDialogView.show();
    }

    /**
     * 初始化预览长宽
     * @param previewW
     * @param previewH
     */
    public void initPreviewSize(int previewW, int previewH) {
        // Used by each GifStickerView that addSticker builds, so it should be set before open.
        this.previewW = previewW;
        this.previewH = previewH;
    }

    /**
     * Only clears the static reference; the next getInstance builds a manager with fresh fields.
     */
    public void destroy(){
        mInstance = null;
    }
}
