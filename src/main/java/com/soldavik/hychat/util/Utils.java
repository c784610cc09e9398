package com.soldavik.hychat.util;

import android.content.Context;

/**
 * Unit conversions of the chat screens.
 */
public class Utils {

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
