/*
 * Reports a cloud-play device when either Build.PRODUCT or Build.DEVICE equals "haima_cloudplay"
 * exactly.
 */
package com.dortefen.xxzl.fingerprint.environment;

import android.os.Build;

public class CloudPlayDetector {
    public static boolean isCloudPlay() {
        String product = Build.PRODUCT;
        String device = Build.DEVICE;
        return "haima_cloudplay".equals(product)||"haima_cloudplay".equals(device);
    }
}
