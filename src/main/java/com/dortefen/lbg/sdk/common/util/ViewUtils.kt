/*
 * Converts dp sizes to pixels using the app-wide context's screen density.
 */
package com.dortefen.lbg.sdk.common.util

import com.dortefen.lbg.sdk.common.GlobalContext

object ViewUtils {

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
     fun dp2px(dpValue: Float): Int {
        val scale = GlobalContext.getContext().resources.displayMetrics.density
        // Adding 0.5 before truncating rounds to nearest: 10dp at density 2.75 gives 28px.
        return (dpValue * scale + 0.5F).toInt()
    }

}
