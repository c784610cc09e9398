/*
 * Bridges JavaScript to the native image selector and its category prediction. pick stores a
 * callback, adds an extendParams entry when a bundle id is found, and starts the selector on the
 * UI thread. onActivityResult later checks the selector's request and result codes, packs the
 * outcome into a map and invokes the stored callback once. fetchLocalCatePredict resolves a
 * promise with the prediction observed from LBGPostImageSelectorSDK, converted through
 * MapConvertUtil, and clearLocalCatePredict resets that prediction. pickImageCallback is the only
 * state; it is cleared after use and when the host is destroyed.
 */
package com.dortefen.wbrn.module;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableNativeArray;
import com.facebook.react.bridge.WritableNativeMap;
import com.dortefen.lbg.post.selector.LBGPostImageSelectorSDK;
import com.dortefen.lbg.post.selector.select.LbgImgSelectActivity;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.dortefen.rn.base.WubaReactContextBaseJavaModule;
import com.dortefen.wbrn.image.HYRNUtil;
import com.dortefen.wbrn.image.LBGPost;
import com.dortefen.wbrn.image.MapConvertUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class HyRNToNativePhotoSelectorModule extends WubaReactContextBaseJavaModule {

    public HyRNToNativePhotoSelectorModule(ReactApplicationContextWrapper reactContext) {
        super(reactContext);
    }

    // 保存回调的结果，在合适的时候返回给RN层
    private Callback pickImageCallback;

    @ReactMethod
    public void pick(ReadableMap readableMap, Callback callback) {
        // Each call replaces any pending callback; if the activity is null, the stored callback is
        // never invoked.
        pickImageCallback = callback;

        HashMap<String, Object> paramsMap = readableMap.toHashMap();
        // The JS map is copied into an org.json object so extendParams can be added before the
        // object is passed to the selector.
        JSONObject paramsObj = new JSONObject(paramsMap);
        final Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // 图选跳转
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    String bundleId = HYRNUtil.INSTANCE.getBundleId(getActivity());
                    if (!TextUtils.isEmpty(bundleId)) {
                        // 获取到bundleId
                        JSONObject extendParams = new JSONObject();
                        extendParams.put("image_post_busi", bundleId);
                        // extendParams is stored as a JSON string, e.g.
                        // "{"image_post_busi":"abc"}", not as a nested object.
                        paramsObj.put("extendParams", extendParams.toString());
                    }
                } catch (Exception e) {
                    // A failed bundle id lookup only skips extendParams; the selector still opens.
                    e.printStackTrace();
                }

                LBGPost.init(activity.getApplication());
                LBGPostImageSelectorSDK.startSelectImg(getActivity(), paramsObj);
            }
        });
    }

    /**
     * 解析bundleId
     *
     * @param fragment
     */
    private static String parseBundleId(Fragment fragment) throws JSONException {

        // Returns an empty string when the fragment has no arguments or no content; content that
        // is not valid JSON throws JSONException.
        String bundleid = "";

        final Bundle args = fragment.getArguments();
        if (args != null) {
            String content = args.getString("content");
            if (!TextUtils.isEmpty(content)) {
                JSONObject contentJson = new JSONObject(content);
                bundleid = contentJson.optString("bundleid", "");
            }
        }

        return bundleid;
    }

    @ReactMethod
    public void fetchLocalCatePredict(Promise promise) {
        waitPredictResult(promise);

    }

    @ReactMethod
    public void clearLocalCatePredict() {
        LBGPostImageSelectorSDK.resetPredict();
    }

    @Override
    public void onHostDestroy() {
        super.onHostDestroy();
        // Cleared so that a result arriving after the host is destroyed invokes no callback.
        pickImageCallback = null;
    }

    private void waitPredictResult(Promise promise) {
        // onChanged resolves the promise with the converted result; if the conversion throws, the
        // error is only printed and the promise is neither resolved nor rejected.
        LBGPostImageSelectorSDK.genPredictResult(new Observer<JSONObject>() {
            @Override
            public void onChanged(JSONObject resultStr) {
                try {
                    WritableNativeMap writableNativeMap = MapConvertUtil.convertJsonToMap(resultStr);
                    promise.resolve(writableNativeMap);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 原生传回的结果
     *
     * @param activity
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        super.onActivityResult(activity, requestCode, resultCode, data);
        // Results from other activities, or the selector finishing with another result code, are
        // ignored and leave the callback pending.
        if (requestCode == LbgImgSelectActivity.getREQUEST_CODE() && resultCode == LbgImgSelectActivity.getRESULT_CODE()) {
            boolean imgChanged = data.getBooleanExtra("imgChanged", false);
            boolean needCatePredict = data.getBooleanExtra("needCatePredict", false);
            ArrayList remote_image_urls = data.getStringArrayListExtra("remote_image_urls");
            WritableNativeMap retMap = new WritableNativeMap();
            // "code" carries the imgChanged flag as a boolean, not as a numeric status.
            retMap.putBoolean("code", imgChanged);
            retMap.putBoolean("needCatePredict", needCatePredict);
            // A missing URL list becomes an empty array, so "remote_image_urls" is always present
            // in the result.
            if (remote_image_urls == null) {
                remote_image_urls = new ArrayList();
            }
            WritableArray writableArray = new WritableNativeArray();
            for (String url : (ArrayList<String>)remote_image_urls) {
                writableArray.pushString(url);
            }
            retMap.putArray("remote_image_urls", writableArray);
            // The field is cleared before the invoke, since a React Native callback may run only
            // once.
            Callback callback = pickImageCallback;
            pickImageCallback = null;
            if (callback != null) {
                callback.invoke(retMap);
            }
        }
    }
}
