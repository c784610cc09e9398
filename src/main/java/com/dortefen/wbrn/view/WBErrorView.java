/*
 * React Native view manager whose views are ImageViews that all show the same server-error
 * drawable, set when each view is created.
 */
package com.dortefen.wbrn.view;

import android.widget.ImageView;

import com.facebook.react.uimanager.ThemedReactContext;
import com.dortefen.rn.base.WubaViewManager;
import com.dortefen.wbrn.R;

public class WBErrorView extends WubaViewManager<ImageView> {


    @Override
    protected ImageView createViewInstance(ThemedReactContext reactContext) {
        // Built on the themed React context so the view resolves resources with that context's
        // theme.
        ImageView imageView = new ImageView(reactContext);
        imageView.setImageResource(R.drawable.loadingweb_servererror);
        return imageView;
    }
}
