package com.dortefen.certify.util;

import android.view.View;
import android.view.Window;

public class StatusBarHelper {

    /**
     * dark 为 true 时状态栏文字、图标用深色（浅色状态栏），false 时恢复浅色文字
     */
    public static void setDarkStatusDarkMode(Window window, boolean dark) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
