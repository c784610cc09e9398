/*
 * A RelativeLayout that sizes itself either to fixed pixel bounds or to a width-to-height ratio
 * fitted inside the space its parent offers. The two modes exclude each other: setting one resets
 * the other and requests a new layout. onMeasure checks exact bounds first, then the ratio, and
 * otherwise measures as a plain RelativeLayout.
 */
package com.dortefen.lbg.post.selector.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class PreviewFrameLayout extends RelativeLayout {
    /**
     * Width divided by height; 0 turns ratio mode off.
     */
    private double mAspectRatio = 0;
    private int mExactWidth;
    private int mExactHeight;

    public PreviewFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(double ratio) {
        if (ratio < 0) {
            throw new IllegalArgumentException();
        }
        // An unchanged ratio skips the reset and relayout.
        if (mAspectRatio != ratio) {
            mAspectRatio = ratio;
            mExactHeight = 0;
            mExactWidth = 0;
            requestLayout();
        }
    }

    public void setExactBounds(int width, int height) {
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException();
        }
        // Only a real change clears the ratio and triggers layout.
        if (width != mExactWidth || height != mExactHeight) {
            mExactHeight = height;
            mExactWidth = width;
            mAspectRatio = 0;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Exact bounds win over the aspect ratio
        if (mExactWidth > 0 || mExactHeight > 0) {
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(mExactWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mExactHeight, MeasureSpec.EXACTLY));
        } else if (mAspectRatio > 0) {
            int previewWidth = View.MeasureSpec.getSize(widthSpec);
            int previewHeight = View.MeasureSpec.getSize(heightSpec);
            int hPadding = getPaddingLeft() + getPaddingRight();
            int vPadding = getPaddingTop() + getPaddingBottom();
            previewWidth -= hPadding;
            previewHeight -= vPadding;

            // True when the offered content area is wider than the ratio allows, so width is the
            // side to shrink.
            boolean widthLonger = previewWidth > previewHeight * mAspectRatio;

            if (widthLonger) {
                // Example: 1000x600 content with ratio 4/3 gives 600 * 1.333 = 800 < 1000, so
                // width becomes 800 and height stays 600; adding 0.5 before the cast rounds to
                // nearest.
                previewWidth = (int) (previewHeight * mAspectRatio + 0.5);
            } else {
                previewHeight = (int) (previewWidth / mAspectRatio + 0.5);
            }
            // Padding is added back so the ratio applies to the content area alone.
            previewHeight += vPadding;
            previewWidth += hPadding;
            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(previewWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(previewHeight, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthSpec, heightSpec);
        }
    }
}
