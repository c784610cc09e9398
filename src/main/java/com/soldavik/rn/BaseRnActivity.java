package com.soldavik.rn;

import android.os.Bundle;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.view.base.BaseActivity;

/**
 * Base of the pages that show a React Native view: onCreate lets the page set up its native views
 * (onCreateRnView), then build mReactInstanceManager and put mReactRootView on the page (initRnView).
 * The page's lifecycle and back key are handed to mReactInstanceManager.
 */
public abstract class BaseRnActivity extends BaseActivity implements DefaultHardwareBackBtnHandler {

    protected ReactRootView mReactRootView;
    protected ReactInstanceManager mReactInstanceManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateRnView();
        initRnView();
    }

    /** Sets the layout and the page's native views. */
    protected abstract void onCreateRnView();

    /** Builds mReactInstanceManager and mReactRootView and starts the RN page. */
    protected abstract void initRnView();

    @Override
    protected void onResume() {
        super.onResume();
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostResume(this, this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostPause(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostDestroy(this);
        }
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
        }
    }

    @Override
    public void onBackPressed() {
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void invokeDefaultOnBackPressed() {
        super.onBackPressed();
    }
}
