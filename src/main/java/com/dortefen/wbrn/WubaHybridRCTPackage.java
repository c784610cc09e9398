/*
 * Registers the native modules and the view manager that this React Native package supplies to its
 * host. createWubaNativeModules wraps each module in a ModuleSpec that holds a Provider and the
 * module's class name, so a module object is built only when get() is called. Every module is
 * built with the same context wrapper that was passed in. Only one view manager is listed, and no
 * JavaScript modules are declared.
 */
package com.dortefen.wbrn;

import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.NativeModule;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.dortefen.rn.base.WubaBaseReactPackage;
import com.dortefen.rn.base.WubaJavaScriptModule;
import com.dortefen.rn.base.WubaViewManager;
import com.dortefen.wbrn.module.RCTWBCustomDialogManager;
import com.dortefen.wbrn.module.RCTWBPhotoSelector;
import com.dortefen.wbrn.module.RCTWBUserLog;
import com.dortefen.wbrn.module.ResultManager;
import com.dortefen.wbrn.module.WBBuglyManager;
import com.dortefen.wbrn.view.WBErrorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

public class WubaHybridRCTPackage extends WubaBaseReactPackage {

    @Override
    protected List<ModuleSpec> createWubaNativeModules(final ReactApplicationContextWrapper reactApplicationContext) {
        List<ModuleSpec> modules = new ArrayList<>();

        // Each anonymous Provider captures the final reactApplicationContext parameter, and each
        // call to get() constructs a new module instance bound to it.
        modules.add(new ModuleSpec(new Provider<NativeModule>() {
            @Override
            public NativeModule get() {
                return new WBBuglyManager(reactApplicationContext);
            }
        }, WBBuglyManager.class.getName()));

        modules.add(new ModuleSpec(new Provider<NativeModule>() {
            @Override
            public NativeModule get() {
                return new ResultManager(reactApplicationContext);
            }
        }, ResultManager.class.getName()));

        modules.add(new ModuleSpec(new Provider<NativeModule>() {
            @Override
            public NativeModule get() {
                return new RCTWBCustomDialogManager(reactApplicationContext);
            }
        }, RCTWBCustomDialogManager.class.getName()));
        modules.add(new ModuleSpec(new Provider<NativeModule>() {
            @Override
            public NativeModule get() {
                return new RCTWBPhotoSelector(reactApplicationContext);
            }
        }, RCTWBPhotoSelector.class.getName()));
        modules.add(new ModuleSpec(new Provider<NativeModule>() {
            @Override
            public NativeModule get() {
                return new RCTWBUserLog(reactApplicationContext);
            }
        }, RCTWBUserLog.class.getName()));
        return modules;
    }

    @Override
    protected List<WubaViewManager> createWubaViewManagers(ReactApplicationContextWrapper reactApplicationContextWrapper) {
        List<WubaViewManager> views = new ArrayList<>();
        // Unlike the native modules, the error view manager is constructed here at once rather
        // than through a Provider.
        views.add(new WBErrorView());
        return views;
    }

    @Override
    protected List<Class<? extends WubaJavaScriptModule>> createWubaJSModules() {
        // Returns null, not an empty list, to mean no JavaScript modules, so whatever consumes
        // this list has to handle null.
        return null;
    }

}
