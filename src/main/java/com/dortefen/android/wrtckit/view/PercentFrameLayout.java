package com.dortefen.android.wrtckit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 按百分比摆放子 View 的 FrameLayout：setPosition 给出子 View 区域的左、上、宽、高（占本布局的百分比，0 到 100），
 * 所有子 View 都摆进这个区域。
 */
public class PercentFrameLayout extends FrameLayout {
    private float xPercent = 0;
    private float yPercent = 0;
    private float widthPercent = 100;
    private float heightPercent = 100;
    private boolean draggable;
    private boolean dragging;
    private float downX;
    private float downY;
    private float downXPercent;
    private float downYPercent;

    public PercentFrameLayout(Context context) {
        super(context);
    }

    public PercentFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPosition(float xPercent, float yPercent, float widthPercent, float heightPercent) {
        this.xPercent = xPercent;
        this.yPercent = yPercent;
        this.widthPercent = widthPercent;
        this.heightPercent = heightPercent;
        requestLayout();
    }

    /**
     * A draggable layout moves its area with a finger that starts on a child and moves further
     * than the touch slop; a shorter touch stays the child's click.
     */
    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!draggable) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downXPercent = xPercent;
                downYPercent = yPercent;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(ev.getX() - downX) > slop || Math.abs(ev.getY() - downY) > slop) {
                    dragging = true;
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!draggable) {
            return super.onTouchEvent(ev);
        }
        // Touches outside the children are not taken, so the views below still get them.
        boolean handled = dragging;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragging && getWidth() > 0 && getHeight() > 0) {
                    float x = downXPercent + (ev.getX() - downX) * 100 / getWidth();
                    float y = downYPercent + (ev.getY() - downY) * 100 / getHeight();
                    setPosition(Math.max(0, Math.min(100 - widthPercent, x)),
                            Math.max(0, Math.min(100 - heightPercent, y)), widthPercent, heightPercent);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return handled;
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = getDefaultSize(Integer.MAX_VALUE, widthMeasureSpec);
        final int height = getDefaultSize(Integer.MAX_VALUE, heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        final int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width * widthPercent / 100), MeasureSpec.AT_MOST);
        final int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (height * heightPercent / 100), MeasureSpec.AT_MOST);
        for (int i = 0; i < getChildCount(); ++i) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        final int width = right - left;
        final int height = bottom - top;
        // Children are centred in the sub-rectangle.
        final int subWidth = (int) (width * widthPercent / 100);
        final int subHeight = (int) (height * heightPercent / 100);
        final int subLeft = (int) (width * xPercent / 100);
        final int subTop = (int) (height * yPercent / 100);
        for (int i = 0; i < getChildCount(); ++i) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                final int childWidth = child.getMeasuredWidth();
                final int childHeight = child.getMeasuredHeight();
                final int childLeft = subLeft + (subWidth - childWidth) / 2;
                final int childTop = subTop + (subHeight - childHeight) / 2;
                child.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
            }
        }
    }
}
