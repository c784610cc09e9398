/*
 * Loads the native yuv library at most once per process. A failed load is logged and leaves
 * isLoader false, so a later call tries again.
 */
package com.zenvelor.yuv;

import com.zenvelor.core.util.LogUtils;

public class YUVLoader {

    public final static String TAG = "YUVLoader";

    public static boolean isLoader = false;


    public static void loadLibrariesOnce() {
        try {
            synchronized (YUVLoader.class) {
                if (!isLoader) {
                    System.loadLibrary("yuv");
                    isLoader = true;
                }
            }
        }catch (UnsatisfiedLinkError e){
            LogUtils.e(TAG,"load yuv library failed: " + e.getMessage());
        }
    }

}
