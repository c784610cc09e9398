/*
 * Returns ProxyManager's Android ID for every getString call, ignoring both the resolver and the
 * name. The ID is fetched once, on the first call ProxyController allows under this class's own
 * key. If that fetch yields null, null is returned from then on.
 */
package com.soldavik.hook;

import android.content.ContentResolver;
import android.util.Log;

public class SettingsSecureProxy {

    private static final String TAG = "HOOK:SettingsSecureProxy";

    private static String androidId = null;

    public static String getString(ContentResolver resolver, String name) {
        Log.d(TAG, "getString");
        if (androidId == null) {
            String currentMethodPath = ProxyController.getCurrentMethodPath();
            boolean can = ProxyController.proxyEnable(currentMethodPath);
            if (can) {
                Log.d(TAG, "androidId===》初始化");
                androidId = ProxyManager.getInstance().getPhoneId();
            }
        }
        return androidId;
    }

}
