/*
 * Drives one React Native page for a hosting fragment, from parsing a JSON jump protocol to
 * starting the bundle in a ReactRootView. initRN must run first, because it sets the application
 * context, the parsed RNCommonBean and the ReactNative holder that later calls read. bind supplies
 * the vector that receives start, completion and exception callbacks. doHotUpdate asks the update
 * service for the bundle's server version and either loads the local bundle or calls
 * downloadBundleAndUpdate, which replaces mReactNative and then loads or reports readiness. In
 * async mode a cached bundle can be shown first through loadCache, and update results go to
 * AsyncUpdateCallbackHolder instead of reloading the view.
 */
package com.dortefen.rn.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Callback;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dortefen.rn.RNUpdateService;
import com.dortefen.rn.WubaRN;
import com.dortefen.rn.WubaRNCache;
import com.dortefen.rn.WubaRNManager;
import com.dortefen.rn.beidou.BeiDouCollectRequest;
import com.dortefen.rn.beidou.BeiDouUtils;
import com.dortefen.rn.beidou.WubaRNTags;
import com.dortefen.rn.buzpreload.BuzDataPreLoader;
import com.dortefen.rn.common.asyncupdate.AsyncUpdateCallbackHolder;
import com.dortefen.rn.common.asyncupdate.HotUpdateInfo;
import com.dortefen.rn.common.bean.BeiDouBean;
import com.dortefen.rn.common.bean.BundleInfo;
import com.dortefen.rn.common.bean.RNCommonBean;
import com.dortefen.rn.common.log.WubaRNLogger;
import com.dortefen.rn.common.vector.IWubaDataVector;
import com.dortefen.rn.common.vector.IWubaRNVector;
import com.dortefen.rn.debug.WubaRNExceptionHandler;
import com.dortefen.rn.net.bean.RNUpdateBean;
import com.dortefen.rn.performance.RNPerformanceBean;
import com.dortefen.rn.performance.RNUpdateActionLog;
import com.dortefen.rn.strategy.PrefetchBean;
import com.dortefen.rn.strategy.cache.ReactNative;
import com.dortefen.rn.strategy.statistics.WubaRNStatistics;
import com.dortefen.rn.strategy.statistics.operations.APIResponseSSOperation;
import com.dortefen.rn.strategy.statistics.operations.BuzAPISSOperation;
import com.dortefen.rn.strategy.statistics.operations.BuzRenderTimeSSOperation;
import com.dortefen.rn.strategy.statistics.operations.EngineInitSSOperation;
import com.dortefen.rn.strategy.statistics.operations.RNTotalTimeSSOperation;
import com.dortefen.rn.switcher.RNDebugSwitcher;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Lifecycle methods must be forwarded by the host, and onDestroy clears every fragment-id-keyed
 * registration made while loading.
 */
public class RNCommonPresenter {

    /**
     * Set once by the constructor and used only in loadRN to let the host overload the root view;
     * a null presenter is tolerated there.
     */
    private final IPresenter mPresenter;
    private IWubaRNVector mVector;//带有数据交互功能的IWubaRNVector，一般都是Activity和Fragment
    private RNCommonBean mRNCommonBean;//协议类
    private String mProtocol;//跳转协议
    private Context mContext;
    /**
     * Null when the protocol could not be parsed, so most methods check it;
     * downloadBundleAndUpdate replaces it with a holder built from the downloaded BundleInfo.
     */
    private ReactNative mReactNative;
    /**
     * Set only by a non-null doHotUpdate response; downloadBundleAndUpdate returns at once while
     * it is still null.
     */
    private RNUpdateBean mRNUpdateBean;
    private WubaRNExceptionHandler mWubaRNExceptionHandler;
    private RNCommonFragmentDelegate mRnCommonFragmentDelegate;

    /**
     * Gets the jump protocol in initRN, starts requests in loadRN, serves prefetchBuz and is
     * released in onDestroy.
     */
    private final BuzDataPreLoader buzDataPreLoader = new BuzDataPreLoader();
    private WubaRNStatistics mWubaRNStatistics;//业务统计类
    private Fragment mFragment;


    //热更新
    private String mUpdateMode = "sync";//热更新模式
    private final RNPerformanceBean mPerformanceBean = new RNPerformanceBean();//热更新性能测试bean
    /**
     * A fresh random UUID per presenter, passed in every BeiDouBean so reports from one page
     * instance share it.
     */
    public final String pid = UUID.randomUUID().toString();


    public RNCommonPresenter(IPresenter presenter){
        mPresenter = presenter;
    }

    /**
     * When initRN already created the holder, its WubaRN gets an exception callback aimed at this
     * vector; otherwise the callback is installed later, in downloadBundleAndUpdate.
     */
    public void bind(IWubaRNVector vector){
        mVector = vector;
        if(null != mReactNative) {
            // The callback holds the vector and presenter only through WeakReference, so the
            // WubaRN does not keep them reachable through it.
            mReactNative.getWubaRN().setExceptionCallback(new RNExceptionCallBack(mVector, this));
        }
    }

    public void initRN(Context context, String protocol){
        mProtocol = protocol;
        // Only the application context is stored, though getReactNative below still receives the
        // caller's context.
        mContext = context.getApplicationContext();
        buzDataPreLoader.setJumpProtocol(mProtocol);
        try{
            // A syntax error leaves mRNCommonBean null, which sends the flow into the else branch
            // below.
            mRNCommonBean = new Gson().fromJson(protocol, RNCommonBean.class);//初始化协议JSON
        } catch (JsonSyntaxException e){
            WubaRNManager.getInstance().writeLog(RNCommonPresenter.class, Log.ERROR, "initRN()", " 跳转协议解析失败;protocol=" + protocol, e);
            e.printStackTrace();
            BeiDouCollectRequest.BeiDouException pe = new BeiDouCollectRequest.BeiDouException("跳转协议解析失败;protocol=" + protocol, e);
            BeiDouUtils.reportToBeiDou(getBeiDouBean(), pe);
        }

        mWubaRNExceptionHandler = WubaRNManager.getInstance().getExceptionHandler();

        if(mRNCommonBean != null){
            mReactNative = WubaRNManager.getInstance().getReactNative(context, mRNCommonBean.getBundleId(), mRNCommonBean.isUseJSPreload());
            // Built once per presenter; repeated initRN calls reuse the existing statistics object
            // and its bundle id.
            if(mWubaRNStatistics == null){
                mWubaRNStatistics = new WubaRNStatistics.Builder()
                        .assemble(new APIResponseSSOperation())
                        .assemble(new BuzAPISSOperation())
                        .assemble(new BuzRenderTimeSSOperation())
                        .assemble(new EngineInitSSOperation())
                        .assemble(new RNTotalTimeSSOperation())
                        .build(mRNCommonBean.getBundleId());
            }
        }else{
            // Reached when parsing threw or returned null; the handler is told, and a default bean
            // is put in place so later code has a bean while mReactNative stays null.
            if(mWubaRNExceptionHandler != null) {
                mWubaRNExceptionHandler.handleException(context, new Exception("ProtocolException: protocol is " + mProtocol));
            }
            mRNCommonBean = RNCommonBean.getDefaultInstance();
        }

        // 热更新性能数据
        if (mRNCommonBean != null){
            // For example, a protocol whose async flag is true gives "async", which tags the
            // performance bean and the RNUpdateActionLog entry.
            mUpdateMode = mRNCommonBean.isAsyncUpdate() ? "async" : "sync";

            mPerformanceBean.mode = mUpdateMode;
            mPerformanceBean.in = System.currentTimeMillis();

            RNUpdateActionLog.in(mUpdateMode, mRNCommonBean.getBundleId());
        }


        // sdk没初始化完成收集
        if (!WubaRNManager.getInstance().isInitialized()){
            // String.valueOf turns a null bundle id into the text "null" instead of failing.
            WubaRNTags tags = new WubaRNTags();
            tags.bundleId = String.valueOf(mRNCommonBean.getBundleId());
            BeiDouCollectRequest.BeiDouException ex = new BeiDouCollectRequest.BeiDouException("SDK未初始化完成", "RN SDK not inited");
            BeiDouUtils.reportToBeiDou(getBeiDouBean(),ex, tags);

        }

    }

    public RNCommonBean getProtocolData(){
        return mRNCommonBean;
    }

    /**
     * The delegate is read in loadRN to map the WubaRN fragment id to it and to cache its protocol
     * content.
     */
    public void registHolder (RNCommonFragmentDelegate delegate){
        mRnCommonFragmentDelegate = delegate;
    }

    /**
     * This fragment is also registered by fragment id in loadRN, and its protocol is cached when
     * it implements IWubaDataVector.
     */
    public void registHolder(final Fragment fragment)
    {
        mFragment = fragment;
    }

    /**
     * Forwarded only when the hosting activity implements DefaultHardwareBackBtnHandler, because
     * WubaRN.onResume takes one; other activities cause no call.
     */
    public void onResume(Fragment fragment){
        if(mReactNative != null) {
            if(fragment.getActivity() instanceof DefaultHardwareBackBtnHandler) {
                WubaRNManager.getInstance().writeLog(RNCommonPresenter.class, "onResume");
                mReactNative.getWubaRN().onResume(fragment.getActivity(), (DefaultHardwareBackBtnHandler) fragment.getActivity());
            }
        }
    }

    public void onPause(Fragment fragment){
        if(mReactNative != null) {
            WubaRNManager.getInstance().writeLog(RNCommonPresenter.class, "onPause");
            mReactNative.getWubaRN().onPause(fragment.getActivity());
        }
    }

    public void onDestroy(Fragment fragment){
        // Released before the null check, so preloaded requests are dropped even when no holder
        // was ever created.
        buzDataPreLoader.release();
        if(null != mReactNative){
            WubaRNManager.getInstance().writeLog(RNCommonPresenter.class, "onDestroy");
            mReactNative.getWubaRN().onDestroy(fragment.getActivity());
            // getFragmentId yields 0 when there is no WubaRN; the id keys the fragment registry,
            // trigger data and the async-update cache cleared below.
            int fragmentId = getFragmentId();
            WubaRNManager.getInstance().removeRNFragment(fragmentId);

            // 限定作用域,清除fragment生命周期所积累的数据
            WubaRNManager.getInstance().removeWubaRNTrigger(fragmentId);
            // 清除unchecked缓存
            AsyncUpdateCallbackHolder.getInstance().removeCache(getFragmentId());
        }
    }

    /**
     * Passes results to the WubaRN so React Native modules can receive them; ignored without a
     * holder.
     */
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data)
    {
        if(null != mReactNative)
        {
            mReactNative.getWubaRN().onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    /**
     * Wraps the raw protocol as a content field: {"a":1} becomes {"content":{"a":1}}. A null
     * protocol, a malformed one or one that is not a JSON object gives "".
     */
    public String getProtocolContent(){
        if (mProtocol == null) {
            return "";
        }
        try {
            JSONObject jsonObject = new JSONObject(mProtocol);
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("content", jsonObject);
            return jsonObject1.toString();

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }


    private void protocolError() {
        // Acts only when the bean is missing, the protocol is empty or the bundle id is empty; it
        // is called after several load steps so a bad protocol reaches the vector as an exception
        // each time.
        if(mRNCommonBean == null || TextUtils.isEmpty(mProtocol) || TextUtils.isEmpty(mRNCommonBean.getBundleId())){
            WubaRNManager.getInstance().writeLog(RNCommonPresenter.class, Log.ERROR, "protocolError()", "ProtocolException: protocol is " + mProtocol);
            if(mVector != null) {
                mVector.exception(new Exception("ProtocolException: protocol is " + mProtocol));
            }
        }
    }

    /**
     * Returns an Observable that emits true either at once or after showing the cached bundle on
     * the main thread.
     */
    public Observable<Boolean> loadCache(final ReactRootView reactRootView) {
        if(mReactNative == null || !mReactNative.getBundleInfo().isBundleFileExist() || mRNCommonBean == null || !mRNCommonBean.isAsyncUpdate()){//一定不能等到缓存文件存在时，才回调protocolError
            protocolError();
            if(mRNCommonBean != null && mRNCommonBean.isAsyncUpdate()){
                // Clearing the flag makes doHotUpdate and downloadBundleAndUpdate take their sync
                // paths, so the page is loaded after the update instead of from cache.
                mRNCommonBean.setAsyncUpdate(false);
            }
            return Observable.just(true);
        }
        // Nothing runs until subscription; the cached bundle is then loaded on the main thread
        // before true is emitted.
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                showContentAndLoadBundle(reactRootView);
                subscriber.onNext(true);
            }
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Asks the update service about this bundle, sending the local version ("0" without a holder)
     * and the core version; the response decides between loading locally and downloading.
     */
    public void doHotUpdate(final ReactRootView reactRootView){
        if(mRNCommonBean == null || reactRootView == null){
            WubaRNManager.getInstance().writeLog(RNCommonPresenter.class, Log.ERROR, "doHotUpdate()", "mRNCommonBean:" + mRNCommonBean, "reactRootView:" + reactRootView);
            return;
        }

        if(null != mWubaRNStatistics)
        {
            mWubaRNStatistics.recordTimeStamp("RN_fetch_bundle_start", System.currentTimeMillis());
        }
        // The matching end time is written in both onError and onNext, so the span covers success
        // and failure.
        mPerformanceBean.getResourceStart = System.currentTimeMillis();//热更新性能，开始获取资源

        // Only sync pages are told an update started; an async page may already be showing its
        // cached bundle.
        if(mVector != null && !mRNCommonBean.isAsyncUpdate()){
            mVector.startHotUpdate();
            protocolError();
        }

        RNUpdateService.getInstance().requestSingleBundleUpdate(mRNCommonBean.getBundleId(), mReactNative == null ? "0": mReactNative.getBundleInfo().getVersion(), WubaRNManager.getInstance().getCoreVersion())
                    .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<RNUpdateBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            WubaRNManager.getInstance().writeLog(RNCommonPresenter.class, "doHotUpdate catch error, exception: ", Log.getStackTraceString(e));
                            BeiDouCollectRequest.BeiDouException pe = new BeiDouCollectRequest.BeiDouException("getResource返回异常(请求失败)", e);
                            BeiDouUtils.reportToBeiDou(getBeiDouBean(),pe);
                            if(null != mWubaRNStatistics)
                            {
                                mWubaRNStatistics.recordTimeStamp("RN_fetch_bundle_end", System.currentTimeMillis());
                            }
                            mPerformanceBean.getResourceEnd = System.currentTimeMillis();

                            //热更新,资源请求失败也要触发callback
                            String versionCache = getRNCacheVersion();
                            // Async callers still receive a check result, with an empty server
                            // version and no update available, so a failed request does not leave
                            // them without a callback.
                            if(mRNCommonBean.isAsyncUpdate()){
                                AsyncUpdateCallbackHolder.getInstance().onCheckForUpdate(getFragmentId(), null, new HotUpdateInfo(mRNCommonBean.getBundleId(), versionCache, "", false));
                            }

                            WubaRNLogger.e(e);
                            // Guarded so that a failure while reporting cannot escape this
                            // onError.
                            try {
                                RNCommonPresenter.this.reportException(e);
                            } catch (Exception exception) {
                                WubaRNLogger.e(exception);
                            }
                        }

                        @Override
                        public void onNext(RNUpdateBean rnUpdateBean) {
                            WubaRNManager.getInstance().writeLog(RNCommonPresenter.class, "request single bundle update response: ", rnUpdateBean);

                            if(null != mWubaRNStatistics)
                            {
                                mWubaRNStatistics.recordTimeStamp("RN_fetch_bundle_end", System.currentTimeMillis());
                            }
                            mPerformanceBean.getResourceEnd = System.currentTimeMillis();//热更新性能，获取资源结束

                            // "null" is only a log value; a null response is reported and handled
                            // just below.
                            String serverVersion = rnUpdateBean == null ? "null" : String.valueOf(rnUpdateBean.getVer());
                            String versionCache = getRNCacheVersion();

                            // With no response nothing else happens: no load, no download and no
                            // async callback.
                            if(rnUpdateBean == null){
                                BeiDouCollectRequest.BeiDouException e = new BeiDouCollectRequest.BeiDouException("getResource返回内容为空", new Throwable("rnUpdateBean==null"));
                                BeiDouUtils.reportToBeiDou(getBeiDouBean(), e);
                                WubaRNManager.getInstance().writeLog(RNCommonPresenter.class, Log.ERROR, "getResource返回内容为空,rnUpdateBean:null ");
                                return;
                            }

                            //热更新
                            if(mRNCommonBean.isAsyncUpdate()){
                                // Server version 0 never counts as an update. Example: cache "12",
                                // server 13 gives true; cache "13", server 13 gives false; server
                                // 0 gives false.
                                boolean updateAvailable = !serverVersion.equals("0") && !versionCache.equals(serverVersion);
                                HotUpdateInfo hotUpdateInfo = new HotUpdateInfo(mRNCommonBean.getBundleId(), versionCache, serverVersion, updateAvailable);
                                AsyncUpdateCallbackHolder.getInstance().onCheckForUpdate(getFragmentId(), null, hotUpdateInfo);
                            }

                            // The bundle id is copied onto the response before it is stored, and
                            // the download step uses the stored response.
                            rnUpdateBean.setBundleId(mRNCommonBean.getBundleId());
                            mRNUpdateBean = rnUpdateBean;
                            File bundleFile = WubaRNManager.getInstance().getBundleFileManager(mContext).getBundleFileByID(mRNCommonBean.getBundleId());
                            // Takes the local path when the local version is non-empty, the server
                            // returns 0 or the same version, and the bundle file exists; for
                            // example local "13" with server 13 loads locally, while local "12"
                            // with server 13 downloads.
                            if(mReactNative != null && !TextUtils.isEmpty(mReactNative.getBundleInfo().getVersion()) && (rnUpdateBean.getVer() == 0 || mReactNative.getBundleInfo().getVersion().equals(String.valueOf(rnUpdateBean.getVer())))
                                    && bundleFile != null && bundleFile.exists()){

                                if (bundleFile.exists()) {
                                    // 单个bundle模式逻辑
                                    if (!mReactNative.getWubaRN().isHadLoadBuz()){
                                        // 更新完成，但未加载原js文件
                                        WubaRNManager.getInstance().writeLog(RNCommonPresenter.class, "doHotUpdate: bundle file exists=true, file=", bundleFile.getAbsolutePath(),
                                                ", WubaRN.isHadLoadBuz==false, showContentAndLoadBundle() exec");
                                        // In async mode nothing is loaded here; only sync pages
                                        // load the existing bundle at this point.
                                        if(!mRNCommonBean.isAsyncUpdate()){
                                            showContentAndLoadBundle(reactRootView);
                                        }
                                    } else {
                                        // 更新完成，且已经加载过原js文件
                                        WubaRNManager.getInstance().writeLog(RNCommonPresenter.class, "doHotUpdate: bundle file exists=true, file=", bundleFile.getAbsolutePath(),
                                                ", WubaRN.isHadLoadBuz==true, exec mVector.completeLoadBundle()");
                                        // The business bundle is already running, so the vector is
                                        // only told loading is complete.
                                        mVector.completeLoadBundle();
                                        protocolError();
                                    }
                                }else {
                                    WubaRNManager.getInstance().writeLog(RNCommonPresenter.class, "bundle hot update failed. bundleId=", (mReactNative != null ? mReactNative.getBundleID() : "null"),
                                            ", rnUpdateBean.ver=", rnUpdateBean.getVer(),
                                            ", original bundle version=", ((mReactNative != null && mReactNative.getBundleInfo() != null && mReactNative.getBundleInfo().getVersion() != null) ? mReactNative.getBundleInfo().getVersion() : "empty"),
                                            ", bundleFile=", bundleFile.getAbsolutePath());
                                    BeiDouCollectRequest.BeiDouException e = new BeiDouCollectRequest.BeiDouException("bundle热更新失败", new Throwable("patch版本号一致但是本地文件不存在"));
                                    BeiDouUtils.reportToBeiDou(getBeiDouBean(), e);
                                }

                            } else {
                                // 需要重新下载zip包
                                WubaRNManager.getInstance().writeLog(RNCommonPresenter.class, "doHotUpdate: start downloadBundleAndUpdate(), original bundle version=",
                                        (mReactNative != null && mReactNative.getBundleInfo() != null && mReactNative.getBundleInfo().getVersion() != null) ? mReactNative.getBundleInfo().getVersion() : "empty",
                                        ", server version=", rnUpdateBean.getVer(), ", bundle file exist=", (bundleFile != null && bundleFile.exists()));
                                // Reached when versions differ, the local version is empty, there
                                // is no holder or the file is missing.
                                downloadBundleAndUpdate(reactRootView);
                            }
                        }
                    });
    }

    /**
     * 0 means no WubaRN yet; callers use it as a registry key and the download step treats 0 as
     * not to be copied.
     */
    private int getFragmentId(){
        return (mReactNative != null && mReactNative.getWubaRN() != null) ? mReactNative.getWubaRN().getFragmentID() : 0;
    }

    /**
     * If the presenter is gone or has no exception handler the exception is dropped, and the
     * vector is then not told either.
     */
    private static class RNExceptionCallBack implements WubaRN.ExceptionCallBack{

        private final WeakReference<IWubaRNVector> mWeakWubaRNVector;
        private final WeakReference<RNCommonPresenter> mWeakPresenter;

        public RNExceptionCallBack(IWubaRNVector vector, RNCommonPresenter presenter){
            mWeakWubaRNVector = new WeakReference<>(vector);
            mWeakPresenter = new WeakReference<>(presenter);
        }

        @Override
        public void catchException(Exception e) {
            RNCommonPresenter presenter = mWeakPresenter.get();
            if(e != null && presenter != null && presenter.mWubaRNExceptionHandler != null){
                IWubaRNVector vector = mWeakWubaRNVector.get();
                if(vector != null) {
                    vector.exception(e);
                }
                presenter.mWubaRNExceptionHandler.handleException(presenter.mContext, e);
            }
        }
    }

    public void downloadBundleAndUpdate(final ReactRootView reactRootView){

        // Only a prior successful doHotUpdate response sets mRNUpdateBean, so a direct call before
        // that does nothing.
        if(mRNUpdateBean == null){
            return;
        }

        mPerformanceBean.bundleStart = System.currentTimeMillis();//热更新性能，bundle下载开始

        // Downloads and applies the zip on an io thread, drops results whose bundle file is
        // missing, rebuilds the holder on the main thread, then either reports readiness (async)
        // or loads (sync).
        RNUpdateService.getInstance().downloadZipAndUpdate(mContext, mRNUpdateBean, true, new BeiDouBean(getBundleid(), mProtocol, pid) )
                .filter(new Func1<BundleInfo, Boolean>() {
                    @Override
                    public Boolean call(BundleInfo bundleInfo) {
                        // A missing bundle file yields no onNext and no error, so the page is
                        // neither loaded nor notified.
                        return bundleInfo != null && new File(bundleInfo.getBundlePath()).exists();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .concatMap(new Func1<BundleInfo, Observable<BundleInfo>>() {
                    @Override
                    public Observable<BundleInfo> call(final BundleInfo bundleInfo) {
                        // Read before mReactNative is replaced, so this is the old WubaRN's id.
                        int  fragmentId = getFragmentId();

                        mReactNative = WubaRNManager.getInstance().createReactNative(mContext, bundleInfo, mRNCommonBean.isUseJSPreload()); // 使用RN版本构建ReactNative对象
                        WubaRN wubaRN = mReactNative.getWubaRN();

                        // Copying the old id onto the new WubaRN keeps fragment-id registrations
                        // pointing at the same page; 0 means none and is not copied.
                        if(fragmentId != 0){//因为可能wubaRN是新建的，通过这个设置保证前后是同一个wubaRN对象
                            wubaRN.setFragmentID(fragmentId);
                        }
                        // The new WubaRN does not inherit the old callback, so one is installed
                        // here.
                        wubaRN.setExceptionCallback(new RNExceptionCallBack(mVector, RNCommonPresenter.this));
                        return Observable.just(bundleInfo);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BundleInfo>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(final Throwable e) {
                        final String error = Log.getStackTraceString(e);
                        WubaRNManager.getInstance().writeLog(RNCommonPresenter.class, "downloadBundleAndUpdate catch error, error: ", error);

                        WubaRNLogger.e(error);
                        try {
                            // Errors whose message is exactly the zip verification text are not
                            // reported here; all others are sent with the download url and version
                            // as tags.
                            if(e!=null && (e.getMessage()!=null && e.getMessage().equals("zip校验失败")))
                            {
                                //zip校验失败的情况不在这里上报
                            }
                            else
                            {
                                WubaRNTags tags = new WubaRNTags();
                                tags.url = mRNUpdateBean.getUrl();
                                tags.version = String.valueOf(mRNUpdateBean.getVer());
                                BeiDouUtils.reportToBeiDou(getBeiDouBean(), new BeiDouCollectRequest.BeiDouException("cdn请求失败", error), tags);
                            }
                        }
                        catch (Exception exception)
                        {
                        }

                        mPerformanceBean.bundleEnd = System.currentTimeMillis();//热更新性能，bundle下载结束

                        if(mRNCommonBean != null && mRNCommonBean.isAsyncUpdate()){
                            // Async listeners are told the update failed, with an empty
                            // HotUpdateInfo.
                            AsyncUpdateCallbackHolder.getInstance().onUpdateFailed(getFragmentId(), null, new HotUpdateInfo());
                        }

                        try {
                            // update fail, delete zip file
                            File downloadFile = WubaRNManager.getInstance().getBundleFileManager(mContext).getDownloadBuzBundleZip(mRNCommonBean.getBundleId());
                            if(downloadFile != null && downloadFile.exists()){
                                downloadFile.delete();
                            }

                            RNCommonPresenter.this.reportException(e);
                        } catch (Exception exception) {
                            WubaRNManager.getInstance().writeLog(RNCommonPresenter.class, "downloadBundleAndUpdate catch exception, exception: ", Log.getStackTraceString(exception));
                            WubaRNLogger.e(exception);
                        }
                    }

                    @Override
                    public void onNext(BundleInfo bundleInfo) {
                        if(isDebug()){
                            // mReactNative is the holder built in concatMap, so the path shown is
                            // the downloaded bundle's.
                            WubaRNLogger.d("SingleUpdate:start load " + mReactNative.getBundleInfo().getBundlePath());
                            Toast.makeText(mContext, "开始加载:"+mReactNative.getBundleInfo().getBundlePath(), Toast.LENGTH_LONG).show();
                        }
                        WubaRNManager.getInstance().writeLog(RNCommonPresenter.class, "downloadBundleAndUpdate success: bundleInfo=", bundleInfo);
                        mPerformanceBean.bundleEnd = System.currentTimeMillis();//热更新性能，bundle下载结束

                        String serverVersion = String.valueOf(mRNUpdateBean.getVer());
                        //热更新
                        if(mRNCommonBean.isAsyncUpdate()) {
                            // getRNCacheVersion here reads the holder built in concatMap, so the
                            // cached version passed is that of the downloaded bundle.
                            AsyncUpdateCallbackHolder.getInstance().onUpdateReady(getFragmentId(), null, new HotUpdateInfo(mRNCommonBean.getBundleId(), getRNCacheVersion(), serverVersion));
                            if(mVector != null) {
                                // The page is not reloaded; reloadBundle can load the new bundle
                                // later in async mode.
                                mVector.completeHotUpdate();
                            }
                        } else {
                            //非热更新则直接load
                            showContentAndLoadBundle(reactRootView);
                        }
                    }
                });
    }


    /**
     * Returns "" when there is no holder or bundle info, which never equals a server version
     * string in doHotUpdate.
     */
    private String getRNCacheVersion() {
        if(mReactNative == null || mReactNative.getBundleInfo() == null){
            return "";
        }
        return mReactNative.getBundleInfo().getVersion();
    }


    public void showContentAndLoadBundle(ReactRootView reactRootView){

        // Missing or empty bundle info or a null root view returns silently, and the vector is not
        // told loading started.
        if(mReactNative.getBundleInfo() == null){
            return;
        }

        if(mReactNative.getBundleInfo().isEmpty()){
            return;
        }

        if(reactRootView == null){
            return;
        }
        if(mVector != null) {
            mVector.startLoadBundle();
        }

        load(reactRootView);

    }

    public void reloadBundle(ReactRootView reactRootView){
        // Only async pages may load repeatedly; in sync mode the update flow loads once and this
        // call does nothing.
        if(mRNCommonBean != null && mRNCommonBean.isAsyncUpdate()){//热更新可以load多次
            showContentAndLoadBundle(reactRootView);

        }
    }

    /**
     * Loading waits for the WubaRN preload; loadRN runs from preloadFinish and the preloading
     * callback is ignored.
     */
    public void load(final ReactRootView reactRootView){
        WubaRNManager.getInstance().writeLog(RNCommonPresenter.class, "WubaRN start load");

        mReactNative.getWubaRN().awaitPreload(new WubaRN.PreloadListener() {

            @Override
            public void preloadFinish(WubaRN wubaRN) {
                WubaRNManager.getInstance().writeLog(RNCommonPresenter.class, "WubaRN preload finish");
                WubaRNLogger.i("WubaRN start load");
                if(null != mWubaRNStatistics)
                {
                    mWubaRNStatistics.recordTimeStamp("RN_start", System.currentTimeMillis());//rn开始执行js
                }
                loadRN(reactRootView);

            }

            @Override
            public void preloading() {
            }
        });
    }

    /**
     * True only when a holder and WubaRN exist and the business bundle has been loaded into it.
     */
    public boolean isBundleHadLoaded(){
        return mReactNative != null && mReactNative.getWubaRN() != null && mReactNative.getWubaRN().isHadLoadBuz();
    }

    public boolean isDebug(){
        return RNDebugSwitcher.getInstance().isDebug();
    }

    public void emitPageWillResume2JS(){
        // These four emitters send fixed lifecycle event names with no params and do nothing
        // without a holder.
        emitEvent2React("view_will_resume", null);
    }

    public void emitPageResumed2JS(){
        emitEvent2React("view_resume", null);
    }

    public void emitPageWillPause2JS(){
        emitEvent2React("view_will_pause", null);
    }

    public void emitPagePaused2JS(){
        emitEvent2React("view_pause", null);
    }

    /**
     * Back presses go to the ReactInstanceManager so JS can handle them; nothing happens without a
     * holder.
     */
    public void onBackPressed(){
        if(mReactNative != null) {
            mReactNative.getWubaRN().getReactInstanceManager().onBackPressed();
        }
    }

    public void emitEvent2React(String eventName, Object params){
        if(mReactNative != null) {
            mReactNative.getWubaRN().emitEvent2React(eventName, params);
        }
    }

    public String getBundleid(){
        // Reads the bean directly, so it relies on initRN having set it.
        return mRNCommonBean.getBundleId();
    }

    /**
     * 用来记录阶段性标记的统计工具
     * @param name 表示标志名称
     * @param timeStamp 表示时间戳，表示标志发生时间<br>
     * 统计类未初始化时不做任何处理
     */
    public void statistics(final String name, final long timeStamp){
        if(null == mWubaRNStatistics)
        {
            return;
        }

        mWubaRNStatistics.recordTimeStamp(name, timeStamp);
    }


    /**
     * Order matters: resume the WubaRN, tell JS the page resumed, let the host overload the root
     * view, register fragment-id mappings, load the business bundle, start the component, then
     * notify the vector. Without a vector nothing runs.
     */
    private void loadRN(final ReactRootView reactRootView){
        WubaRNManager.getInstance().writeLog(RNCommonPresenter.class, "WubaRN start loadRN");

        if(mVector == null){
            return ;
        }

        final BundleInfo bundleInfo = mReactNative.getBundleInfo();
        // The vector is cast to Fragment, so a vector that is not a Fragment throws
        // ClassCastException here.
        onResume((Fragment)mVector);
        emitPageResumed2JS();
        if(null != mPresenter){
            mPresenter.overloadReactRootView(reactRootView);
        }
        int fragmentID = getFragmentId();
        // 设置容错标记
        if(null != mRnCommonFragmentDelegate){
            // Registered under the WubaRN fragment id together with the fragment's protocol
            // content, so the page can be looked up by that id; onDestroy removes the fragment
            // registration by the same id.
            WubaRNManager.getInstance().registRNFragmentByFragmentID(fragmentID , mRnCommonFragmentDelegate);
            RNCommonFragment fragment = mRnCommonFragmentDelegate.getRealFragment();
            if(fragment != null){
                WubaRNCache.getInstance().addJumpProtocol(fragmentID, fragment.getProtocolContent());
            }
        }

        if(null != mFragment){
            WubaRNManager.getInstance().registFragmentByFragmentID(fragmentID, mFragment);
            if(mFragment instanceof IWubaDataVector) {
                WubaRNCache.getInstance().addJumpProtocol(fragmentID, ((IWubaDataVector)mFragment).getProtocol());
            }
        }
        //热更新
        mPerformanceBean.excuteFinish = System.currentTimeMillis();

        // Uses the bundle id from the bundle info, not from the protocol bean.
        buzDataPreLoader.startBuzRequests(bundleInfo.getBundleID()); // 发请求，与RN交互代码无关
        // isFullScreen is passed so the loaded bundle knows whether the page covers the status
        // bar.
        mReactNative.getWubaRN().loadBuzBundle(bundleInfo, mPerformanceBean, isFullScreen());

        if (mRNCommonBean != null)
        {
            WubaRNLogger.i("RNFetcher current use WubaRN = " + mReactNative.getWubaRN().hashCode() + " ,usePreloadJS = " + mRNCommonBean.isUseJSPreload());
        }
        // In debug mode the component name is always "Wuba", whatever the bundle declares.
        mReactNative.getWubaRN().start(reactRootView, RNDebugSwitcher.getInstance().isDebug() ? "Wuba" : bundleInfo.getComponentName(), bundleInfo.getInitParams(), bundleInfo.getBundleID());
        if(mVector != null) {
            WubaRNManager.getInstance().writeLog(RNCommonPresenter.class, "WubaRN mVector.completeLoadBundle()");
            mVector.completeLoadBundle();
            // Called after completion, so a bad protocol still reaches the vector as an exception
            // after the view starts.
            protocolError();
        }

        if(null != mWubaRNStatistics)
        {
            mWubaRNStatistics.recordTimeStamp("RN_ready", System.currentTimeMillis());//rn准备就绪
        }

        WubaRNManager.getInstance().writeLog(RNCommonPresenter.class, "WubaRN loadRN succeed");
    }

    /**
     *  预请求业务数据
     */
    public void prefetchBuz(final PrefetchBean prefetchBean, final Callback successCallback)
    {
        // Delegates to the preloader with the current bundle id from the protocol bean.
        buzDataPreLoader.prefetch(prefetchBean, successCallback, getBundleid());
    }

    private void reportException(Throwable e) {
        // Sync pages get the wrapped exception and the title bar shown per show_error_navi; async
        // pages are left alone, and the global handler is told in both cases.
        if(mVector != null && !mRNCommonBean.isAsyncUpdate()) {
            mVector.exception(new Exception(e));
            if(mRNCommonBean.getParams() != null) {
                mVector.showTitleBarOrNot(mRNCommonBean.getParams().isShow_error_navi(), false);
            }
        }
        WubaRNExceptionHandler exceptionHandler = WubaRNManager.getInstance().getExceptionHandler();
        if(null != exceptionHandler){
            exceptionHandler.handleException(mContext, e);
        }
    }

    private boolean isFullScreen() {
        try {
            // True only when params hide the bar and config contains the status bar; a missing
            // part gives false and any exception is logged and gives false.
            if(mRNCommonBean != null && mRNCommonBean.getParams() != null && mRNCommonBean.getConfig() != null
                    && mRNCommonBean.getParams().isHideBar() && mRNCommonBean.getConfig().isContainStatusBar()){
                return true;
            }

        } catch (Exception e){
            WubaRNLogger.e(e);
        }
        return false;
    }


    /**
     * 获取发送到北斗系统的bean
     * @return
     */
    private BeiDouBean getBeiDouBean(){
        // With no bean, "1" is sent as the bundle id, along with the raw protocol and this
        // presenter's pid.
        if(mRNCommonBean == null){
            return new BeiDouBean("1", mProtocol, pid);
        }else{
            return new BeiDouBean(mRNCommonBean.getBundleId(), mProtocol, pid);
        }


    }
}
