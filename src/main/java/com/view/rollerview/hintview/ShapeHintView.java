package com.view.rollerview.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.view.rollerview.HintView;

/**
 * @Description: 一排图形的指示器：当前页用 makeFocusDrawable，其余用 makeNormalDrawable
 */
public abstract class ShapeHintView extends LinearLayout implements HintView {

    private ImageView[] mDots;
    private Drawable mFocusDrawable;
    private Drawable mNormalDrawable;
    private int mLastPosition = 0;

    public ShapeHintView(Context context) {
        super(context);
    }

    public abstract Drawable makeFocusDrawable();

    public abstract Drawable makeNormalDrawable();

    @Override
    public void initView(int length, int gravity) {
        removeAllViews();
        mLastPosition = 0;
        setOrientation(HORIZONTAL);
        switch (gravity) {
            case 0:
                setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                break;
            case 2:
                setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                break;
            default:
                setGravity(Gravity.CENTER);
                break;
        }
        mDots = new ImageView[length];
        mFocusDrawable = makeFocusDrawable();
        mNormalDrawable = makeNormalDrawable();
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < length; i++) {
            mDots[i] = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, 0, margin, 0);
            mDots[i].setImageDrawable(i == 0 ? mFocusDrawable : mNormalDrawable);
            addView(mDots[i], lp);
        }
    }

    @Override
    public void setCurrent(int current) {
        if (mDots == null || current < 0 || current >= mDots.length) {
            return;
        }
        if (mLastPosition < mDots.length) {
            mDots[mLastPosition].setImageDrawable(mNormalDrawable);
        }
        mDots[current].setImageDrawable(mFocusDrawable);
        mLastPosition = current;
    }
}
