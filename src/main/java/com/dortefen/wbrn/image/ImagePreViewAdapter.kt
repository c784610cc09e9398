/*
 * Builds the views for a full-size image preview and loads an image into them. A zoomable
 * WubaScaleImageView shows the real image and a Fresco SimpleDraweeView shows a fallback from
 * stateUrl. loadImage configures scaling, then picks a source by the url's form. An empty url goes
 * straight to the fallback. An http url is first downloaded through Glide to a file. Any other url
 * is passed to the preview directly. Only one of the two views is left visible.
 */
package com.dortefen.wbrn.image

import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.facebook.drawee.drawable.ScalingUtils
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.dortefen.lbg.meeting.lib.utils.CommonUtils
import com.dortefen.lbg.post.selector.bridge.ImageSelectorPreViewAdapter
import java.io.File
import kotlin.math.max
import kotlin.math.min

class ImagePreViewAdapter :
    ImageSelectorPreViewAdapter<WubaScaleImageView, SimpleDraweeView> {
    override fun buildBigImagePreView(context: Context): WubaScaleImageView {
        return WubaScaleImageView(context)
    }

    override fun buildBigImageStateView(context: Context): SimpleDraweeView {
        val simpleDraweeView = SimpleDraweeView(context)
        // FIT_XY stretches the fallback image to fill the view, ignoring its aspect ratio.
        val draweeHierarchy = GenericDraweeHierarchyBuilder(context.resources).setActualImageScaleType(
            ScalingUtils.ScaleType.FIT_XY
        ).build()
        simpleDraweeView.hierarchy = draweeHierarchy
        return simpleDraweeView
    }

    override fun loadImage(
        preView: WubaScaleImageView,
        stateView: SimpleDraweeView,
        url: String,
        stateUrl: String

    ) {
        val context = preView.context
        preView.setDoubleTapZoomDpi(10)
        // This starting scale type is replaced for very tall images once their size is known in
        // onImageLoaded.
        preView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_INSIDE)
        preView.setOnImageEventListener(object :
            SubsamplingScaleImageView.DefaultOnImageEventListener() {
            override fun onReady() {
            }

            // Runs once the source dimensions are known, so scale limits are computed from the
            // real image size against the screen.
            override fun onImageLoaded() {
                super.onImageLoaded()
                val imageWidth = preView.sWidth
                val imageHeight = preView.sHeight
                // This requires the preview's context to be an Activity, because the cast throws
                // otherwise.
                val screenWidth = CommonUtils.getScreenWidth(context as Activity)
                val screenHeight = CommonUtils.getScreenHeight(context as Activity)
                // Very tall images start at the top, scaled to the screen width
                if (imageWidth > screenWidth && imageHeight > screenHeight && imageHeight > imageWidth * 3) {
                    preView?.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_START)
                    // Example: on a 1080-wide screen, a 1200x4000 image exceeds 3 x 1200 = 3600 in
                    // height, so the minimum scale is 1080/1200 = 0.9, filling the width.
                    preView?.minScale = screenWidth * 1.0f / imageWidth
                } else {
                    // Despite the names, maxScale is the width ratio and minScale is the height
                    // ratio. Example: a 1080x1920 screen and a 2000x1000 image give 0.54 and 1.92.
                    val maxScale = screenWidth / imageWidth.toFloat()
                    val minScale = screenHeight / imageHeight.toFloat()
                    // The smaller ratio fits the whole image on screen, 0.54 in the example.
                    preView?.minScale = min(maxScale, minScale)
                    // The larger ratio lets the user zoom until one axis fills the screen, 1.92 in
                    // the example.
                    preView?.maxScale = max(
                        screenWidth
                                / imageWidth.toFloat(), screenHeight / imageHeight.toFloat()
                    )
                    // The image starts at the fit scale, centred on source point (0,0).
                    preView?.setScaleAndCenter(
                        min(
                            screenWidth / imageWidth.toFloat(),
                            screenHeight / imageHeight.toFloat()
                        ), PointF(0f, 0f)
                    )
                }
            }
        })
        // With no url, only the fallback from stateUrl is shown, through Fresco.
        if (TextUtils.isEmpty(url)) {
            stateView.visibility = View.VISIBLE
            stateView.setImageURI(Uri.parse(stateUrl))
            preView.visibility = View.GONE
        } else if (url.startsWith("http")) {
            // downloadOnly delivers a local file, which the subsampling view can then decode from
            // a file uri.
            Glide.with(context).load(url).downloadOnly(object : SimpleTarget<File>() {
                // On a download failure, the stateUrl image is loaded into the fallback view
                // through Glide and the preview is hidden.
                override fun onLoadFailed(e: Exception?, errorDrawable: Drawable?) {
                    super.onLoadFailed(e, errorDrawable)
                    stateView.visibility = View.VISIBLE
                    Glide.with(context).load(stateUrl).into(stateView)
                    preView.visibility = View.GONE
                }

                override fun onResourceReady(
                    resource: File?, glideAnimation: GlideAnimation<in File?>?
                ) {
                    // A null or missing file is handled the same way as a failed download.
                    if (resource != null && resource.exists()) {
                        stateView.visibility = View.GONE
                        preView.visibility = View.VISIBLE
                        preView.setImage(ImageSource.uri(Uri.fromFile(resource)))
                        preView.requestLayout()
                    } else {
                        stateView.visibility = View.VISIBLE
                        Glide.with(context).load(stateUrl).into(stateView)
                        preView.visibility = View.GONE
                    }
                }
            })
        } else {
            // Any other non-empty url is treated as a path and given to the preview's
            // setImagePath.
            preView.setImagePath(url)
        }
    }

}
