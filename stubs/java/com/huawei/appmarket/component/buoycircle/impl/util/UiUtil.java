/*
 * Stand-in for a helper of Huawei's HMS floating buoy SDK (outside code that no registry serves): only
 * the dp-to-pixel conversion that the buoy's badge view calls.
 */
package com.huawei.appmarket.component.buoycircle.impl.util;

import android.content.Context;

public final class UiUtil {

    private UiUtil() {
    }

    /** dp in pixels at the context's display density, rounded. */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
