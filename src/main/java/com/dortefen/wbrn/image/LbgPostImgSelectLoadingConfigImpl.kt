/*
 * Shows loading by adding a centred, wrap-content ProgressBar to the given container, and hides it
 * by emptying that container.
 */
package com.dortefen.wbrn.image

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.dortefen.lbg.post.selector.config.ILbgPostImgSelectLoadingConfig

class LbgPostImgSelectLoadingConfigImpl : ILbgPostImgSelectLoadingConfig {
    override fun showLoading(activity: Activity, lbg_loading_container: FrameLayout) {
        val progressBar = ProgressBar(activity)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        progressBar.layoutParams = params
        // Each call adds another ProgressBar, so repeated calls stack several bars in the
        // container.
        lbg_loading_container.addView(progressBar)
    }

    override fun disMissLoading(lbg_loading_container: FrameLayout) {
        // Every child of the container is removed, not only the progress bars added here.
        lbg_loading_container.removeAllViews()
    }
}
