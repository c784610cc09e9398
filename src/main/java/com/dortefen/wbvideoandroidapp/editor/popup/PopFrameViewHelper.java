/*
 * Keeps a strip of thumbnail frame views inside a LinearLayout, one PopStageFrameView per timeline
 * stage, found by stage hash in mSeekContainerMap. Each view is FRAME_WIDTH pixels wide per second
 * of its stage, and each frame slot carries an absolute position taken from the presenter's
 * getAbsPosOffset. fillFrameView builds the whole strip; the divide, delete, clip, speed, replace
 * and overlap methods then adjust it after each edit, so the map and the container's children must
 * stay in step with the stage order.
 */
package com.dortefen.wbvideoandroidapp.editor.popup;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenvelor.timeline.StageInfo;
import com.dortefen.wbvideoandroidapp.commonbussiness.utils.UIUtils;
import com.dortefen.wbvideoandroidapp.editor.EditorVideoPresenterEx;
import com.dortefen.wbvideoandroidapp.editor.bean.FrameImageData;
import com.dortefen.wbvideoandroidapp.editor.popup.view.PopStageFrameView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 片段帧模型，为生成一个视频中的所有帧
 **/
public class PopFrameViewHelper {
    private Context mContext;
    /**
     * Stage hash to frame view; filled by both addFrameView variants and addFrameViewWhenDivide,
     * emptied by fillFrameView, trimmed by delete and replace.
     */
    private final Map<String, PopStageFrameView> mSeekContainerMap = new HashMap<>();
    private EditorVideoPresenterEx mPresenterEx;

    /**
     * Pixels for one second of stage time: at a density of 3 this is 108, so a 2.5 s stage is 270
     * px wide.
     */
    private final int FRAME_WIDTH;

    public PopFrameViewHelper(Context context) {
        this.mContext = context;
        FRAME_WIDTH = UIUtils.dip2px(context, 36);
        // Read once; if the presenter does not exist yet, this stays null and fill, divide, add
        // and speed do nothing.
        mPresenterEx = EditorVideoPresenterEx.getInstance(context);
    }

    public void fillFrameView(LinearLayout viewContainer) {
        if (mPresenterEx == null) {
            return;
        }
        List<StageInfo> stageInfos = mPresenterEx.getStages();

        // An empty stage list returns before clearing, so the current strip stays as it is.
        if (stageInfos == null || stageInfos.size() == 0) return;
        mSeekContainerMap.clear();
        viewContainer.removeAllViews();
        for (int i = 0; i < stageInfos.size(); i++) {
            // Absolute slot number of the stage's first frame, used to number its placeholders.
            int absPos = mPresenterEx.getAbsPosOffset(stageInfos.get(i));
            addFrameView(viewContainer, stageInfos.get(i).getAbsoluteLength(), stageInfos.get(i).getStageHash(), absPos);
        }
    }

    public void deleteFrameView(LinearLayout viewContainer, String selectedStageId) {
        // An unknown id does nothing; otherwise both the map entry and the child view are removed.
        if (!mSeekContainerMap.containsKey(selectedStageId)) return;
        PopStageFrameView deleteSeekContainer = mSeekContainerMap.remove(selectedStageId);
        viewContainer.removeView(deleteSeekContainer);
    }

    /**
     * 分割帧模型
     *
     * @param viewContainer
     * @param currStageId
     * @param currStageInfos
     */
    public void divideFrameView(LinearLayout viewContainer, String currStageId, List<StageInfo> currStageInfos) {
        // Expects currStageInfos to already hold the split, with the left part at this view's
        // child index and the right part just after it, because the view's index in the container
        // is used as the list index.
        if (mPresenterEx == null || !mSeekContainerMap.containsKey(currStageId)) return;
        PopStageFrameView willSpliteSeekContainer = mSeekContainerMap.get(currStageId);
        int willSplitePos = viewContainer.indexOfChild(willSpliteSeekContainer);
        StageInfo willSpliteStageInfo = currStageInfos.get(willSplitePos);
        StageInfo rightVideoStageInfo = currStageInfos.get(willSplitePos + 1);
        long leftDur = willSpliteStageInfo.getAbsoluteLength();

        ViewGroup.LayoutParams params = willSpliteSeekContainer.getLayoutParams();
        // The existing view shrinks to the left part's length; the new right view is inserted
        // after it.
        params.width = (int) (leftDur / 1000f * FRAME_WIDTH);
        int rightStartIndex = willSplitePos + 1;

        int absPos = mPresenterEx.getAbsPosOffset(rightVideoStageInfo);
        // The right view gets copies of the left view's frames before the left view is recounted.
        addFrameViewWhenDivide(viewContainer, rightVideoStageInfo, rightStartIndex, willSpliteSeekContainer.getBitmaps(), absPos);


        //刷新默认图片
        long videoStartPoint = (long) (willSpliteStageInfo.getAbsoluteVideoStartPoint() / willSpliteStageInfo.getSpeed());
        // mod is how far into a second the stage's start falls, in playback ms after dividing by
        // speed.
        long mod = videoStartPoint % 1000;
        if (mod > 0) {
            // Example: mod 400 and leftDur 2500 give ceil((2500 - 600) / 1000) + 1 = 3 frames, one
            // for the partial first second; with mod 0 the count is ceil(2.5) = 3.
            int divideFrameCount = (int) (Math.ceil((leftDur - (1000 - mod)) / 1000f)) + 1;
            willSpliteSeekContainer.updateFixCountData(divideFrameCount);
        } else {
            int divideFrameCount = (int) (Math.ceil(leftDur / 1000f));
            willSpliteSeekContainer.updateFixCountData(divideFrameCount);
        }


        //偏移左边的起点
        if (mod > 0) {
            // A negative left padding hides the part of the first frame already elapsed: mod 400
            // at FRAME_WIDTH 108 gives an offset of 43 px.
            int offset = (int) ((mod / 1000f) * FRAME_WIDTH);
            willSpliteSeekContainer.setPadding(-offset, 0, 0, 0);
        }
    }

    /**
     * overlap
     */
    public void overlapRefreshFrameView(List<StageInfo> currStageInfos) {
        // Stages without a view are skipped; for the others, the left padding follows the left
        // transition and the width is the length minus both transitions.
        if (currStageInfos == null || currStageInfos.size() == 0) {
            return;
        }
        for (StageInfo stageInfo : currStageInfos) {
            PopStageFrameView popStageFrameView = mSeekContainerMap.get(stageInfo.getStageHash());
            if (popStageFrameView == null) {
                continue;
            }
            // Only the left call sets padding; both calls assign the same width.
            updateFrameWidth(popStageFrameView, true, stageInfo.getLeftTransitDuration(), stageInfo);
            updateFrameWidth(popStageFrameView, false, stageInfo.getRightTransitDuration(), stageInfo);
        }
    }

    /**
     * 裁剪片段的帧
     *
     * @param clipStageInfo
     * @param isLeftToRightClip
     * @param targetMsPercentFrame
     */
    public void clipFrameView(StageInfo clipStageInfo, boolean isLeftToRightClip, int targetMsPercentFrame) {
        // Width follows the new length: a wider view gets placeholder frames, a narrower one keeps
        // only frames at or after the new start and resets its padding; an equal width changes
        // nothing else.
        if (clipStageInfo == null || !mSeekContainerMap.containsKey(clipStageInfo.getStageHash())) {
            return;
        }

        PopStageFrameView stageFrameView = mSeekContainerMap.get(clipStageInfo.getStageHash());
        long msCurrVideoDur = clipStageInfo.getAbsoluteLength();
        float newFrameCount = msCurrVideoDur / 1000f;

        int oldWidth = stageFrameView.getLayoutParams().width;
        int newWidth = (int) (newFrameCount * FRAME_WIDTH);

        stageFrameView.getLayoutParams().width = newWidth;
        if (newWidth > oldWidth) {
            // Example with FRAME_WIDTH 108: oldWidth 216 and newWidth 300 give diff ceil(84/108) =
            // 1 and whole ceil(300/108) = 3.
            int diffFrameCount = (int) Math.ceil(((newWidth - oldWidth) * 1.0f / FRAME_WIDTH));
            int wholeFrameCount = (int) Math.ceil((newWidth * 1.0f / FRAME_WIDTH));

            stageFrameView.updateDefaultImage(mContext, wholeFrameCount, diffFrameCount, isLeftToRightClip);
            //更新更新帧的标示位(如果前面裁剪了，那么更新的帧数将会改变)
            if (isLeftToRightClip) {
                mPresenterEx.clearUpdateFlag(clipStageInfo.getStageHash());
                int absPos = mPresenterEx.getAbsPosOffset(clipStageInfo);
                stageFrameView.formatAbsPos(absPos);
            }
        } else if (newWidth < oldWidth) {
            int absPos = mPresenterEx.getAbsPosOffset(clipStageInfo);
            //删除多余帧
            List<FrameImageData> stageFrameViewBitmaps = stageFrameView.getBitmaps();
            List<FrameImageData> copyList = new ArrayList<>();
            for (int i = 0; i < stageFrameViewBitmaps.size(); i++) {
                FrameImageData bitmapData = stageFrameViewBitmaps.get(i);
                // Frames below absPos belonged to the trimmed head; the kept frames are copied
                // into new FrameImageData objects.
                if (bitmapData.getAbsPos() >= absPos) {
                    FrameImageData newData = new FrameImageData();
                    newData.setBitmap(bitmapData.getBitmap());
                    newData.setFinishUpdate(bitmapData.isFinishUpdate());
                    newData.setAbsPos(bitmapData.getAbsPos());
                    copyList.add(newData);
                }
            }
            stageFrameView.updateImage(copyList);
            long videoStartPoint = (long) (clipStageInfo.getAbsoluteVideoStartPoint() / clipStageInfo.getSpeed());
            long mod = videoStartPoint % 1000;

            //偏移左边的起点
            if (mod > 0) {
                int offset = (int) ((mod / 1000f) * FRAME_WIDTH);
                stageFrameView.setPadding(-offset, 0, 0, 0);
            } else {
                // With mod 0 the padding is reset, removing any earlier offset.
                stageFrameView.setPadding(0, 0, 0, 0);
            }
        }
    }

    /**
     * Inserts one view per stage for swapStageCount stages, starting at startIndex in both the
     * list and the container; a count of zero or less adds nothing, and too few list entries make
     * List.get throw.
     */
    public void addFrameView(LinearLayout viewContainer, int startIndex, int swapStageCount, List<StageInfo> stageInfos) {
        if (mPresenterEx == null) {
            return;
        }
        if (stageInfos == null || stageInfos.size() == 0) {
            return;
        }
        while (swapStageCount > 0) {
            StageInfo stageInfo = stageInfos.get(startIndex);
            int absPos = mPresenterEx.getAbsPosOffset(stageInfo);
            addFrameView(viewContainer, stageInfo.getAbsoluteLength(), stageInfo.getStageHash(), startIndex, absPos);
            swapStageCount--;
            startIndex++;
        }
    }

    public void replaceFrameView(LinearLayout viewContainer, int startIndex, int swapStageCount, List<StageInfo> stageInfos) {
        if (stageInfos == null || stageInfos.size() == 0) return;
        // Removes one child at startIndex, and its map entry, before inserting the replacements.
        mSeekContainerMap.values().remove(viewContainer.getChildAt(startIndex));
        viewContainer.removeViewAt(startIndex);
        addFrameView(viewContainer, startIndex, swapStageCount, stageInfos);
    }

    /**
     * Clears the view's update flags, rebuilds newFrameCount thumbnails, then sets the width from
     * the stage's length after the speed change and renumbers the slots.
     */
    public void speedFrameView(StageInfo currStageInfo, int newFrameCount) {
        if (mPresenterEx == null) {
            return;
        }
        if (currStageInfo == null || !mSeekContainerMap.containsKey(currStageInfo.getStageHash()))
            return;
        PopStageFrameView stageFrameView = mSeekContainerMap.get(currStageInfo.getStageHash());

        stageFrameView.clearUpdateFlag();
        stageFrameView.updateThumbs(mContext, newFrameCount);
        //按变速后的时长更新宽度
        long msCurrVideoDur = currStageInfo.getAbsoluteLength();
        int newWidth = (int) (msCurrVideoDur / 1000f * FRAME_WIDTH);
        stageFrameView.getLayoutParams().width = newWidth;
        int absPos = mPresenterEx.getAbsPosOffset(currStageInfo);
        stageFrameView.formatAbsPos(absPos);
    }

    /**
     * 更新帧模型的宽度
     *
     * @param stageFrameView
     * @param isLeft
     * @param sidePadding
     */
    private void updateFrameWidth(PopStageFrameView stageFrameView, boolean isLeft, float sidePadding, StageInfo stageInfo) {
        int sidePaddingWidth = getViewLength(sidePadding);
        if (isLeft) {
            //偏移左边的起点
            stageFrameView.setPadding(-sidePaddingWidth, 0, 0, 0);
        }
        // Holds ms, not frames: 5000 - 500 - 300 = 4200 ms, which is 453 px at FRAME_WIDTH 108.
        float newFrameCount = stageInfo.getAbsoluteLength() - stageInfo.getLeftTransitDuration() - stageInfo.getRightTransitDuration();
        int oldWidth = getViewLength(newFrameCount);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) stageFrameView.getLayoutParams();
        params.width = oldWidth;
    }

    public int getViewLength(float ms) {
        // Truncates: 1500 ms at FRAME_WIDTH 108 gives 162 px.
        return (int) (ms / 1000f * FRAME_WIDTH);
    }

    /**
     * 填充默认帧
     *
     * @param frameCount
     * @param containerView
     */
    private void fillDefaultFrame(float frameCount, PopStageFrameView containerView, int absPos) {
        // A partial second still gets a slot: 2.3 becomes 3 placeholders numbered absPos to absPos
        // + 2, none with a bitmap.
        int wholeFrameCount = (int) Math.ceil(frameCount);
        List<FrameImageData> imageData = new ArrayList<>();
        for (int i = 0; i < wholeFrameCount; i++) {
            FrameImageData frameImageData = new FrameImageData();
            frameImageData.setAbsPos(absPos + i);
            imageData.add(frameImageData);
        }
        containerView.updateImage(imageData);
    }

    private void addFrameView(LinearLayout viewContainer, long msCurrVideoDur, String currStageId, int pos, int absPos) {
        float frameCount = msCurrVideoDur / 1000f;
        int width = (int) (frameCount * FRAME_WIDTH);

        PopStageFrameView stageFrameView = new PopStageFrameView(mContext);
        // pos -1, used by fillFrameView, appends at the end of the container.
        viewContainer.addView(stageFrameView, pos, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
        fillDefaultFrame(frameCount, stageFrameView, absPos);
        mSeekContainerMap.put(currStageId, stageFrameView);
    }

    /**
     * Unlike addFrameView, no placeholders are made; the view shows only copies of the split
     * view's frames at or after absPos.
     */
    private void addFrameViewWhenDivide(LinearLayout viewContainer, StageInfo rightStageInfo, int pos, List<FrameImageData> copy, int absPos) {
        long msCurrVideoDur = rightStageInfo.getAbsoluteLength();
        String currStageId = rightStageInfo.getStageHash();
        float frameCount = msCurrVideoDur / 1000f;
        int width = (int) (frameCount * FRAME_WIDTH);
        PopStageFrameView stageFrameView = new PopStageFrameView(mContext);
        viewContainer.addView(stageFrameView, pos, new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT));
        mSeekContainerMap.put(currStageId, stageFrameView);

        List<FrameImageData> newBitmaps = new ArrayList<>();
        for (int i = 0; i < copy.size(); i++) {
            FrameImageData old = copy.get(i);
            if (old.getAbsPos() >= absPos) {
                FrameImageData newData = new FrameImageData();
                newData.setBitmap(old.getBitmap());
                newData.setFinishUpdate(old.isFinishUpdate());
                newData.setAbsPos(old.getAbsPos());
                newBitmaps.add(newData);
            }
        }
        stageFrameView.updateImage(newBitmaps);

        long videoStartPoint = (long) (rightStageInfo.getAbsoluteVideoStartPoint() / rightStageInfo.getSpeed());
        long mod = videoStartPoint % 1000;

        //偏移左边的起点
        int offset = (int) ((mod / 1000f) * FRAME_WIDTH);
        // Truncation makes the offset 0 for small mods, such as mod 5 at FRAME_WIDTH 108, and then
        // no padding is set.
        if (offset > 0) {
            stageFrameView.setPadding(-offset, 0, 0, 0);
        }
    }

    private void addFrameView(LinearLayout viewContainer, long msCurrVideoDur, String currStageId, int absPos) {
        addFrameView(viewContainer, msCurrVideoDur, currStageId, -1, absPos);
    }

    public PopStageFrameView getStageFrameView(String stageId) {
        // Null for a stage hash with no view.
        return mSeekContainerMap.get(stageId);
    }
}
