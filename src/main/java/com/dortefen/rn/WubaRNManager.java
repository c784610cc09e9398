/*
 * Serves as the single process-wide entry point for the React Native layer. The nested Initiater
 * builder checks the required settings, copies them into the one WubaRNManager instance and calls
 * the private init. That method registers pointcut providers, releases inner bundles and then
 * loads bundle metadata on a background thread into the BUNDLES map, which later lookups, updates,
 * debug-only FE overrides and cache clearing all read or change. Fragments are registered under
 * integer ids in two maps that share one ordered id list, which getLatestFragmentId, getFragment
 * and getPageRNTrigger consult. The metadata loading and the isInitialized flag only take effect
 * once a caller subscribes to the Observable that Initiater.init returns.
 */
package com.dortefen.rn;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dortefen.rn.authority.BundlePathAspect;
import com.dortefen.rn.beidou.BeiDouCollectRequest;
import com.dortefen.rn.beidou.BeiDouUtils;
import com.dortefen.rn.buzpreload.BuzParamsManager;
import com.dortefen.rn.buzpreload.ValueGetter;
import com.dortefen.rn.common.RNCommonFragmentDelegate;
import com.dortefen.rn.common.bean.BeiDouBean;
import com.dortefen.rn.common.bean.BundleInfo;
import com.dortefen.rn.common.bean.OriginalBundleInfo;
import com.dortefen.rn.common.log.WubaRNLogger;
import com.dortefen.rn.config.WubaRNConfig;
import com.dortefen.rn.debug.WubaRNExceptionHandler;
import com.dortefen.rn.hack.pointcut.DevSupportManagerShowErrorPointcut;
import com.dortefen.rn.hack.pointcut.FrescoModulePointcut;
import com.dortefen.rn.hack.pointcut.ModuleMethodInvokePointcut;
import com.dortefen.rn.hack.pointcut.NetworkingPointcut;
import com.dortefen.rn.hack.pointcut.RNExceptionPointcut;
import com.dortefen.rn.hack.pointcut.ReactWebViewManagerPointcut;
import com.dortefen.rn.hack.pointcut.TextlnputCharFilterAspectlmpl;
import com.dortefen.rn.hack.pointcut.ViewManagersPropertyCachePointcut;
import com.dortefen.rn.strategy.BundleFileManager;
import com.dortefen.rn.strategy.cache.ReactNative;
import com.dortefen.rn.supportor.WubaRNSupportor;
import com.dortefen.rn.supportor.pointcuts.IBundlePathPointcut;
import com.dortefen.rn.supportor.pointcuts.IDevSupportManagerShowErrorPointcut;
import com.dortefen.rn.supportor.pointcuts.IFrescoModuleAspect;
import com.dortefen.rn.supportor.pointcuts.INativeModuleMethodInvokePointcut;
import com.dortefen.rn.supportor.pointcuts.INetworkingModulePointcut;
import com.dortefen.rn.supportor.pointcuts.IRNExceptionInvokePointcut;
import com.dortefen.rn.supportor.pointcuts.IReactTextInputManagerInstanceAspect;
import com.dortefen.rn.supportor.pointcuts.IReactWebViewManagerPointcut;
import com.dortefen.rn.supportor.pointcuts.IViewManagersPropertyCacheAspect;
import com.dortefen.rn.supportor.pointcuts.base.PointcutSpec;
import com.dortefen.rn.supportor.pointcuts.base.Provider;
import com.dortefen.rn.switcher.RNDebugSwitcher;
import com.dortefen.rn.utils.WubaRNFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import rx.Observable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class WubaRNManager {
    /**
     * In-memory bundle table keyed by bundle id. Init fills it from config.json and the bundle
     * directory on a background thread, while other threads call updateBundleInfo, the FE
     * intercept methods and clearBundleCacheAndGetSize, so each single get, put or remove goes
     * through the synchronized wrapper.
     */
    private final Map<String, BundleInfo> BUNDLES = Collections.synchronizedMap(new HashMap<String, BundleInfo>());

    /**
     * Set by Initiater.init; getExceptionHandler uses it to build mExceptionHandler on first use.
     */
    private Initiater.ExceptionHandlerCreator mExceptionHandlerCreator;
    private WubaRNExceptionHandler mExceptionHandler;
    private Context mAppContext;
    private String mAppshort;
    /**
     * Taken from commonVer in config.json during init, replaced by updateCoreVersion, and handed
     * out as a string by getCoreVersion; it stays 0 until one of those runs.
     */
    private int mCoreVersion;
    private boolean mDebuggable;
    /**
     * 是否初始化完成
     */
    private volatile boolean isInitialized;

    /**
     * The holder class is loaded only on the first call here, and JVM class initialization makes
     * that creation happen exactly once even under concurrent first calls.
     */
    public static WubaRNManager getInstance() {
        return WubaRNManagerHolder.INSTANCE;
    }

    /**
     * Fragment delegates registered through the deprecated API; getFragment checks this map before
     * mFragmentContainer.
     */
    private final ConcurrentHashMap<Integer, RNCommonFragmentDelegate> mRNCommonFragmentContainer = new ConcurrentHashMap<>();
    private final ConcurrentHashMap<Integer, Fragment> mFragmentContainer = new ConcurrentHashMap<>();
    /**
     * Ids from both registration maps in call order, with the newest last. Duplicates are kept, so
     * an id registered twice stays listed after one removal.
     */
    private final List<Integer> fragmentIds = new ArrayList<>();

    private WubaRNConfig mWubaRNConfig;
    private boolean overrideExistingModule;
    /**
     * Defaults to true until Initiater.init copies the builder's value in.
     */
    private boolean isReleasePackage = true;

    private WubaRNManager() {

    }

    /**
     * Runs the synchronous setup first (context, config, file manager, logger, pointcut registry).
     * It then returns a chain whose metadata loading only runs on subscription and ends by
     * emitting true on success or false when config.json is empty or unparsable.
     */
    private Observable<Boolean> init(final Context context, final String mainComponentName, final boolean debuggable) {
        // Keeps the application context rather than the caller's context, so the singleton holds
        // no Activity for the life of the process.
        mAppContext = context.getApplicationContext();
        if(mWubaRNConfig!=null){
            mWubaRNConfig.init();
        }
        // Must run before the chain below, which reads config.json and the bundle base directory
        // through this same BundleFileManager.
        BundleFileManager.getInstance().prepare(mAppContext);
        mDebuggable = debuggable;
        WubaRNLogger.init(debuggable);
        // Each PointcutSpec pairs a supportor interface with a Provider that builds its
        // implementation in this package, so WubaRNSupportor can obtain the hook implementations
        // without depending on these classes directly.
        WubaRNSupportor.get().regist(new WubaRNSupportor.PointcutsRegistry() {
            @Override
            public List<PointcutSpec> getPointcuts() {
                List<PointcutSpec> specs = new ArrayList<>();
                specs.add(new PointcutSpec(IBundlePathPointcut.class, new Provider<IBundlePathPointcut>() {
                    @Override
                    public IBundlePathPointcut get() {
                        return new BundlePathAspect();
                    }
                }));
                specs.add(new PointcutSpec(INativeModuleMethodInvokePointcut.class, new Provider<INativeModuleMethodInvokePointcut>() {
                    @Override
                    public INativeModuleMethodInvokePointcut get() {
                        return new ModuleMethodInvokePointcut();
                    }
                }));
                specs.add(new PointcutSpec(INetworkingModulePointcut.class, new Provider<INetworkingModulePointcut>() {
                    @Override
                    public INetworkingModulePointcut get() {
                        return new NetworkingPointcut();
                    }
                }));
                specs.add(new PointcutSpec(IRNExceptionInvokePointcut.class, new Provider<IRNExceptionInvokePointcut>() {
                    @Override
                    public IRNExceptionInvokePointcut get() {
                        return new RNExceptionPointcut();
                    }
                }));
                specs.add(new PointcutSpec(IReactTextInputManagerInstanceAspect.class, new Provider<IReactTextInputManagerInstanceAspect>() {
                    @Override
                    public IReactTextInputManagerInstanceAspect get() {
                        return new TextlnputCharFilterAspectlmpl();
                    }
                }));
                specs.add(new PointcutSpec(IDevSupportManagerShowErrorPointcut.class, new Provider<IDevSupportManagerShowErrorPointcut>() {
                    @Override
                    public IDevSupportManagerShowErrorPointcut get() {
                        return new DevSupportManagerShowErrorPointcut();
                    }
                }));
                specs.add(new PointcutSpec(IReactWebViewManagerPointcut.class, new Provider<IReactWebViewManagerPointcut>() {
                    @Override
                    public IReactWebViewManagerPointcut get() {
                        return new ReactWebViewManagerPointcut();
                    }
                }));

                specs.add(new PointcutSpec(IFrescoModuleAspect.class, new Provider<IFrescoModuleAspect>() {
                    @Override
                    public IFrescoModuleAspect get() {
                        return new FrescoModulePointcut();
                    }
                }));

                specs.add(new PointcutSpec(IViewManagersPropertyCacheAspect.class, new Provider<IViewManagersPropertyCacheAspect>() {
                    @Override
                    public IViewManagersPropertyCacheAspect get() {
                        return new ViewManagersPropertyCachePointcut();
                    }
                }));
                return specs;
            }
        });
        // The filter drops a false emission from release, so nothing below runs and the subscriber
        // receives completion without any value, neither true nor false.
        return RNReleaseInnerBundleHelper.getInstance().release(mAppContext).filter(new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean aBoolean) {
                return aBoolean;
            }
        }).map(new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean aBoolean) {
                //初始化BundlesInfo
                String configJson = BundleFileManager.getInstance().readConfigJson();
                if (TextUtils.isEmpty(configJson)) {
                    //上报
                    BeiDouCollectRequest.BeiDouException beiDouException = new BeiDouCollectRequest.BeiDouException("读取config.json异常", new Throwable("configJson.isEmpty"));
                    BeiDouBean beiDouBean = new BeiDouBean("RNSDK初始化");
                    BeiDouUtils.reportToBeiDou(beiDouBean, beiDouException);
                    // Returning null does not stop the chain. The next map receives null, skips
                    // isInitialized and WubaRNFactory initialization, and subscribers get false
                    // instead of true.
                    return null;
                }
                OriginalBundleInfo originalBundleInfo;
                try {
                    originalBundleInfo = new Gson().fromJson(configJson, OriginalBundleInfo.class);
                } catch (JsonSyntaxException e) {
                    //上报
                    BeiDouCollectRequest.BeiDouException beiDouException = new BeiDouCollectRequest.BeiDouException("解析config.json异常", e);
                    BeiDouBean beiDouBean = new BeiDouBean("RNSDK初始化");
                    BeiDouUtils.reportToBeiDou(beiDouBean, beiDouException);
                    return null;
                }
                // Recorded before the bundle loops, so the core version is set even if no bundle
                // entry yields data.
                mCoreVersion = originalBundleInfo.getCommonVer();
                List<OriginalBundleInfo.DataEntity> dataEntityList = originalBundleInfo.getData();
                // Only entries whose stored bundle info is non-empty are added; a listed id with
                // nothing on disk is skipped.
                for (OriginalBundleInfo.DataEntity dataEntity : dataEntityList) {
                    BundleInfo bundleInfo = BundleFileManager.getInstance().readbuzBundleInfoByBundleID(String.valueOf(dataEntity.getBundleId()));
                    if(!bundleInfo.isEmpty()){
                        BUNDLES.put(bundleInfo.getBundleID(), bundleInfo);
                    }
                }
                //遍历目录 处理RNBundles目录下的其他内置的Bundle
                File bundleBaseDir = BundleFileManager.getInstance().getBundleBaseDir();
                for (File dir : bundleBaseDir.listFiles()) {
                    if (!dir.isDirectory()) continue;
                    String bundleID = dir.getName();
                    BundleInfo bundleInfo = BundleFileManager.getInstance().readbuzBundleInfoByBundleID(bundleID);
                    if (!bundleInfo.isEmpty()) {
                        BUNDLES.put(bundleInfo.getBundleID(), bundleInfo);
                    }
                }
                //FE bundle替换 内置bundle 仅在debug环境下替换
                replaceInnerBundleByFERemote();
                return true;
            }
        }).map(new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean aBoolean) {
                // Both failure paths in the previous step return null, and this converts them to
                // false while leaving isInitialized unset.
                if (aBoolean == null) {
                    return false;
                }
                isInitialized = true;
                // The factory is initialized only after BUNDLES is filled, so anything it builds
                // can already find bundle info.
                WubaRNFactory.getInstance().init(mAppContext, mainComponentName);
                return aBoolean;
            }
        }).subscribeOn(Schedulers.newThread());
    }

    public synchronized boolean isInitialized() {
        return isInitialized;
    }

    private void setExceptionHandlerCreator(Initiater.ExceptionHandlerCreator exceptionHandlerCreator) {
        mExceptionHandlerCreator = exceptionHandlerCreator;
    }

    private void setWubaRNConfig(WubaRNConfig wubaRNConfig) {
        this.mWubaRNConfig = wubaRNConfig;
    }

    public WubaRNConfig getWubaRNConfig() {
        return mWubaRNConfig;
    }

    /**
     * Returns a fresh empty map when no header handler is configured, so callers can add to the
     * result without a null check.
     */
    public Map<String, String> getCommonHeaders(String bundleID) {
        if (mWubaRNConfig != null && mWubaRNConfig.getWubaRNHeaderHandler() != null) {
            return mWubaRNConfig.getWubaRNHeaderHandler().getCommonHeaders(bundleID);
        }
        return new HashMap<>();
    }

    public Context getAppContext() {
        return mAppContext;
    }

    public void setAppshort(String appshort) {
        mAppshort = appshort;
    }

    public String getAppshort() {
        return mAppshort;
    }

    public void setOverrideExistingModule(boolean overrideExistingModule) {
        this.overrideExistingModule = overrideExistingModule;
    }

    public void setReleasePackage(boolean releasePackage) {
        isReleasePackage = releasePackage;
    }

    public boolean isReleasePackage() {
        return isReleasePackage;
    }

    public boolean canOverrideExistingModule() {
        return overrideExistingModule;
    }

    public String getAppVersionCodeStr() {
        if (mWubaRNConfig != null && mWubaRNConfig.getWubaRNCommonInfoHandler() != null) {
            return mWubaRNConfig.getWubaRNCommonInfoHandler().getAppVersionCodeStr();
        }
        return "";
    }

    /**
     * Falls back to the literal "unknown" when no common info handler is configured;
     * getAppVersionCodeStr falls back to an empty string instead.
     */
    public String getOpenudid() {
        if (mWubaRNConfig != null && mWubaRNConfig.getWubaRNCommonInfoHandler() != null) {
            return mWubaRNConfig.getWubaRNCommonInfoHandler().getOpenudid();
        }
        return "unknown";
    }

    /**
     * Builds the handler lazily on the first call and reuses it afterwards; without a creator it
     * returns null. If the creator returns null, the next call asks it again.
     */
    public WubaRNExceptionHandler getExceptionHandler() {
        if (mExceptionHandlerCreator != null) {
            if (mExceptionHandler == null) {
                mExceptionHandler = mExceptionHandlerCreator.create();
            }
            return mExceptionHandler;
        }
        return null;
    }

    public void handleException(Throwable throwable) {
        handleException(mAppContext, throwable);
    }

    /**
     * Does nothing for a null context or throwable, so the one-argument overload is ignored before
     * init has set mAppContext.
     */
    public void handleException(Context context, Throwable throwable) {
        if (throwable == null || context == null) {
            return;
        }
        WubaRNExceptionHandler exceptionHandler = getExceptionHandler();
        if (exceptionHandler != null) {
            exceptionHandler.handleException(context, throwable);
        }
    }

    /**
     * Forwards only when Initiater supplied a handler; otherwise the event is dropped.
     */
    public void statistics(String eventId, String label, String... attrs) {
        if (mStatisticsHandler != null) {
            mStatisticsHandler.onStatistics(eventId, label, attrs);
        }
    }

    /**
     * Never returns null. An unknown id yields a new empty BundleInfo. A known id returns the
     * shared stored object, and its bundle id is set to the requested key on that same instance.
     */
    public BundleInfo getBundleInfo(String bundleID) {
        BundleInfo bundleInfo = BUNDLES.get(bundleID);
        if (bundleInfo == null) {
            bundleInfo = new BundleInfo();
        }
        bundleInfo.setBundleID(bundleID);
        return bundleInfo;
    }

    public String getCoreVersion() {
        return String.valueOf(mCoreVersion);
    }

    public BundleFileManager getBundleFileManager(Context context) {
        return BundleFileManager.getInstance().prepare(context);
    }

    /**
     * Returns null when the id was never loaded or when the debug switcher is on, so in debug mode
     * callers always fall back to their own path.
     */
    public ReactNative getReactNative(Context context, String bundleID, boolean bundleChecked) {
        BundleInfo bundleInfo = BUNDLES.get(bundleID);
        if (bundleInfo == null || RNDebugSwitcher.getInstance().isDebug()) {
            return null;
        }
        WubaRN wubaRN = WubaRNFactory.getInstance().getWubaRN(context, bundleChecked);
        return new ReactNative(bundleInfo, wubaRN);
    }

    public void updateCoreVersion(int newCoreVersion) {
        mCoreVersion = newCoreVersion;
    }

    /**
     * Updates memory first and then the info file. The bundle id is used as the map key, so an
     * entry with the same id replaces the old one.
     */
    public void updateBundleInfo(Context context, BundleInfo bundleInfo) {
        BUNDLES.put(bundleInfo.getBundleID(), bundleInfo);
        BundleFileManager.getInstance().prepare(context).updateInfoFile(bundleInfo);
    }

    /**
     * Unlike getReactNative, this skips both the BUNDLES lookup and the debug check and wraps
     * whatever BundleInfo is passed in.
     */
    public ReactNative createReactNative(Context context, BundleInfo bundleInfo, boolean checkContent) {
        WubaRN wubaRN = WubaRNFactory.getInstance().getWubaRN(context, checkContent);
        return new ReactNative(bundleInfo, wubaRN);
    }

    public boolean isDebuggable() {
        return mDebuggable;
    }

    /**
     * Debug-only FE overrides keyed by bundle id. They are kept apart from BUNDLES so that
     * replaceInnerBundleByFERemote can apply them again after init rebuilds the table.
     */
    public final Map<String, BundleInfo> mInterceptBundles = new HashMap<>();

    /**
     * Ignored unless the debug switcher is on, and ignored for null. The bundle is put into both
     * maps, so it takes effect at once and also survives a later init.
     */
    public void addInterceptBundleForFE(BundleInfo bundle) {
        if (!RNDebugSwitcher.getInstance().isDebug()) {
            return;
        }
        if (bundle == null) {
            return;
        }
        mInterceptBundles.put(bundle.getBundleID(), bundle);
        BUNDLES.put(bundle.getBundleID(), bundle);
    }

    /**
     * Copies every intercept entry over BUNDLES, replacing same-id inner bundles; nothing happens
     * outside debug mode.
     */
    public void replaceInnerBundleByFERemote() {
        if (!RNDebugSwitcher.getInstance().isDebug()) {
            return;
        }
        for (Map.Entry<String, BundleInfo> next : mInterceptBundles.entrySet()) {
            BUNDLES.put(next.getKey(), next.getValue());
        }
    }

    @Deprecated
    public void registRNFragmentByFragmentID(int fragmentID, RNCommonFragmentDelegate fragment) {
        if (fragment == null) {
            return;
        }
        WubaRNManager.getInstance().writeLog(WubaRNManager.class, "registRNFragmentByFragmentID", fragmentID, fragment);
        mRNCommonFragmentContainer.put(fragmentID, fragment);
        fragmentIds.add(fragmentID);
    }

    public void registFragmentByFragmentID(int fragmentID, Fragment fragment) {
        if (fragment == null) {
            return;
        }
        // Shares fragmentIds with the deprecated registration, so the latest id can come from
        // either map.
        mFragmentContainer.put(fragmentID, fragment);
        fragmentIds.add(fragmentID);
    }

    @Deprecated
    public void removeRNFragment(int fragmentID) {
        WubaRNManager.getInstance().writeLog(WubaRNManager.class, "removeRNFragment", fragmentID);
        mRNCommonFragmentContainer.remove(fragmentID);
        // Finds the first matching position and removes by that int index. Passing fragmentID to
        // remove directly would select the List.remove(int) overload and treat the id as a
        // position. If the id was registered twice, one occurrence remains.
        int i = fragmentIds.indexOf(fragmentID);
        if (i != -1 && fragmentIds.size() > i) {
            fragmentIds.remove(i);
        }
    }

    public void removeWubaRNTrigger(int fragmentID) {
        WubaRNManager.getInstance().writeLog(WubaRNManager.class, "removeWubaRNTrigger", fragmentID);
        mFragmentContainer.remove(fragmentID);
        int i = fragmentIds.indexOf(fragmentID);
        if (i != -1 && fragmentIds.size() > i) {
            fragmentIds.remove(i);
        }
    }

    @Deprecated
    public RNCommonFragmentDelegate getRNCommonFragmentDelegateByFragmentId(int fragmentID) {
        RNCommonFragmentDelegate fragment = mRNCommonFragmentContainer.get(fragmentID);
        WubaRNManager.getInstance().writeLog(WubaRNManager.class, "getRNCommonFragmentDelegateByFragmentId", fragmentID, fragment);
        return fragment;
    }

    /**
     * Returns the most recent id still listed, or -1 when none are. For example, after registering
     * 3 and 5 and then removing 5, it returns 3.
     */
    public int getLatestFragmentId() {
        if (fragmentIds.size() > 0) {
            return fragmentIds.get(fragmentIds.size() - 1);
        }
        return -1;
    }

    /**
     * Looks in the deprecated delegate map first and unwraps the real fragment. It falls back to
     * the plain fragment map and returns null when neither map knows the id.
     */
    public Fragment getFragment(int fragmentId) {
        RNCommonFragmentDelegate fragmentDelegate = WubaRNManager.getInstance().getRNCommonFragmentDelegateByFragmentId(fragmentId);
        if (fragmentDelegate != null) {
            return fragmentDelegate.getRealFragment();
        }
        return WubaRNManager.getInstance().getFragmentByFragmentID(fragmentId);
    }

    public Fragment getFragmentByFragmentID(int fragmentID) {
        Fragment fragment = mFragmentContainer.get(fragmentID);
        WubaRNManager.getInstance().writeLog(WubaRNManager.class, "getFragmentByFragmentID", fragmentID, fragment);
        return fragment;
    }

    /**
     * Resolves the fragment through getFragment. WubaRNTrigger.get creates one trigger per
     * fragment object on first request and returns the same trigger after that; null is returned
     * when no fragment is registered.
     */
    public IWubaRNTrigger getPageRNTrigger(int fragmentID) {
        Fragment fragment = getFragment(fragmentID);
        IWubaRNTrigger trigger = null;
        if (fragment != null) {
            trigger = WubaRNTrigger.get(fragment);
        }
        return trigger;
    }

    /**
     * Thrown by Initiater.init when a required setting is missing.
     */
    public static class InitException extends RuntimeException {
        private static final long serialVersionUID = 7160137869626366857L;

        public InitException(String msg) {
            super(msg);
        }
    }

    /**
     * Builder that collects the settings and applies them to the singleton in init. Each setter
     * returns this for chaining, and only appshort and the config are checked.
     */
    public static class Initiater {
        private int mDrawableId;
        private String mMainComponentName;
        private String mAppshort;
        private boolean mDebuggable;
        private WubaRNConfig wubaRNConfig;
        private boolean overrideExistingModule = false;
        private boolean isReleasePackage = true;

        public interface ExceptionHandlerCreator {
            WubaRNExceptionHandler create();
        }

        private ExceptionHandlerCreator mExceptionHandlerCreator;
        private StatisticsHandler mStatisticsHandler;

        public Initiater setMainComponentName(String mainComponentName) {
            mMainComponentName = mainComponentName;
            return this;
        }

        public Initiater setExceptionHandlerCreator(ExceptionHandlerCreator handlerCreator) {
            mExceptionHandlerCreator = handlerCreator;
            return this;
        }

        public Initiater isDebuggable(boolean debuggable) {
            mDebuggable = debuggable;
            return this;
        }

        public Initiater setStatisticsHandler(StatisticsHandler statisticsHandler) {
            mStatisticsHandler = statisticsHandler;
            return this;
        }

        public Initiater setWubaRNConfig(WubaRNConfig wubaRNConfig) {
            this.wubaRNConfig = wubaRNConfig;
            return this;
        }

        public Initiater setAppshort(String appshort) {
            this.mAppshort = appshort;
            return this;
        }

        public Initiater canOverrideExistingModule(boolean overrideExistingModule) {
            this.overrideExistingModule = overrideExistingModule;
            return this;
        }


        public Initiater setReleasePackage(boolean releasePackage) {
            isReleasePackage = releasePackage;
            return this;
        }

        /**
         * Throws InitException for an empty or null appshort or a null config before touching the
         * singleton. It then copies every setting into the singleton, so those values are in place
         * before the private init runs. The returned Observable must be subscribed for bundle
         * loading to happen.
         */
        public Observable<Boolean> init(final Context context) {
            if (TextUtils.isEmpty(mAppshort)) {
                throw new InitException("Appshort must not be null");
            }
            if (wubaRNConfig == null) {
                throw new InitException("WubaRNConfig must not be null");
            }
            WubaRNManager.getInstance().setExceptionHandlerCreator(mExceptionHandlerCreator);
            WubaRNManager.getInstance().setStatistics(mStatisticsHandler);
            WubaRNManager.getInstance().setWubaRNConfig(wubaRNConfig);
            WubaRNManager.getInstance().setAppshort(mAppshort);
            WubaRNManager.getInstance().setOverrideExistingModule(overrideExistingModule);
            WubaRNManager.getInstance().setReleasePackage(isReleasePackage);
            // An unset main component name is passed on as an empty string rather than null.
            return WubaRNManager.getInstance().init(context, TextUtils.isEmpty(mMainComponentName) ? "" : mMainComponentName, mDebuggable);
        }

        public interface StatisticsHandler {
            void onStatistics(String eventId, String label, String... attrs);
        }
    }

    private Initiater.StatisticsHandler mStatisticsHandler;

    private void setStatistics(Initiater.StatisticsHandler statisticsHandler) {
        mStatisticsHandler = statisticsHandler;
    }

    private static class WubaRNManagerHolder {
        private final static WubaRNManager INSTANCE = new WubaRNManager();
    }

    /**
     * Adds up the size reported by WubaRNFileUtils for each subdirectory of the bundle base
     * directory before clearing it. It also removes the BUNDLES entry named after that directory.
     * Plain files at the top level are neither counted nor deleted, and a missing base directory
     * yields 0.
     */
    public double clearBundleCacheAndGetSize(Context context) {
        BundleFileManager bundleFileManager = getBundleFileManager(context);
        File bundleDir = bundleFileManager.getBundleBaseDir();
        double bundleTotalSize = 0;
        if (bundleDir.exists() && bundleDir.isDirectory()) {

            File[] files = bundleDir.listFiles();
            for (File file : files) {
                if (!file.isDirectory()){
                    continue;
                } else {
                    bundleTotalSize += WubaRNFileUtils.getFileSizes(file);
                    String bundleID = file.getName();
                    clearBundles(file);
                    BUNDLES.remove(bundleID);
                }
            }
        }
        return bundleTotalSize;
    }

    /**
     * Deletes files recursively. A directory is deleted only when it already has no entries at the
     * moment it is listed; otherwise its contents are cleared and the directory itself remains.
     * Returns true for any existing directory whatever the individual deletes report, and false
     * when the path is missing or is not a directory.
     */
    private boolean clearBundles(File bundleDir) {
        if (bundleDir.exists() && bundleDir.isDirectory()) {
            File[] files = bundleDir.listFiles();
            if (files.length == 0) {
                return bundleDir.delete();
            }
            for (File f : files) {
                if (f.isDirectory()) {
                    clearBundles(f);
                } else {
                    f.delete();
                }
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Silently does nothing until a config with an action log handler has been set through
     * Initiater.
     */
    public void writeActionLog(String event, String flTag ,String category, HashMap<String, Object> params, String... originalFlTag) {
        if (mWubaRNConfig != null && mWubaRNConfig.getWubaActionLogHandler() != null) {
            mWubaRNConfig.getWubaActionLogHandler().writeActionLog(event, flTag,category, params,originalFlTag);
        }
    }

    /**
     * Silently does nothing until a config with a log handler has been set, so the fragment
     * registry calls that log here have no effect before init.
     */
    public void writeLog(Class<?> clazz, Object... params) {
        if (mWubaRNConfig != null && mWubaRNConfig.getWubaRNLogHandler() != null) {
            mWubaRNConfig.getWubaRNLogHandler().writeLog(clazz, params);
        }
    }

    /**
     * Forwards directly to BuzParamsManager and does not depend on whether init has run.
     */
    public void addBuzPreloadDynamicParams(String codeName, Map<String, ValueGetter> valueGetterMap) {
        BuzParamsManager.INSTANCE.addBuzPreloadDynamicParams(codeName, valueGetterMap);
    }

}
