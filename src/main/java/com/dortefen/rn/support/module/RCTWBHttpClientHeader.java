/*
 * Gives JavaScript the shared HTTP request headers from WubaRNManager as a JSON string through a
 * callback. The header map is fetched for a fixed URL, Accept-Encoding is removed, and the
 * remaining entries are serialised with Gson. On any exception, the callback receives the string
 * "error:" followed by the exception message.
 */
package com.dortefen.rn.support.module;

import android.content.Context;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;
import com.dortefen.rn.WubaRNManager;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.dortefen.rn.base.WubaReactContextBaseJavaModule;
import com.dortefen.rn.common.log.WubaRNLogger;

import java.util.Map;

/**
 * 将 WubaRNManager 提供的公共请求头以 JSON 字符串形式返回给 JS
 * 
 */
public class RCTWBHttpClientHeader extends WubaReactContextBaseJavaModule {

    private Context mContext;

    public RCTWBHttpClientHeader(ReactApplicationContextWrapper reactContext) {
        super(reactContext);
        this.mContext = reactContext;
    }

    @ReactMethod
    public void commonHeader(Callback successCallback) {
        try {
            Map<String, String> commonHeaders = WubaRNManager.getInstance().getCommonHeaders("http://m.portal.example");
            commonHeaders.remove("Accept-Encoding");
            successCallback.invoke(new Gson().toJson(commonHeaders));
        } catch (Exception e) {
            WubaRNLogger.e(e);
            // The same callback carries both outcomes. JS must check for the "error:" prefix to
            // tell a failure apart from header JSON.
            successCallback.invoke("error:" + e.getMessage());
        }
    }

}
