/*
 * Image view for a trim thumb that keeps its own pressed flag, set and read only through
 * setPressed and isPressed, and hit-tests raw screen coordinates over a widened area.
 */
package com.dortefen.wbvideoandroidapp.editor.popup.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SeekThumbView extends AppCompatImageView {
    private boolean mPressed;

    public SeekThumbView(Context context) {
        this(context, null);
    }

    public SeekThumbView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SeekThumbView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }




    /**
     * The touch area extends 30px past each side with the height unchanged, so a thumb at x 200
     * and 16 wide accepts x from 170 to 245.
     */
    public boolean inInTarget(int locX,int locY){
        Rect rect = new Rect();
        int[] location = new int[2];
        getLocationOnScreen(location);
        rect.set(location[0] - 30, location[1], location[0] + getWidth() + 30,
                location[1] + getHeight());
        return rect.contains(locX, locY);
    }

    @Override
    public boolean isPressed() {
        return mPressed;
    }

    @Override
    public void setPressed(boolean pressed) {
        mPressed = pressed;
    }
}
