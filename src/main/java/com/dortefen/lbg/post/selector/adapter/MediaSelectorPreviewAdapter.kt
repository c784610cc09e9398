/*
 * Supplies one ViewPager page per selected media item, each a FrameLayout holding a state view and
 * a preview view built by SDKInnerConfig.preViewAdapter. The page view itself is returned as the
 * page key, which is why isViewFromObject compares identity and destroyItem removes that view from
 * the container. The local path is preferred over the network path, and the state view replaces
 * the preview when neither path exists.
 */
package com.dortefen.lbg.post.selector.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.viewpager.widget.PagerAdapter

import com.dortefen.lbg.post.selector.config.SDKInnerConfig
import com.dortefen.lbg.post.selector.model.LbgMediaItemSelectedItemLbg
import com.dortefen.lbg.post.selector.utils.buildLayoutParams

/**
 * 图片预览Adapter
 */
class MediaSelectorPreviewAdapter(
    private val context: Context,
    private val imageList: List<LbgMediaItemSelectedItemLbg>
) : PagerAdapter() {

    override fun getCount(): Int {
        return imageList.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        if (obj is View) {
            container.removeView(obj)
        }
    }

    /**
     * Passed to loadImage as the stateUrl argument for every page.
     */
    private var errPicUrl  = "https://static.example/image/error_placeholder.png"

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val rootView = FrameLayout(context)
        val stateView = SDKInnerConfig.preViewAdapter?.buildBigImageStateView(context)
        val preView = SDKInnerConfig.preViewAdapter?.buildBigImagePreView(context)
        // The state view is added first, so the preview view added after it draws on top.
        if (stateView != null) rootView.addView(
            stateView,
            buildLayoutParams()
        )
        if (preView != null) rootView.addView(
            preView,
            buildLayoutParams()
        )
        container.addView(
            rootView,
            buildLayoutParams()
        )
        rootView.requestLayout()
        val media = imageList[position]
        // For example, an empty localPath with a set netPath loads netPath; a non-empty localPath
        // always wins.
        val url = if (TextUtils.isEmpty(media.localPath)) media.netPath else media.localPath
        // With both paths empty, only the state view is shown and nothing is loaded.
        if (TextUtils.isEmpty(url)) {
            stateView?.visibility = View.VISIBLE
            preView?.visibility = View.GONE
        } else {
            stateView?.visibility = View.GONE
            preView?.visibility = View.VISIBLE
            // Loading needs both views, so a null from either builder leaves the page without a
            // load call.
            if (preView != null && stateView != null){
                SDKInnerConfig.preViewAdapter?.loadImage(preView,stateView,url?:"", errPicUrl)
            }
        }
        return rootView
    }

}
