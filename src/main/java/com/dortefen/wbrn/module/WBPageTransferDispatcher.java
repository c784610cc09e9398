/*
 * Opens a web page from a JSON action sent by JavaScript. The JSON is parsed to a map, and the url
 * is taken from its "content" object when one exists, otherwise from the top level. Only a url
 * starting with "http" starts CommonHybridActicity, with an empty title and a force-new flag of
 * "true". Inside "content", an isfinish of true finishes the current activity after any page has
 * been started.
 */
package com.dortefen.wbrn.module;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.ReactMethod;
import com.view.base.CommonHybridActicity;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.dortefen.rn.base.WubaReactContextBaseJavaModule;

import java.util.HashMap;
import java.util.Map;

public class WBPageTransferDispatcher extends WubaReactContextBaseJavaModule {

    private static final String TAG = WBPageTransferDispatcher.class.getSimpleName();

    public WBPageTransferDispatcher(ReactApplicationContextWrapper reactApplicationContext) {
        super(reactApplicationContext);
    }


    @ReactMethod
    public void dispatchTransferActionWithAction(String actionInfo) {
        try {
            Activity activity = getCurrentActivity();
            // Without an activity nothing can be started or finished, so the call logs and
            // returns.
            if (activity == null) {
                Log.e("WubaRN", "WBPageTransferDispatcher:dispatchTransferActionWithAction getCurrentActivity is null");
                return;
            }

            Map<String, Object> paramsObtain2 = JSONObject.parseObject(actionInfo, HashMap.class);
            // 参数放在content中
            if (paramsObtain2 != null && paramsObtain2.containsKey("content")) {
                Map params = (Map) paramsObtain2.get("content");
                if (params != null && params.containsKey("url")) {
                    String url = (String) params.get("url");
                    boolean hybridUrlForceNew = true;
                    if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                        Intent intent = CommonHybridActicity.newIntent(activity, "", url, String.valueOf(hybridUrlForceNew));
                        activity.startActivity(intent);
                    }
                }
                // Read even when there is no url, so {"content":{"isfinish":true}} just closes the
                // current page.
                if(params != null && params.containsKey("isfinish")){
                    boolean isfinish = (boolean) params.get("isfinish");
                    if(isfinish){
                        activity.finish();
                    }
                }
            } else {
                // Top-level actions have no isfinish handling, so the current page stays open.
                if (paramsObtain2 != null && paramsObtain2.containsKey("url")) {
                    String url = (String) paramsObtain2.get("url");
                    boolean hybridUrlForceNew = true;
                    if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                        Intent intent = CommonHybridActicity.newIntent(activity, "", url, String.valueOf(hybridUrlForceNew));
                        activity.startActivity(intent);
                    }
                }
            }

        } catch (Exception e) {
            // Malformed JSON, a url that is not a string or an isfinish that is not a boolean ends
            // up here and is only logged.
            Log.e(TAG, "jump", e);
        }
    }
}
