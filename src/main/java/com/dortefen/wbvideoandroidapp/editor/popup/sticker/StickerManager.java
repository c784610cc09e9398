/*
 * Keeps an ordered list of ColorBlock stickers in step with two attached layouts, a StickerLayout
 * and a RangeStickerLayout, and answers touch queries against those blocks. attachStickerLayout
 * must run before add or remove calls, which otherwise log an error and do nothing. Hiding only
 * marks blocks, so confirm later drops hidden blocks from the list and both layouts, while cancel
 * unhides them. Hit tests walk the list from its end, so the block added last wins. The sticker
 * and delete-button tests also require the time given to setmCurrentAt to lie within a block's
 * start and finish times.
 */
package com.dortefen.wbvideoandroidapp.editor.popup.sticker;

import android.content.Context;
import android.util.Log;

import com.zenvelor.timeline.StageInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.utils.LogUtil;
import com.dortefen.wbvideoandroidapp.editor.popup.sticker.stickerbar.RangeStickerLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class StickerManager {

    private static final String TAG = "StickerManager";

    /**
     * Kept in insertion order; the hit tests scan it backwards, so later entries act as the ones
     * on top.
     */
    private List<ColorBlock> mColorBlockList;

    private Context mContext;
    /**
     * Used only by updateStickerMessag to match each block against a list of stages.
     */
    private ColorBlockManger colorBlockManger;
    private StickerLayout mStickerLayout;
    private RangeStickerLayout mRangeStickerLayout;

    public StickerManager(Context context) {
        this.mColorBlockList = new ArrayList<>();
        mContext = context;
        colorBlockManger=ColorBlockManger.getInstance(mContext);
    }

    public void attachStickerLayout(StickerLayout stickerLayout, RangeStickerLayout rangeStickerLayout) {
        mStickerLayout = stickerLayout;
        mRangeStickerLayout = rangeStickerLayout;
    }

    public List<ColorBlock> getStickerList() {
        return mColorBlockList;
    }

    public void addSticker(ColorBlock colorBlock) {
        if (!checkSelf())
            return;
        mColorBlockList.add(colorBlock);
        // The block is added to both layouts before focusing it, and setFocusSticker then clears
        // focus from every other block in the list.
        mRangeStickerLayout.addSticker(colorBlock);
        mStickerLayout.addSticker(colorBlock);
        setFocusSticker(colorBlock);
    }

    public void removeSticker(ColorBlock colorBlock) {
        if (!checkSelf())
            return;
        mRangeStickerLayout.removeSticker(colorBlock);
        mStickerLayout.removeSticker(colorBlock);
        mColorBlockList.remove(colorBlock);
    }

    /**
     * Detaches the views from both layouts but leaves the list untouched, so confirm can drop the
     * entry through its own iterator without a ConcurrentModificationException.
     */
    public void removeItorSticker(ColorBlock colorBlock) {
        if (!checkSelf())
            return;
        mRangeStickerLayout.removeSticker(colorBlock);
        mStickerLayout.removeSticker(colorBlock);
    }

    public void removeAllSticker() {
        if (!checkSelf())
            return;
        mColorBlockList.clear();
        mStickerLayout.removeAllSticker();
        mRangeStickerLayout.removeAllSticker();
    }

    //隐藏所有贴图块
    public void hideAllSticker() {
        for (ColorBlock colorBlock : mColorBlockList) {
            // The second setHidden argument is false here and true in cancel; what it changes is
            // decided inside ColorBlock.
            colorBlock.setHidden(true, false);
        }
    }

    public void showAllSticker() {
        for (ColorBlock colorBlock : mColorBlockList) {
            colorBlock.setHidden(false, false);
        }
    }

    /**
     * 设置被编辑的文字贴图
     *
     * @param focusColorBlock 要设置的需要编辑的文字贴图
     */
    public void setFocusSticker(ColorBlock focusColorBlock) {
        ColorBlock colorBlock;
        for (int i = 0; i < mColorBlockList.size(); i++) {
            colorBlock = mColorBlockList.get(i);
            // Compared by reference, so only that exact instance gains focus; passing null or a
            // block not in the list clears focus on all blocks.
            if (colorBlock == focusColorBlock) {
                colorBlock.setFocus(true);
            } else {
                colorBlock.setFocus(false);
            }
        }
    }

    /**
     * Ends edit mode on each unfocused sticker view and leaves the focused one as it is.
     */
    public void cancelElseEditorModel() {
        for (int i = 0; i < mColorBlockList.size(); i++) {
            if (!mColorBlockList.get(i).isFocus()) {
                mColorBlockList.get(i).getmStickerView().cancelEditorModel();
            }
        }
    }

    /**
     * 将所有被编辑的文字贴图设置为未被编辑状态
     */
    public void clearAllFocus() {
        ColorBlock colorBlock;
        for (int i = 0; i < mColorBlockList.size(); i++) {
            colorBlock = mColorBlockList.get(i);
            colorBlock.setFocus(false);
            colorBlock.getmStickerView().cancelEditorModel();
        }
    }

    /**
     * Playback time read by getSticker and getDelButton; it is zero until setmCurrentAt is called.
     * Example: a block spanning 1000 to 3000 matches at 1000 and at 3000, since both bounds are
     * inclusive, but not at 3001.
     */
    private long mCurrentAt;

    public ColorBlock getSticker(float x, float y) {
        float[] point = {x, y};

        // Scanning from the last index returns the topmost visible block under the point; null
        // when no block matches.
        for (int i = mColorBlockList.size() - 1; i >= 0; i--) {
            ColorBlock colorBlock = this.mColorBlockList.get(i);
            if (!colorBlock.isHidden()) {
                if (colorBlock.getStartTime() <= mCurrentAt && colorBlock.getFinishTime() >= mCurrentAt) {
                    if (colorBlock.getmStickerView().touchHelpBoxRect(point[0], point[1])) {
                        return colorBlock;
                    }
                }
            }
        }
        return null;
    }

    public ColorBlock getDelButton(float x, float y) {
        float[] point = {x, y};

        for (int i = mColorBlockList.size() - 1; i >= 0; i--) {
            ColorBlock colorBlock = this.mColorBlockList.get(i);
            if (!colorBlock.isHidden()) {
                if (colorBlock.getStartTime() <= mCurrentAt && colorBlock.getFinishTime() >= mCurrentAt) {
                    if (colorBlock.getmStickerView().touchDeleteBoxRect(point[0], point[1])) {
                        return colorBlock;
                    }
                }
            }
        }
        return null;
    }

    public void confirm() {
        // 将被隐藏的colorBlock移除，并且从布局中移除其视图
        Iterator<ColorBlock> iterator = mColorBlockList.iterator();
        // Iterator.remove is needed here because removing from the list inside a for-each loop
        // would throw ConcurrentModificationException.
        while (iterator.hasNext()) {
            ColorBlock colorBlock = iterator.next();
            if (colorBlock.isHidden()) {
                removeItorSticker(colorBlock);
                iterator.remove();
            }

        }
        Log.e(TAG, "confirm: "+mColorBlockList.size() );

    }

    public void cancel() {
        // 将被隐藏的colorBlock取消隐藏
        for (int i = 0; i < mColorBlockList.size(); i++) {
            ColorBlock colorBlock = mColorBlockList.get(i);
            if (colorBlock.isHidden()) {
                // Only blocks still hidden are restored; blocks that an earlier confirm removed
                // are no longer in the list and stay gone.
                colorBlock.setHidden(false, true);
            }
        }
        Log.e(TAG, "cancel: "+mColorBlockList.size() );
    }

    public void updateStickerMessag(List<StageInfo> stageInfos) {
        // Each block refreshes its own data before ColorBlockManger matches it against the given
        // stage list.
        for (int i = mColorBlockList.size() - 1; i >= 0; i--) {
            ColorBlock colorBlock = this.mColorBlockList.get(i);
            colorBlock.updateStickerMessage();
            colorBlockManger.setColorBlockWithStage(colorBlock,stageInfos);
        }
    }

    public void setHasSave(boolean hasSaveG) {
        for (int i = 0; i < mColorBlockList.size(); i++) {
            // Applies the same saved flag to every block in the list.
            mColorBlockList.get(i).setSaved(hasSaveG);
        }
    }

    public void setmCurrentAt(long mCurrentAt) {
        this.mCurrentAt = mCurrentAt;
    }


    public ColorBlock getRangeview(float x, float y) {
        float[] point = {x, y};

        for (int i = mColorBlockList.size() - 1; i >= 0; i--) {
            ColorBlock colorBlock = this.mColorBlockList.get(i);
            if (!colorBlock.isHidden()) {
                // Unlike getSticker, there is no time-window check here: any visible block whose
                // range view reports a hit qualifies.
                if (colorBlock.getmRangeStickerView().getHelpBox(point[0], point[1])) {
                    return colorBlock;
                }
            }
        }
        return null;
    }

    public void open() {
        // Delegates to StickerLayout only, so attachStickerLayout must have been called first.
        mStickerLayout.open();
    }

    public void close() {
        mStickerLayout.close();
    }

    public void destroy() {
        // Clears only the static reference; the list and both layouts are left as they are.
        mInstance = null;
    }

    /**
     * RangeStickerLayout is checked first, so when both layouts are missing only its message is
     * logged.
     */
    private boolean checkSelf() {
        if (mRangeStickerLayout == null) {
            LogUtil.e("", "RangeStickerLayout为空");
            return false;
        }
        if (mStickerLayout == null) {
            LogUtil.e("", "StickerLayout为空");
            return false;
        }
        return true;
    }

    public void confirmTextEditInfo(List<ColorBlock> newColorBlockList) {
        if (newColorBlockList.isEmpty()) {

        }

    }

    public void confirmGifEditInfo(List<ColorBlock> newColorBlockList, List<StageInfo> stageInfoList) {
        if (!newColorBlockList.isEmpty() && stageInfoList.isEmpty()) {

        }
    }

    private static volatile StickerManager mInstance;

}
