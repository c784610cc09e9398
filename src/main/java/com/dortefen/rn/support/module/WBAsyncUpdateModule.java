/*
 * Passes update notifications for the current page to JavaScript and lets JS apply an update. The
 * three on* methods give the JS callback to the shared AsyncUpdateCallbackHolder together with the
 * id from getFragmentId. applyUpdate asks the current fragment's trigger to reload the bundle.
 */
package com.dortefen.rn.support.module;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactMethod;
import com.dortefen.rn.IWubaRNTrigger;
import com.dortefen.rn.WubaRNTrigger;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.dortefen.rn.base.WubaReactContextBaseJavaModule;
import com.dortefen.rn.common.asyncupdate.AsyncUpdateCallbackHolder;

public class WBAsyncUpdateModule extends WubaReactContextBaseJavaModule {

    public WBAsyncUpdateModule(ReactApplicationContextWrapper reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void onCheckForUpdate(Callback callback) {
        AsyncUpdateCallbackHolder.getInstance().onCheckForUpdate(getFragmentId(), callback, null);
    }

    @ReactMethod
    public void onUpdateReady(Callback callback) {
        AsyncUpdateCallbackHolder.getInstance().onUpdateReady(getFragmentId(), callback, null);
    }

    @ReactMethod
    public void onUpdateFailed(Callback callback) {
        AsyncUpdateCallbackHolder.getInstance().onUpdateFailed(getFragmentId(), callback, null);
    }

    @ReactMethod
    public void applyUpdate(){
        IWubaRNTrigger iWubaRNTrigger = WubaRNTrigger.get(getFragment());
        // When no trigger is found for the current fragment, the call does nothing and JS gets no
        // reply.
        if (iWubaRNTrigger != null) {
            iWubaRNTrigger.reloadBundle();
        }
    }
}
