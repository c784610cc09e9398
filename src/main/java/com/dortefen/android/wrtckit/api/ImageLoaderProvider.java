package com.dortefen.android.wrtckit.api;

import android.graphics.Bitmap;

/**
 * 由接入方提供的图片加载（头像等）
 */
public interface ImageLoaderProvider {

    /**
     * 加载图片，结果通过 imageListener 返回
     *
     * @param url           图片地址
     * @param imageListener 回调
     */
    void loadImage(String url, ImageListener imageListener);

    interface ImageListener {
        /**
         * @param bitmap      加载到的图片
         * @param isImmediate 是否为缓存中立即返回的结果
         */
        void onResponse(Bitmap bitmap, boolean isImmediate);

        void onError();
    }
}
