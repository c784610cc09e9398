package com.soldavik.video.thirdparty.common.thirdparty;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.utils.GlideCircleTransform;

import jp.wasabeef.glide.transformations.BlurTransformation;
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

    /**
     * 加载圆形图片，加载中与失败时显示 placeholder 图
     */
    public void loadCircleImage(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .bitmapTransform(new CropCircleTransformation(Glide.get(context).getBitmapPool()))
                .into(imageView);
    }

    /**
     * 加载图片：placeholder 为加载中显示的图（可为 null），centerCrop 为 true 时裁满控件
     */
    public void loadImage(Context context, ImageView imageView, String url, Drawable placeholder, boolean centerCrop) {
        DrawableRequestBuilder<String> request = Glide.with(context).load(url);
        if (placeholder != null) {
            request = request.placeholder(placeholder);
        }
        if (centerCrop) {
            request = request.centerCrop();
        }
        request.into(imageView);
    }

    /**
     * 加载带白边的圆形头像，如直播间观众头像
     */
    public void loadCircleImageWithWhiteBorder(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url)
                .transform(new GlideCircleTransform(context, 1, Color.WHITE))
                .into(imageView);
    }

    /**
     * 加载高斯模糊的图片，如直播加载时的封面占位
     */
    public void loadBlurImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url)
                .bitmapTransform(new BlurTransformation(context, Glide.get(context).getBitmapPool()))
                .into(imageView);
    }
}
