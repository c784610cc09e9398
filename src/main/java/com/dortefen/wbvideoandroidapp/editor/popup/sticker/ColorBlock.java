/*
 * Ties a sticker view and its range bar to a start and finish time, plus focus, hidden and saved
 * flags. updateStickerMessage takes a snapshot of the sticker, the range bar's normalized bounds
 * and the times. reDraw later restores that snapshot, treating a zero finish time or zero max
 * value as no snapshot. During playback, onPlaytime shows the sticker and noPlaytime hides it.
 * Focus is pushed to both views' help boxes.
 */
package com.dortefen.wbvideoandroidapp.editor.popup.sticker;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.dortefen.wbvideoandroidapp.editor.popup.sticker.stickerbar.RangeStickerView;

/**
 *  	保存贴纸视图、范围选择控件以及时间范围，由ColorBlockManger按stage管理
 */

public class ColorBlock {

    private long mStartTime;
    private long mFinishTime;
    private boolean isSaved = false;
    private BaseStickerView mStickerView;
    private RangeStickerView mRangeStickerView;

    private View effectView;
    private int effectColor;

    private boolean isFocus;

    private boolean isHidden = false;


    /**
     * Time snapshot written by updateStickerMessage and applied back by reDraw. It stays 0 until
     * the first snapshot.
     */
    private long redraw_StartTime;
    private long redraw_FinishTime;

    /**
     * Snapshot of the range bar's normalized bounds, also applied back by reDraw.
     */
    private double redraw_MaxValue;
    private double redraw_MinValue;

    /**
     * Only stored and returned here, and shown in toString.
     */
    private int insertIndex;

    @Override
    public String toString() {
        return "ColorBlock{" +
                "insertIndex=" + insertIndex +
                ", mStartTime=" + mStartTime +
                ", mFinishTime=" + mFinishTime +
                '}';
    }

    /**
     * A null argument leaves that field null, and several methods below skip the matching view in
     * that case.
     */
    public ColorBlock(BaseStickerView mStickerView, RangeStickerView mRangeStickerView) {
        if (mStickerView != null)
            this.mStickerView = mStickerView;
        if (mRangeStickerView != null)
            this.mRangeStickerView = mRangeStickerView;
    }

    /**
     * Only the start time is passed to the sticker view. The finish time lives only in this block.
     */
    public void setStartTimeAndFinishTime(long mStartTime, long mFinishTime) {
        this.mStartTime = mStartTime;
        this.mFinishTime = mFinishTime;
        if (mStickerView != null)
            mStickerView.setStartTime(mStartTime);
    }

    public long getStartTime() {
        return mStartTime;
    }

    public long getFinishTime() {
        return mFinishTime;
    }

    private void updateTime(){
        redraw_StartTime = mStartTime;
        redraw_FinishTime = mFinishTime;
    }

    /**
     * A snapshot with finish time 0 counts as absent, and the times stay as they are.
     */
    private void reDrawTime(){
        if (redraw_FinishTime != 0){
            mStartTime = redraw_StartTime;
            mFinishTime = redraw_FinishTime;
        }
    }

    public BaseStickerView getmStickerView() {
        return mStickerView;
    }

    private void updateStickerView(){
        if (mStickerView != null)
            mStickerView.updateStickerView();
    }

    /**
     * Has no null check of its own. reDraw calls it only after checking that mStickerView is
     * non-null.
     */
    private void reDrawSticker(){
        mStickerView.reDrawSticker();
    }

    public RangeStickerView getmRangeStickerView() {
        return mRangeStickerView;
    }

    public void setmRangeStickerView(RangeStickerView mRangeStickerView) {
        this.mRangeStickerView = mRangeStickerView;
    }

    /**
     * Without a range bar, the previous bound snapshot stays as it was.
     */
    private void updateRangeView(){
        if (mRangeStickerView != null) {
            redraw_MinValue = mRangeStickerView.getNormalizedMinValue();
            redraw_MaxValue = mRangeStickerView.getNormalizedMaxValue();
        }
    }

    private void reDrawRange() {
        // A max value of 0 counts as no snapshot. For example, a saved range from 0.0 to 0.4 is
        // restored.
        if (redraw_MaxValue != 0){
            mRangeStickerView.setLizedMinValuAndLizedMaxValue(redraw_MinValue,redraw_MaxValue);
            mRangeStickerView.invalidate();
        }
    }

    public int getEffectColor() {
        return effectColor;
    }

    public void setEffectColor(int effectColor) {
        this.effectColor = effectColor;
    }

    public View getEffectView() {
        return effectView;
    }

    /**
     * isPut decides whether the flag also reaches both views. With false, only this block's flag
     * changes. That alone still makes onPlaytime skip the block and lets ColorBlockManger drop it
     * in updateColorBlockManger.
     */
    public void setHidden(boolean isHidden,boolean isPut) {
        this.isHidden = isHidden;
        if (isPut) {
            if (mRangeStickerView != null)
                mRangeStickerView.setHidden(isHidden);
            if (mStickerView != null)
                mStickerView.setHidden(isHidden);
        }
    }

    public boolean isHidden() {
        return isHidden;
    }

    public boolean isSaved() {
        return isSaved;
    }

    public void setSaved(boolean isSaved) {
        this.isSaved = isSaved;
    }

    public boolean isFocus() {
        return isFocus;
    }

    /**
     * Focus is mirrored to the help box of both the range bar and the sticker. noPlaytime clears
     * focus through this method.
     */
    public void setFocus(boolean isFocus) {
        this.isFocus = isFocus;

        if (mRangeStickerView != null)
            mRangeStickerView.setShowHelpBox(isFocus);
        if (mStickerView != null)
            mStickerView.setShowHelpBox(isFocus);
    }


    /**
     * Takes the snapshot that reDraw restores: sticker state, range bounds, then times.
     */
    public void updateStickerMessage(){
        updateStickerView();
        updateRangeView();
        updateTime();
    }

    /**
     * Only the range bar moves. The times and the snapshot stay as they are, so a later reDraw
     * returns the bar to the saved bounds.
     */
    public void updateRangePercent(float newStartTime, float newEndTime) {
        Log.e("ColorBlock","dealNewVideoAction: " + " updateRangePercent newStartTime " + newStartTime + " newEndTime " + newEndTime);
        if (mRangeStickerView != null)
            mRangeStickerView.updateLizedMinValuAndLizedMaxValue(newStartTime,newEndTime);
    }

    public int getInsertIndex() {
        return insertIndex;
    }

    public void setInsertIndex(int insertIndex) {
        this.insertIndex = insertIndex;
    }

    /**
     * If updateStickerMessage never ran, the snapshot values are zero, so the range and time
     * restores are skipped. In that case only the sticker's own reDrawSticker runs.
     */
    public void reDraw() {
        if (mStickerView != null)
            reDrawSticker();
        if (mRangeStickerView != null)
            reDrawRange();

        reDrawTime();
    }

    /**
     * A hidden block is skipped entirely, so its sticker keeps whatever visibility it had.
     * Otherwise the sticker is made visible before it receives the time, and the range bar is
     * redrawn.
     */
    public void onPlaytime(long animStartTime) {
        if (isHidden) return;

        if (mStickerView != null){
            mStickerView.setVisibility(View.VISIBLE);
            mStickerView.onPlaytime(animStartTime);
        }

        if (mRangeStickerView != null){
            mRangeStickerView.invalidate();
        }
    }

    /**
     * GONE removes the sticker from layout as well as from view. setFocus(false) then clears both
     * help boxes.
     */
    public void noPlaytime() {
        if (mStickerView != null)
            mStickerView.setVisibility(View.GONE);

        setFocus(false);
    }

    /**
     * Requires a sticker view. It hands that view a null source view along with the event.
     */
    public void onTouch(MotionEvent event) {
        mStickerView.onTouch(null,event);
    }
}
