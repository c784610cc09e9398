/*
 * Click listener that holds a ShopTrialFragment and eight of its views, captured when it is built.
 * On each click it passes all of them, plus the clicked view, to a static method of
 * ShopTrialFragment, so the click handling itself lives in the fragment.
 */
package com.soldavik.fragment.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.soldavik.utils.GuideMaskView;

public final class ShopTrialClickListener implements View.OnClickListener {
    public final ShopTrialFragment fragment;
    public final TextView textView1;
    public final ImageView imageView1;
    public final ImageView imageView2;
    public final TextView textView2;
    public final View view;
    public final ConstraintLayout constraintLayout;
    public final GuideMaskView guideMaskView;
    public final LinearLayout linearLayout;

    /**
     * Only stores the references. The handler receives them in this exact order, so the argument
     * order must match the fragment's method.
     */
    public ShopTrialClickListener(ShopTrialFragment shopTrialFragment, TextView textView1, ImageView imageView1, ImageView imageView2, TextView textView2, View view, ConstraintLayout constraintLayout, GuideMaskView guideMaskView, LinearLayout linearLayout) {
        this.fragment = shopTrialFragment;
        this.textView1 = textView1;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.textView2 = textView2;
        this.view = view;
        this.constraintLayout = constraintLayout;
        this.guideMaskView = guideMaskView;
        this.linearLayout = linearLayout;
    }

    @Override
    public final void onClick(View view) {
        // this.view is the view captured at construction, while the last argument is the view that
        // was actually clicked; the two are not interchangeable.
        ShopTrialFragment._lambda$HDmZWvIbCYh39ZmoAhX_kPJKLrQ(this.fragment, this.textView1, this.imageView1, this.imageView2, this.textView2, this.view, this.constraintLayout, this.guideMaskView, this.linearLayout, view);
    }
}
