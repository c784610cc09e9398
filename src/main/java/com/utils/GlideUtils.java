package com.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 网络图片加载：原图、圆形、圆角、带占位图，以及作为 View 的背景
 */
public class GlideUtils {

    public static void loadNetworkImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadNetworkImageWithPlaceholder(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadNetworkCircleImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).bitmapTransform(new CropCircleTransformation(Glide.get(context).getBitmapPool())).into(imageView);
    }

    public static void loadNetworkCircleImageWithPlaceholder(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .bitmapTransform(new CropCircleTransformation(Glide.get(context).getBitmapPool())).into(imageView);
    }

    /**
     * 动图按圆形逐帧裁剪
     */
    public static void loadNetworkGifCircleImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).asGif().transformFrame(new CropCircleTransformation(Glide.get(context).getBitmapPool())).into(imageView);
    }

    /**
     * radius 为像素
     */
    public static void loadNetworkCornerImageWithPlaceholder(Context context, ImageView imageView, String url, int placeholder, int radius) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .bitmapTransform(new RoundedCornersTransformation(Glide.get(context).getBitmapPool(), radius, 0)).into(imageView);
    }

    /**
     * 指定的角圆角（radius 为像素），加载中和失败都显示占位图
     */
    public static void loadNetworkAppointCorner(Context context, ImageView imageView, String url, int radius,
                                                RoundedCornersTransformation.CornerType cornerType, int placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder)
                .bitmapTransform(new RoundedCornersTransformation(Glide.get(context).getBitmapPool(), radius, 0, cornerType))
                .into(imageView);
    }

    /**
     * 图片圆角（像素）后设为 view 的背景
     */
    public static void loadNetworkImageForBackground(final Context context, final View view, String url, int radius) {
        Glide.with(context).load(url).asBitmap().transform(new RoundedCornersTransformation(Glide.get(context).getBitmapPool(), radius, 0))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        view.setBackground(new BitmapDrawable(context.getResources(), resource));
                    }
                });
    }
}
