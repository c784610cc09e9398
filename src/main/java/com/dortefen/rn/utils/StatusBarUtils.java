package com.dortefen.rn.utils;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

/**
 * 状态栏颜色与文字模式
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    /**
     * @param color              状态栏颜色，如 "#ffffff"，为空或无法解析时不改
     * @param dark               状态栏文字为深色
     * @param isContainStatusBar 页面内容延伸到状态栏下
     */
    public static void setStatusBarMode(Activity activity, String color, boolean dark, boolean isContainStatusBar) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (isContainStatusBar) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (!TextUtils.isEmpty(color)) {
            try {
                window.setStatusBarColor(Color.parseColor(color));
            } catch (IllegalArgumentException ignore) {
            }
        }
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
