/*
 * Answers getString calls with ProxyManager's Android ID, whatever name is asked, and never reads
 * the resolver. Only the first call that ProxyController allows fills the cache. This class is
 * counted apart from SettingsSecureProxy because the key includes the class name.
 */
package com.soldavik.hook;

import android.content.ContentResolver;
import android.util.Log;

public class SettingSecureAndroidIdProxy {

    private static final String TAG = "HOOK:SettingSecureAndroidIdProxy";

    private static String androidId;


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
