/*
 * Runs the RSA service, security key and image loader initializers in that order, using the
 * context given to the constructor rather than the one passed to process. The first exception
 * stops the remaining steps, prints its stack trace and makes process return false.
 */
package com.dortefen.loginsdk.internal;

import android.content.Context;

import com.dortefen.loginsdk.login.network.security.SecurityKeys;
import com.dortefen.loginsdk.utils.ImageLoaderUtils;
import com.dortefen.uc.RsaCryptService;

public class AppInitTask implements InitStep {
    private Context context;

    public AppInitTask(Context context) {
        this.context = context;
    }

    @Override
    public boolean process(Context appContext) {
        try {
            RsaCryptService.initialize(context);
            SecurityKeys.init(context);
            ImageLoaderUtils.init(context);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }
}
