/*
 * Base class for React Native native modules that tie a module to one hosting fragment through the
 * fragment id and bundle id held by the wrapped context. The constructor registers the module for
 * host lifecycle and activity-result callbacks, and the empty overrides are default hooks that
 * subclasses may override. The lookup helpers pass the fragment id to WubaRNManager to find the
 * fragment, its delegate, the page trigger and the vector. sendEvent pushes named events to
 * JavaScript through the device event emitter.
 */
package com.dortefen.rn.base;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.LifecycleEventListener;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.dortefen.rn.IWubaRNTrigger;
import com.dortefen.rn.WubaRNManager;
import com.dortefen.rn.common.RNCommonFragmentDelegate;
import com.dortefen.rn.common.vector.IWubaRNVector;

/**
 * Subclasses are constructed with the wrapper, and its real context becomes the React context of
 * the module.
 */
public abstract class WubaReactContextBaseJavaModule extends ReactContextBaseJavaModule implements LifecycleEventListener, ActivityEventListener {
    private final ReactApplicationContextWrapper mReactApplicationContextWrapper;

    public WubaReactContextBaseJavaModule(ReactApplicationContextWrapper reactContext) {
        super(reactContext.real());
        mReactApplicationContextWrapper = reactContext;
        // Without these registrations the lifecycle and activity hooks below would never be called
        // for this module.
        getReactApplicationContext().addLifecycleEventListener(this);
        getReactApplicationContext().addActivityEventListener(this);
    }

    @Override
    public String getName() {
        // The simple class name is the name JavaScript uses to reach the module, so two subclasses
        // with the same simple name clash, and canOverrideExistingModule decides which one is
        // kept.
        return this.getClass().getSimpleName();
    }

    @Override
    public boolean canOverrideExistingModule() {
        return WubaRNManager.getInstance().canOverrideExistingModule();
    }

    @Override
    public void onHostResume() {

    }

    @Override
    public void onHostPause() {

    }

    @Override
    public void onHostDestroy() {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Nullable
    protected Activity getActivity() {
        // The activity of an attached fragment is preferred, since the current activity of the
        // React context may belong to another page. The result can be null.
        Fragment fragment = getFragment();
        if (fragment != null && fragment.isAdded()) {
            return fragment.getActivity();
        }

        return getCurrentActivity();
    }

    /**
     * 获取FragmentId
     *
     * @return
     */
    protected int getFragmentId() {
        return mReactApplicationContextWrapper.getFragmentId();
    }

    /**
     * 获取BundleId
     *
     * @return bundleId
     */
    protected String getBundleId() {
        return mReactApplicationContextWrapper.getBundleID();
    }

    /**
     * 获取RNCommonFragmentDelegate对象
     *
     * @return
     */
    @Nullable
    @Deprecated
    protected RNCommonFragmentDelegate getFragmentDelegate() {
        int fragmentId = getFragmentId();
        return WubaRNManager.getInstance().getRNCommonFragmentDelegateByFragmentId(fragmentId);
    }

    protected Fragment getFragment() {
        int fragmentId = getFragmentId();
        return WubaRNManager.getInstance().getFragment(fragmentId);
    }

    /**
     * 转发RN页面的生命周期
     *
     * @return
     */
    public IWubaRNTrigger getPageRNTrigger() {
        int fragmentId = getFragmentId();
        return WubaRNManager.getInstance().getPageRNTrigger(fragmentId);
    }

    @Nullable
    protected IWubaRNVector getWubaRNVector() {
        // The delegate path is tried first, and the fragment itself is used only when it
        // implements IWubaRNVector. Otherwise null is returned.
        RNCommonFragmentDelegate delegate = getFragmentDelegate();
        if (delegate != null) {
            return delegate.getRealFragment();
        } else {
            Fragment fragment = getFragment();
            if (fragment instanceof IWubaRNVector){
                return (IWubaRNVector)fragment;
            } else {
                return null;
            }
        }
    }

    protected ReactApplicationContext getContext() {
        return mReactApplicationContextWrapper.real();
    }


    protected void sendEvent(String eventName, WritableMap params) {
        ReactApplicationContext context = mReactApplicationContextWrapper.real();
        // This returns without sending anything when the wrapper has no real context.
        if (context == null) {
            return;
        }
        context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                .emit(eventName, params);
    }
}
