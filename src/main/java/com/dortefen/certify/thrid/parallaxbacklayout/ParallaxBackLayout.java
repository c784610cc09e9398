package com.dortefen.certify.thrid.parallaxbacklayout;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 包住 Activity 的内容：从左边缘向右拖过三分之一宽度即关闭 Activity
 */
public class ParallaxBackLayout extends FrameLayout {

    /** 左边缘 */
    public static final int EDGE_LEFT = 0;

    private final Activity mActivity;
    private boolean mEnable;
    private float mDownX;
    private boolean mDragging;

    public ParallaxBackLayout(Activity activity) {
        super(activity);
        mActivity = activity;
    }

    public void setEnableGesture(boolean enable) {
        mEnable = enable;
    }

    /**
     * 把 Activity 当前的内容移进本布局
     */
    public void attachToActivity() {
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        if (content == null || content == this) {
            return;
        }
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    public void detach() {
        mEnable = false;
    }

    /**
     * 内容滑出并关闭 Activity；手势未启用时返回 false，由调用者自行关闭
     */
    public boolean scrollToFinishActivity(int edge) {
        if (!mEnable || mActivity.isFinishing()) {
            return false;
        }
        if (getChildCount() > 0) {
            getChildAt(0).setTranslationX(edge == EDGE_LEFT ? getWidth() : -getWidth());
        }
        mActivity.finish();
        mActivity.overridePendingTransition(0, 0);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mEnable && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDragging = mDownX < getEdgeSize();
        }
        return mDragging || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging || getChildCount() == 0) {
            return super.onTouchEvent(ev);
        }
        View content = getChildAt(0);
        float dx = Math.max(0, ev.getX() - mDownX);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(dx);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && dx > getWidth() / 3f) {
                    scrollToFinishActivity(EDGE_LEFT);
                } else {
                    content.setTranslationX(0);
                }
                break;
        }
        return true;
    }

    private float getEdgeSize() {
        return 20 * getResources().getDisplayMetrics().density;
    }
}
