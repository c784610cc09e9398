/*
 * Shows and hides loading indicators when JavaScript asks. execute takes a cmd of "show" or "hide"
 * and a type of "block" or "nonblock". "block" is a modal ShapeLoadingDialog driven on the UI
 * thread, and "nonblock" is the hosting fragment's own loading view. The dialog is created on the
 * first blocking show and reused until onHostDestroy dismisses and drops it. Any other cmd or type
 * does nothing.
 */
package com.dortefen.wbrn.module;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.view.loadview.ShapeLoadingDialog;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.dortefen.rn.base.WubaReactContextBaseJavaModule;
import com.dortefen.rn.common.RNCommonFragmentDelegate;
import com.dortefen.rn.common.vector.IWubaRNVector;

public class WBLoadingBar extends WubaReactContextBaseJavaModule {
    /**
     * Built with the activity current at the first blocking show and null until then.
     */
    private ShapeLoadingDialog mRequestLoaidngDialog;

    @Override
    public void onHostDestroy() {
        super.onHostDestroy();
        if (mRequestLoaidngDialog != null && mRequestLoaidngDialog.isShowing()) {
            mRequestLoaidngDialog.dismiss();
        }
        // Dropping the reference lets the next show build a dialog for the new activity.
        mRequestLoaidngDialog = null;
    }

    public WBLoadingBar(ReactApplicationContextWrapper reactApplicationContext) {
        super(reactApplicationContext);
    }


    @ReactMethod
    public void execute(ReadableMap map) {

        String cmd = map.getString("cmd");
        String type = map.getString("type");

        // Checked before both branches because each one needs the activity or its fragment.
        if (getActivity() == null) {
            LOGGER.e("WubaRN", "getActivity is null;");
            return;
        }

        if (TextUtils.equals(cmd, "show")) {
            if (TextUtils.equals(type, "block")) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Rechecked inside the runnable because the activity can finish between
                        // posting and running.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }
                        if (mRequestLoaidngDialog == null) {
                            mRequestLoaidngDialog = new ShapeLoadingDialog(getActivity());
                        }
                        mRequestLoaidngDialog.show();
                    }
                });
            }

            if (TextUtils.equals(type, "nonblock")) {
                // Unlike the blocking branch, this call is made on the thread execute runs on; a
                // fragment delegate, when present, takes priority over the plain fragment.
                RNCommonFragmentDelegate delegate = getFragmentDelegate();
                if (delegate != null) {
                    delegate.getRealFragment().showLoading();
                } else {
                    Fragment fragment = getFragment();
                    if (fragment != null && fragment instanceof IWubaRNVector) {
                        IWubaRNVector wubaRNVector = (IWubaRNVector) fragment;
                        wubaRNVector.showLoading();
                    }
                }
            }
        }

        if (TextUtils.equals(cmd, "hide")) {
            if (TextUtils.equals(type, "block")) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A hide before any show finds no dialog and does nothing.
                        if (mRequestLoaidngDialog != null) {
                            mRequestLoaidngDialog.dismiss();
                        }
                    }
                });
            }

            if (TextUtils.equals(type, "nonblock")) {
                RNCommonFragmentDelegate delegate = getFragmentDelegate();
                if (delegate != null) {
                    delegate.getRealFragment().dismissLoading();
                } else {
                    Fragment fragment = getFragment();
                    if (fragment != null && fragment instanceof IWubaRNVector) {
                        IWubaRNVector wubaRNVector = (IWubaRNVector) fragment;
                        wubaRNVector.dismissLoading();
                    }
                }
            }
        }
    }
}
