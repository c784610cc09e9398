/*
 * Wraps Android toasts so any code can show a message through the app-wide context, without
 * needing an Activity.
 */
package com.dortefen.lbg.sdk.common.util

import android.widget.Toast

import com.dortefen.lbg.sdk.common.GlobalContext

object ToastUtils {


    @JvmStatic
    @JvmOverloads
    fun showToast(msg: String, duration: Int = Toast.LENGTH_LONG) {
        Toast.makeText(GlobalContext.getContext(), msg, duration).show()
    }

    /**
     * Uses the default duration of showToast, which is Toast.LENGTH_LONG.
     */
    fun showLongToast(msg: String) {
        showToast(msg)
    }


    fun showShortToast(msg: String) {
        showToast(msg, Toast.LENGTH_SHORT)
    }
}
