package com.utils;

import android.view.View;

/**
 * View 的显示与隐藏
 */
public class ViewUtils {

    /** visible 为 true 时显示这些 View，否则 GONE；null 跳过 */
    public static void updateViewVisibility(boolean visible, View... views) {
        if (views == null) return;
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }
}
