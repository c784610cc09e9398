package com.view.rollerview.hintview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * @Description: 圆点指示器：当前页一种颜色，其余一种颜色
 */
public class ColorPointHintView extends ShapeHintView {

    private final int focusColor;
    private final int normalColor;

    public ColorPointHintView(Context context, int focusColor, int normalColor) {
        super(context);
        this.focusColor = focusColor;
        this.normalColor = normalColor;
    }

    @Override
    public Drawable makeFocusDrawable() {
        return point(focusColor);
    }

    @Override
    public Drawable makeNormalDrawable() {
        return point(normalColor);
    }

    private Drawable point(int color) {
        GradientDrawable dot = new GradientDrawable();
        dot.setColor(color);
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        dot.setCornerRadius(size / 2f);
        dot.setSize(size, size);
        return dot;
    }
}
