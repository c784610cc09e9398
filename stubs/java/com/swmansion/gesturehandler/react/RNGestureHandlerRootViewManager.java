// Stand-in for react-native-gesture-handler 1.0.17's root view manager: a plain view group under the library's
// component name.
package com.swmansion.gesturehandler.react;

import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.views.view.ReactViewGroup;

public class RNGestureHandlerRootViewManager extends ViewGroupManager<ReactViewGroup> {

    @Override
    public String getName() {
        return "GestureHandlerRootView";
    }

    @Override
    protected ReactViewGroup createViewInstance(ThemedReactContext reactContext) {
        return new ReactViewGroup(reactContext);
    }
}
