/*
 * Loads a native library when the class is initialised and exposes native calls that allocate and
 * free buffers by size, returned as an Object.
 */
package com.zenvelor.core;

import com.zenvelor.core.util.LogUtils;

public class NativeBuffer {
    static {
        loadLibrary();
    }
    private static final String NAME = "NativeBuffer";
    public static void loadLibrary() {
        try {
            System.loadLibrary("wb_nativebuffer");
        }catch (UnsatisfiedLinkError e) {
            LogUtils.d(NAME, e.getMessage() + "--load nativebuffer library failed");
        }
    }
    public static native Object allocateNativeBuffer(long size);
    public static native void freeNativeBuffer(Object buffer);
}
