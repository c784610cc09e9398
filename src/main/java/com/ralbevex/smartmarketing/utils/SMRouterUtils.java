/*
 * Opens a URL through HRouter when its scheme is the app's own scheme, and in a hybrid web page
 * activity for any other URL, including one with no scheme.
 */
package com.ralbevex.smartmarketing.utils;

import android.content.Context;
import android.net.Uri;

import com.view.base.CommonHybridActicity;
import com.dortefen.huangye.hrouter.HRouter;

public class SMRouterUtils {

    private static final String SCHEME = "hysjt";

    private static final String NATIVE = "native";

    private static final String WEB_PAGE = "h5page";


    public static void dealJumpUrl(Context context, String url) {
        // Any exception from parsing or navigating is caught and ignored, so a bad URL or null
        // context leaves the screen unchanged.
        try {
            Uri uri = Uri.parse(url);
            if (SCHEME.equals(uri.getScheme())) {
                HRouter.Companion.getINSTANCE().transfer(context, uri, null, 0, null, null);
            } else {
                context.startActivity(CommonHybridActicity.newIntent(context, "", url, "true", "true", "false"));
            }
        }catch (Exception e){}
    }
}
