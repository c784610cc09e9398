/*
 * Stand-in for React Native's native bridge (libreactnativejni), see ShadowNativeMap: keeps
 * ReadableNativeArray's class from loading the library.
 */
package com.facebook.react.bridge;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ReadableNativeArray.class)
public class ShadowReadableNativeArray extends ShadowNativeArray {
    @Implementation
    protected static void __staticInitializer__() {
    }
}
