package com.dortefen.certify.util;

import android.content.Context;

public class Utils {

    /**
     * dp 转 px
     */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
