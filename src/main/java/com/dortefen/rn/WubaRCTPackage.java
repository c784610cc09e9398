/*
 * Registers the gesture handler library with React Native: one native module bound to the
 * application context and two view managers for the gesture root and button views. Each call
 * builds new instances, and the returned lists are fixed-size views from Arrays.asList.
 */
package com.dortefen.rn;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.swmansion.gesturehandler.react.RNGestureHandlerButtonViewManager;
import com.swmansion.gesturehandler.react.RNGestureHandlerModule;
import com.swmansion.gesturehandler.react.RNGestureHandlerRootViewManager;

import java.util.Arrays;
import java.util.List;

/*
*  这里用来对RCT的第三方组件进行注册
* */
public class WubaRCTPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Arrays.<NativeModule>asList(new RNGestureHandlerModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Arrays.<ViewManager>asList(
                new RNGestureHandlerRootViewManager(),
                new RNGestureHandlerButtonViewManager());
    }
}
