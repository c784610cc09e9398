package com.dortefen.wbvideoandroidapp.common.thirdparty;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.utils.DpPxUtil;
import com.utils.GlideUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Image loading of the video screens, over Glide: round and round-cornered network pictures and animated GIF
 * resources.
 */
public class ImageUtil {
    private static final ImageUtil INSTANCE = new ImageUtil();

    public static ImageUtil getInstance() {
        return INSTANCE;
    }

    public void loadCircleImage(Context context, ImageView imageView, String url) {
        GlideUtils.loadNetworkCircleImage(context, imageView, url);
    }

    /**
     * Plays the GIF resource gifRes in imageView, showing placeholderRes until it is decoded.
     */
    public void loadGifImage(Context context, ImageView imageView, int gifRes, int placeholderRes) {
        Glide.with(context).load(gifRes).asGif().placeholder(placeholderRes).into(imageView);
    }

    /**
     * Loads url into imageView with 4dp round corners; listener (may be null) hears how the load ended.
     */
    public void loadCornerImage(Context context, ImageView imageView, String url, RequestListener<String, GlideDrawable> listener) {
        Glide.with(context).load(url)
                .bitmapTransform(new RoundedCornersTransformation(Glide.get(context).getBitmapPool(), DpPxUtil.dip2px(context, 4), 0))
                .listener(listener).into(imageView);
    }
}
