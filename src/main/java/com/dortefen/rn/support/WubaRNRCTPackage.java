/*
 * Registers this library's React Native native modules and view managers with the bridge. It does
 * this through the base package's creation hooks and through createViewManagers. Each native
 * module is a ModuleSpec that pairs a Provider with a name. The Provider builds the module with
 * the wrapper context captured from createWubaNativeModules. The JS module hook and the Wuba view
 * manager hook both return null, so the two view managers come only from createViewManagers.
 * Whether the debug page module is listed depends on EnvironmentUtils.isDebug at the moment the
 * list is built.
 */
package com.dortefen.rn.support;

import com.facebook.react.bridge.ModuleSpec;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.dortefen.rn.base.WubaBaseReactPackage;
import com.dortefen.rn.base.WubaJavaScriptModule;
import com.dortefen.rn.base.WubaViewManager;
import com.dortefen.rn.support.module.ExtraDimensions;
import com.dortefen.rn.support.module.RCTWBFinishPage;
import com.dortefen.rn.support.module.RCTWBHttpClientHeader;
import com.dortefen.rn.support.module.WBAppTypeModule;
import com.dortefen.rn.support.module.WBAsyncUpdateModule;
import com.dortefen.rn.support.module.WBCarrierPage;
import com.dortefen.rn.support.module.WBGetToyBricks;
import com.dortefen.rn.support.module.WBInitialParams;
import com.dortefen.rn.support.module.WBPreFetchBusinessModule;
import com.dortefen.rn.support.module.WBPreloadModule;
import com.dortefen.rn.support.module.WBRNDebugPage;
import com.dortefen.rn.support.module.asyncstorage.AsyncStorageModule;
import com.dortefen.rn.support.view.LinearGradientManager;
import com.dortefen.rn.support.view.lottie.LottieAnimationViewManager;
import com.dortefen.rn.utils.EnvironmentUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

public class WubaRNRCTPackage extends WubaBaseReactPackage {

    @Override
    protected List<Class<? extends WubaJavaScriptModule>> createWubaJSModules() {
        // No JavaScript modules are declared by this package.
        return null;
    }

    @Override
    protected List<WubaViewManager> createWubaViewManagers(final ReactApplicationContextWrapper reactApplicationContext) {
        // No Wuba-typed view managers are declared here; the plain ViewManagers come from
        // createViewManagers below.
        return null;
    }

    @Override
    protected List<ModuleSpec> createWubaNativeModules(final ReactApplicationContextWrapper reactApplicationContext) {
        // Entries keep the order in which they are added. Each one pairs a Provider with the name
        // string passed as the second ModuleSpec argument.
        List<ModuleSpec> moduleSpecs = new ArrayList<>();
        // The module constructor sits inside get, so a new module instance is made each time get
        // is called, not while this list is being built.
        moduleSpecs.add(new ModuleSpec(new Provider<NativeModule>() {
            @Override
            public NativeModule get() {
                return new RCTWBFinishPage(reactApplicationContext);
            }
        }, RCTWBFinishPage.class.getName()));
        moduleSpecs.add(new ModuleSpec(new Provider<NativeModule>() {
            @Override
            public NativeModule get() {
                return new RCTWBHttpClientHeader(reactApplicationContext);
            }
        }, RCTWBHttpClientHeader.class.getName()));
        moduleSpecs.add(new ModuleSpec(new Provider<NativeModule>() {
            @Override
            public NativeModule get() {
                return new WBInitialParams(reactApplicationContext);
            }
        }, WBInitialParams.class.getName()));
        moduleSpecs.add(new ModuleSpec(new Provider<NativeModule>() {
            @Override
            public NativeModule get() {
                return new WBGetToyBricks(reactApplicationContext);
            }
        }, WBGetToyBricks.class.getName()));
        moduleSpecs.add(new ModuleSpec(new Provider<NativeModule>() {
            @Override
            public NativeModule get() {
                return new WBAsyncUpdateModule(reactApplicationContext);
            }
        }, WBAsyncUpdateModule.class.getName()));
        moduleSpecs.add(new ModuleSpec(new Provider<NativeModule>() {
            @Override
            public NativeModule get() {
                return new ExtraDimensions(reactApplicationContext);
            }
        }, ExtraDimensions.class.getName()));
        moduleSpecs.add(new ModuleSpec(new Provider<NativeModule>() {
            @Override
            public NativeModule get() {
                return new WBPreloadModule(reactApplicationContext);
            }
        }, WBPreloadModule.class.getName()));
        moduleSpecs.add(new ModuleSpec(new Provider<NativeModule>() {
            @Override
            public NativeModule get() {
                return new AsyncStorageModule(reactApplicationContext);
            }
        }, AsyncStorageModule.class.getName()));
        moduleSpecs.add(new ModuleSpec(new Provider<NativeModule>() {
            @Override
            public NativeModule get() {
                return new WBCarrierPage(reactApplicationContext);
            }
        }, WBCarrierPage.class.getName()));
        moduleSpecs.add(new ModuleSpec(new Provider<NativeModule>() {
            @Override
            public NativeModule get() {
                return new WBPreFetchBusinessModule(reactApplicationContext);
            }
        }, WBPreFetchBusinessModule.class.getName()));
        // The debug page module is added only when EnvironmentUtils.isDebug is true at the time
        // this list is built. Otherwise JS sees no such module.
        if (EnvironmentUtils.isDebug) {
            moduleSpecs.add(new ModuleSpec(new Provider<NativeModule>() {
                @Override
                public NativeModule get() {
                    return new WBRNDebugPage(reactApplicationContext);
                }
            }, WBRNDebugPage.class.getName()));
        }
        // The entries above are named by fully qualified class name, but this one uses
        // MODULE_NAME, the same string WBAppTypeModule.getName returns.
        moduleSpecs.add(new ModuleSpec(new Provider<NativeModule>() {
            @Override
            public NativeModule get() {
                return new WBAppTypeModule(reactApplicationContext);
            }
        }, WBAppTypeModule.MODULE_NAME));
        return moduleSpecs;
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // A new list and new manager instances are created on every call.
        List<ViewManager> modules = new ArrayList<>();
        modules.add(new LinearGradientManager());
        modules.add(new LottieAnimationViewManager());
        return modules;
    }
}
