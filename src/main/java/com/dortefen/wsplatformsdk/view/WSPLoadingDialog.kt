/*
 * A loading dialog with no title bar that dims the window behind it and ignores touches outside
 * itself. Its layout and window settings are applied in onCreate, which Dialog calls the first
 * time it is shown. show and dismiss only add a log line before the default behaviour.
 */
package com.dortefen.wsplatformsdk.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.Window
import android.view.WindowManager

import com.dortefen.wsplatformsdk.R

class WSPLoadingDialog(context: Context) : Dialog(context) {
    private val TAG: String? = WSPLoadingDialog::class.simpleName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_loading_wsp)
        window?.let {
            it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        setCanceledOnTouchOutside(false)
    }

    override fun dismiss() {
        Log.i(TAG, "dismissLoading ")
        super.dismiss()
    }

    override fun show() {
        Log.i(TAG, "show ")
        super.show()
    }
}
