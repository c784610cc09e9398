/*
 * React Native native module that exposes two certification calls to JavaScript. openAuthSdk
 * stores the type, link and callback, configures the shared CertifyApp with app id, user id and
 * login ticket, and starts certification; onActivityResult later turns the result into a code.
 * queryAuthList configures CertifyApp the same way and turns the returned items into an authList
 * array. A stored callback is cleared after its single invoke, because a React Native callback may
 * be invoked only once. A second call made before the first one answers replaces the stored
 * callback.
 */
package com.dortefen.wbrn;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.utils.UserUtils;
import com.dortefen.certify.CertifyApp;
import com.dortefen.certify.CertifyItem;
import com.dortefen.certify.QueryListListener;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.dortefen.rn.base.WubaReactContextBaseJavaModule;

import java.util.ArrayList;

public class WBOpenAuthSdk extends WubaReactContextBaseJavaModule {
    public static final String MODULE_NAME = "WBOpenAuthSdk";

    private String mType;
    private String mUrl;
    private Callback mOpenAuthCallback;
    private Callback mQueryAuthCallback;
    private static String APP_ID = "YOUR_CERTIFY_APP_ID";

    /**
     * Only activity results carrying this request code are answered in onActivityResult.
     */
    public static final int AUTH_REQUEST_CODE = 23000;

    private static final int TYPE_OPEN_AUTH_SDK = 0;
    private static final int TYPE_QUERY_AUTH_LIST = 1;

    public WBOpenAuthSdk(ReactApplicationContextWrapper reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void openAuthSdk(String type, String link, Callback callback) {
        // Returns without invoking the callback, so JavaScript gets no reply when there is no
        // current activity.
        if (getActivity() == null) {
            return;
        }
        mType = type;
        mUrl = link;
        mOpenAuthCallback = callback;
        doCertifySDK();
    }

    @ReactMethod
    public void queryAuthList(Callback callback) {
        // Same rule as openAuthSdk: without an activity or context the callback is never invoked.
        if (getActivity() == null || getReactApplicationContext() == null) {
            return;
        }
        mQueryAuthCallback = callback;
        doQueryAuth();
    }

    private void doQueryAuth() {
        CertifyApp certifyApp = CertifyApp.getInstance();
        String ticket = LoginClient.getTicket(getContext(), ".portal.example", "PPU");
        certifyApp.config(APP_ID, UserUtils.getUserId(getContext()), ticket);
        certifyApp.queryListStatus(getReactApplicationContext(), new QueryListListener() {
            @Override
            public void onGetList(ArrayList<CertifyItem> certifyItemList) {
                // A null list returns without invoking or clearing the callback, so JavaScript
                // waits for a later reply.
                if (mQueryAuthCallback == null || certifyItemList == null) {
                    return;
                }
                WritableArray listArray = Arguments.createArray();
                // An empty list still produces a reply, with authList as an empty array.
                if (certifyItemList.size() > 0) {
                    WritableMap itemMap;
                    for (CertifyItem item : certifyItemList) {
                        // Null entries are skipped rather than sent as empty maps.
                        if (item == null) {
                            continue;
                        }
                        itemMap = Arguments.createMap();
                        itemMap.putString("name", item.getName());
                        itemMap.putString("id", item.getId());
                        itemMap.putInt("status", item.getStatus());
                        itemMap.putString("path", item.getPath());
                        listArray.pushMap(itemMap);
                    }
                }

                WritableMap map = Arguments.createMap();
                map.putArray("authList", listArray);
                // The reply has the shape {authList: [{name, id, status, path}, ...]}.
                mQueryAuthCallback.invoke(map);
                mQueryAuthCallback = null;
            }

            @Override
            public void onError(int code, String msg) {
                // Errors are reported as an empty authList; the code and msg are not passed on to
                // JavaScript.
                if (mQueryAuthCallback != null) {
                    WritableArray listArray = Arguments.createArray();
                    WritableMap map = Arguments.createMap();
                    map.putArray("authList", listArray);
                    mQueryAuthCallback.invoke(map);
                    mQueryAuthCallback = null;
                }
            }
        });

    }

    private void doCertifySDK() {
        CertifyApp certifyApp = CertifyApp.getInstance();
        String ticket = LoginClient.getTicket(getContext(), ".portal.example", "PPU");
        certifyApp.config(APP_ID, UserUtils.getUserId(getContext()), ticket);
        // Checks the activity again because it may have gone away since openAuthSdk checked it.
        if (getActivity() != null) {
            CertifyApp.startCertify(getActivity(), mType, mUrl, new Bundle());
        }
    }

    @Override
    public void onActivityResult(Activity act, int req, int res, Intent data) {
        super.onActivityResult(act, req, res, data);
        if (req == AUTH_REQUEST_CODE && mOpenAuthCallback != null) {
            // A result of -100 becomes code 2, RESULT_CANCELED (0) becomes code 0, and any other
            // result, including RESULT_OK (-1), becomes code 1.
            if (res == -100) {
                invokeOpenAuthCallback(2);
            } else if (res == 0) {
                invokeOpenAuthCallback(0);
            } else {
                invokeOpenAuthCallback(1);
            }
        }
    }

    private void invokeOpenAuthCallback(int code) {
        if (mOpenAuthCallback != null) {
            WritableMap writableMap = Arguments.createMap();
            writableMap.putInt("code", code);
            mOpenAuthCallback.invoke(writableMap);
        }
        // Cleared even when it was already null, so a later result for the same request code is
        // ignored.
        mOpenAuthCallback = null;
    }

    @Override
    public void onHostDestroy() {
        super.onHostDestroy();
    }
}
