package com.soldavik.dreamtobe.kpswitch.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.soldavik.dreamtobe.kpswitch.IPanelConflictLayout;
import com.soldavik.dreamtobe.kpswitch.IPanelHeightTarget;

/**
 * The panel under a chat input (emotions, functions) that takes the place of the soft keyboard: it is
 * given the keyboard's height, so that switching between the two doesn't move the screen.
 */
public class KPSwitchPanelLinearLayout extends LinearLayout implements IPanelHeightTarget, IPanelConflictLayout {
    private boolean mKeyboardShowing;
    private boolean mIgnoreRecommendHeight;

    public KPSwitchPanelLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onKeyboardShowing(boolean isShowing) {
        mKeyboardShowing = isShowing;
        if (isShowing) {
            handleHide();
        }
    }

    @Override
    public void refreshHeight(int keyboardHeight) {
        if (mIgnoreRecommendHeight || keyboardHeight <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null && params.height != keyboardHeight) {
            params.height = keyboardHeight;
            requestLayout();
        }
    }

    @Override
    public void handleShow() {
        setVisibility(VISIBLE);
    }

    @Override
    public void handleHide() {
        setVisibility(GONE);
    }

    @Override
    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public boolean isKeyboardShowing() {
        return mKeyboardShowing;
    }

    @Override
    public void setIgnoreRecommendHeight(boolean ignore) {
        mIgnoreRecommendHeight = ignore;
    }
}
