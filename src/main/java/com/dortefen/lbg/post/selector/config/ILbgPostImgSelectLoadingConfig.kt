/*
 * Host hook that shows and dismisses a loading animation inside a given FrameLayout container;
 * dismissing receives only the container.
 */
package com.dortefen.lbg.post.selector.config

import android.app.Activity
import android.widget.FrameLayout

interface ILbgPostImgSelectLoadingConfig {

    /**
     * 显示加载动画
     * */
    fun showLoading(activity: Activity,lbg_loading_container: FrameLayout)

    /**
     * 结束显示加载动画
     * */
    fun disMissLoading(lbg_loading_container: FrameLayout)
}
