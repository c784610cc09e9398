/*
 * Forwards every call to WSPCaptchaClient: init and setConsoleLogEnable go through its Companion,
 * while the two token methods use its shared getInstance() object, so a token value is looked up
 * with the key that getWSPTokenKey returns.
 */
package com.dortefen.xxzl.backupgrabplugin;

import android.content.Context;

import com.dortefen.wsplatformsdk.WSPCaptchaClient;

public class WSPCaptcha {
    public void init(Context context) {
        WSPCaptchaClient.Companion.initClient(context);
    }

    public String getWSPTokenKey() {
        return WSPCaptchaClient.getInstance().getWSPTokenKey();
    }

    public String getWSPTokenValue(String wspTokenKey) {
        return WSPCaptchaClient.getInstance().getWSPTokenValue(wspTokenKey);
    }

    public void setConsoleLogEnable(boolean consoleLogEnable) {
        WSPCaptchaClient.Companion.setConsoleLogEnable(consoleLogEnable);
    }
}
