/*
 * A zoomable, subsampling image view that can show a picture from a remote URL or a local file
 * path. For a URL, Glide downloads the file, and the view then loads it from that file's URI. For
 * a path, the image is set only if the file exists. Otherwise the view keeps its current image.
 */
package com.dortefen.wbrn.image

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import java.io.File

class WubaScaleImageView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null): SubsamplingScaleImageView(context, attr) {
    fun setImageUrl(url: String){
        Glide.with(context)
            .load(url)
            .downloadOnly(object : SimpleTarget<File>(){
                override fun onResourceReady(
                    resource: File?,
                    glideAnimation: GlideAnimation<in File>?
                ) {
                    // A null download result leaves the current image unchanged.
                    resource?.let {
                        this@WubaScaleImageView.setImage(ImageSource.uri(Uri.fromFile(it)))
                    }
                }
            })
    }

    fun setImagePath(path: String){
        File(path).apply {
            if (exists()) {
                setImage(ImageSource.uri(Uri.fromFile(this)))
            }
        }
    }
}
