/*
 * Registers this app's business native modules with the React Native framework.
 * createWubaNativeModules builds one ModuleSpec per module, pairing a Provider that constructs the
 * module with the fully qualified name of the module's class. Every Provider captures the same
 * context wrapper that was passed in. A module is only built when its Provider's get is invoked,
 * not while the list is filled. The package contributes no JavaScript modules or view managers.
 */
package com.dortefen.wbrn.packages;

import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.NativeModule;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.dortefen.rn.base.WubaBaseReactPackage;
import com.dortefen.rn.base.WubaJavaScriptModule;
import com.dortefen.rn.base.WubaViewManager;
import com.dortefen.wbrn.WBOpenAuthSdk;
import com.dortefen.wbrn.module.HyRNToNativeAddressSelectModule;
import com.dortefen.wbrn.module.HyRNToNativeModule;
import com.dortefen.wbrn.module.HyRNToNativePhotoSelectorModule;
import com.dortefen.wbrn.module.HyRNToNativeRechargeModule;
import com.dortefen.wbrn.module.WBLoadingBar;
import com.dortefen.wbrn.module.WBLoginServiceManager;
import com.dortefen.wbrn.module.WBPageTransferDispatcher;
import com.dortefen.wbrn.module.WBPay;
import com.dortefen.wbrn.module.WBRCTCarrierViewController;
import com.dortefen.wbrn.module.WBShare;
import com.dortefen.wbrn.module.WBToast;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

/**
 * Subclass of the framework's base package; it fills in only the three create hooks below.
 */
public class WubaRNBusinessRCTPackage extends WubaBaseReactPackage {

    /**
     * Returns twelve specs in the order of the add calls below. To add a module, append another
     * spec built the same way, with a constructor that takes the wrapper.
     */
    @Override
    protected List<ModuleSpec> createWubaNativeModules(final ReactApplicationContextWrapper reactApplicationContextWrapper) {
        // A new ArrayList is made on every call, so repeated calls neither share nor accumulate
        // specs.
        List<ModuleSpec> moduleSpecs = new ArrayList<ModuleSpec>();
        // The anonymous Provider defers new WBLoadingBar until get runs, so each get call yields a
        // new instance built on the captured wrapper.
        moduleSpecs.add(new ModuleSpec(new Provider<NativeModule>() {
            @Override
            public NativeModule get() {
                return new WBLoadingBar(reactApplicationContextWrapper);
            }
        }, WBLoadingBar.class.getName()));
        moduleSpecs.add(new ModuleSpec(new Provider<NativeModule>() {
            @Override
            public NativeModule get() {
                return new WBLoginServiceManager(reactApplicationContextWrapper);
            }
        }, WBLoginServiceManager.class.getName()));
        moduleSpecs.add(new ModuleSpec(new Provider<NativeModule>() {
            @Override
            public NativeModule get() {
                return new WBPageTransferDispatcher(reactApplicationContextWrapper);
            }
        }, WBPageTransferDispatcher.class.getName()));
        moduleSpecs.add(new ModuleSpec(new Provider<NativeModule>() {
            @Override
            public NativeModule get() {
                return new WBPay(reactApplicationContextWrapper);
            }
        }, WBPay.class.getName()));
        moduleSpecs.add(new ModuleSpec(new Provider<NativeModule>() {
            @Override
            public NativeModule get() {
                // WBShare's share method shows a toast echoing the passed text.
                return new WBShare(reactApplicationContextWrapper);
            }
        }, WBShare.class.getName()));
        moduleSpecs.add(new ModuleSpec(new Provider<NativeModule>() {
            @Override
            public NativeModule get() {
                // WBToast posts each message to the UI thread before showing it.
                return new WBToast(reactApplicationContextWrapper);
            }
        }, WBToast.class.getName()));
        moduleSpecs.add(new ModuleSpec(new Provider<NativeModule>() {
            @Override
            public NativeModule get() {
                return new HyRNToNativeAddressSelectModule(reactApplicationContextWrapper);
            }
        }, HyRNToNativeAddressSelectModule.class.getName()));
        moduleSpecs.add(new ModuleSpec(new Provider<NativeModule>() {
            @Override
            public NativeModule get() {
                return new WBRCTCarrierViewController(reactApplicationContextWrapper);
            }
        }, WBRCTCarrierViewController.class.getName()));
        moduleSpecs.add(new ModuleSpec(new Provider<NativeModule>() {
            @Override
            public NativeModule get() {
                // WBOpenAuthSdk sits in com.dortefen.wbrn rather than the module package, but it is
                // registered the same way.
                return new WBOpenAuthSdk(reactApplicationContextWrapper);
            }
        }, WBOpenAuthSdk.class.getName()));

        moduleSpecs.add(new ModuleSpec(new Provider<NativeModule>() {
            @Override
            public NativeModule get() {
                // Each name comes from getName, so renaming or moving a module class changes the
                // name its spec carries.
                return new HyRNToNativeModule(reactApplicationContextWrapper);
            }
        }, HyRNToNativeModule.class.getName()));

        moduleSpecs.add(new ModuleSpec(new Provider<NativeModule>() {
            @Override
            public NativeModule get() {
                return new HyRNToNativeRechargeModule(reactApplicationContextWrapper);
            }
        }, HyRNToNativeRechargeModule.class.getName()));

        moduleSpecs.add(new ModuleSpec(new Provider<NativeModule>() {
            @Override
            public NativeModule get() {
                return new HyRNToNativePhotoSelectorModule(reactApplicationContextWrapper);
            }
        }, HyRNToNativePhotoSelectorModule.class.getName()));
        return moduleSpecs;
    }

    /**
     * 创建JavaScriptModules
     *
     * @return
     */
    @Override
    protected List<Class<? extends WubaJavaScriptModule>> createWubaJSModules() {
        // Returns null rather than a list, so this package declares no JavaScript modules.
        return null;
    }

    /**
     * 创建ViewManager
     *
     * @param reactApplicationContextWrapper
     * @return
     */
    @Override
    protected List<WubaViewManager> createWubaViewManagers(ReactApplicationContextWrapper reactApplicationContextWrapper) {
        // Likewise null, so this package registers no view managers.
        return null;
    }
}
