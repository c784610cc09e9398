/*
 * Hosts an inflated rotating loading view and ties its animation to visibility: VISIBLE starts it,
 * while GONE and INVISIBLE stop it. The layout also consumes every touch so that input does not
 * reach views beneath it.
 */
package com.dortefen.rn.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortefen.rn.R;

public class WubaRNNativeLoadingLayout extends RelativeLayout implements IWubaRNLoadingAnimation {

    private static final int STYLE_ROTATING_CIRCLE = 0x01;

    private IWubaRNLoadingAnimation mRotateLoadingView;
    private int mAnimationStyle = STYLE_ROTATING_CIRCLE;

    public WubaRNNativeLoadingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // With null attrs from the one-argument constructor, the default rotating-circle style
        // applies.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WubaRNNativeLoadingLayout);
        mAnimationStyle = a.getInt(R.styleable.WubaRNNativeLoadingLayout_WubaRNNativeLoadingStyle, STYLE_ROTATING_CIRCLE);
        a.recycle();
        initView(context);
    }

    public WubaRNNativeLoadingLayout(Context context) {
        this(context, null);
    }

    public WubaRNNativeLoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View loadingView;
        // Passing this as parent with attachToRoot false lets XML layout params resolve for a
        // RelativeLayout before addView attaches it.
        loadingView = inflater.inflate(R.layout.rn_native_loading_view, this, false);
        // The view with this id must implement IWubaRNLoadingAnimation, or the cast throws
        // ClassCastException.
        mRotateLoadingView = (IWubaRNLoadingAnimation) loadingView.findViewById(R.id.rn_rotate_view);
        addView(loadingView);
    }

    @Override
    public void startAnimation() {
        mRotateLoadingView.startAnimation();
    }

    @Override
    public void stopAnimation() {
        mRotateLoadingView.stopAnimation();
    }

    public void setText(String text){}

    /**
     * Each call builds a new TextView that is never added to this layout.
     */
    public TextView getTextView(){
        return new TextView(getContext());
    }



    @Override
    public void setVisibility(int visibility) {
        // Visibility is applied first, then the animation follows; values outside the three cases
        // change only visibility.
        super.setVisibility(visibility);
        switch (visibility){
            case View.GONE:
            case View.INVISIBLE:
                stopAnimation();
                break;
            case View.VISIBLE:
                startAnimation();
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true swallows every touch on the panel.
        return true;
    }
}
