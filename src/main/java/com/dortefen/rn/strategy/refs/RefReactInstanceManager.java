/*
 * Reaches into a ReactInstanceManager by reflection: reads its private package list and invokes
 * its private context recreation with a file-based bundle loader. Each call repeats the field or
 * method lookup, so a changed field or method shows up as one of the declared reflection
 * exceptions.
 */
package com.dortefen.rn.strategy.refs;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.JSCJavaScriptExecutorFactory;
import com.facebook.react.bridge.JavaScriptExecutorFactory;
import com.dortefen.rn.common.log.WubaRNLogger;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class RefReactInstanceManager {

    private final ReactInstanceManager mReactInstanceManager;

    private RefReactInstanceManager(ReactInstanceManager reactInstanceManager) {
        mReactInstanceManager = reactInstanceManager;
    }

    public static RefReactInstanceManager wrap(ReactInstanceManager reactInstanceManager) {
        return new RefReactInstanceManager(reactInstanceManager);
    }

    public List<ReactPackage> getReactPackages() throws NoSuchFieldException, IllegalAccessException {
        Field packages = ReactInstanceManager.class.getDeclaredField("mPackages");
        packages.setAccessible(true);
        // The cast is unchecked; Field.get hands back the manager's own list object, so changes to
        // it affect the manager.
        return (List<ReactPackage>) packages.get(mReactInstanceManager);
    }

    public void attachReactRootView2Instance(ReactRootView reactRootView, CatalystInstance catalystInstance) throws NoSuchFieldException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        WubaRNLogger.d("attachReactRootView2Instance");
    }

    public void recreateReactContextInBackground(String bundlePath) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // Looks up the method on the runtime class; declared methods are not inherited, so on a
        // subclass instance that does not redeclare it this lookup throws NoSuchMethodException.
        Method method = mReactInstanceManager.getClass().getDeclaredMethod("recreateReactContextInBackground", JavaScriptExecutorFactory.class, JSBundleLoader.class);
        method.setAccessible(true);
        // A new JSC executor factory with empty strings for both arguments is made per call,
        // paired with a loader that reads the bundle from the given file path.
        method.invoke(mReactInstanceManager, new JSCJavaScriptExecutorFactory("", ""), JSBundleLoader.createFileLoader(bundlePath));
    }
}
