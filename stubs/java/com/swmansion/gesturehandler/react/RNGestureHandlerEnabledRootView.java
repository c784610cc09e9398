// Stand-in for react-native-gesture-handler 1.0.17 (npm ships it as Java sources only, no registry serves an
// artifact): the root view that its gesture orchestrator would hook; here a plain ReactRootView.
package com.swmansion.gesturehandler.react;

import android.content.Context;

import com.facebook.react.ReactRootView;

public class RNGestureHandlerEnabledRootView extends ReactRootView {

    public RNGestureHandlerEnabledRootView(Context context) {
        super(context);
    }
}
