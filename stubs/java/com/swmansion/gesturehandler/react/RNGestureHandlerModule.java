// Stand-in for react-native-gesture-handler 1.0.17's native module: it registers under the library's module
// name so that pages which require it find it; it recognises no gestures.
package com.swmansion.gesturehandler.react;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class RNGestureHandlerModule extends ReactContextBaseJavaModule {

    public RNGestureHandlerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNGestureHandlerModule";
    }
}
