package com.dortefen.rn.utils;

import android.content.Context;

/**
 * 屏幕尺寸工具
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
