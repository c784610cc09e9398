/*
 * Stand-in for the loading of the live socket's native library (libaesEncrypt), which can't be had,
 * for the Robolectric host: WLiveRequestKit's static initializer loads nothing, and the Java AesUtil
 * stand-in takes the library's place. A run names this shadow in its Robolectric config.
 */
package com.zenvelor.pushrequest.api;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(WLiveRequestKit.class)
public class ShadowWLiveRequestKit {

    @Implementation
    protected static void __staticInitializer__() {
    }
}
