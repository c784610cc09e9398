/*
 * Scroll view that takes every touch from its children and routes the gesture itself. On
 * ACTION_DOWN it offers the event to each SeekContainerRelativeLayout in the first child
 * LinearLayout until one accepts. While one has accepted, MOVE and UP go to that view, and the
 * normal scrolling of PopStageScrollView takes over when it declines. The public scroll flag, when
 * true, sends the next UP or CANCEL to scrolling instead and is cleared there.
 */
package com.dortefen.wbvideoandroidapp.editor.popup.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class SeekScrollView extends PopStageScrollView {

    private LinearLayout mBaseLinearLayout;
    private SeekContainerRelativeLayout seekContainerParentView;
    public boolean scroll = false;
    // 间隔部分是否拖动
    private boolean mIsTouchThumb;

    public SeekScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SeekScrollView(Context context) {
        this(context, null);
        init();
    }

    public SeekScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    private void init() {
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int count = getChildCount();
        if(count == 0)
            return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mIsTouchThumb = false;
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                // Expects the first child to be the LinearLayout holding the clip rows; any other
                // type fails the cast.
                mBaseLinearLayout = (LinearLayout) getChildAt(0);
                for(int i=0;i<mBaseLinearLayout.getChildCount();i++){
                    if(mBaseLinearLayout.getChildAt(i) instanceof SeekContainerRelativeLayout){
                        seekContainerParentView = (SeekContainerRelativeLayout) mBaseLinearLayout.getChildAt(i);
                        mIsTouchThumb = seekContainerParentView.onTouchEvent(event);
                        // If the last child declines, the down goes to scrolling, and if an
                        // earlier row declines, the loop tries the next. If no row accepts and the
                        // last child is not a row, the break still reaches the scrolling call at
                        // the end.
                        if(!mIsTouchThumb && i == mBaseLinearLayout.getChildCount()-1)
                            return super.onTouchEvent(event);
                        else if(mIsTouchThumb)
                            break;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                if (scroll) {
                    scroll = false;
                    return super.onTouchEvent(event);

                } else if (mIsTouchThumb) {
                    mIsTouchThumb = false;
                    boolean result = seekContainerParentView.onTouchEvent(event);
                    return result;
                } else {
                    return super.onTouchEvent(event);
                }
            }
            case MotionEvent.ACTION_MOVE: {
                 if (mIsTouchThumb) {
                    boolean result = seekContainerParentView.onTouchEvent(event);
                     // A row that does not consume the move lets the scroll view scroll instead.
                     if(result)
                        return result;
                    else
                        return super.onTouchEvent(event);
                } else {
                    return super.onTouchEvent(event);
                }
            }
            default:
                break;
        }

        return super.onTouchEvent(event);
    }
}
