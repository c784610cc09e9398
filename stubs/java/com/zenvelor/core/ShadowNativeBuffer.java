/*
 * Stand-in for the video SDK's native buffer library (libwb_nativebuffer), which can't be had, for the
 * Robolectric host: a buffer is a direct ByteBuffer of the asked size in the platform's byte order, which the
 * garbage collector frees once it is let go. Named in src/test/resources/robolectric.properties.
 */
package com.zenvelor.core;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@Implements(NativeBuffer.class)
public class ShadowNativeBuffer {

    @Implementation
    protected static Object allocateNativeBuffer(long size) {
        return ByteBuffer.allocateDirect((int) size).order(ByteOrder.nativeOrder());
    }

    @Implementation
    protected static void freeNativeBuffer(Object buffer) {
    }
}
