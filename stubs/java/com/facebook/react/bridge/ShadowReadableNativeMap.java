/*
 * Stand-in for React Native's native bridge (libreactnativejni), see ShadowNativeMap: keeps
 * ReadableNativeMap's class from loading the library.
 */
package com.facebook.react.bridge;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ReadableNativeMap.class)
public class ShadowReadableNativeMap extends ShadowNativeMap {
    @Implementation
    protected static void __staticInitializer__() {
    }
}
