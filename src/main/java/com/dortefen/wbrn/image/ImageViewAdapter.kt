/*
 * Builds Fresco image views for the selector and loads urls into them with rounded corners. The
 * radius is applied in loadImage rather than when the view is built. http urls are loaded from the
 * network, and any other string is treated as a local file path.
 */
package com.dortefen.wbrn.image

import android.content.Context
import android.net.Uri
import com.facebook.common.util.UriUtil
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.utils.DpPxUtil
import com.dortefen.lbg.post.selector.bridge.ImageSelectorViewAdapter

class ImageViewAdapter :
    ImageSelectorViewAdapter<SimpleDraweeView> {
    override fun buildImageView(context: Context, radius: Float): SimpleDraweeView {
        return SimpleDraweeView(context)
    }

    override fun loadImage(
        view: SimpleDraweeView,
        url: String,
        radius: Float
    ) {
        // The radius is given in dp and converted to pixels, and BITMAP_ONLY rounds the decoded
        // bitmap itself.
        val roundingParams =
            RoundingParams.fromCornersRadius(DpPxUtil.dip2px(view.context, radius).toFloat())
                .setRoundingMethod(RoundingParams.RoundingMethod.BITMAP_ONLY)
        val hierarchy = GenericDraweeHierarchyBuilder(view.context.resources)
            .setRoundingParams(roundingParams).build()
        view.hierarchy = hierarchy
        if (url.startsWith("http")) {
            view.setImageURI(Uri.parse(url))
        } else {
            // A non-http string becomes a file-scheme URI with the string as its path.
            view.setImageURI(
                Uri.Builder().scheme(
                    UriUtil.LOCAL_FILE_SCHEME
                ).path(url).build(), null
            )
        }
    }

}
