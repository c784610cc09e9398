/*
 * Exposes two bridge methods to JavaScript: one logs the render timing map sent from JS, the other
 * throws an exception on purpose.
 */
package com.dortefen.rn.support.module;

import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.dortefen.rn.WubaRN;
import com.dortefen.rn.WubaRNManager;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.dortefen.rn.base.WubaReactContextBaseJavaModule;

public class WBRNDebugPage extends WubaReactContextBaseJavaModule {

    public WBRNDebugPage(ReactApplicationContextWrapper reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void renderPageFinish(ReadableMap map) {
        WubaRNManager.getInstance().writeLog(WubaRN.class, "renderPageFinish: "+map);

        // Both timing values are read and discarded; only the log above keeps them.
        map.getDouble("execute_start");
        map.getDouble("render_finish");
    }

    @ReactMethod
    public void executeNativeCrash() throws Exception{
        throw new Exception("啊啊啊啊");
    }
}
