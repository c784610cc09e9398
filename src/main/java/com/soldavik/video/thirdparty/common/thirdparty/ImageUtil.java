package com.soldavik.video.thirdparty.common.thirdparty;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * 图片加载工具（Glide）：直播、录播列表的头像等
 */
public class ImageUtil {

    private static final ImageUtil mInstance = new ImageUtil();

    private ImageUtil() {
    }

    public static ImageUtil getmInstance() {
        return mInstance;
    }

    /**
     * 加载圆形图片，如主播头像
     */
    public void loadCircleImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url)
                .bitmapTransform(new CropCircleTransformation(Glide.get(context).getBitmapPool()))
                .into(imageView);
    }
}
