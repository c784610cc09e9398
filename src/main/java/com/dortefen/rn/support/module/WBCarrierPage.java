/*
 * Lets JavaScript hide the loading indicator of the page hosting the bundle. dismissDelayLoading
 * uses the fragment delegate's real fragment when a delegate exists. Only without a delegate does
 * it fall back to the current fragment, and it acts on that fragment only if it implements
 * IWubaRNVector.
 */
package com.dortefen.rn.support.module;

import androidx.fragment.app.Fragment;

import com.facebook.react.bridge.ReactMethod;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.dortefen.rn.base.WubaReactContextBaseJavaModule;
import com.dortefen.rn.common.RNCommonFragmentDelegate;
import com.dortefen.rn.common.vector.IWubaRNVector;

public class WBCarrierPage extends WubaReactContextBaseJavaModule {

    public WBCarrierPage(ReactApplicationContextWrapper reactContext) {
        super(reactContext);
    }


    @ReactMethod
    public void dismissDelayLoading() {
        RNCommonFragmentDelegate fragmentDelegate = getFragmentDelegate();
        if (fragmentDelegate != null) {
            fragmentDelegate.getRealFragment().dismissLoading();
        } else {
            Fragment fragment = getFragment();
            // A null fragment, or a fragment of any other type, is silently ignored.
            if (fragment instanceof IWubaRNVector) {
                ((IWubaRNVector) fragment).dismissLoading();
            }
        }
    }
}
