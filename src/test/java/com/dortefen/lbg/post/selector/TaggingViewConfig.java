package com.dortefen.lbg.post.selector;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatDialog;

import com.dortefen.lbg.post.selector.bridge.ImageSelectorPageDialogAdapter;
import com.dortefen.lbg.post.selector.bridge.ImageSelectorPreViewAdapter;
import com.dortefen.lbg.post.selector.bridge.ImageSelectorViewAdapter;
import com.dortefen.lbg.post.selector.config.IPostImageSelectorViewConfig;

/**
 * Test fixture: the host's picture views for the image selector, each tagged with the address it loads. The
 * selector builds its adapters from it once a process, so every selector test hands in this same one.
 */
public class TaggingViewConfig implements IPostImageSelectorViewConfig {

    @SuppressWarnings("unchecked")
    @Override
    public <V extends View> ImageSelectorViewAdapter<V> buildImageViewAdapter() {
        return (ImageSelectorViewAdapter<V>) new ImageSelectorViewAdapter<View>() {
            @Override
            public View buildImageView(Context context, float radius) {
                return new View(context);
            }

            @Override
            public void loadImage(View view, String url, float radius) {
                view.setTag(url);
            }
        };
    }

    // The big-image pages: each page's picture view is tagged with the address it loads.
    @SuppressWarnings("unchecked")
    @Override
    public <P extends View, S extends View> ImageSelectorPreViewAdapter<P, S> buildPreViewAdapter() {
        return (ImageSelectorPreViewAdapter<P, S>) new ImageSelectorPreViewAdapter<View, View>() {
            @Override
            public View buildBigImageStateView(Context context) {
                return new View(context);
            }

            @Override
            public View buildBigImagePreView(Context context) {
                return new View(context);
            }

            @Override
            public void loadImage(View preView, View stateView, String url, String stateUrl) {
                preView.setTag(url);
            }
        };
    }

    @Override
    public <D extends AppCompatDialog> ImageSelectorPageDialogAdapter<D> buildSelectPageDialogAdapter() {
        return null;
    }
}
