/*
 * Lets JavaScript ask whether the host app is a release or a debug package. The answer, "release"
 * or "debug", comes through a callback and is based on WubaRNManager.isReleasePackage. The module
 * is named by MODULE_NAME, which getName returns.
 */
package com.dortefen.rn.support.module;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactMethod;
import com.dortefen.rn.WubaRNManager;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.dortefen.rn.base.WubaReactContextBaseJavaModule;

/**
 * 获取当前RN所使用的包的类型(debug包/release包)
 */
public class WBAppTypeModule extends WubaReactContextBaseJavaModule {

    /**
     * This value is also the name used when the module is registered in WubaRNRCTPackage, so both
     * places refer to this one constant.
     */
    public static final String MODULE_NAME = "WBAppType";

    private static final String PACKAGE_DEBUG = "debug";
    private static final String PACKAGE_RELEASE = "release";

    public WBAppTypeModule(ReactApplicationContextWrapper reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void getAppType(Callback callback) {
        String appType = WubaRNManager.getInstance().isReleasePackage() ? PACKAGE_RELEASE : PACKAGE_DEBUG;
        callback.invoke(appType);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }
}
