package com.dortefen.xxzl.vcode.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * The captcha picture; records the path that the finger traces on it. Points are kept in
 * thousandths of the view's width and height, so the answer doesn't depend on the screen.
 */
public class TouchPathImageView extends ImageView {
    private final StringBuilder track = new StringBuilder();

    public TouchPathImageView(Context context) {
        super(context);
    }

    public TouchPathImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            track.setLength(0);
        }
        int w = Math.max(getWidth(), 1);
        int h = Math.max(getHeight(), 1);
        if (track.length() > 0) {
            track.append(';');
        }
        track.append((int) (event.getX() * 1000 / w)).append(',').append((int) (event.getY() * 1000 / h));
        return true;
    }

    /**
     * "x,y;x,y;..." in thousandths.
     */
    public String getTrack() {
        return track.toString();
    }

    public void reset() {
        track.setLength(0);
    }
}
