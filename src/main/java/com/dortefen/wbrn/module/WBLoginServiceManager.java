/*
 * Bridge module whose show method only displays a long toast with a fixed text, using the module's
 * context; nothing else happens and nothing is returned to JavaScript.
 */
package com.dortefen.wbrn.module;

import android.widget.Toast;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactMethod;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.dortefen.rn.base.WubaReactContextBaseJavaModule;

public class WBLoginServiceManager extends WubaReactContextBaseJavaModule {

    public WBLoginServiceManager(ReactApplicationContextWrapper reactContext) {
        super(reactContext);
    }

    @SuppressWarnings("unused")
    @ReactMethod
    public void show(Callback callback) {
        Toast.makeText(getContext(), "登录待实现", Toast.LENGTH_LONG).show();
    }

}
