/*
 * Base React package that gives subclasses a ReactApplicationContextWrapper instead of the raw
 * context when they build native modules and view managers. The package remembers a fragment id
 * and a bundle id and copies them onto its wrapper, whether they are set before the wrapper exists
 * or after. getNativeModules makes a new wrapper on every call. createViewManagers reuses the
 * wrapper from an earlier getNativeModules call and creates its own only when there is none.
 */
package com.dortefen.rn.base;

import android.text.TextUtils;

import com.facebook.react.LazyReactPackage;
import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.module.model.ReactModuleInfoProvider;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class WubaBaseReactPackage extends LazyReactPackage {

    /**
     * 内部保有一个ReactApplicationContext 装饰类的引用
     */
    private ReactApplicationContextWrapper mReactApplicationContextWrapper;
    /**
     * Kept here so they can be applied to wrappers created later; the fragment id defaults to 0.
     */
    private int mFragmentId;
    private String mBundleID;

    /**
     * {@inheritDoc}
     */
    @Override
    public List<ModuleSpec> getNativeModules(ReactApplicationContext reactContext) {
        // A new wrapper replaces any earlier one, so setters called afterwards reach only the
        // latest wrapper.
        mReactApplicationContextWrapper = new ReactApplicationContextWrapper(reactContext);
        mReactApplicationContextWrapper.setFragmentid(mFragmentId);
        // An empty bundle id is not copied, so the new wrapper's id stays null.
        if (!TextUtils.isEmpty(mBundleID)) {
            mReactApplicationContextWrapper.setBundleID(mBundleID);
        }
        List<ModuleSpec> nativeModules = createWubaNativeModules(mReactApplicationContextWrapper);
        // A null list from the subclass becomes an empty list.
        if (nativeModules == null) {
            return Collections.emptyList();
        }
        return nativeModules;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<ViewManager> createViewManagers(
            ReactApplicationContext reactContext) {
        // When getNativeModules ran first, its wrapper is reused and the reactContext passed here
        // is not wrapped.
        if (mReactApplicationContextWrapper == null) {
            mReactApplicationContextWrapper = new ReactApplicationContextWrapper(reactContext);
        }
        mReactApplicationContextWrapper.setFragmentid(mFragmentId);
        if (!TextUtils.isEmpty(mBundleID)) {
            mReactApplicationContextWrapper.setBundleID(mBundleID);
        }
        List<ViewManager> viewManagers = new ArrayList<>();
        List<WubaViewManager> wubaViewManagers = createWubaViewManagers(mReactApplicationContextWrapper);
        if (wubaViewManagers != null) {
            viewManagers.addAll(wubaViewManagers);
        }
        return viewManagers;
    }

    protected abstract List<Class<? extends WubaJavaScriptModule>> createWubaJSModules();

    protected abstract List<ModuleSpec> createWubaNativeModules(ReactApplicationContextWrapper reactApplicationContextWrapper);

    protected abstract List<WubaViewManager> createWubaViewManagers(ReactApplicationContextWrapper reactApplicationContextWrapper);

    @Override
    public ReactModuleInfoProvider getReactModuleInfoProvider() {
        // Builds the module info provider for this package class through LazyReactPackage's
        // reflection-based helper.
        return getReactModuleInfoProviderViaReflection(this);
    }


    public void setFragmentId(int fragmentID) {
        mFragmentId = fragmentID;
        if (mReactApplicationContextWrapper != null) {
            mReactApplicationContextWrapper.setFragmentid(fragmentID);
        }
    }

    public void setBundleID(String bundleID) {
        mBundleID = bundleID;
        // Unlike the copies made when wrappers are built, this pushes the value to an existing
        // wrapper even when it is empty.
        if (mReactApplicationContextWrapper != null){
            mReactApplicationContextWrapper.setBundleID(bundleID);
        }
    }
}
