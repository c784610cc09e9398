/*
 * React Native bridge module whose share method, when called from JavaScript, shows a long toast
 * on the module's context with a fixed Chinese prefix followed by the passed share text.
 */
package com.dortefen.wbrn.module;

import android.widget.Toast;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactMethod;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.dortefen.rn.base.WubaReactContextBaseJavaModule;

public class WBShare extends WubaReactContextBaseJavaModule {

    public WBShare(ReactApplicationContextWrapper reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void share(String shareInfo, Callback callback) {
        Toast.makeText(getContext(), "分享待实现:传入内容:" + shareInfo, Toast.LENGTH_LONG).show();
    }

}
