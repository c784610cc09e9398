/*
 * Stand-in for React Native's native bridge (libreactnativejni), see ShadowNativeMap: keeps
 * NativeArray's class from loading the library.
 */
package com.facebook.react.bridge;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeArray.class)
public class ShadowNativeArray {
    @Implementation
    protected static void __staticInitializer__() {
    }
}
