package com.zenvelor.pusherwrapper.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.zenvelor.core.preview.SquareLayout;
import com.zenvelor.pusherwrapper.PusherPresenter;

/**
 * 按宽高比（高/宽）测量的推流预览容器：单击对焦，双指缩放
 */
public class GestureSquareLayout extends SquareLayout {

    /** 对焦区域的半边长（像素） */
    private static final int FOCUS_HALF_SIZE = 100;

    private PusherPresenter mPresenter;
    private int mZoom;

    private final GestureDetector mTapDetector;
    private final ScaleGestureDetector mScaleDetector;

    public GestureSquareLayout(Context context) {
        this(context, null);
    }

    public GestureSquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (mPresenter == null) {
                    return false;
                }
                int x = (int) e.getX();
                int y = (int) e.getY();
                Rect rect = new Rect(Math.max(0, x - FOCUS_HALF_SIZE), Math.max(0, y - FOCUS_HALF_SIZE),
                        Math.min(getWidth(), x + FOCUS_HALF_SIZE), Math.min(getHeight(), y + FOCUS_HALF_SIZE));
                return mPresenter.focus(rect);
            }
        });
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                if (mPresenter == null) {
                    return false;
                }
                int maxZoom = mPresenter.getMaxZoom();
                int zoom = Math.round(mZoom + (detector.getScaleFactor() - 1f) * maxZoom);
                zoom = Math.max(0, Math.min(maxZoom, zoom));
                if (zoom != mZoom && mPresenter.zoom(zoom)) {
                    mZoom = zoom;
                    return true;
                }
                return false;
            }
        });
    }

    public void setPusherPreenter(PusherPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        mTapDetector.onTouchEvent(event);
        return true;
    }
}
