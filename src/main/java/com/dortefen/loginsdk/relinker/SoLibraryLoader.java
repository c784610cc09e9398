package com.dortefen.loginsdk.relinker;

import android.content.Context;

/**
 * 加载SDK自带的 so 库；加载失败抛出 UnsatisfiedLinkError，由调用方处理
 */
public final class SoLibraryLoader {

    private SoLibraryLoader() {
    }

    public static void loadLibrary(Context context, String libName, String version) {
        System.loadLibrary(libName);
    }
}
