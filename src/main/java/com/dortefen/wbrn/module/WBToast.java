/*
 * React Native bridge module that shows messages passed from JavaScript as toasts through the
 * shared ToastUtils helper.
 */
package com.dortefen.wbrn.module;

import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.UiThreadUtil;
import com.utils.ToastUtils;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.dortefen.rn.base.WubaReactContextBaseJavaModule;

/**
 * WBToast
 * wbrn toast
 */

public class WBToast extends WubaReactContextBaseJavaModule {

    public WBToast(ReactApplicationContextWrapper reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void show(final String msg, final int flag) {
        // Bridge methods run off the main thread, so the toast is posted to the UI thread; msg is
        // final so the Runnable can capture it.
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.showToast(msg);
            }
        });
    }

}
