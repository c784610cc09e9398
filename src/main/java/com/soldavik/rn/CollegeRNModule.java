/*
 * Exposes a React Native module that the JavaScript side calls when a college list item is tapped.
 * It decodes the item from a JSON string and opens a hybrid detail page configured with a title
 * bar, a close button, share data and an article URL built from the item id.
 */
package com.soldavik.rn;

import android.content.Context;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.google.gson.Gson;
import com.soldavik.activity.mycenter.BusiCollegeDetailActivity;
import com.soldavik.bean.BusiCollegeListData;
import com.view.base.BaseHybridActivity;

import java.util.HashMap;
import java.util.Map;

public class CollegeRNModule extends ReactContextBaseJavaModule {

    Context context;

    public CollegeRNModule(ReactApplicationContext reactContext, Context context) {
        super(reactContext);
        this.context = context;
    }

    @Override
    public String getName() {
        // React Native registers the module under this string, so the JavaScript side must use
        // exactly this name to reach onItemClick.
        return "CollegeRNModule";
    }

    @ReactMethod
    public void onItemClick(String msg, Callback callback) {
        // Gson returns null for a null or empty msg, so the first getter below would throw; msg
        // must be a JSON object matching BusiCollegeListData.
        BusiCollegeListData data = new Gson().fromJson(msg, BusiCollegeListData.class);
        Map<String, Object> params = new HashMap<>();
        params.put("isTitleBarShow", "true");
        params.put("title", "本地服务商学院");
        params.put("isTitleCloseShow", "true");
        params.put("shareUrl", data.getShareUrl());
        params.put("shareTitle", data.getTitle());
        params.put("url", "https://app.example/app/school/article/detail?id=" + data.getId());
        context.startActivity(BaseHybridActivity.newIntent(context, params, BusiCollegeDetailActivity.class));
    }

}
