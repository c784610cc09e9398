package com.soldavik.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * 由常态与按下两张图组成图标选择器
 */
public class DrawableUtil {

    public DrawableUtil(Context context) {
    }

    /** 按下或选中时显示 pressed，其余显示 normal */
    public Drawable getIconSelector(Drawable normal, Drawable pressed) {
        StateListDrawable selector = new StateListDrawable();
        selector.addState(new int[]{android.R.attr.state_pressed}, pressed);
        selector.addState(new int[]{android.R.attr.state_selected}, pressed);
        selector.addState(new int[]{}, normal);
        return selector;
    }
}
