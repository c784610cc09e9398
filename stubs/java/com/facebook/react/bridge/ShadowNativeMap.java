/*
 * Stand-in for React Native's native bridge (libreactnativejni), whose library does not load on the
 * Robolectric host: the maps and arrays that the native modules answer JS with keep their values in
 * Java. This one keeps NativeMap's class from loading the library. Named in the start's Robolectric
 * config, with the other shadows of this folder.
 */
package com.facebook.react.bridge;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeMap.class)
public class ShadowNativeMap {
    @Implementation
    protected static void __staticInitializer__() {
    }
}
