/*
 * Container for sticker views that routes touches to ColorBlocks found through StickerManager once
 * opened. On a down or pointer-down, it first hides any block whose delete box is hit. It then
 * looks up the sticker under the finger, focuses it and cancels editing on the others. Later
 * events in the gesture go to that same block. While closed, it consumes no touches.
 */
package com.dortefen.wbvideoandroidapp.editor.popup.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

public class StickerLayout extends RelativeLayout implements View.OnTouchListener{

    private Context mContext;
    private StickerManager mStickerManager;
    private ColorBlock mColorBlock;

    private boolean canTouch = false;

    public StickerLayout(Context context){
        super(context);
        init(context);
    }

    public StickerLayout(Context context, AttributeSet attrs){
        super(context,attrs);
        init(context);
    }

    public StickerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        setOnTouchListener(this);
    }

    /**
     * Must be set before open(), since onTouch calls the manager without a null check.
     */
    public void attachManager(StickerManager stickerManager){
        this.mStickerManager = stickerManager;
    }

    public void addSticker(ColorBlock colorBlock) {
        addView(colorBlock.getmStickerView());
    }

    public void removeSticker(ColorBlock colorBlock) {
        removeView(colorBlock.getmStickerView());
    }

    public void removeAllSticker(){
        removeAllViews();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (canTouch) {
            // Masking the action lets a second finger's pointer-down pick a sticker just like a
            // first down.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_POINTER_DOWN:
                    // 判断有没有点击到 删除按钮范围
                    mColorBlock = mStickerManager.getDelButton(event.getX(), event.getY());
                    if (mColorBlock != null) {
                        mColorBlock.setHidden(true,true);
                    }

                    // The sticker lookup overwrites the delete-box result. A block hit only on its
                    // delete box is hidden but does not receive the touch.
                    mColorBlock = mStickerManager.getSticker(event.getX(), event.getY());
                    if (mColorBlock != null) {
                        mStickerManager.setFocusSticker(mColorBlock);
                        mStickerManager.cancelElseEditorModel();
                    }
                    break;
            }

            // Move and up events use the block chosen on the last down. With none chosen, every
            // event clears all focus.
            if (mColorBlock != null)
                mColorBlock.onTouch(event);
            else
                mStickerManager.clearAllFocus();
            return true;
        }else {
            return false;
        }

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true keeps every touch from the child sticker views. Events reach this
        // layout's onTouch through the listener set in init.
        return true;
    }

    public void open() {
        canTouch = true;
    }

    public void close() {
        canTouch = false;
    }
}
