/*
 * Resizes a view's layout params to a given width and the height implied by an aspect ratio, and
 * reads the screen width in pixels.
 */
package com.soldavik.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ViewAdapterUtils {
    /**
     * 指定宽度 计算高度
     */
    public static void setWidthHeightWithRatio(View view, int newWidth, final int ratioWidth, final int ratioHeight) {
        if (newWidth <= 0) {
            newWidth = view.getWidth();
        }

        // Integer math truncates: width 1080 at 16:9 gives 1080*9/16 = 607. A ratioWidth of 0
        // throws ArithmeticException.
        final int newHeight = newWidth * ratioHeight / ratioWidth;

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            layoutParams.height = newHeight;
            layoutParams.width = newWidth;
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * 获得屏幕宽度
     */
    public static int getScreenWidth(Context ctx) {
        int screenWidth = ctx.getResources().getDisplayMetrics().widthPixels;
        return screenWidth;
    }

}
