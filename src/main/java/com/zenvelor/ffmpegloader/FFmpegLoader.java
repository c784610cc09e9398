package com.zenvelor.ffmpegloader;

import android.util.Log;

public class FFmpegLoader {
    private static final String TAG = "FFmpegLoader";

    public static boolean isLoader = false;

    private static boolean loadLibraryWithCatch(String libName) {
        boolean result = true;
        try {
            System.loadLibrary(libName);
        } catch (SecurityException e) {
            result = false;
            e.printStackTrace();
        } catch (NullPointerException e) {
            result = false;
            e.printStackTrace();
        } catch (UnsatisfiedLinkError e) {
            result = false;
            e.printStackTrace();
        }
        return result;
    }

    private static boolean loadLibraryAndRetry(String libName) {
        boolean result = loadLibraryWithCatch(libName);
        if (!result) {
            result = loadLibraryWithCatch(libName);
            Log.d(TAG, new StringBuilder().append("loadLibrary: ").append(libName).append(result ? " success" : " fail").append(" sceond time.").toString());
        }
        return result;
    }

    /**
     * loads libwffmpeg.so once, retrying a single time on failure
     *
     * @throws UnsatisfiedLinkError
     * @returns true only if the library was loaded by this call; false if loading failed or it was already attempted
     */
    public static boolean loadLibrariesOnce() throws UnsatisfiedLinkError {
        boolean result = false;
        synchronized (FFmpegLoader.class) {
            if (!isLoader) {
                final String armv7neonLibName = "wffmpeg";
                result = loadLibraryAndRetry(armv7neonLibName);
                isLoader = true;
            }
        }
        return result;
    }
}
