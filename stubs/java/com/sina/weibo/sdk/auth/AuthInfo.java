/*
 * Stand-in for the Weibo SDK's AuthInfo (the Weibo app is an outside app that can't be had here):
 * holds the app key, redirect URL and scope that WubaSetting hands to WbSdk.install.
 */
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    private final String appKey;
    private final String redirectUrl;
    private final String scope;

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
        this.appKey = appKey;
        this.redirectUrl = redirectUrl;
        this.scope = scope;
    }

}
