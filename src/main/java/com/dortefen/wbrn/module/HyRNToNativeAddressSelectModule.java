/*
 * Lets JavaScript open the native map address picker and receive the chosen place through a
 * callback. addressSelect stores the callback, requires the current activity to implement
 * IRNInitialInterface, reads an optional city name from the JSON params and runs startJump on the
 * main thread. startJump configures and launches LBGMapCoreSDK; when the picker returns OK, it
 * turns the JSON result into a nested map and invokes the stored callback once. The callback and
 * the city name live in fields, so each call replaces the previous callback, and a city name set
 * by one call stays in effect for later calls.
 */
package com.dortefen.wbrn.module;

import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.google.gson.Gson;
import com.mapcore.HyMapCorePermissionConfig;
import com.dortefen.lbg.base.LBGMapCoreSDK;
import com.dortefen.lbg.base.MapCoreSDKConfig;
import com.dortefen.lbg.base.MapCoreSDKConfigBuilder;
import com.dortefen.lbg.bean.BackToRnBean;
import com.dortefen.lbg.listener.OnActivityFinishResultListener;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.dortefen.rn.base.WubaReactContextBaseJavaModule;
import com.dortefen.rn.common.IRNInitialInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * rn 调用原生地图选址
 * 选址结果返回给rn层
 */
public class HyRNToNativeAddressSelectModule extends WubaReactContextBaseJavaModule {

    /**
     * Fallback city passed to the picker; once a call supplies a non-empty cityName, that value
     * replaces this one for all later calls on the same module instance.
     */
    String mCityName = "北京市";

    public HyRNToNativeAddressSelectModule(ReactApplicationContextWrapper reactContext) {
        super(reactContext);
    }

    /**
     * Held until the picker returns OK; it is not invoked on cancel, on null result data, or when
     * addressSelect returns early.
     */
    private Callback mPickCallback;

    @ReactMethod
    public void addressSelect(String params, final Callback resultCallback) {
        mPickCallback = resultCallback;
        Log.e("dev params== ", params);
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof IRNInitialInterface) {
            LBGMapCoreSDK.init(getActivity());
        } else {
            return;
        }

        // params must be a JSON object and cityName must be a string; an empty or missing cityName
        // keeps the current mCityName.
        Map map = JSONObject.parseObject(params, HashMap.class);
        if (map.containsKey("cityName")) {
            String cityName = (String) map.get("cityName");
            if (!TextUtils.isEmpty(cityName)) mCityName = cityName;
        }
        Log.e("dev mCityName== ", mCityName);

        //线程切换
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // React methods normally run on the native modules thread, so startJump is posted to
            // the UI thread before it starts the picker activity.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    startJump();
                }
            });
        } else {
            // 主线程
            startJump();
        }
    }

    private void startJump() {

        LBGMapCoreSDK.init(getActivity());

        MapCoreSDKConfig config = MapCoreSDKConfigBuilder.newBuilder()
                .setPermissionConfig(HyMapCorePermissionConfig.class)//权限适配层配置
                .setCityName(mCityName)
                .build();
        LBGMapCoreSDK.startMapCore(getActivity(), config, new OnActivityFinishResultListener() {
            @Override
            public void onResultOK(Intent data) {
                if (data == null) {
                    return;
                }

                WritableMap retMap = new WritableNativeMap();
                WritableMap backToRnMap = new WritableNativeMap();

                String backToRnBeanStr = data.getStringExtra("backToRnBean");
                // The result arrives as a JSON string in the backToRnBean extra and is parsed with
                // Gson into BackToRnBean.
                BackToRnBean bean = new Gson().fromJson(backToRnBeanStr, BackToRnBean.class);
                String msg = bean.getMsg();
                Integer code = bean.getCode();

                // A missing data block still yields a "data" entry, holding an empty map.
                BackToRnBean.DataDTO dataDTO = bean.getData();
                if (dataDTO != null) {
                    String city = dataDTO.getCity();

                    String address = dataDTO.getAddress();
                    String name = dataDTO.getName();
                    String uid = dataDTO.getUid();
                    Double latitude = dataDTO.getLatitude();
                    Double longitude = dataDTO.getLongitude();

                    String province = dataDTO.getProvince();
                    String district = dataDTO.getDistrict();

                    backToRnMap.putString("province", province);
                    backToRnMap.putString("district", district);
                    backToRnMap.putString("city", city);
                    backToRnMap.putString("address", address);
                    backToRnMap.putString("name", name);
                    backToRnMap.putString("uid", uid);
                    backToRnMap.putDouble("latitude", latitude);
                    backToRnMap.putDouble("longitude", longitude);
                }
                // Result shape: {code, msg, data: {province, district, city, address, name, uid,
                // latitude, longitude}}.
                retMap.putInt("code", code);
                retMap.putString("msg", msg);

                retMap.putMap("data", backToRnMap);

                Log.e("dev backToRnBean rn = ", retMap.toString());
                mPickCallback.invoke(retMap);
                // A React Native callback may be invoked only once, so it is dropped right after
                // use.
                mPickCallback = null;
            }

            @Override
            public void onResultCancel() {

            }
        });
    }
}
