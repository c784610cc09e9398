/*
 * Base sticker view whose hooks do nothing by default, so subclasses override only what they use.
 * The hooks cover update, redraw, playback time, help box, hidden state and hit tests. Both
 * constructors register the view as its own touch listener. The default onTouch returns false,
 * leaving events unconsumed.
 */
package com.dortefen.wbvideoandroidapp.editor.popup.sticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class BaseStickerView extends View implements View.OnTouchListener{

    public BaseStickerView(Context context){
        super(context);
        setOnTouchListener(this);
    }

    public BaseStickerView(Context context, AttributeSet attrs){
        super(context,attrs);
        setOnTouchListener(this);
    }


    public void updateStickerView(){

    }

    public void reDrawSticker() {
    }

    public void onPlaytime(long time) {
    }

    public void setStartTime(long animStartTime) {
    }
    /**
     * Returns -1 unless a subclass overrides it.
     */
    public int getGifId() {
        return  -1;
    }
    public void setShowHelpBox(boolean isFocus) {
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    public void cancelEditorModel() {
    }

    /**
     * Both hit tests report a miss unless overridden. StickerLayout's delete and sticker lookups
     * may go through these.
     */
    public boolean touchHelpBoxRect(float x, float y) {
        return false;
    }

    public boolean touchDeleteBoxRect(float x, float y) {
        return false;
    }

    public void setHidden(boolean hidden) {

    }
}
