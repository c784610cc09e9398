/*
 * Builds absolute paths in the app-private miniGap directory, which Context.getDir creates if
 * missing; getMiniGapFile appends a relative subPath.
 */
package com.dortefen.xxzl.common.kolkie;

import android.content.Context;

import java.io.File;

public class MiniGapPaths {
    public static String getMiniGapFile(Context context, String subPath) {
        final File dir = context.getDir("miniGap", Context.MODE_PRIVATE);
        return (new File(dir, subPath)).getAbsolutePath();
    }

    public static String getMiniGapDir(Context context) {
        final File dir = context.getDir("miniGap", Context.MODE_PRIVATE);
        return dir.getAbsolutePath();
    }
}
