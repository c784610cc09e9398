/*
 * Wraps a CatalystInstance so a JS bundle file can be loaded into it through
 * CatalystInstanceImpl's non-public loadScriptFromFile, called by reflection.
 */
package com.dortefen.rn.strategy.refs;

import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.CatalystInstanceImpl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class RefCalatystInstance {

    private final CatalystInstance mCatalystInstance;

    private RefCalatystInstance(CatalystInstance catalystInstance) {
        mCatalystInstance = catalystInstance;
    }

    public static RefCalatystInstance wrap(CatalystInstance catalystInstance) {
        return new RefCalatystInstance(catalystInstance);
    }

    public void loadScriptFromFile(String bundlePath) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
        // The method is looked up again on every call, so a missing or differently typed method in
        // the React Native build in use surfaces as NoSuchMethodException.
        Method loadScript = CatalystInstanceImpl.class.getDeclaredMethod("loadScriptFromFile", String.class, String.class, boolean.class);
        loadScript.setAccessible(true);
        // The bundle path fills both String parameters, and the boolean is always false.
        loadScript.invoke(mCatalystInstance, bundlePath, bundlePath, false);
    }
}
