/*
 * Lets JavaScript ask native code to pre-download a React Native bundle by id. applyPreload checks
 * its arguments, builds a BeiDouBean from the page trigger or a placeholder, and runs the preload
 * through an Rx pipeline on the main thread. The native result goes back through the JS callback
 * as a map with a state code and the bundle id. The latest subscription is kept so it can be
 * cancelled when the host is destroyed.
 */
package com.dortefen.rn.support.module;

import android.text.TextUtils;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.dortefen.rn.IWubaRNTrigger;
import com.dortefen.rn.WubaRNManager;
import com.dortefen.rn.base.ReactApplicationContextWrapper;
import com.dortefen.rn.base.WubaReactContextBaseJavaModule;
import com.dortefen.rn.common.bean.BeiDouBean;
import com.dortefen.rn.common.log.WubaRNLogger;
import com.dortefen.rn.preload.IWubaPreloadCallback;
import com.dortefen.rn.preload.WubaRNPreload;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 提供被react-native侧进行rn资源包的预下载操作的模块.
 */
public class WBPreloadModule extends WubaReactContextBaseJavaModule {

    /**
     * Holds only the most recent applyPreload subscription; each call overwrites it.
     */
    private Subscription subscription;

    public WBPreloadModule(ReactApplicationContextWrapper reactContext) {
        super(reactContext);
    }

    @Override
    public void onHostDestroy() {
        super.onHostDestroy();
        // Unsubscribes the latest pipeline when the host is destroyed; earlier ones are not
        // tracked.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * @param bundleid           预下载rn资源包的id
     * @param callback           回调结果，包括预下载的状态码，fe包Id
     */
    @ReactMethod
    public void applyPreload(final String bundleid, final Callback callback) {
        // Bad arguments are only logged; the callback is never invoked, so JS gets no reply.
        if (TextUtils.isEmpty(bundleid)) {
            WubaRNLogger.e("Invoke the applyPreload of WBPreloadModule, however the paramters: bundleid is NULL");
            return;
        }

        if (callback == null) {
            WubaRNLogger.e("Invoke the applyPreload of WBPreloadModule, however the paramters: callback is NULL");
            return;
        }

        IWubaRNTrigger pageRNTrigger = getPageRNTrigger();
        final BeiDouBean beiDouBean;
        // Without a page trigger a bean labelled unknown is used; either way its bundleId is
        // overwritten with the requested id.
        if (pageRNTrigger == null) {
            beiDouBean = new BeiDouBean("unknown");
        } else {
            beiDouBean = pageRNTrigger.getBeiDouBean();
        }
        beiDouBean.bundleId = bundleid;

        // Subscribing and observing both use the main thread, so callNativePreload starts there;
        // an exception it throws reaches onError, and because only onNext is emitted, onCompleted
        // is never logged.
        subscription = Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(Subscriber<? super Void> subscriber) {
                callNativePreload(beiDouBean, callback);
                subscriber.onNext(null);
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Void>() { // 订阅了 observer 就能收到消息
                    @Override
                    public void onCompleted() {
                        WubaRNLogger.i("WBPreload onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        WubaRNManager.getInstance().writeLog(WBPreloadModule.class, "applyPreload()", e);
                        WubaRNLogger.e("WBPreload onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(Void v) {
                        WubaRNLogger.i("WBPreload onNext");
                    }
                });
    }

    private static void callNativePreload(final BeiDouBean beiDouBean, final Callback callback) {
        WubaRNPreload.applyPreload(beiDouBean, new IWubaPreloadCallback() {
            @Override
            public void onPreloadSuccess() {
                WritableMap map = Arguments.createMap();
                // State "0" marks success and "1" marks failure; bundleId echoes the requested id.
                map.putString("state", "0");
                map.putString("bundleId", beiDouBean.bundleId);
                callback.invoke(map);
            }

            @Override
            public void onPreloadFailed(String msg) {
                WritableMap map = Arguments.createMap();
                map.putString("state", "1");
                map.putString("bundleId", beiDouBean.bundleId);
                // A null or empty failure message is sent as an empty string, so msg is always
                // present.
                map.putString("msg", TextUtils.isEmpty(msg) ? "" : msg);
                callback.invoke(map);
            }
        });
    }
}
