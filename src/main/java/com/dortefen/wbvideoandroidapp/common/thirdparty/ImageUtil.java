package com.dortefen.wbvideoandroidapp.common.thirdparty;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.utils.GlideUtils;

/**
 * Image loading of the video screens, over Glide: round network pictures and animated GIF resources.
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
}
