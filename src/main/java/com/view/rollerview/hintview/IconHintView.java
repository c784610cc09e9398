package com.view.rollerview.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * @Description: 图片指示器：当前页与其余页各用一张图
 */
public class IconHintView extends ShapeHintView {

    private final int focusResId;
    private final int normalResId;

    public IconHintView(Context context, int focusResId, int normalResId) {
        super(context);
        this.focusResId = focusResId;
        this.normalResId = normalResId;
    }

    @Override
    public Drawable makeFocusDrawable() {
        return ContextCompat.getDrawable(getContext(), focusResId);
    }

    @Override
    public Drawable makeNormalDrawable() {
        return ContextCompat.getDrawable(getContext(), normalResId);
    }
}
