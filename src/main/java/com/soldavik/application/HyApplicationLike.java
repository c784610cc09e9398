/*
 * Startup and lifecycle hub for an application delegate that can be hot-patched by Tinker.
 * onBaseContextAttached installs MultiDex and Tinker, hooks the activity manager in the main
 * process and gives other processes their own WebView data directory. onCreate then does the light
 * setup and registers broadcast receivers. The heavy SDK setup in initConfig is held back until an
 * activity is created after the privacy flag is set, and it runs only in the main process. The
 * lifecycle callbacks keep the state the public helpers read: two stacks of class names, a
 * started-activity counter, a repeating IM token check and the one-time business dialog flags.
 */
package com.soldavik.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.common.BaiduMapSDKException;
import com.cache.ThreadPoolManager;
import com.braretec.bean.TempResponse;
import com.braretec.callback.DialogCallback;
import com.braretec.callback.JsonCallback;
import com.db.helper.DbManager;
import com.db.helper.IMMessageDaoOperate;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.ralbevex.cache.manager.WebResourceCacheManager;
import com.ralbevex.cache.manager.WebViewCacheManager;
import com.soldavik.activity.GuideActivity;
import com.soldavik.activity.homepage.HomepageActivity;
import com.soldavik.bean.GlobalResponse;
import com.soldavik.bean.UpdateInfoResponse;
import com.soldavik.flutter.FlutterUtil;
import com.soldavik.grab.manager.GrabOffManager;
import com.soldavik.grab.manager.GrabOrderManager;
import com.soldavik.grab.ui.activity.GrabBottomOrderActivity;
import com.soldavik.grab.ui.activity.GrabOffActivity;
import com.soldavik.hook.ActivityManagerProxy;
import com.soldavik.hotfix.log.MyLogImp;
import com.soldavik.hotfix.util.HyApplicationContext;
import com.soldavik.hotfix.util.TinkerManager;
import com.soldavik.hychat.util.UIKitEnvi;
import com.soldavik.pangle.PangleInitConfig;
import com.soldavik.pangle.PangleSdkBootstrap;
import com.soldavik.pangle.PangleUserBindingManager;
import com.soldavik.rn.WubaMerchantHybridRCTPackage;
import com.soldavik.router.RouterUtil;
import com.soldavik.service.GetServiceTime;
import com.soldavik.ui.GiveUpWeChatBusinessOpportunitiesDialog;
import com.soldavik.utils.Abi64WebViewCompat;
import com.soldavik.utils.AccountPermissionUtil;
import com.soldavik.utils.AccountUtil;
import com.soldavik.utils.CheckIMTokenTask;
import com.soldavik.utils.FinalizerWatchdogDaemonKiller;
import com.soldavik.utils.IMInitAppUtils;
import com.soldavik.utils.LoginRegisterUtils;
import com.soldavik.utils.RedDotManager;
import com.soldavik.utils.UpdateUtils;
import com.soldavik.utils.WPushInitUtils;
import com.soldavik.utils.oaid.OAIDManager;
import com.mob.MobSDK;
import com.okhttputils.OkHttpUtils;
import com.zenberix.HyPermissionManager;
import com.zenberix.HyPermissionRequestCallback;
import com.taobao.accs.EventReceiver;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.tinker.entry.DefaultApplicationLike;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.umeng.analytics.AnalyticsConfig;
import com.utils.AppInfoUtils;
import com.utils.ProcessUtils;
import com.utils.SpUtils;
import com.utils.UserUtils;
import com.utils.log.LogUmengAgent;
import com.view.base.CommonHybridActicity;
import com.zenvelor.action.ActionGeneratorRegister;
import com.zenvelor.audio.AudioGeneratorRegister;
import com.zenvelor.codec.FFMpegCodecGeneratorRegister;
import com.zenvelor.editor.EditorCodecManager;
import com.zenvelor.hardcodec.HardCodecGeneratorRegister;
import com.zenvelor.mediacodec.MediaCodecGeneratorRegister;
import com.zenvelor.report.ReportDataManager;
import com.zenvelor.timeline.TimelineGeneratorRegister;
import com.dortefen.certify.CertifyApp;
import com.dortefen.huangye.hrouter.HRouter;
import com.dortefen.loginsdk.external.LoginClient;
import com.dortefen.rn.base.WubaBaseReactPackage;
import com.dortefen.rn.common.RNPackageContainer;
import com.dortefen.rn.common.RNPackageExport;
import com.dortefen.wblog.WLog;
import com.dortefen.wblog.WLogConfig;
import com.dortefen.wbrn.App;
import com.dortefen.wbrn.utils.ProcessUtil;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.AccountManagerEX;
import com.dortefen.wbvideoandroidapp.commonbussiness.AppManager.ContextManager;
import com.dortefen.wbvideoandroidapp.commonbussiness.environment.EnvironmentManager;
import com.dortefen.wbvideoandroidapp.commonbussiness.utils.WBPreferences;
import com.dortefen.wmda.api.EventLogCallBack;
import com.dortefen.wmda.api.WMDA;
import com.dortefen.wmda.api.WMDAConfig;
import com.dortefen.wos.WUploadManager;
import com.dortefen.wplayer.statistics.StatisticsManager;
import com.dortefen.xxzl.deviceid.DeviceIdSDK;
import com.dortefen.xxzl.sauron.Sauron;
import com.dortefen.xxzl.sauron.ServiceDisabledException;
import com.xiaomi.push.service.receivers.NetworkStatusReceiver;
import com.xiaomi.push.service.receivers.PingReceiver;
import com.ixralia.utils.VoiceUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Tinker application delegate. The constructor publishes the instance through mApplicationLike, so
 * other code reaches the shared activity state via getHyApplicationLike.
 */
public class HyApplicationLike extends DefaultApplicationLike {
    /**
     * Only stored and read through setStartDownService and isStartDownService; nothing here acts
     * on it.
     */
    private boolean isStartDownService;
    /**
     * Kept by callers through addActivity and removeActivity, not by the lifecycle callbacks. It
     * is a LinkedList, so contains and remove scan the whole list.
     */
    private List<Activity> activityList = new LinkedList();
    /**
     * Assigned only in onActivityResumed and never cleared, so getTopActivity may return an
     * activity that has since been paused or finished.
     */
    private Activity onResumeActivity = null;
    /**
     * Each onActivityStarted adds one and each onActivityStopped subtracts one. Example: A started
     * (1), B started (2), A stopped (1); the app still counts as in the foreground.
     */
    private int frontRearCount = 0;
    /**
     * Set by the constructor and set again by setApplicationContext. Every init step and callback
     * reads it.
     */
    private static Application mApplication;
    /**
     * Always true, so every debug or test flag passed as !IS_ONLINE_SERVER is false.
     */
    private static final boolean IS_ONLINE_SERVER = true;
    /**
     * Raised by setNeedShowDialog. onActivityResumed shows the business dialog while this is true
     * and hasShowDialog is false.
     */
    private static boolean needShowDialog = false;
    /**
     * Set to true when the dialog is shown, so it shows at most once until
     * clearWeChatBusinessDialogState resets it.
     */
    private static boolean hasShowDialog = false;
    /**
     * Class names, most recent first. Pause removes the entry, so the head is the resumed
     * activity, or the list is empty between a pause and the next resume.
     */
    private LinkedList<String> activityStack = new LinkedList<>();
    /**
     * Entries leave only on destroy, so this holds every live activity class in recency order. Two
     * instances of the same class share one entry.
     */
    private LinkedList<String> multiActivityStack = new LinkedList<>();
    public AtomicBoolean invalidIMToken = new AtomicBoolean(false);  // IM聊天token失效；token失效时需要跳回登录页，但有的ui不能直接跳回登录页。
    public AtomicBoolean imUpdateFinished = new AtomicBoolean(true);  //App更新中，跳过重连IM操作
    /**
     * Holds the current CheckIMTokenTask, so a new resume can cancel the old task before it
     * schedules another.
     */
    private TimerTask mConnectCheckTask;
    /**
     * Created only when the guide activity is created. Until then onActivityResumed skips the IM
     * token check.
     */
    private Timer mConnectCheckTimer;
    /**
     * Passed to the business dialog. While it is empty, the dialog is not shown, but hasShowDialog
     * is still set.
     */
    private String mBusinessAddWechatUrl;

    /**
     * Runs at most once per process, from onActivityCreated. Steps that queue a task on
     * ThreadPoolManager run later on a pool thread, so their order against the synchronous steps
     * around them is not fixed.
     */
    private void initConfig() {
        // Subscribes to the xxid before intOAIDThanInitSauron queues the service init further
        // down, so the completion callback is in place before init can finish.
        beforeInitSauron();
        initRouter();

        //flutter
        FlutterUtil.initFlutter(mApplication);

        //注册推送服务
        initWPush();
        //注册登录
        initLogin();
        //注册Greendao
        initGreenDao();
        //IM
        initIM();
        //Bugly
        initBugly();
        // Its body is empty, so this call has no effect.
        initStetho();
        //友盟
        initUmeng();
        //推荐金红点
        initRedDot();

        // The device id setup runs on a pool thread, so it may finish after the rest of
        // initConfig.
        initDeviceIdSdk();
        //Video
        initVideo();
        //Wmda
        initWmda();
        //语音播报
        initVoiceBroadcast();
        // Calls FinalizerWatchdogDaemonKiller.kill() directly.
        initFinalizerWatchdogDaemonKiller();
        initRN();
        //Abi64WebView修复
        fitAndroidNWebView();
        initGlobalParams();

        // Initializes TopNavigationConfigManager.
        initNaviBar();

        // sentry异常监控
        initSentry();
        //初始化抢单换单
        initGrabOrder();
        initGrabOff();

        // Sauron is initialized only once an OAID arrives, and that happens asynchronously.
        intOAIDThanInitSauron();
        initBDSDK();
        initPangle();
        Fresco.initialize(mApplication);
    }

    /**
     * Starts MobSDK and the map SDK and sets BD09LL as the coordinate type for map coordinates.
     * Only BaiduMapSDKException is caught; any other failure propagates out of initConfig.
     */
    private void initBDSDK() {
        try {
            MobSDK.init(mApplication);
            SDKInitializer.initialize(mApplication);
            SDKInitializer.setCoordType(CoordType.BD09LL);
        } catch (BaiduMapSDKException e) {
            e.printStackTrace();
        }
    }

    /**
     * The config's debug argument is false because IS_ONLINE_SERVER is true. The user is bound
     * with the stored user id, which can be empty before login.
     */
    private void initPangle() {
        PangleInitConfig pangleConfig = PangleInitConfig.merchantDefaults(!IS_ONLINE_SERVER);
        PangleSdkBootstrap.start(mApplication, pangleConfig);
        PangleUserBindingManager.bindUserWithServerKeyIfReady(
                UserUtils.getUserId(mApplication),
                pangleConfig.getDjxServerKey());
    }

    /**
     * The try only covers queuing the task. Exceptions thrown inside the task happen later on a
     * pool thread and are not caught here.
     */
    private void initDeviceIdSdk() {
        try {
            ThreadPoolManager.newInstance().addExecuteTask(() -> {
                //接入申请权限
                CertifyApp.getInstance().init("29");
                // Bridges the certify SDK's permission requests to HyPermissionManager and turns
                // its two outcomes into true or false. The context is cast to Activity, so a
                // context that is not an Activity throws ClassCastException.
                CertifyApp.setPermissionApply((context, ss, callback) -> {
                    HyPermissionManager.requestPermission((Activity) context, ss, new HyPermissionRequestCallback() {

                        @Override
                        public void onAllPermissionGranted() {
                            callback.permissionApplyResult(true);
                        }

                        @Override
                        public void onAllPermissionNotGranted() {
                            callback.permissionApplyResult(false);
                        }
                    });
                });

                String sdk_key = "YOUR_DEVICE_ID_SDK_KEY";
                // Initialized with the current login user id, so a later login is not reflected
                // here.
                DeviceIdSDK.init(mApplication, sdk_key, LoginClient.getUserID(mApplication));
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initFinalizerWatchdogDaemonKiller() {
        FinalizerWatchdogDaemonKiller.kill();
    }

    /**
     * Gives the manager the activity class name as a string.
     */
    private void initGrabOff() {
        GrabOffManager.getInstance().init(mApplication, GrabOffActivity.class.getName());
    }

    /**
     * Gives the manager the activity class name as a string.
     */
    private void initGrabOrder() {
        GrabOrderManager.getInstance().init(mApplication, GrabBottomOrderActivity.class.getName());
    }

    /**
     * Initializes the SentryConfigManager instance with the application.
     */
    private void initSentry() {
        SentryConfigManager.ins().init(mApplication);
    }

    /**
     * The database must be ready before initIM deletes cached messages, and initConfig calls this
     * first.
     */
    private void initGreenDao() {
        DbManager.init(mApplication);
    }

    public void initNaviBar() {
        TopNavigationConfigManager.getInstance().init();
    }

    /**
     * Fetches the global params and saves them as user flags. A null response or null data leaves
     * every stored flag as it was.
     */
    public void initGlobalParams() {
        //okhttp
        OkHttpUtils.get("https://hyapp.example/app/global/params")
                .execute(new JsonCallback<GlobalResponse>() {
                    @Override
                    public void onResponse(boolean isFromCache, GlobalResponse globalResponse, Request request, Response response) {
                        if (globalResponse != null && globalResponse.getData() != null) {
                            // An empty grey value is stored as "0", so the flag is always
                            // overwritten when data is present.
                            if (!TextUtils.isEmpty(globalResponse.getData().getSetGrey())) {
                                UserUtils.setGreyFlag(mApplication, globalResponse.getData().getSetGrey());
                            } else {
                                UserUtils.setGreyFlag(mApplication, "0");
                            }
                            UserUtils.setHasEquityFlag(mApplication, globalResponse.getData().isHasEquity());

                            // The guide page flag is written only when the value is non-empty;
                            // otherwise the earlier stored value stays.
                            if (!TextUtils.isEmpty(globalResponse.getData().getGuidePage())) {
                                UserUtils.setGuidePageFlag(mApplication, globalResponse.getData().getGuidePage());
                            }
                            // A null or empty tab list sets the tabs flag to false. Otherwise only
                            // the first tab's icons, name and URL are stored, and any further tabs
                            // are ignored.
                            if (globalResponse.getData().getTabs() == null || globalResponse.getData().getTabs().size() <= 0) {
                                UserUtils.setTabsFlag(mApplication, false);
                            } else {
                                UserUtils.setTabsFlag(mApplication, true);
                                GlobalResponse.data.TabsDTO tabsDTO = globalResponse.getData().getTabs().get(0);
                                String activeIcon = tabsDTO.getActiveIcon();
                                UserUtils.setActiveIconFlag(mApplication, activeIcon);
                                String normalIcon = tabsDTO.getNormalIcon();
                                UserUtils.setNormalIconFlag(mApplication, normalIcon);
                                String tabName = tabsDTO.getName();
                                UserUtils.setTabNameFlag(mApplication, tabName);
                                String tabUrl = tabsDTO.getUrl();
                                UserUtils.setTabUrlFlag(mApplication, tabUrl);

                            }

                            // The MD5 and URL are saved only as a pair. If either is empty,
                            // neither is written and the old pair stays.
                            if (!TextUtils.isEmpty(globalResponse.getData().getPemMD5())
                                    && !TextUtils.isEmpty(globalResponse.getData().getPemUrl())) {
                                UserUtils.setUserPemMd5(mApplication, globalResponse.getData().getPemMD5());
                                UserUtils.setUserPemUrl(mApplication, globalResponse.getData().getPemUrl());
                            }

                        }
                    }
                });
    }

    /**
     * Initializes RedDotManager with the application.
     */
    private void initRedDot() {
        RedDotManager.init(mApplication);
    }

    /**
     * Initializes the Umeng logging agent with the application.
     */
    private void initUmeng() {
        LogUmengAgent.init(mApplication);
    }

    private void initStetho() {
    }

    /**
     * 初始化bugly
     */
    private void initBugly() {
        // Bugly starts with its debug flag set to false.
        CrashReport.initCrashReport(mApplication, "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * UIKitEnvi is set up before IMInitAppUtils is built. Building the utility object is its only
     * initialization; the instance is not kept.
     */
    public void initIM() {
        UIKitEnvi.initialize(mApplication);
        new IMInitAppUtils(mApplication);

        //IM-删除过期的缓存IM消息
        IMMessageDaoOperate.deleteOverDateMessage();
    }

    /**
     * 初始化登录注册
     */
    public void initLogin() {
        // Building LoginRegisterUtils is the whole initialization; the instance is not kept.
        new LoginRegisterUtils(mApplication);
    }

    /**
     * 初始化推送服务
     */
    private void initWPush() {
        // Push setup runs on a pool thread, so push may not be ready when initConfig returns.
        ThreadPoolManager.newInstance().addExecuteTask(new Runnable() {
            @Override
            public void run() {
                new WPushInitUtils(mApplication);
            }
        });


    }

    /**
     * The xxid passed to the callback is stored in SpUtils. If the service is disabled, the
     * exception is printed and no subscription exists.
     */
    private void beforeInitSauron() {
        try {
            Sauron.getInstance().getFingerPrintSrv("10054").subscribeInitComplete(new Object() {
                public void onInitComplete(String xxid) {
                    Log.e("GG 通过接口订阅的xxid", xxid);
                    SpUtils.setSauronXxid(mApplication, xxid);
                }
            }, UUID.randomUUID().toString());
        } catch (ServiceDisabledException e) {
            e.printStackTrace();
        }
    }

    /**
     * 自定义一些配置
     */
    private void initSelfConfig() {
        // Called from onCreate. setFrontRearListen has to register before the first activity is
        // created, because initConfig is started only from onActivityCreated; an activity created
        // earlier would be missed.
        HRouter.Companion.getINSTANCE().init(RouterUtil.Companion.register());

        //获取ApplicationContext
        setApplicationContext();
        // Relies on setApplicationContext having just run, because the callbacks read
        // mApplication.
        setFrontRearListen();
        // Depends on the privacy flag at onCreate time. If the flag is not yet set, the cache is
        // not set up, and nothing shown here retries it.
        initWebResourceCacheManager();
        //初始化Okhttp
        initOkHttp();

        try {
            // A new random UUID is passed on every call.
            Sauron.getInstance().getFingerPrintSrv("10054").registerFingerPrint(mApplication, UUID.randomUUID().toString());
        } catch (ServiceDisabledException e) {
            e.printStackTrace();
        }

    }

    /**
     * Initializes OkHttpUtils before any request; initGlobalParams and the background notice send
     * requests through it.
     */
    private void initOkHttp() {
        OkHttpUtils.init(mApplication);
    }

    /**
     * Runs only when the privacy flag is set. Example for the regex: "app_v12.js" matches (name,
     * v, digits, extension at the end), while "app.js" does not, so only versioned static files
     * are cached.
     */
    private void initWebResourceCacheManager() {
        if (SpUtils.getShowedPrivacyDialog(getApplication())) {
            // 初始化 WebView 缓存管理类
            WebViewCacheManager.getInstance().init(getApplication());
            // 通过正则表达式，匹配带有 _v1.js 这样版本后缀的静态资源进行缓存
            String regex = "(\\S*)_v(\\d+)\\.[a-zA-Z]+$";
            // Debug is off, and URLs are cached only when they match the versioned-file regex
            // above.
            WebResourceCacheManager.getInstance()
                    .setDebug(false)
                    .setCacheUrlRegex(regex);

            // 在 app 启动后，提前预下载一个常用的 url
            String url = "https://cdn.example/static/common.html";
            // Sets the preload URL on the cache manager.
            WebViewCacheManager.getInstance().setPreLoadUrl(url);
        }
    }

    /**
     * All video, log, upload and report setup runs in one task on a pool thread. The codec
     * generators are registered before the current codec type is used, and ContextManager is
     * initialized again here.
     */
    private void initVideo() {

        ThreadPoolManager.newInstance().addExecuteTask(new Runnable() {
            @Override
            public void run() {
                //zenvelor sdk初始化
                EditorCodecManager.register();
                // Selects MEDIACODEC as the editor codec type right after registration.
                EditorCodecManager.setCurrentCodecType(EditorCodecManager.CodecType.MEDIACODEC);
                TimelineGeneratorRegister.register();
                ActionGeneratorRegister.register();
                FFMpegCodecGeneratorRegister.register();
                MediaCodecGeneratorRegister.register();
                HardCodecGeneratorRegister.register();
                StatisticsManager.init(mApplication, "sjt_video");
                AudioGeneratorRegister.register();
                WBPreferences.init();
                AccountManagerEX.init(mApplication);
                //初始化ContextManager
                ContextManager.getInstance().init(mApplication);
                // Environment value 1 is passed to both EnvironmentManager and ReportDataManager.
                EnvironmentManager.getInstance().updateEnvironmentInfo(1);
                ReportDataManager.getInstance().setEnvironmentInfo(1, "videoapp");

                // Debug logging is enabled for WLog.
                WLogConfig conf = new WLogConfig.Builder().setDebugLogEnable
                        (true).build();
                WLog.init(mApplication, conf);
                // Saves the user id for WLog at init time; it is not updated later here.
                WLog.saveUserInfo(UserUtils.getUserId(mApplication));

                // Initializes ARouter inside the video task.
                ARouter.init(mApplication);

                // Initializes WUploadManager with true as its second argument.
                WUploadManager.get().init(mApplication, true);

                // Initializes ReportDataManager with the application and two string arguments.
                ReportDataManager.getInstance().init(mApplication, "shangjiaduan", "huangye");
            }
        });
    }

    /**
     * Debug is false because IS_ONLINE_SERVER is true. The user id is set only after WMDA.init.
     */
    private void initWmda() {
        EventLogCallBack wmdaLogCallback = new EventLogCallBack() {
            @Override
            public void onEventLog(String logInfo) {
            }

            @Override
            public void onEventLog(String logInfo, Throwable throwable) {
            }
        };

        // The channel comes from AnalyticsConfig, so WMDA reports the same channel as the
        // analytics SDK.
        WMDAConfig wmdaConfig = new WMDAConfig();
        wmdaConfig.setContext(mApplication);   //设置全局Context
        wmdaConfig.setAppID("YOUR_WMDA_APP_ID");      //设置项目ID
        wmdaConfig.setAppKey("YOUR_WMDA_APP_KEY");   //设置项目的通信密钥
        wmdaConfig.setChannelID(AnalyticsConfig.getChannel(mApplication));     //设置所在渠道名称
        wmdaConfig.setDebug(!IS_ONLINE_SERVER); //是否测试环境，true：是，false：否
        WMDA.init(wmdaConfig);

        WMDA.setUserID(UserUtils.getUserId(mApplication));
    }

    /**
     * The voice engine starts on a pool thread; code that runs right after initConfig may find it
     * not ready.
     */
    private void initVoiceBroadcast() {
        ThreadPoolManager.newInstance().addExecuteTask(new Runnable() {
            @Override
            public void run() {
                VoiceUtils.getInstance().init(mApplication);
            }
        });

    }

    /**
     * If the OAID callback never fires, Sauron is never initialized with the user id, channel and
     * OAID.
     */
    private void intOAIDThanInitSauron() {
        ThreadPoolManager.newInstance().addExecuteTask(new Runnable() {
            @Override
            public void run() {
                // The user id is read when the OAID arrives, not when the task is queued.
                OAIDManager.getInstance().getOAID(new OAIDManager.OnOAIDCallback() {
                    @Override
                    public void onOAIDReceived(String oaid) {
                        String userId = UserUtils.getUserId(mApplication);
                        Sauron.getInstance().init(userId, "10054", oaid, AppInfoUtils.getChannelId(mApplication));
                    }
                });

            }
        });
    }

    /**
     * Routing is initialized on a pool thread, so a route used right after initConfig may run
     * before ARouter.init.
     */
    private void initRouter() {
        ThreadPoolManager.newInstance().addExecuteTask(new Runnable() {
            @Override
            public void run() {
                Log.i("HyApplication", "initConfig() :  ARouter.init()");
                //ARouter 初始化
                ARouter.init(mApplication);
            }
        });
    }

    /**
     * Finds the pid of the current process among the running processes that ActivityManagerProxy
     * returns. It returns null when the context is null or no entry matches; at the call site
     * getPackageName().equals(null) is false, so initConfig is skipped.
     */
    private String getProcessName(Context context) {
        if (context == null) {
            return null;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo processInfo : ActivityManagerProxy.getRunningAppProcesses(manager)) {
            if (processInfo.pid == android.os.Process.myPid()) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * Reassigns mApplication from getApplication() and initializes AppDistribute and
     * ContextManager before the lifecycle callbacks and OkHttp start using them.
     */
    private void setApplicationContext() {
        mApplication = getApplication();
        AppDistribute.ins();
        ContextManager.getInstance().init(mApplication);
    }

    /**
     * Set to true before the process-name check, so a process that is not the main one also stops
     * trying, and initConfig never runs there.
     */
    private boolean hasInit = false;

    /**
     * Resets the counter, so isAppInForeground starts from zero.
     */
    private void setFrontRearListen() {
        frontRearCount = 0;

        getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            /**
             * 新增activity，在新界面的onCreate()后调用
             */
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Moves the class name to the front without duplicates. Example: [B, A] becomes
                // [A, B] when A is created again.
                activityStack.remove(activity.getComponentName().getClassName());
                activityStack.addFirst(activity.getComponentName().getClassName());
                multiActivityStack.remove(activity.getComponentName().getClassName());
                multiActivityStack.addFirst(activity.getComponentName().getClassName());

                // The privacy flag is checked on every activity creation until the first one that
                // finds it set.
                if (!hasInit && SpUtils.getShowedPrivacyDialog(activity)) {
                    Log.i("HyApplication", "onActivityCreated() :  initConfig()");
                    hasInit = true;
                    String processName = getProcessName(mApplication);
                    if (mApplication.getPackageName().equals(processName)) {
                        initConfig();
                    }
                }

                // Creating the guide activity enables the IM token checks in onActivityResumed.
                if ("com.soldavik.activity.GuideActivity".equals(activity.getComponentName().getClassName())) {
                    if (mConnectCheckTimer == null) {
                        mConnectCheckTimer = new Timer();
                    }
                }

                // Logs the component name of every created activity.
                Log.i("HyApplication", "onActivityCreated() :" + activity.getComponentName());
            }

            @Override
            public void onActivityStarted(final Activity activity) {
                // The key is the component name, an underscore and the "symbol" extra, or the
                // "url" extra when symbol is empty. The start time is stored under that key, and
                // each new start overwrites it.
                String symbol = "";
                Intent intent = activity.getIntent();
                if (intent != null) {
                    symbol = intent.getStringExtra("symbol");
                    if (TextUtils.isEmpty(symbol)) {
                        symbol = intent.getStringExtra("url");
                    }
                    if (!TextUtils.isEmpty(symbol)) {
                        pageTimeMap.put(activity.getComponentName() + "_" + symbol, System.currentTimeMillis());
                    }
                }

                // Counted before the checks below, so isAppInForeground is already true inside
                // them.
                frontRearCount++;
                Log.i("HyApplication", "onActivityStarted() :" + activity.getComponentName()
                        + ", symbol = " + symbol
                        + ",frontRearCount = " + frontRearCount);
                // On the first visible activity, the account permission check runs unless
                // AccountUtil.neverCome() is true.
                if (frontRearCount == 1) {
                    if (!AccountUtil.neverCome()) {
                        new AccountPermissionUtil(mApplication, activity);
                    }

                    if ("".equals(UserUtils.getUserId(mApplication)) || AccountUtil.neverCome()) {
                        return;
                    }
                }

                if (activity instanceof GuideActivity) {
                    return;
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // At zero no activity is started, so the app is in the background. The server is
                // told only when a user id is stored, and its reply is ignored.
                frontRearCount--;
                if (frontRearCount == 0) {
                    if ("".equals(UserUtils.getUserId(mApplication))) {
                        return;
                    }
                    // 应用切到后台时通知服务端
                    OkHttpUtils.get("https://hyapp.example/app/global/fronttoback")
                            .execute(new JsonCallback<TempResponse>() {

                                @Override
                                public void onResponse(boolean isFromCache, TempResponse appLimitResponse, Request request, Response response) {

                                }

                            });
                }

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Stored before the stack update below, so getTopActivity already returns this
                // activity during the checks that follow.
                onResumeActivity = activity;
                Log.i("HyApplication", "onActivityResumed() :" + activity.getComponentName());
                // Moves the class name back to the front, because onActivityPaused removed it.
                activityStack.remove(activity.getComponentName().getClassName());
                activityStack.addFirst(activity.getComponentName().getClassName());
                multiActivityStack.remove(activity.getComponentName().getClassName());
                multiActivityStack.addFirst(activity.getComponentName().getClassName());

                // Any resumed class whose lowercased name contains "home" (for example
                // "HomepageActivity") restarts the check. The old task is cancelled first so only
                // one runs, with no delay and then every 10000 ms.
                if (mConnectCheckTimer != null &&
                        activity.getComponentName().getClassName().toLowerCase().contains("home")) {
                    //Activity转到前台的时候调
                    if (mConnectCheckTask != null) {
                        mConnectCheckTask.cancel();
                    }
                    mConnectCheckTask = new CheckIMTokenTask();
                    mConnectCheckTimer.schedule(mConnectCheckTask, 0, 10000);
                }

                // In a hybrid page with an empty URL or a URL containing the fixed prefix, a
                // pending dialog that was not yet shown is dropped. Any other hybrid page shows it
                // once, unless the homepage quiet zone is active.
                if (activity instanceof CommonHybridActicity) {
                    CommonHybridActicity activity1 = ((CommonHybridActicity) activity);
                    if (TextUtils.isEmpty(activity1.getmUrl()) || activity1.getmUrl().contains("https://work.weixin.qq.com")) {
                        if (hasShowDialog == false) {
                            needShowDialog = false;
                            hasShowDialog = false;
                        }
                    } else {
                        if (!isHomepageDramaQuietZone(activity) && needShowDialog && hasShowDialog == false) {
                            hasShowDialog = true;
                            if (!TextUtils.isEmpty(mBusinessAddWechatUrl)) {
                                GiveUpWeChatBusinessOpportunitiesDialog weChatBusinessOpportunitiesDialog = new GiveUpWeChatBusinessOpportunitiesDialog(activity, mBusinessAddWechatUrl);
                                weChatBusinessOpportunitiesDialog.show();
                            }
                        }
                    }
                } else {
                    // Activities that are not hybrid pages show the dialog, except on
                    // HomepageActivity. Because hasShowDialog is set before the URL check, an
                    // empty URL uses up the dialog without showing it.
                    if (!(activity instanceof HomepageActivity) && !isHomepageDramaQuietZone(activity)
                            && needShowDialog && hasShowDialog == false) {
                        hasShowDialog = true;
                        if (!TextUtils.isEmpty(mBusinessAddWechatUrl)) {
                            GiveUpWeChatBusinessOpportunitiesDialog weChatBusinessOpportunitiesDialog = new GiveUpWeChatBusinessOpportunitiesDialog(activity, mBusinessAddWechatUrl);
                            weChatBusinessOpportunitiesDialog.show();
                        }
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Log.i("HyApplication", "onActivityPaused() :" + activity.getComponentName());
                // Removes the name from activityStack only; multiActivityStack keeps it until
                // destroy.
                activityStack.remove(activity.getComponentName().getClassName());
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

                // Only logs the saved-state event.
                Log.i("HyApplication", "onActivitySaveInstanceState() :" + activity.getComponentName());


            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removing by class name also drops the entry for any other live instance of the
                // same class.
                activityStack.remove(activity.getComponentName().getClassName());
                multiActivityStack.remove(activity.getComponentName().getClassName());
                Log.i("HyApplication", "onActivityDestroyed() :" + activity.getComponentName());

            }
        });
    }

    /**
     * True only for a HomepageActivity whose quiet zone is active. It suppresses both the business
     * dialog and the update dialog.
     */
    public static boolean isHomepageDramaQuietZone(Activity activity) {
        return activity instanceof HomepageActivity && ((HomepageActivity) activity).isDramaQuietZoneActive();
    }

    /**
     * Returns "" when the stack is empty, for example between one activity's pause and the next
     * resume.
     */
    public String getCurrentActivity() {
        if (activityStack == null || activityStack.size() == 0) {
            return "";
        }
        return activityStack.getFirst();
    }

    /**
     * Written by onActivityStarted; entries are overwritten but never removed in the code shown.
     */
    private Map<String, Long> pageTimeMap = new HashMap<String, Long>();

    /**
     * Returns the live list, so changes a caller makes alter the stack the callbacks maintain.
     */
    public LinkedList<String> getMultiActivityStack() {
        return multiActivityStack;
    }

    /**
     * 判断应用前后台
     *
     * @return
     */
    public boolean isAppInForeground() {
        // True while at least one activity is started.
        return frontRearCount > 0 ? true : false;
    }

    private static HyApplicationLike mApplicationLike;

    /**
     * 获取HyApplicationLike
     *
     * @return
     */
    public static HyApplicationLike getHyApplicationLike() {
        // Returns null until the constructor has run.
        return mApplicationLike;
    }

    /**
     * Runs before onBaseContextAttached, so mApplication is set before the Tinker and WebView
     * setup use it.
     */
    public HyApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
        mApplication = application;
        mApplicationLike = this;

    }

    /**
     * Returns the last resumed activity, which may no longer be in the foreground.
     */
    public Activity getTopActivity() {
        return onResumeActivity;
    }

    /**
     * Calls finish on every tracked activity, then kills the current process, so no app code runs
     * after this call.
     */
    public void finishActivity() {
        for (Activity activity : activityList) {
            if (activity != null) {
                activity.finish();
            }
        }
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Skips an activity already in the list, so each activity is tracked once.
     */
    public void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    /**
     * Removes the activity only if it is tracked.
     */
    public void removeActivity(Activity activity) {
        if (activityList.contains(activity)) {
            activityList.remove(activity);
        }
    }

    /**
     * Finishes every tracked activity except the given one, but does not remove them from the
     * list. An exception stops the loop, so the rest stay open.
     */
    public void removeOtherActivity(Activity activity) {
        try {
            for (Activity temp : activityList) {
                if (temp != activity) {
                    temp.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Activity> getActivityList() {
        return activityList;
    }

    /**
     * The three receivers are created with the delegate, registered in onCreate and unregistered
     * in onTerminate.
     */
    private BroadcastReceiver eventReceiver = new EventReceiver();
    private BroadcastReceiver networkStatusReceiver = new NetworkStatusReceiver();
    private PingReceiver pingReceiver = new PingReceiver();

    /**
     * Registers dynamically for the unlock broadcast, connectivity changes and the push ping timer
     * action.
     */
    private void registerAuntReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_USER_PRESENT);
        mApplication.registerReceiver(eventReceiver, filter);

        IntentFilter networkStatus = new IntentFilter();
        networkStatus.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mApplication.registerReceiver(networkStatusReceiver, networkStatus);


        //小米推送的ping消息
        IntentFilter pingFilter = new IntentFilter();
        pingFilter.addAction("com.xiaomi.push.PING_TIMER");
        mApplication.registerReceiver(pingReceiver, pingFilter);
    }

    /**
     * Must follow registerAuntReceiver; unregistering a receiver that was never registered throws
     * IllegalArgumentException.
     */
    private void unregisterAuntReceiver() {
        //关闭监听
        mApplication.unregisterReceiver(eventReceiver);
        mApplication.unregisterReceiver(networkStatusReceiver);
        mApplication.unregisterReceiver(pingReceiver);
    }

    @Override
    public void onBaseContextAttached(Context base) {
        // MultiDex is installed before any Tinker or hook classes load, so they can come from
        // secondary dex files.
        super.onBaseContextAttached(base);
        MultiDex.install(base);
        HyApplicationContext.setApplication(getApplication());
        // The delegate is handed to TinkerManager before Tinker is installed, and the log
        // implementation is set before install so install logging uses it.
        TinkerManager.setTinkerApplicationLike(this);
        TinkerManager.initFastCrashProtect();
        TinkerManager.setUpgradeRetryEnable(true);

        TinkerInstaller.setLogIml(new MyLogImp());
        TinkerManager.installTinker(this);
        Tinker.with(getApplication());

        // The activity manager hook is installed only in the main process.
        if (ProcessUtil.isMainProcess(base)) {
            HookActivityManager.hook();
        }
        // Called last, after the base context is attached.
        initWebView();
    }

    /**
     * From Android P on, processes may not share a WebView data directory, so any process other
     * than the main one gets a suffix. The random UUID makes the directory new on every start of
     * that process. Any exception is ignored.
     */
    private void initWebView() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                String prpocessName = ProcessUtils.getProcessName();
                if (!mApplication.getPackageName().equals(prpocessName)) {//判断不等于默认进程名称
                    WebView.setDataDirectorySuffix(prpocessName + UUID.randomUUID());
                }
            }
        } catch (Exception ignore) {

        }
    }

    /**
     * 兼容Android N 的WebView 路径
     */
    private void fitAndroidNWebView() {
        // Calls Abi64WebViewCompat.obliterate() without arguments.
        Abi64WebViewCompat.obliterate();
    }

    @Override
    public void onCreate() {
        // Calls super first, then initSelfConfig, so the lifecycle listener is in place before any
        // activity is created.
        super.onCreate();
        initSelfConfig();
        // Receivers are registered after initSelfConfig has set mApplication.
        registerAuntReceiver();
    }

    @Override
    public void onTerminate() {
        // Calls super first, then unregisters the receivers registered in onCreate.
        super.onTerminate();
        unregisterAuntReceiver();
    }

    /**
     * Keeps the activity so the update dialog can be shown on the page that asked.
     */
    private class AppUpdateInfo extends DialogCallback<UpdateInfoResponse> {
        private final Activity activity;

        public AppUpdateInfo(Activity activity, boolean isShowDialog) {
            // Update responses are passed to updateVersion only when not null, with this activity.
            super(activity, isShowDialog);
            this.activity = activity;
        }

        @Override
        public void onResponse(boolean isFromCache, UpdateInfoResponse registResponse, Request request, okhttp3.Response response) {
            if (registResponse != null) {
                updateVersion(activity, registResponse);
            }
        }
    }

    /**
     * Sends the stored last update time as pretime, plus the SDK level, brand and model.
     * getAppUpdateInfo passes false for isShowDialog.
     */
    public void getAppUpdateInfo(Activity activity) {
        String lastUpdateTime = SpUtils.getAppLastUpdateTime(mApplication);
        OkHttpUtils.get("https://hyapp.example/app/update/info")
                .params("pretime", lastUpdateTime)
                .params("sdk_int", "" + android.os.Build.VERSION.SDK_INT)
                .params("brand", Build.BRAND)
                .params("model", Build.MODEL)
                .execute(new AppUpdateInfo(activity, false));
    }

    /**
     * Does nothing unless showAlert is "1". The homepage quiet zone returns early without saving a
     * time, so a later call can show the dialog.
     */
    private void updateVersion(Activity activity, UpdateInfoResponse appUpdatePersonResponse) {
        UpdateInfoResponse.data resultBean = appUpdatePersonResponse.getData();
        if (resultBean == null) {
            return;
        }
        String showAlert = resultBean.getShowAlert();
        if ("1".equals(showAlert)) {
            //首页短剧静默期间不弹出更新
            if (isHomepageDramaQuietZone(activity)) {
                return;
            }
            String mMustUpdate = resultBean.getMustUpdate();//是否强制更新
            String mUpdateTitle = resultBean.getTitle();//更新title
            ArrayList<String> mUpdateInfos = resultBean.getUpdateInfos();//描述
            String mUploadUrl = resultBean.getAppUrl();//下载包地址

            UpdateUtils.getInstance().showUpdateDialog(activity, mUploadUrl, mMustUpdate, mUpdateTitle, mUpdateInfos);
            // Saves the server time only after the dialog is shown. The next getAppUpdateInfo
            // sends it as pretime.
            SpUtils.setAppLastUpdateTime(mApplication, GetServiceTime.systemTimeMillis + "");
        }
    }

    private App rnApp;

    private void initRN() {
        // The React Native app object is kept in a field for the lifetime of the delegate.
        rnApp = new App(mApplication);

        // The factory returns a new WubaMerchantHybridRCTPackage on each call.
        RNPackageContainer.getInstance().registPackage(WubaBaseReactPackage.class, new RNPackageExport<WubaBaseReactPackage>() {
            @Override
            public WubaBaseReactPackage getPackage() {
                return new WubaMerchantHybridRCTPackage();
            }
        });
    }

    /**
     * Only stores the flag; isStartDownService reads it back.
     */
    public void setStartDownService(boolean isStartDownService) {
        this.isStartDownService = isStartDownService;
    }

    public boolean isStartDownService() {
        return isStartDownService;
    }

    public boolean getNeedShowDialog() {
        return needShowDialog;
    }

    /**
     * Stores the flag and the URL. The dialog itself appears on a later onActivityResumed.
     */
    public void setNeedShowDialog(boolean needShowDialog, String businessAddWechatUrl) {
        this.needShowDialog = needShowDialog;
        this.mBusinessAddWechatUrl = businessAddWechatUrl;
    }

    /**
     * Resets all three fields. The URL becomes empty, so a later setNeedShowDialog must pass a URL
     * for the dialog to be shown.
     */
    public void clearWeChatBusinessDialogState() {
        needShowDialog = false;
        hasShowDialog = false;
        mBusinessAddWechatUrl = "";
    }

    /**
     * Setting this to true blocks the dialog; false allows one more showing while needShowDialog
     * is true.
     */
    public void setHasShowDialog(boolean hasShowDialog) {
        this.hasShowDialog = hasShowDialog;
    }
}
