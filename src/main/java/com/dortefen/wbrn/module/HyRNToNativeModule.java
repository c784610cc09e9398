/*
 * Forwards a tracking event from JavaScript to WMDAUtils.rnPoints, merging the page and action
 * types into the property map.
 */
package com.dortefen.wbrn.module;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.facebook.react.bridge.ReactMethod;
import com.utils.maidian.WMDAUtils;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.dortefen.rn.base.WubaReactContextBaseJavaModule;

import java.util.HashMap;
import java.util.Map;

public class HyRNToNativeModule extends WubaReactContextBaseJavaModule {

    public HyRNToNativeModule(ReactApplicationContextWrapper reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void writeWMDALog(String pageTypeStr, String actionTypeStr, Integer postTypeInt, String propertyStr) {
        // A null postTypeInt ends the call without sending anything.
        if(postTypeInt == null){
            //参数错误
            return;
        }

        Map<String, String> propertyMap = null;
        try {
            //fastjson解析带有范型的
            propertyMap = JSON.parseObject(propertyStr, new TypeReference<Map<String, String>>() {});
        } catch (Exception ignored){
        }
        // If propertyStr is null or cannot be parsed, an empty map is used instead, so the event
        // is still sent.
        if(propertyMap == null){
            propertyMap = new HashMap<>(2);
        }
        // These puts override same-named keys from propertyStr: {"pageType":"x","k":"v"} with
        // pageTypeStr "home" becomes {pageType: home, k: v, actionType: actionTypeStr}.
        propertyMap.put("pageType", pageTypeStr);
        propertyMap.put("actionType", actionTypeStr);
        WMDAUtils.rnPoints(postTypeInt.longValue(),getActivity(),propertyMap);
    }
}
