/*
 * A horizontal strip of frame thumbnails on a RecyclerView whose own horizontal scrolling is
 * turned off. It keeps the FrameImageData list given to updateImage, changes that same list in
 * place, and sends the matching fine-grained adapter notifications. Each entry carries an absolute
 * frame position and a finish flag: placeholders get a default bitmap, notifyItem fills a real
 * bitmap once per position, and clearUpdateFlag allows refilling. updateImage must run before
 * updateFixCountData, updateThumbs and updateDefaultImage, and growing the list needs at least one
 * frame.
 */
package com.dortefen.wbvideoandroidapp.editor.popup.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortefen.wbvideoandroidapp.editor.bean.FrameImageData;
import com.dortefen.wbvideoandroidapp.editor.popup.adapter.PopFrameAdapter;

import java.util.List;

public class PopStageFrameView extends CustomRecyclerView {

    private PopFrameAdapter mPopFrameAdapter;
    private List<FrameImageData> mBitmaps;

    public PopStageFrameView(Context context) {
        this(context,null);
    }

    public PopStageFrameView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public PopStageFrameView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Returning false stops this RecyclerView from scrolling horizontally on drag or fling.
        LinearLayoutManager layoutManger = new LinearLayoutManager(getContext(),RecyclerView.HORIZONTAL,false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;// 禁用横向滚动
            }
        };
        setLayoutManager(layoutManger);
        mPopFrameAdapter = new PopFrameAdapter(getContext());
        setAdapter(mPopFrameAdapter);
    }

    /**
     * 直接更新整体的Bitmaps
     * @param imageData
     */
    public void updateImage(List<FrameImageData> imageData){
        // The caller's list reference is kept, so edits made here also change the caller's list
        // and the other way round.
        this.mBitmaps = imageData;
        mPopFrameAdapter.notifyImageData(mBitmaps);
    }

    /**
     * 用于固定所有帧的个数
     *
     * @param currFrameCount
     */
    public void updateFixCountData(int currFrameCount) {
        // Trims from the end down to currFrameCount and does nothing when the list is already that
        // short. Example: 10 frames and count 7 remove indices 7 to 9 and notify 3 removals
        // starting at position 7.
        if (currFrameCount >= mBitmaps.size()) {
            return;
        }
        int currSize = mBitmaps.size();
        while (mBitmaps.size() > currFrameCount) {
            mBitmaps.remove(mBitmaps.size() - 1);
        }
        mPopFrameAdapter.notifyItemRangeRemoved(currFrameCount, currSize - currFrameCount);

    }

    /**
     * 更新图片为默认图片
     *
     * @param bitmap
     */
    public void notifyDefaultItem(Bitmap bitmap) {
        if (mBitmaps == null) {
            return;
        }
        boolean isNotify = false;
        for (FrameImageData data : mBitmaps) {
            // Frames already filled by notifyItem keep their bitmap; only unfinished ones get the
            // default, their flag stays false, and the adapter is refreshed only if at least one
            // changed.
            if (data.isFinishUpdate()) {
                continue;
            }
            isNotify = true;
            data.setBitmap(bitmap);
        }
        if (isNotify) {
            mPopFrameAdapter.notifyDataSetChanged();
        }
    }


    public void notifyItem(Bitmap bitmap, int itemAbsPos) {
        if (mBitmaps == null) {
            return;
        }
        int posIndex = -1;
        for (int i=0,size = mBitmaps.size(); i < size;i++){
            // Frames are matched by absolute position, not list index, because left padding in
            // updateDefaultImage shifts indices; the first match wins.
            if (mBitmaps.get(i).getAbsPos() == itemAbsPos){
                posIndex = i;
                break;
            }
        }
        if (posIndex == -1) {
            return;
        }
        FrameImageData frameData = mBitmaps.get(posIndex);
        // Each position is filled at most once until clearUpdateFlag resets the flags.
        if (frameData.isFinishUpdate()){
            return;
        }
        frameData.setBitmap(bitmap);
        frameData.setFinishUpdate(true);
        mPopFrameAdapter.notifyItemChanged(posIndex);
    }


    public void clearUpdateFlag() {
        if (mBitmaps == null || mBitmaps.size() == 0) {
            return;
        }
        for (FrameImageData frameImageData : mBitmaps) {
            frameImageData.setFinishUpdate(false);
        }
    }


    /**
     * A positive count appends placeholders after the last frame, copying its bitmap and
     * continuing its absolute positions; a negative count removes that many from the end, stopping
     * at an empty list. Example: last absPos 9 and newCount 3 add positions 10, 11 and 12.
     */
    public void updateThumbs(Context context, int newCount) {
        // 适配需要的帧数量变更
        if (newCount > 0) {
            //需要更多的帧
            int absPos = mBitmaps.get(mBitmaps.size() - 1).getAbsPos();
            Bitmap defaultBitmap = mBitmaps.get(mBitmaps.size() - 1).getBitmap();
            for (int i = 0; i < newCount; i++) {
                FrameImageData frameImageData = new FrameImageData();
                frameImageData.setBitmap(defaultBitmap);
                frameImageData.setAbsPos(absPos + 1 + i);
                mBitmaps.add(frameImageData);
            }
            mPopFrameAdapter.notifyItemRangeInserted(mBitmaps.size() - newCount, newCount);
        } else if (newCount < 0) {
            //需要更少的帧
            int currSize = mBitmaps.size();
            int needRemoveCount = Math.abs(newCount);
            while (needRemoveCount > 0 && mBitmaps.size() > 0) {
                mBitmaps.remove(mBitmaps.size() - 1);
                needRemoveCount--;
            }
            if (currSize > mBitmaps.size()) {
                // Only the number actually removed is notified, which is less than the requested
                // count when the list ran out first.
                mPopFrameAdapter.notifyItemRangeRemoved(mBitmaps.size(), currSize - mBitmaps.size());
            }
        }
    }


    /**
     * Renumbers positions by list order starting at posOffset, e.g. offset 5 over three frames
     * gives 5, 6, 7.
     */
    public void formatAbsPos(int posOffset) {
        if (mBitmaps == null || mBitmaps.size() == 0) {
            return;
        }
        for (int i = 0; i < mBitmaps.size(); i++) {
            mBitmaps.get(i).setAbsPos(posOffset + i);
        }
    }


    public List<FrameImageData> getBitmaps() {
        return mBitmaps;
    }

    /**
     * Pads the strip with defaultCount placeholders at one end, reusing that end frame's bitmap
     * and extending absolute positions outward; on the left each new frame gets currPos-1,
     * currPos-2 and so on and goes in at index 0. Nothing happens unless absTargetPos is greater
     * than the current frame count.
     */
    public void updateDefaultImage(Context context, int absTargetPos, int defaultCount, boolean isLeft) {
        // absTargetPos 目标position位置，defaultCount 补充的默认帧数量，isLeft 是否在列表的最左边插入
        if (absTargetPos <= mBitmaps.size()) {
            return;
        }
        Bitmap bitmap = mBitmaps.get(mBitmaps.size() - 1).getBitmap();
        int currPos = mBitmaps.get(mBitmaps.size() - 1).getAbsPos();
        if (isLeft) {
            currPos = mBitmaps.get(0).getAbsPos();
            bitmap = mBitmaps.get(0).getBitmap();
        }
        for (int i = 0, offset = defaultCount; i < offset; i++) {
            FrameImageData backupFrameImageData = new FrameImageData();
            backupFrameImageData.setBitmap(bitmap);
            if (isLeft) {
                backupFrameImageData.setAbsPos(currPos - 1 - i);
                mBitmaps.add(0, backupFrameImageData);
                mPopFrameAdapter.notifyItemInserted(0);
            } else {
                backupFrameImageData.setAbsPos(currPos + 1 + i);
                mBitmaps.add(backupFrameImageData);
                mPopFrameAdapter.notifyItemInserted(mBitmaps.size() - 1);
            }
        }
        // After left padding every frame is marked unfinished, so notifyItem can refill all of
        // them, not only the new ones.
        if(isLeft){
            for (FrameImageData frameImageData : mBitmaps) {
                frameImageData.setFinishUpdate(false);
            }
        }
    }

}
