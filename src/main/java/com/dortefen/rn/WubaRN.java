/*
 * Wraps one React Native instance that first runs a core bundle and then runs business bundles
 * inside the same JavaScript context. The constructor builds a ReactInstanceManager and starts an
 * Rx task. That task loads the native library, creates or recreates the React context from the
 * core bundle file, and stores the resulting ReactContext when the instance listener fires.
 * Callers then call loadBuzBundle, which writes screen, protocol and environment values as JS
 * globals before running the bundle's script. They then call start to mount a ReactRootView. The
 * host lifecycle calls are forwarded to the manager. Errors are logged and reported with a
 * BeiDouBean that is resolved lazily from the fragment registered under mFragmentID.
 */
package com.dortefen.rn;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactInstanceManagerBuilder;
import com.facebook.react.ReactPackage;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.NativeModuleCallExceptionHandler;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.devsupport.RedBoxHandler;
import com.facebook.react.devsupport.interfaces.StackFrame;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.soloader.SoLoader;
import com.google.gson.Gson;
import com.swmansion.reanimated.ReanimatedPackage;
import com.dortefen.rn.base.WubaBaseReactPackage;
import com.dortefen.rn.beidou.BeiDouCollectRequest;
import com.dortefen.rn.beidou.BeiDouUtils;
import com.dortefen.rn.beidou.WubaRNTags;
import com.dortefen.rn.common.RNPackageContainer;
import com.dortefen.rn.common.bean.BeiDouBean;
import com.dortefen.rn.common.bean.BundleInfo;
import com.dortefen.rn.common.log.WubaRNLogger;
import com.dortefen.rn.common.vector.IWubaDataVector;
import com.dortefen.rn.fetcher.PreloadJSUtils;
import com.dortefen.rn.performance.RNPerformanceBean;
import com.dortefen.rn.strategy.BundleFileManager;
import com.dortefen.rn.strategy.refs.RefCalatystInstance;
import com.dortefen.rn.strategy.refs.RefReactInstanceManager;
import com.dortefen.rn.strategy.refs.RefReactRootView;
import com.dortefen.rn.switcher.RNDebugSwitcher;
import com.dortefen.rn.switcher.RNHostSwitcher;
import com.dortefen.rn.utils.NavigationUtils;
import com.dortefen.rx.RxDataManager;
import com.dortefen.rx.storage.KvCache;

import java.io.File;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@SuppressWarnings("AlibabaAvoidManuallyCreateThread")
public class WubaRN {

    /**
     * Carries a failure from tryLoadRNSo, with the original throwable as its cause, to the
     * manager's handleException.
     */
    private static class RNLoadSoException extends Throwable implements Serializable {
        private static final long serialVersionUID = -5996932299235872767L;

        public RNLoadSoException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /**
     * Receives every exception that ExceptionHandler.handleException sees while this object is
     * still reachable; it is set through setExceptionCallback.
     */
    public interface ExceptionCallBack {
        void catchException(Exception e);
    }

    /**
     * preloading is called when awaitPreload finds no ReactContext yet. preloadFinish is called
     * once the context exists, and also on the failure paths of preLoadAsync.
     */
    public interface PreloadListener {
        void preloadFinish(WubaRN rn);

        void preloading();
    }

    /**
     * Persistent key under which tryLoadRNSo stores 0 after the native library loads and 1 after
     * it fails.
     */
    public static final String KEY_RN__SO_ERROR = "rn.so.error";
    private static final String DEFAULT_MAIN_COMPONENT_NAME = "index.android";

    private final ReactInstanceManager mReactInstanceManager;
    /**
     * Maps a bundle ID to the version last run in this context. loadBuzBundle uses it to skip
     * running the same bundle version twice.
     */
    private final Map<String, String> mHadLoadedBundle = new HashMap<>();
    private ReactContext mReactContext;
    private WindowManager mWindowManager;
    private Display mDisplay;
    private boolean mIsFullScreen;
    private int mScreenRealHeight;
    private int mScreenUsableHeight;
    private int mScreenStatusBarHeight;
    /**
     * Placeholder whose fields read "unknown" until initBeiDouBean can replace it with the bean of
     * the fragment found under mFragmentID.
     */
    private BeiDouBean beiDouBean = new BeiDouBean("unknown");
    /**
     * Set after a business bundle script runs, and cleared again by
     * ExceptionHandler.handleException.
     */
    private boolean mIsHadLoadBuz;
    /**
     * Becomes true only in onReactContextInitialized. A later preLoadAsync run therefore takes the
     * recreate path instead of creating a new context.
     */
    private boolean mHadPreLoaded;
    /**
     * Defaults to this object's identity hash until setFragmentID replaces it. It is the key used
     * to look up the hosting fragment and is handed to every WubaBaseReactPackage in start.
     */
    private int mFragmentID = System.identityHashCode(this);
    private ReactInstanceManager.ReactInstanceEventListener mReactInstanceEventListener;
    /**
     * Static, so a successful native library load is shared by every instance in the process. A
     * failed load leaves it false, and the next instance retries.
     */
    private static boolean sTryLoadRNSoSuccess = false;
    private boolean usePreloadJS = false;
    private ExceptionCallBack mOutExceptionCallBack;

    public WubaRN(Context context, String moduleName) {
        this(context, moduleName, false);
    }

    /**
     * The manager is built before preLoadAsync runs, because the background task registers its
     * listener on that manager. An empty or null moduleName falls back to "index.android".
     */
    public WubaRN(Context context, String moduleName, boolean usePreloadJS) {

        final String mModuleName = TextUtils.isEmpty(moduleName) ? DEFAULT_MAIN_COMPONENT_NAME : moduleName;
        this.usePreloadJS = usePreloadJS;
        WubaRNLogger.i("RNFetcher WubaRN init = " + this.hashCode() + " ,usePreloadJS = " + usePreloadJS);
        mReactInstanceManager = buildReactInstanceManager(mModuleName, context).build();
        BundleFileManager.getInstance().prepare(context);
        preLoadAsync(context.getApplicationContext());
    }
    
    public void setFragmentID(int fragmentID){
        this.mFragmentID = fragmentID;
    }

    public int getFragmentID(){
        return this.mFragmentID;
    }

    public ReactInstanceManager getReactInstanceManager() {
        return mReactInstanceManager;
    }

    /**
     * Forwards the resume unconditionally. Pause and destroy, by contrast, reach the manager only
     * once a ReactContext with a current activity exists.
     */
    public void onResume(Activity activity, DefaultHardwareBackBtnHandler handler) {
        mReactInstanceManager.onHostResume(activity, handler);
    }

    /**
     * Before the context is initialized, or when it has no current activity, the pause is not
     * forwarded to the manager.
     */
    public void onPause(Activity activity) {
        if (mReactContext != null && mReactContext.getCurrentActivity() != null) {
            mReactInstanceManager.onHostPause(activity);
        }
    }

    public void onDestroy(Activity activity) {
        // The listener is removed before the manager is destroyed, so it cannot call back into
        // this object. The host is destroyed only when there is a current activity.
        if(mReactInstanceEventListener != null) {
            mReactInstanceManager.removeReactInstanceEventListener(mReactInstanceEventListener);
        }
        if (mReactContext != null && mReactContext.getCurrentActivity() != null) {
            mReactInstanceManager.onHostDestroy(activity);
        }
        mReactInstanceManager.destroy();
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        mReactInstanceManager.onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * The event is dropped without notice when the ReactContext has not been initialized yet, for
     * example while preloading is still running.
     */
    public void emitEvent2React(String event, Object params) {
        if (mReactContext != null) {
            WubaRNLogger.d("emitEvent2React event = " + event);
            mReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(event, params);
        }
    }

    /**
     * The listener is stored before the check, so a caller told preloading() is later called back
     * with preloadFinish from onReactContextInitialized on the same field.
     */
    public void awaitPreload(PreloadListener preloadListener) {
        mPreloadListener = preloadListener;
        if (mReactContext == null) {
            preloadListener.preloading();
        } else {
            preloadListener.preloadFinish(this);
        }
    }

    public void setExceptionCallback(ExceptionCallBack exceptionCallBack) {
        mOutExceptionCallBack = exceptionCallBack;
    }

    private PreloadListener mPreloadListener;

    //第一次进来需要尝试load底层so，然后需要将RN的core.bundle 初始化
    //后续RN加载buz包都是在RN容器的core包中预加载
    @SuppressLint("CheckResult")
    private void preLoadAsync(final Context context) {
        // The task registers the initialization listener and then starts loading the core bundle.
        // Its subscriber is completed from the listener callback or on the early-exit paths, and
        // not when the core bundle file is missing.
        Observable.create(new Observable.OnSubscribe<WubaRN>() {
            @Override
            public void call(final Subscriber<? super WubaRN> subscriber) {
                //加载SO失败或处于调试模式，直接返回
                if (!tryLoadRNSo(context) || RNDebugSwitcher.getInstance().isDebug()) {
                    WubaRNLogger.e("Try load RN .so fail, just return.");
                    // If the native library is missing, or debug mode is on, no context is created
                    // here. The subscriber gets this object with a null context, so loadBuzBundle
                    // will return without running anything.
                    mReactContext = null;
                    mHadPreLoaded = false;
                    subscriber.onNext(WubaRN.this);
                    subscriber.onCompleted();
                    return;
                }
                // This callback is the only place that sets mReactContext to a real context and
                // sets mHadPreLoaded. It optionally preloads JS, then notifies both the stored
                // PreloadListener and the Rx subscriber.
                mReactInstanceEventListener = new ReactInstanceManager.ReactInstanceEventListener() {
                    @Override
                    public void onReactContextInitialized(ReactContext context) {
                        WubaRNLogger.i("ReactContext initialized " + WubaRN.this);
                        mReactContext = context;
                        if (mReactContext != null && usePreloadJS) {
                            PreloadJSUtils.preloadJS(WubaRN.this);
                        }
                        mHadPreLoaded = true;
                        if (mPreloadListener != null) {
                            mPreloadListener.preloadFinish(WubaRN.this);
                        }
                        subscriber.onNext(WubaRN.this);
                        subscriber.onCompleted();
                    }
                };
                // The listener is added before the context is created or recreated, so the
                // initialization callback cannot be missed.
                mReactInstanceManager.addReactInstanceEventListener(mReactInstanceEventListener);
                File file = BundleFileManager.getInstance().getCoreBundleFile();
                // The same core bundle file is the one given to the JSBundleLoader in
                // buildReactInstanceManager.
                if (file.exists()){
                    if (!mHadPreLoaded) {
                        try {
                            // A failure here is reported three ways: to the PreloadListener, to
                            // the manager's handleException, and to BeiDou. The context stays
                            // null.
                            mReactInstanceManager.createReactContextInBackground();
                        } catch (Exception e) {
                            if (mPreloadListener != null) {
                                mPreloadListener.preloadFinish(WubaRN.this);
                            }
                            subscriber.onNext(WubaRN.this);
                            subscriber.onCompleted();
                            WubaRNManager.getInstance().handleException(context, new Exception("WubaRNVector prepareReactRootViewAndLoad exception", e));
                            BeiDouCollectRequest.BeiDouException beiDouException = new BeiDouCollectRequest.BeiDouException("构建ReactInstanceManager异常", e);
                            reportToBeiDou(beiDouException);
                        }
                    } else {
                        // Once a context has been initialized, the context is rebuilt from the
                        // core bundle path through the reflective wrapper instead of being created
                        // again.
                        refreshReactInstanceManager(file.getAbsolutePath());
                    }
                }else {
                    // With no core bundle on disk the listener is told preloading finished, while
                    // mReactContext remains null.
                    WubaRNLogger.e("core.android.bundle not exist");
                    if (mPreloadListener != null) {
                        mPreloadListener.preloadFinish(WubaRN.this);
                    }
                }
            }

        }).observeOn(Schedulers.newThread()).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<WubaRN>() {
            // The emitted value is not used. The subscription exists to run the task and to route
            // any thrown error to the BeiDou report below.
            @Override
            public void call(WubaRN wubaRN) {

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Receives errors thrown inside the task, such as an exception from the wrapper
                // calls, and reports them under the core bundle preload label.
                BeiDouCollectRequest.BeiDouException beiDouException = new BeiDouCollectRequest.BeiDouException("预加载core.bundle异常", throwable);
                reportToBeiDou(beiDouException);
            }
        });
    }


    /**
     * The bundle info and full-screen flag are stored even when nothing is run.
     * reportToBeiDouWithTag and setGlobalVariables read them later.
     */
    public void loadBuzBundle(final BundleInfo info, RNPerformanceBean rnPerformanceBean, boolean isFullScreen) {
        mBundleInfo = info;
        mIsFullScreen = isFullScreen;
        String bundleVer = mHadLoadedBundle.get(info.getBundleID());

        // Example: if bundle "A" was run at version "10", a second call with A/10 does nothing. A
        // call with A/11 runs the script again and records "11".
        if (bundleVer == null || !bundleVer.equals(info.getVersion())) {
            // Without a context the call is a silent no-op, and the bundle is not recorded, so a
            // later call can still run it.
            if (mReactContext == null) {
                return;
            }
            WubaRNManager.getInstance().writeLog(WubaRN.class, "Load buz bundle :", info.getBundlePath());
            WubaRNLogger.i("Load buz bundle : " + info.getBundlePath());
            CatalystInstance catalystInstance = mReactContext.getCatalystInstance();
            try {
                // The BeiDou bean is resolved before the globals are set, because
                // setGlobalVariables serializes its protocol and pid into __BEIDOU_REQUEST__.
                initBeiDouBean();
                //初始化一些全局变量
                setGlobalVariables(info, rnPerformanceBean, catalystInstance);
                // Runs the business script inside the existing catalyst instance that already
                // holds the core bundle, through a reflective wrapper. That is why only reflection
                // exceptions are caught.
                RefCalatystInstance.wrap(catalystInstance).loadScriptFromFile(info.getBundlePath());

                // The version is recorded only after the script call returns without a reflection
                // exception.
                mHadLoadedBundle.put(info.getBundleID(), info.getVersion());

                mIsHadLoadBuz = true;
                WubaRNManager.getInstance().writeLog(WubaRN.class, "Success load buz bundle : ", info.getBundlePath());
                WubaRNLogger.i("Success load buz bundle : " + info.getBundlePath());
            } catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                WubaRNLogger.e(e);
                BeiDouCollectRequest.BeiDouException beiDouException = new BeiDouCollectRequest.BeiDouException("bundle执行失败", e);
                reportToBeiDouWithTag(beiDouException);
            }
        }
    }

    /**
     * Each value is passed to setGlobalVariable as JSON text. Strings therefore go through
     * fixGlobalVariableValue, while "true", "false" and numbers are written bare. Any failure in
     * one section is logged, and the outer catch keeps loadBuzBundle going.
     */
    private void setGlobalVariables(BundleInfo info, RNPerformanceBean rnPerformanceBean, CatalystInstance catalystInstance) {

        try {
            //初始化bundle版本号
            String version = info.getVersion();
            if (!TextUtils.isEmpty(version)) {
                // Example: version 1.2.3 is written as "1.2.3" with the quotes included, which
                // makes it a JSON string.
                String bundleValue = fixGlobalVariableValue(version);
                catalystInstance.setGlobalVariable("__WB_MAIN_BUNDLE_VER__", bundleValue);
            }
            //初始化protocol
            String protocol = getCurrentProtocol();
            if (!TextUtils.isEmpty(protocol)) {
                // The protocol comes back empty when the fragment lookup fails, and in that case
                // the global is not set.
                catalystInstance.setGlobalVariable("__PROTOCOL__", protocol);
            }
            //初始化屏幕实际宽高
            try {
                // Refreshes mDisplay from the current activity. When there is no live activity the
                // previous display is kept, and while it is null all screen getters return "0".
                initDisplay();
                String screenRealWidth = getScreenRealWidth();
                if (!TextUtils.isEmpty(screenRealWidth)) {
                    catalystInstance.setGlobalVariable("__SCREEN_REAL_WIDTH__", screenRealWidth);
                }
                String screenUsableWidth = getScreenUsableWidth();
                if (!TextUtils.isEmpty(screenUsableWidth)) {
                    catalystInstance.setGlobalVariable("__SCREEN_USABLE_WIDTH__", screenUsableWidth);
                }
                // Besides returning the string, this call stores mScreenRealHeight. The
                // usable-height arithmetic below depends on that.
                String screenRealHeight = getScreenRealHeight();
                if (!TextUtils.isEmpty(screenRealHeight)) {
                    catalystInstance.setGlobalVariable("__SCREEN_REAL_HEIGHT__", screenRealHeight);
                }
                // Called before the branch so that mScreenStatusBarHeight is updated for the
                // height arithmetic below, even in full screen, where the global itself is forced
                // to "0".
                String statusBarHeight = getStatusBarHeight();
                if (mIsFullScreen) {
                    catalystInstance.setGlobalVariable("__IS_FULL_SCREEN__", "true");
                    catalystInstance.setGlobalVariable("__STATUS_BAR_HEIGHT__", "0");
                } else {
                    catalystInstance.setGlobalVariable("__IS_FULL_SCREEN__", "false");
                    catalystInstance.setGlobalVariable("__STATUS_BAR_HEIGHT__", statusBarHeight);
                }

                // Both values are read from the current activity of the context. An exception here
                // skips the rest of the screen section.
                int navigationHeight = NavigationUtils.INSTANCE.getNavigationBarHeight(mReactContext.getCurrentActivity());
                boolean hasNavigationBar = NavigationUtils.INSTANCE.hasNavigationBar(mReactContext.getCurrentActivity());
                if (hasNavigationBar) {
                    catalystInstance.setGlobalVariable("__IS_SHOW_NAVIGATION__", "true");
                    catalystInstance.setGlobalVariable("__NAVIGATION_HEIGHT__", String.valueOf(navigationHeight));
                } else {
                    catalystInstance.setGlobalVariable("__IS_SHOW_NAVIGATION__", "false");
                    catalystInstance.setGlobalVariable("__NAVIGATION_HEIGHT__", "0");
                }

                // Example: a real height of 2400, a status bar of 80 and a navigation bar of 120
                // gives 2200 when not full screen and 2280 when full screen. Without a navigation
                // bar the results are 2320 and 2400.
                int height = 0;
                if (mIsFullScreen) {
                    if (!hasNavigationBar) {
                        //全面屏，没有虚拟导航栏高度
                        height = mScreenRealHeight;
                    } else {
                        //全面屏，有虚拟导航栏高度
                        height = mScreenRealHeight - navigationHeight;
                    }
                } else {
                    if (!hasNavigationBar) {
                        //非全面屏，没有虚拟导航栏高度
                        height = mScreenRealHeight - mScreenStatusBarHeight;
                    } else {
                        //非全面屏，有虚拟导航栏高度
                        height = mScreenRealHeight - mScreenStatusBarHeight - navigationHeight;
                    }
                }
                // Uses the computed height rather than getScreenUsableHeight.
                catalystInstance.setGlobalVariable("__SCREEN_USABLE_HEIGHT__", String.valueOf(height));
            } catch (Exception e) {
                WubaRNLogger.e(e);
            }
            //初始化性能统计相关的json
            String strPerformanceJson = null;
            try {
                // Any failure while serializing leaves the string null, so the __PERFORMANCE__
                // global is skipped rather than aborting the other globals.
                strPerformanceJson = rnPerformanceBean.toJson();
            } catch (Throwable ignore) {
            }
            if (!TextUtils.isEmpty(strPerformanceJson)) {
                catalystInstance.setGlobalVariable("__PERFORMANCE__", strPerformanceJson);
            }
            //初始化bundle的appshort
            String appShort = WubaRNManager.getInstance().getAppshort();
            if (!TextUtils.isEmpty(appShort)) {
                String appShortValue = fixGlobalVariableValue(appShort);
                catalystInstance.setGlobalVariable("__WB_APP_SHORT__", appShortValue);
            }
            //初始化APP的包名
            if (mReactContext != null) {
                String bundleName = mReactContext.getPackageName();
                if (!TextUtils.isEmpty(bundleName)) {
                    String bundleNameValue = fixGlobalVariableValue(bundleName);
                    catalystInstance.setGlobalVariable("__APP_BUNDLE_NAME__", bundleNameValue);
                }
            }
            //初始化北斗query字段
            String beiDouQuery = null;
            try {
                Gson gson = new Gson();
                // Serializes the request built from the resolved bean with Gson. If the bean is
                // still the placeholder, "unknown" values are sent.
                BeiDouCollectRequest.BeiDouRequest beidouRequest = new BeiDouCollectRequest.BeiDouRequest(beiDouBean.protocol, beiDouBean.pid);
                beiDouQuery = gson.toJson(beidouRequest);
            } catch (Throwable ignore) {
            }
            if (!TextUtils.isEmpty(beiDouQuery)) {
                catalystInstance.setGlobalVariable("__BEIDOU_REQUEST__", beiDouQuery);
            }

            //初始化APP当前的环境
            int appEnv = RNHostSwitcher.getInstance().state();
            // State 0 produces no __APP_ENV__ global. Any other state is mapped to a name, and the
            // global is written only when that name is non-empty.
            if (appEnv != 0) {
                String appEnvName = RNHostSwitcher.getEnvName(appEnv);
                if (!TextUtils.isEmpty(appEnvName)) {
                    String appEnvValue = fixGlobalVariableValue(appEnvName);
                    catalystInstance.setGlobalVariable("__APP_ENV__", appEnvValue);
                }
            }
        } catch (Throwable e) {
            WubaRNLogger.e(e);
        }
    }

    /**
     * The display is taken only from an activity that is neither destroyed nor finishing.
     */
    private void initDisplay() {
        if (mReactContext == null) {
            return;
        }
        if (mReactContext.getCurrentActivity() != null && !mReactContext.getCurrentActivity().isDestroyed() && !mReactContext.getCurrentActivity().isFinishing()) {
            mWindowManager = mReactContext.getCurrentActivity().getWindowManager();
            mDisplay = mWindowManager.getDefaultDisplay();
        }
    }

    /**
     * Returns "" if no fragment is registered under mFragmentID or it is not an IWubaDataVector,
     * because the null or failed cast throws inside the try.
     */
    String getCurrentProtocol() {
        try {
            Fragment fragment = WubaRNManager.getInstance().getFragment(mFragmentID);
            IWubaDataVector iWubaDataVector = (IWubaDataVector) fragment;
            return iWubaDataVector.getProtocol();
        } catch (Exception e) {
            WubaRNLogger.e(e);
        }
        return "";

    }

    /**
     * getRealSize covers the whole display, including system bars. Its x value is returned as
     * text, with "0" when there is no display or on error.
     */
    String getScreenRealWidth() {
        if (mDisplay == null) {
            return "0";
        }
        try {
            Point point = new Point();
            mDisplay.getRealSize(point);
            return String.valueOf(point.x);
        } catch (Exception e) {
            WubaRNLogger.e(e);
        }
        return "0";
    }

    /**
     * getSize reports the area available to the app, which can be smaller than the real size. Its
     * x value is returned, with "0" when there is no display or on error.
     */
    String getScreenUsableWidth() {
        if (mDisplay == null) {
            return "0";
        }
        try {
            Point point = new Point();
            mDisplay.getSize(point);
            return String.valueOf(point.x);
        } catch (Exception e) {
            WubaRNLogger.e(e);
        }
        return "0";
    }

    /**
     * Caches the real height in mScreenRealHeight as a side effect. With no display the field
     * keeps its previous value while "0" is returned.
     */
    private String getScreenRealHeight() {
        if (mDisplay == null) {
            return "0";
        }
        try {
            Point point = new Point();
            mDisplay.getRealSize(point);
            mScreenRealHeight = point.y;
            return String.valueOf(mScreenRealHeight);
        } catch (Exception e) {
            WubaRNLogger.e(e);
        }
        return "0";
    }

    /**
     * Reads the height of the activity's content view. A height of 0 usually means the view has
     * not been laid out yet, and then the measured height is used instead. Either value is cached
     * in mScreenUsableHeight.
     */
    private String getScreenUsableHeight() {
        try {
            if (mReactContext == null) {
                return "0";
            }
            if (mReactContext.getCurrentActivity() != null && !mReactContext.getCurrentActivity().isDestroyed()
                    && !mReactContext.getCurrentActivity().isFinishing()) {
                Window window = mReactContext.getCurrentActivity().getWindow();
                View view = window.getDecorView().findViewById(android.R.id.content);
                int height = view.getHeight();
                if (height > 0) {
                    this.mScreenUsableHeight = height;
                    return String.valueOf(height);
                } else {
                    this.mScreenUsableHeight = view.getMeasuredHeight();
                    return String.valueOf(mScreenUsableHeight);
                }
            } else {
                return "0";
            }
        } catch (Exception e) {
            WubaRNLogger.e(e);
        }
        return "0";
    }

    /**
     * Looks up the platform's status_bar_height dimension by name. A missing resource yields 0,
     * which is still cached in mScreenStatusBarHeight.
     */
    private String getStatusBarHeight() {
        if (mReactContext == null) {
            return "0";
        }
        try {
            int result = 0;
            int resourceId = mReactContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = mReactContext.getResources().getDimensionPixelSize(resourceId);
            }
            mScreenStatusBarHeight = result;
            return String.valueOf(result);
        } catch (Exception e) {
            WubaRNLogger.e(e);
        }
        return "0";
    }

    /**
     * Turns a plain value into a JSON string literal for setGlobalVariable. The text is not
     * escaped, so a value containing a double quote would end the literal early.
     */
    private static String fixGlobalVariableValue(String origin) {
        // wrap in double quotes
        return "\"" + origin + "\"";
    }

    /**
     * Serves as both the native-module exception handler and the redbox handler of the manager. It
     * holds this object only weakly, so the manager does not keep it reachable.
     */
    private static class ExceptionHandler implements NativeModuleCallExceptionHandler, RedBoxHandler {
        private final WeakReference<WubaRN> mWeakWubaRN;

        public ExceptionHandler(WubaRN wubaRN) {
            mWeakWubaRN = new WeakReference<>(wubaRN);
        }

        /**
         * Logs the exception and writes it to the manager's log. If this object is still alive, it
         * forwards the exception to the outside callback and marks the business bundle as not
         * loaded.
         */
        @Override
        public void handleException(Exception e) {
            WubaRNLogger.e(e);
            WubaRNManager.getInstance().writeLog(WubaRN.class, "ExceptionHandler handleException", e);
            WubaRN wubaRN = mWeakWubaRN.get();
            if (wubaRN != null) {
                // 处理异常信息
                if (wubaRN.mOutExceptionCallBack != null) {
                    wubaRN.mOutExceptionCallBack.catchException(e);
                }
                // Clearing the flag makes isHadLoadBuz report false after any handled exception.
                wubaRN.mIsHadLoadBuz = false;
            }
        }

        @Override
        public void handleRedbox(String message, StackFrame[] stack, ErrorType errorType) {
            //消息为"0x00"时按异常处理
            if ("0x00".equals(message)) {
                // Only this exact message is turned into an exception. Every other redbox is
                // ignored.
                handleException(new Exception(message));
            }
        }

        /**
         * Returning false keeps reportRedbox, which is empty, from being offered as a report
         * action.
         */
        @Override
        public boolean isReportEnabled() {
            return false;
        }

        @Override
        public void reportRedbox(Context context, String content, StackFrame[] stack, String s1, ReportCompletedListener listener) {

        }
    }

    /**
     * Assembles the manager: core packages, the shared exception handler, debug support according
     * to the debug switch, exported WubaBaseReactPackage instances, Reanimated, and a file loader
     * for the core bundle. The field mExceptionHandler has no initializer, so the handler created
     * here during construction is kept.
     */
    public ReactInstanceManagerBuilder buildReactInstanceManager(final String moduleName,
                                                                  final Context context) {
        if (mExceptionHandler == null) {
            mExceptionHandler = new ExceptionHandler(this);
        }
        //context为空，直接走异常捕获
        if (context == null) {
            mExceptionHandler.handleException(new Exception("the context to assemble ReactInstanceManager is null."));
        }
        // The lifecycle starts at BEFORE_CREATE, and onResume later moves the host forward.
        ReactInstanceManagerBuilder reactInstanceManagerBuilder = ReactInstanceManager.builder()
                .setApplication((Application) context.getApplicationContext())
                .addPackage(new StripMainReactPackage())
                .addPackage(new WubaRCTPackage())
                .setRedBoxHandler(mExceptionHandler) // 定制redbox
                .setUseDeveloperSupport(RNDebugSwitcher.getInstance().isDebug())
                .setInitialLifecycleState(LifecycleState.BEFORE_CREATE);

        // The same handler also receives native-module call exceptions. All errors therefore end
        // up in handleException.
        reactInstanceManagerBuilder.setNativeModuleCallExceptionHandler(mExceptionHandler);//设置原生module的异常捕获
        if (!TextUtils.isEmpty(moduleName)) {
            reactInstanceManagerBuilder.setJSMainModulePath(moduleName);
        } else {
            reactInstanceManagerBuilder.setJSMainModulePath(DEFAULT_MAIN_COMPONENT_NAME);
        }
        // Every WubaBaseReactPackage exported by the container is added. start later sets their
        // fragment and bundle IDs.
        List<WubaBaseReactPackage> arts = RNPackageContainer.getInstance().getPackageExport(WubaBaseReactPackage.class);
        for (WubaBaseReactPackage wbrp : arts) {
            reactInstanceManagerBuilder.addPackage(wbrp);
        }
        reactInstanceManagerBuilder.addPackage(new ReanimatedPackage()); //添加动画库

        // The core bundle path is resolved here, before the constructor's own prepare call, and
        // becomes the initial script the manager runs.
        String mainBundleFile = BundleFileManager.getInstance().prepare(context).getCoreBundleFile().getAbsolutePath();
        WubaRNLogger.i("ReactInstance prepareReactRootViewAndLoad load bundle " + mainBundleFile);
        //从coreBundle文件加载
        reactInstanceManagerBuilder.setJSBundleLoader(JSBundleLoader.createFileLoader(mainBundleFile));
        return reactInstanceManagerBuilder;
    }

    /**
     * Returns without doing anything when the path is empty or the file is missing or unreadable.
     * Reflection failures are only logged.
     */
    private void refreshReactInstanceManager(String bundlePath) {

        if (mReactInstanceManager == null || TextUtils.isEmpty(bundlePath)) {
            return;
        }

        File bundleFile = new File(bundlePath);
        if (!bundleFile.exists() || !bundleFile.canRead()) {
            return;
        }

        try {
            // Recreates the context from the given file through the reflective wrapper. The
            // listener registered in preLoadAsync then fires again with the new context.
            RefReactInstanceManager.wrap(mReactInstanceManager).recreateReactContextInBackground(bundlePath);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            WubaRNLogger.e(e);
        }
    }

    private ExceptionHandler mExceptionHandler;

    /**
     * The packages must learn the fragment and bundle IDs before the application starts, so their
     * modules can find the right fragment. A failure in one step is reported, and the next step
     * still runs.
     */
    public void start(ReactRootView reactRootView, final String moduleName, Bundle initialProps, String bundleID) {

        WubaRNManager.getInstance().writeLog(WubaRN.class, "start, moduleName=", moduleName, ", bundleId=", bundleID);
        WubaRNLogger.i("WubaRN Start");
        try {
            //为WubaBaseReactPackage设置FragmentId和bundleID
            List<ReactPackage> packages = RefReactInstanceManager.wrap(mReactInstanceManager).getReactPackages();
            // Only WubaBaseReactPackage instances are updated. The other packages in the manager's
            // list are skipped.
            for (ReactPackage rp : packages) {
                if (rp instanceof WubaBaseReactPackage) {
                    ((WubaBaseReactPackage) rp).setFragmentId(mFragmentID);
                    ((WubaBaseReactPackage) rp).setBundleID(bundleID);
                }
            }
        } catch (NoSuchFieldException | IllegalAccessException e) {
            WubaRNManager.getInstance().writeLog(WubaRN.class, "start catch exception: ", Log.getStackTraceString(e));
            WubaRNLogger.e(e);
            BeiDouCollectRequest.BeiDouException beiDouException = new BeiDouCollectRequest.BeiDouException("bundle执行失败", e);
            reportToBeiDouWithTag(beiDouException);
        }

        try {
            // startReactApplication is called only when the wrapper reports the root view as
            // available.
            if (RefReactRootView.wrap(reactRootView).isViewAvailable()) {
                reactRootView.startReactApplication(mReactInstanceManager, moduleName, initialProps);
            }
        } catch (Exception e) {
            WubaRNManager.getInstance().writeLog(WubaRN.class, "startReactApplication catch exception: ", Log.getStackTraceString(e));
            WubaRNLogger.e(e);
            BeiDouCollectRequest.BeiDouException beiDouException = new BeiDouCollectRequest.BeiDouException("bundle执行失败", e);
            reportToBeiDouWithTag(beiDouException);
        }
        // In debug mode no preloaded context is attached, so the method ends after starting the
        // application.
        if (RNDebugSwitcher.getInstance().isDebug()) {
            return;
        }
        try {
            // Attaches the root view to the preloaded catalyst instance through reflection. When
            // no context has been created, this step is skipped.
            if (mReactContext != null) {
                RefReactInstanceManager.wrap(mReactInstanceManager).attachReactRootView2Instance(reactRootView, mReactContext.getCatalystInstance());
            }
        } catch (NoSuchFieldException | IllegalAccessException | NoSuchMethodException | InvocationTargetException e) {
            BeiDouCollectRequest.BeiDouException beiDouException = new BeiDouCollectRequest.BeiDouException("bundle执行失败", e);
            reportToBeiDouWithTag(beiDouException);
        }
    }


    /**
     * True after a business bundle ran, until ExceptionHandler clears it.
     */
    public boolean isHadLoadBuz() {
        return this.mIsHadLoadBuz;
    }

    /**
     * True once the React context has been initialized by the preload listener.
     */
    public boolean isHadPreLoaded() {
        return mHadPreLoaded;
    }

    private BundleInfo mBundleInfo;


    /**
     * Loads the React Native JNI library through SoLoader once per process. Success and failure
     * are both recorded as 0 or 1 under KEY_RN__SO_ERROR. Catching Throwable also covers link
     * errors.
     */
    private boolean tryLoadRNSo(Context context) {
        if (sTryLoadRNSoSuccess) {
            return true;
        }
        KvCache.KvCacheEngine spPersistent = RxDataManager.getInstance().createSPPersistent("com.dortefen.com.wuba");
        try {
            SoLoader.init(context, false);
            int result = 0;
            String[] libs = new String[]{"reactnativejni"};
            for (String lib : libs) {
                SoLoader.loadLibrary(lib);
            }
            // The static flag lets later instances skip SoLoader entirely.
            sTryLoadRNSoSuccess = true;
            spPersistent.putIntSync(KEY_RN__SO_ERROR, result);
            return true;
        } catch (Throwable throwable) {
            // The failure is recorded, sent to the manager and logged, and the flag stays false so
            // the next instance tries again.
            spPersistent.putIntSync(KEY_RN__SO_ERROR, 1);
            WubaRNManager.getInstance().handleException(context, new WubaRN.RNLoadSoException("RN load so error", throwable));
            WubaRNLogger.e("WubaRNVector", "tryLoadRNSo fail.", throwable);
            sTryLoadRNSoSuccess = false;
        }
        return false;
    }


    /**
     * Replaces the placeholder bean while either its protocol or pid is still "unknown" and the
     * fragment has a context. Once both are known, later calls do nothing.
     */
    private void initBeiDouBean() {
        if ("unknown".equals(beiDouBean.protocol) || "unknown".equals(beiDouBean.pid)) {
            Fragment fragment = WubaRNManager.getInstance().getFragment(mFragmentID);
            if (fragment != null && fragment.getContext() != null) {
                beiDouBean = WubaRNTrigger.get(fragment).getBeiDouBean();
            }
        }
    }

    /**
     * Reports without bundle tags, using whatever bean is resolved at this point.
     */
    private void reportToBeiDou(BeiDouCollectRequest.BeiDouException e) {
        initBeiDouBean();
        BeiDouUtils.reportToBeiDou(beiDouBean, e);
    }

    /**
     * Adds the current bundle file and version as tags when loadBuzBundle has set mBundleInfo and
     * the file exists. Otherwise it falls back to the plain report.
     */
    private void reportToBeiDouWithTag(BeiDouCollectRequest.BeiDouException e) {
        initBeiDouBean();
        if (mBundleInfo == null) {
            reportToBeiDou(e);
            return;
        }
        File file = new File(mBundleInfo.getBundlePath());
        if (!file.exists()) {
            reportToBeiDou(e);
            return;
        }
        WubaRNTags wubaRNTags = new WubaRNTags();
        wubaRNTags.file = file;
        wubaRNTags.version = String.valueOf(mBundleInfo.getVersion());
        BeiDouUtils.reportToBeiDou(beiDouBean, e, wubaRNTags);
    }

    /**
     * Stays null until the preload listener fires, or permanently when the native library failed
     * to load or debug mode is on.
     */
    public ReactContext getReactContext() {
        return mReactContext;
    }
}
