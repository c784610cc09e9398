/*
 * Exposes one bridge method that writes an action log from JavaScript, passing the current
 * activity and the given page, action and category names.
 */
package com.dortefen.wbrn.module;

import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.dortefen.actionlog.client.ActionLogUtils;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.dortefen.rn.base.WubaReactContextBaseJavaModule;

public class RCTWBUserLog extends WubaReactContextBaseJavaModule {

    public RCTWBUserLog(ReactApplicationContextWrapper reactContext){
        super(reactContext);
    }

    @ReactMethod
    public void statisticsWithJson(String pageType, String actionType, String cateName, ReadableArray logSequence, ReadableMap logParams) {
        // Params are passed as a HashMap, while the sequence array is passed as its toString text.
        ActionLogUtils.writeActionLogWithMap(getActivity(), pageType, actionType, cateName, logParams.toHashMap(), logSequence.toString());
    }

}
