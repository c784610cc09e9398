/*
 * Turns touches on a strip of sticker range views into selection and dragging. On a press it asks
 * the attached StickerManager which ColorBlock lies under the finger, after taking leftpadding off
 * x. A short tap that barely moves raises that block's view above the others and makes it the
 * focus sticker. Each event the layout gets while a block is selected also goes to that block's
 * RangeStickerView, so the view can drag its own edges. attachManager must be called before
 * presses can select anything.
 */
package com.dortefen.wbvideoandroidapp.editor.popup.sticker.stickerbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.dortefen.wbvideoandroidapp.editor.popup.sticker.ColorBlock;
import com.dortefen.wbvideoandroidapp.editor.popup.sticker.StickerManager;

public class RangeStickerLayout extends RelativeLayout {
    private StickerManager mStickerManager;
    private ColorBlock mColorBlock;
    /**
     * Whether the gesture still counts as a tap; the up event works it out again from how long the
     * press lasted and how far it moved.
     */
    private boolean inClick = false;
    private long startTime = 0;
    private float downX = 0;
    private float upX = 0;
    private long endTime = 0;
    /**
     * Pixels taken off the touch x before the manager is asked which block is under the finger.
     */
    private int leftpadding;
    public RangeStickerLayout(Context context) {
        super(context);
    }

    public RangeStickerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RangeStickerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    public void attachManager(StickerManager sticker){
        this.mStickerManager = sticker;
    }

    public void addSticker(ColorBlock colorBlock) {
        addView(colorBlock.getmRangeStickerView());
    }

    public void removeSticker(ColorBlock colorBlock) {
        removeView(colorBlock.getmRangeStickerView());
    }

    public void removeAllSticker() {
        removeAllViews();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = false;
        // handled is true only when a down event hits a block; returning false on down means
        // Android sends this view no more events of that gesture.
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN: {
                inClick = true;
                startTime = System.currentTimeMillis();
                downX = event.getX();
                if (mStickerManager != null) {
                    mColorBlock = mStickerManager.getRangeview(event.getX() - leftpadding,event.getY());
                    if (mColorBlock != null) {
                        // 按中了某个贴纸区域，消费本次触摸事件
                        handled = true;
                        break;
                    }
                }
                break;
            }

            case MotionEvent.ACTION_MOVE:
                inClick = false;
                break;

            case MotionEvent.ACTION_UP: {
                endTime = System.currentTimeMillis();
                upX = event.getX();
                // Example: a release 400 ms after the press and 12 px from it counts as a tap,
                // while 1200 ms or 30 px of travel does not.
                if (endTime - startTime <= 1000 && Math.abs(upX - downX) < 30) {
                    inClick = true;
                } else {
                    inClick = false;
                }
                if (mColorBlock != null && inClick) {
                    // 重新添加到最上层并设置为焦点贴纸
                    removeSticker(mColorBlock);
                    addSticker(mColorBlock);
                    mStickerManager.setFocusSticker(mColorBlock);
                }
            }
            break;

        }

        // The event goes on in this layout's own coordinates, so the sticker view can track its
        // handles.
        if (mColorBlock != null)
            mColorBlock.getmRangeStickerView().onTouchEvent(event);

        return handled;
    }

    public int getLeftpadding() {
        return leftpadding;
    }

    public void setLeftpadding(int leftpadding) {
        this.leftpadding = leftpadding;
    }
}
