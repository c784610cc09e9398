/*
 * Boots the app's shared services from an Android context. The constructor stores the application
 * context in a static field and immediately runs onCreate. onCreate then sets up, in this order,
 * the response-size reporter, the Rx network and storage managers, logging, the action-log SDK,
 * React Native package registration and, last, the React Native runtime. Later steps read the
 * static context, and packages are registered before the runtime is initialized. Two flags come
 * from the "KEY_RN_INIT_SP" preferences file that MainActivity's switches write, so a changed
 * switch only takes effect the next time onCreate runs.
 */
package com.dortefen.wbrn;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Arrays;

import com.dortefen.actionlog.ActionLogSDK;
import com.dortefen.commoncode.network.monitor.OOMReporter;
import com.dortefen.commoncode.network.monitor.ReportLog;
import com.dortefen.commoncode.network.rx.RxHttpEngineBuilder;
import com.dortefen.commoncode.network.rx.RxHttpManager;
import com.dortefen.rn.WubaRNManager;
import com.dortefen.rn.base.WubaBaseReactPackage;
import com.dortefen.rn.common.RNPackageContainer;
import com.dortefen.rn.common.RNPackageExport;
import com.dortefen.rn.debug.WubaRNExceptionHandler;
import com.dortefen.rn.support.WubaRNRCTPackage;
import com.dortefen.rn.support.test.WubaRNTestManager;
import com.dortefen.rn.switcher.RNDebugSwitcher;
import com.dortefen.rx.RxDataManager;
import com.dortefen.rx.utils.SubscriberAdapter;
import com.dortefen.wbrn.packages.WubaRNBusinessRCTPackage;
import com.dortefen.wbrn.rnconfig.WBRNDemoConfig;
import com.dortefen.wbrn.rnconfig.actionlog.IHeaderInfoImpl;
import com.dortefen.wbrn.rnconfig.actionlog.INetWorkImpl;
import com.dortefen.wbrn.rnconfig.actionlog.ISPSupportMultiProcessImpl;
import com.dortefen.wbrn.utils.CommonHeaderImpl;
import com.dortefen.wbrn.utils.L;
import com.dortefen.wbrn.utils.ProcessUtil;

/**
 * Eq. Application
 */

public class App {
    /**
     * App short name handed to the React Native initiater in initReactNative.
     */
    private static final String APPID = "SJ57";
    /**
     * Static so getApp can return it from anywhere; it is assigned by the constructor and stays
     * null until an App has been built.
     */
    private static Context context;
    /**
     * 15 * 1024 * 1024 = 15,728,640 bytes, the limit returned to the OOM reporter by
     * customResponseSize.
     */
    private static final int MAX_RESPONSE_BYTES = 15 * 1024 * 1024;

    public App(Context context) {
        // Stores the application context rather than the passed one, so a short-lived Activity is
        // not kept alive by the static field.
        this.context = context.getApplicationContext();
        onCreate();
    }

    public void onCreate() {
        initOOMReport();
        initRxDataManager();
        initLog();
        initActionLog();
        // Same preferences file MainActivity writes; the flag below is set by its "add same
        // module" switch.
        SharedPreferences share = context.getSharedPreferences("KEY_RN_INIT_SP", Context.MODE_PRIVATE);
        boolean canAddSomeMoudle =  share.getBoolean("KEY_ADD_SAME_MOUDLE_OVERRIDE",false);
        if(canAddSomeMoudle){
            // When the flag is true, registration runs here and again on the next line, so each of
            // the three package factories is added to the container twice.
            registPackage();//注册包
        }
        registPackage();//注册包
        // Runs after registration so the packages registered above are already in the container
        // when the runtime starts.
        initReactNative();
    }

    /**
     * Returns null if no App has been constructed yet.
     */
    public static Context getApp(){
        return context;
    }

    private void initLog() {
        L.init(true);
    }

    /**
     * Adds three factories under the same key, WubaBaseReactPackage.class; each getPackage call
     * creates a fresh package instance rather than sharing one.
     */
    private void registPackage() {
        //注册平台用包
        RNPackageContainer.getInstance().registPackage(WubaBaseReactPackage.class, new RNPackageExport<WubaBaseReactPackage>() {
            @Override
            public WubaBaseReactPackage getPackage() {
                return new WubaHybridRCTPackage();
            }
        });
        //注册平台用包
        RNPackageContainer.getInstance().registPackage(WubaBaseReactPackage.class, new RNPackageExport<WubaBaseReactPackage>() {
            @Override
            public WubaBaseReactPackage getPackage() {
                return new WubaRNRCTPackage();
            }
        });
        //注册业务用包
        RNPackageContainer.getInstance().registPackage(WubaBaseReactPackage.class, new RNPackageExport<WubaBaseReactPackage>() {
            @Override
            public WubaBaseReactPackage getPackage() {
                return new WubaRNBusinessRCTPackage();
            }
        });
    }

    private void initRxDataManager() {
        String processName = ProcessUtil.getProcessName();

        try {
            // One builder carrying the common header is built twice, giving RxDataManager and
            // RxHttpManager separate engines.
            RxHttpEngineBuilder rxHttpEngineBuilder = new RxHttpEngineBuilder(context).setCommonHeader(CommonHeaderImpl.getInstance());
            RxDataManager.prepareNet(rxHttpEngineBuilder.build());
            RxHttpManager.prepareNet(rxHttpEngineBuilder.build());
        } catch (Throwable e) {
            L.d("initRxDataManager", "initRxDataManager.withNet processName=" + processName, e);
        }
        // Outside the try block, so storage is prepared even when network setup threw.
        RxDataManager.getInstance().prepareStorage(context);
    }

    private void initOOMReport() {
        OOMReporter.with(new OOMReporter.IReport() {
            @Override
            public void onSizeLimitHit(final ReportLog content) {
                // Logs the request URL followed by the report's JSON whenever a response goes over
                // the size limit.
                L.d("http limit - " + content.url + content.json());
            }

            @Override
            public long customResponseSize() {
                return MAX_RESPONSE_BYTES;
            }
        });
    }

    private void initReactNative() {
        SharedPreferences share = context.getSharedPreferences("KEY_RN_INIT_SP", Context.MODE_PRIVATE);
        // Written by MainActivity's module-override switch; it is passed to
        // canOverrideExistingModule below and defaults to false.
        boolean canOverrideExistingModule = share.getBoolean("KEY_MOUDLE_OVERRIDE", false);

        //在初始化之前关闭RN热更新调试
        RNDebugSwitcher.getInstance().turnOff();
        //默认主页面名称
        final long time=System.currentTimeMillis();
        new WubaRNManager.Initiater()
                .setMainComponentName("")
                .setExceptionHandlerCreator(new RNExceptionHandlerCreator())
                .setStatisticsHandler(new WubaRNStatistics())
                .setWubaRNConfig(new WBRNDemoConfig())
                .isDebuggable(false)
                .setAppshort(APPID)
                .canOverrideExistingModule(canOverrideExistingModule) //默认为false
                .init(context)
                .subscribe(new SubscriberAdapter<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        L.e("WubaRN", "init error", e);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        Log.d("WubaRN","ywg init time="+(System.currentTimeMillis()-time));
                        // A false result is logged as an error just like onError, but the elapsed
                        // time is still logged first.
                        if (aBoolean) {
                            L.d("WubaRN", "init success");
                        } else {
                            L.e("WubaRN", "init error");
                        }
                    }
                });
        // Gives the test manager a starter that opens RNActivity with whatever protocol string it
        // is handed.
        WubaRNTestManager.getInstance().init("1274", new WubaRNTestManager.IRNActivityStarter() {
            @Override
            public void start(Context context, String protocol) {
                RNActivity.startRNActivity(context, protocol);
            }
        });
    }

    /**
     * Action-log SDK gets its network, header and multi-process preference implementations, with
     * debug mode and immediate reporting both off, before init is called.
     */
    private void initActionLog(){
        final ActionLogSDK.Config actionLogConfig = new ActionLogSDK.Config();
        actionLogConfig.setNetWork(new INetWorkImpl());
        actionLogConfig.setIHeaderInfo(new IHeaderInfoImpl());
        actionLogConfig.setISharedPreferences(new ISPSupportMultiProcessImpl());
        actionLogConfig.setProductID("66");
        ActionLogSDK.debug(false);
        ActionLogSDK.enableImmediateReport(false);
        ActionLogSDK.init(context.getApplicationContext(), actionLogConfig);
    }

    /**
     * Statistics events are only written to the debug log, with the varargs params flattened by
     * Arrays.toString.
     */
    private static class WubaRNStatistics implements WubaRNManager.Initiater.StatisticsHandler {

        @Override
        public void onStatistics(String pagetype, String actiontype, String... params) {
            L.d("pagetype = " + pagetype + " actiontype= " + actiontype + " params= " + Arrays.toString(params));
        }
    }

    /**
     * Each create call returns a new handler that only logs the throwable and does nothing else.
     */
    private static class RNExceptionHandlerCreator implements WubaRNManager.Initiater.ExceptionHandlerCreator {
        @Override
        public WubaRNExceptionHandler create() {
            return new WubaRNExceptionHandler() {
                @Override
                public void handleException(Context context, Throwable throwable) {
                    L.e(throwable, "handleException");
                }
            };
        }
    }

}
