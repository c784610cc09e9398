/*
 * Registers this package's native pieces with a React Native host through a base package class. It
 * supplies one native module, built only when the bridge asks for it, one view manager, and no
 * JavaScript modules.
 */
package com.soldavik.rn;

import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.NativeModule;
import com.soldavik.rn.module.RCTWBLOCOUploadDataManager;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.dortefen.rn.base.WubaBaseReactPackage;
import com.dortefen.rn.base.WubaJavaScriptModule;
import com.dortefen.rn.base.WubaViewManager;
import com.dortefen.wbrn.view.WBErrorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

public class WubaMerchantHybridRCTPackage extends WubaBaseReactPackage {

    @Override
    protected List<ModuleSpec> createWubaNativeModules(final ReactApplicationContextWrapper reactApplicationContext) {
        List<ModuleSpec> list = new ArrayList<>();
        // The Provider defers building the upload module until the bridge asks for it. The module
        // is registered under its class name.
        list.add(new ModuleSpec(new Provider<NativeModule>() {
            @Override
            public NativeModule get() {
                return new RCTWBLOCOUploadDataManager(reactApplicationContext);
            }
        }, RCTWBLOCOUploadDataManager.class.getName()));
        return list;
    }

    @Override
    protected List<WubaViewManager> createWubaViewManagers(ReactApplicationContextWrapper reactApplicationContextWrapper) {
        List<WubaViewManager> list = new ArrayList<>();
        list.add(new WBErrorView());
        return list;
    }

    @Override
    protected List<Class<? extends WubaJavaScriptModule>> createWubaJSModules() {
        // Returns null rather than an empty list, so no JavaScript module classes are declared
        // here.
        return null;
    }
}
