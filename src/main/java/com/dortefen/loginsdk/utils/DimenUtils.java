package com.dortefen.loginsdk.utils;

import android.content.Context;

/**
 * dp 与像素换算
 */
public final class DimenUtils {

    private DimenUtils() {
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }
}
