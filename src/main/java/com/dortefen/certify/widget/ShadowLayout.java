/*
 * Wraps the background the layout was inflated with in a ShadowDrawable built from XML shadow
 * attributes, installs it as the new background, and copies that drawable's padding onto the view
 * so children are laid out inside it. All of this happens once, in the three-argument constructor
 * that the other two delegate to.
 */
package com.dortefen.certify.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dortefen.certify.R;

public class ShadowLayout extends RelativeLayout {

    /**
     * Filled by ShadowDrawable.getPadding and then applied as the view's padding, so any padding
     * given in XML is replaced by it.
     */
    private Rect mShapPadding = new Rect();

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // When an attribute is absent, shadowSize falls back to 0 and the three colors to the
        // literal defaults given here; the one shadowWidth value is passed as both of the last two
        // ShadowDrawable arguments.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout, defStyleAttr, 0);
        float shadowWidth = a.getDimension(R.styleable.ShadowLayout_shadowSize, 0);
        int shadowStart = a.getColor(R.styleable.ShadowLayout_shadowStart, 0x14000000);
        int shadowCenter = a.getColor(R.styleable.ShadowLayout_shadowCenter, 0x0C000000);
        int shadowEnd = a.getColor(R.styleable.ShadowLayout_shadowEnd, 0x00000000);
        a.recycle();

        // Must be read before setBackgroundDrawable replaces it, so the original background ends
        // up inside the shadow drawable.
        Drawable background = getBackground();
        ShadowDrawable shadowDrawable = new ShadowDrawable(background, shadowStart, shadowCenter, shadowEnd, 0, shadowWidth, shadowWidth);
        setBackgroundDrawable(shadowDrawable);
        // Padding is read only after the drawable is built, because its values come from it.
        shadowDrawable.getPadding(mShapPadding);
        setPadding(mShapPadding.left, mShapPadding.top, mShapPadding.right, mShapPadding.bottom);
    }
}
