/*
 * Shows a small badge as a text view whose place inside a FrameLayout parent is set by margins in
 * dp and a gravity. applyBadgeParams converts each margin from FloatWindowBadgeParams to pixels
 * and writes it back through setLayoutParams so the parent lays the badge out again.
 */
package com.huawei.appmarket.component.buoycircle.impl.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.appmarket.component.buoycircle.impl.util.UiUtil;

/**
 * 浮标小红球
 */
public final class BadgeTextView extends TextView {
    public BadgeTextView(Context context) {
        super(context, null, android.R.attr.textViewStyle);
    }

    
    public final void applyBadgeParams(FloatWindowBadgeParams params) {
        // The cast assumes the parent is a FrameLayout; layout params of any other type would fail
        // here.
        FrameLayout.LayoutParams target = (android.widget.FrameLayout.LayoutParams) getLayoutParams();
        // Before the view has layout params, e.g. before it is added to a parent, the margins are
        // left unchanged.
        if (target != null) {
            target.rightMargin = UiUtil.dpToPx(getContext(), params.getRightMargin());
            target.leftMargin = UiUtil.dpToPx(getContext(), params.getLeftMargin());
            target.topMargin = UiUtil.dpToPx(getContext(), params.getTopMargin());
            target.bottomMargin = UiUtil.dpToPx(getContext(), params.getBottomMargin());
            setLayoutParams(target);
        }
    }

    public final void setBadgeGravity(int gravity) {
        android.widget.FrameLayout.LayoutParams target = (android.widget.FrameLayout.LayoutParams) getLayoutParams();
        target.gravity = gravity;
        setLayoutParams(target);
    }
}
