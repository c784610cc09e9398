/*
 * Entry point for an Android login SDK. register runs a one-time setup and keeps a process-wide
 * initialized flag, which checkSdkInitialized and isInitialized read. Setup first stores the
 * application context, starts logging and sets up reporting. It then hands the same LoginConfig to
 * seven init processors that execute in a fixed order, runs all lazy tasks and finally fires the
 * optional callback. Any call after the first skips setup but still invokes the callback. Social,
 * biometric and face providers are pushed through LoginConfig into their static holders at the
 * moment of the inject call, not at register.
 */
package com.dortefen.loginsdk.external;

import android.content.Context;
import android.util.Log;

import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.inittask.InitBaseBridgeProcessor;
import com.dortefen.loginsdk.inittask.InitLogProcessor;
import com.dortefen.loginsdk.inittask.InitNetWorkProcessor;
import com.dortefen.loginsdk.inittask.InitPreferenceProcessor;
import com.dortefen.loginsdk.inittask.InitProcessor;
import com.dortefen.loginsdk.inittask.LastInitProcessor;
import com.dortefen.loginsdk.inittask.LazyInitTaskServiceImpl;
import com.dortefen.loginsdk.inittask.LogVersionProcessor;
import com.dortefen.loginsdk.inittask.SetValueProcessor;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.ProtocolBean;
import com.dortefen.loginsdk.report.ReportManager;
import com.dortefen.loginsdk.router.ComponmentFactory;
import com.dortefen.loginsdk.saas.config.SaasLoginConfig;
import com.dortefen.loginsdk.thirdapi.bioauth.BioAuth;
import com.dortefen.loginsdk.thirdapi.bioauth.IBiometricAuth;
import com.dortefen.loginsdk.thirdapi.faceapi.FaceVerify;
import com.dortefen.loginsdk.thirdapi.faceapi.IFaceVerify;
import com.dortefen.loginsdk.thirdapi.qqauth.IQQAuth;
import com.dortefen.loginsdk.thirdapi.qqauth.QQAuthClient;
import com.dortefen.loginsdk.thirdapi.weiboauth.IWeiboAuth;
import com.dortefen.loginsdk.thirdapi.weiboauth.WeiboSignInAuth;
import com.dortefen.loginsdk.thirdapi.wxauth.IWXAuth;
import com.dortefen.loginsdk.thirdapi.wxauth.WXAuth;
import com.dortefen.wblog.WLog;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 登录SDK，快速接入登录，注销等功能
 */
public class LoginSdk {

    private static final String TAG = "LoginSdk";
    /**
     * Becomes true at the start of the first register call and no method in this class sets it
     * back. It is volatile, so a value written on one thread is seen by readers on other threads.
     */
    private static volatile boolean initialized = false;

    /**
     * 注册并初始化SDK，建议在 Application 中进行注册和初始化
     *
     * @param application  application with context
     * @param loginConfig    登陆相关配置
     */
    public static void register(Context application, LoginConfig loginConfig) {
        // Delegates with a null callback, so nothing is notified when setup ends.
        register(application, loginConfig, null);
    }

    /**
     * 注册并初始化SDK，建议在 Application 中进行注册和初始化
     *
     * @param application  application with context
     * @param loginConfie    登陆相关配置
     * @param callback    初始化回调接口
     */
    public static void register(Context application,
                                LoginConfig loginConfie,
                                RegisterCallback callback) {
        // 1. 执行初始化任务
        // 2. 执行懒加载初始化任务

        if (initialized) {
            // On a repeat call the callback still fires, synchronously on the caller's thread, so
            // callers can invoke register more than once. The config passed on that call is
            // ignored entirely.
            if(callback != null){
                callback.onInitialized();
            }
            LOGGER.log("skip register");
            return;
        }
        // The flag is set before any setup step runs, so a later call made while the steps below
        // are still running also takes the early-return path above.
        initialized = true;
        Log.i("LOGIN_SDK", "******************PASSPORT register******************");
        if (application == null) {
            Log.i("LOGIN_SDK", "context is null");
        }
        // Stores the application context derived from the argument rather than the argument
        // itself, so passing an Activity does not leave that Activity in a static field.
        LoginSettings.appContext = application.getApplicationContext();

        // WLog receives the argument as given, not the application context taken on the line
        // above.
        WLog.init(application);
        // Any exception from report setup is caught and dropped, so the init processors below
        // still run.
        try {
            ReportManager.initialize();
        } catch (Exception ignored) {
        }

        // 以下为必要任务，按此顺序执行：
        InitProcessor[] initProcessors = new InitProcessor[]{
                new LogVersionProcessor(loginConfie),
                new InitLogProcessor(loginConfie),
                new SetValueProcessor(loginConfie),
                new InitPreferenceProcessor(loginConfie),
                new InitBaseBridgeProcessor(loginConfie),
                new InitNetWorkProcessor(loginConfie),
                new LastInitProcessor(loginConfie, false),
        };
        // Processors run one after another on the calling thread, in array order, each with the
        // same config. An exception from one propagates out of register, so later processors, the
        // lazy tasks and the callback do not run.
        for (InitProcessor initProcessor : initProcessors) {
            initProcessor.execute();
        }

        // 以下为懒加载的任务
        LazyInitTaskServiceImpl.getInstance().runAllLazyTask();
        LOGGER.log("init completed");
        // The callback runs only after every processor and the lazy-task run have returned.
        if (callback != null) {
            callback.onInitialized();
        }
    }


    /**
     * Passed to register. It is invoked once init has completed, or straight away for an
     * already-registered SDK.
     */
    public interface RegisterCallback {
        /**
         * 注册登录模块完成，接下来使用 SDK 进行业务处理
         * 如：登录等 API 调用
         */
        void onInitialized();
    }

    /**
     * Target environment for the SDK. A new LoginConfig defaults to ENVIRONMENT_ONLINE.
     */
    public enum Environment {
        ENVIRONMENT_ONLINE,       // 线上环境
        ENVIRONMENT_OFFLINE,      // 线下非一体化环境
        ENVIRONMENT_INTEGRATED,   // 一体化环境
    }

    /**
     * Holds the settings passed to register. Most setters return this so calls can be chained, but
     * setLocale and setSaasLoginConfig return void and end a chain. Fields the constructor does
     * not touch keep Java defaults: null, 0 or false.
     */
    public static final class LoginConfig {
        private ComponmentFactory componmentFactory;
        private IDynamicHeaderCallback dynamicHeaderCallback;
        private IRequestPermissionsHandler requestPermissionsHandler;
        private SaasLoginConfig saasLoginConfig;

        private ILoginAction actionInter;
        private String appId;
        private String appName;
        private Locale mLocale;

        public Environment getEnvironment() {
            return environment;
        }

        private Environment environment;

        private int logoId;
        private String bizDomain;
        private int logLevel;
        private ILogger logger;
        /**
         * jsapi相对路径
         */
        private String bizPath;
        private ILoginBusiness iLoginBusiness;
        private ArrayList<ProtocolBean> protocolBeans;
        private ArrayList<String> authLoginAppIds;
        private String loginSpecialTip;
        private boolean thirdLoginViewIsShow;   // 第三方登录view 标记
        private String gatewayLoginAppId;       // 网关登录app id
        private String productId;               // 产品id
        private boolean loginRelyOnUserInfo;    // 登录是否依赖用户信息。默认：false

        /**
         * Defaults are log level 0, third-party login view shown, online environment and
         * simplified Chinese locale. The special tip and gateway app id start as null, and login
         * does not depend on user info.
         */
        public LoginConfig() {
            logLevel = 0;
            loginSpecialTip = null;
            thirdLoginViewIsShow = true;
            gatewayLoginAppId = null;
            loginRelyOnUserInfo = false;
            environment = Environment.ENVIRONMENT_ONLINE;
            mLocale = Locale.SIMPLIFIED_CHINESE;
        }

        /**
         * 设置日志等级
         *
         * @param logLevel 日志等级
         */
        public LoginConfig setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public LoginConfig setLoginSpecialTip(String specialTip) {
            this.loginSpecialTip = specialTip;
            return this;
        }

        /**
         * @param iLoginBusiness 业务相关入参
         */
        public LoginConfig setLoginBusiness(ILoginBusiness iLoginBusiness) {
            this.iLoginBusiness = iLoginBusiness;
            return this;
        }

        @Deprecated
        public LoginConfig setLoginActionLog(ILoginAction actionInter) {
            this.actionInter = actionInter;
            return this;
        }

        @Deprecated
        public LoginConfig setCustomComponment(ComponmentFactory componmentFactory) {
            this.componmentFactory = componmentFactory;
            return this;
        }

        /**
         * 登录app id
         */
        public LoginConfig setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * 登录app name名称
         */
        public LoginConfig setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        /**
         * 环境
         */
        public LoginConfig setLoginEnvirment(Environment environment) {
            this.environment = environment;
            return this;
        }

        public LoginConfig setDynamicHeaderCallback(IDynamicHeaderCallback dynamicHeaderCallback) {
            this.dynamicHeaderCallback = dynamicHeaderCallback;
            return this;
        }

        public LoginConfig setRequestPermissionsHandler(IRequestPermissionsHandler requestPermissionsHandler) {
            this.requestPermissionsHandler = requestPermissionsHandler;
            return this;
        }

        public LoginConfig setLogger(ILogger logger) {
            this.logger = logger;
            return this;
        }

        /**
         * 注册登录时传入jsapi相对路径
         */
        public LoginConfig setBizPath(String bizPath) {
            this.bizPath = bizPath;
            return this;
        }

        /**
         * 设置登录流程样式id
         */
        public LoginConfig setLogoResId(int logoId) {
            this.logoId = logoId;
            return this;
        }

        /**
         * 设置页面跳转  h5协议的域名
         */
        public LoginConfig setBizDomain(String bizDomain) {
            this.bizDomain = bizDomain;
            return this;
        }

        /**
         * 设置协议
         */
        public LoginConfig setProtocols(ArrayList<ProtocolBean> protocols) {
            // Keeps the caller's list itself rather than a copy, so later changes the caller makes
            // to it are seen through getProtocolBeans.
            this.protocolBeans = protocols;
            return this;
        }


        public ArrayList<String> getAuthLoginAppIds() {
            return authLoginAppIds;
        }


        /**
         * Like setProtocols, this stores the caller's list by reference.
         */
        public LoginConfig setAuthLoginAppIds(ArrayList<String> authLoginAppIds) {
            this.authLoginAppIds = authLoginAppIds;
            return this;
        }


        /**
         *  设置第三方登录View 是否显示
         */
        public LoginConfig setThirdLoginViewIsShow(boolean show) {
            this.thirdLoginViewIsShow = show;
            return this;
        }

        /**
         *  设置网关接口免登陆接口的app id
         */
        public LoginConfig setGatewayLoginAppId(String gatewayLoginAppId) {
            this.gatewayLoginAppId = gatewayLoginAppId;
            return this;
        }

        /**
         *  设置登录是否依赖用户信息。默认为否
         */
        public LoginConfig setIsLoginRelyOnUserInfo(boolean loginRelyOnUserInfo) {
            this.loginRelyOnUserInfo = loginRelyOnUserInfo;
            return this;
        }

        /**
         * 设置语言国际化
         */
        public void setLocale(Locale mLocale) {
            // Returns void, unlike most setters here, so it cannot sit in the middle of a chain.
            this.mLocale = mLocale;
        }

        /**
         * 注入微信授权信息的提供者
         *
         * @param wxAuth WxAuth 接口对象
         * @return 当前配置
         */
        public LoginConfig injectWxAuth(IWXAuth wxAuth) {
            // The provider is not stored in this config. It is handed to WXAuth's static inject at
            // once, so it takes effect even if this config is never passed to register.
            WXAuth.inject(wxAuth);
            return this;
        }

        /**
         * 注入 QQ 授权信息的提供者
         *
         * @param qqAuth QQAuth 接口对象
         * @return 当前配置
         */
        public LoginConfig injectQQAuth(IQQAuth qqAuth) {
            // Like injectWxAuth, this goes straight to QQAuthClient rather than into this config.
            QQAuthClient.inject(qqAuth);
            return this;
        }

        /**
         * 注入微博授权信息的提供者
         *
         * @param weiboAuth WeiboAuth 接口对象
         * @return 当前配置
         */
        public LoginConfig injectWeiboAuth(IWeiboAuth weiboAuth) {
            // Goes straight to WeiboSignInAuth's static holder; this config keeps no reference.
            WeiboSignInAuth.inject(weiboAuth);
            return this;
        }

        /**
         * 注入生物认证能力
         *
         * @param biometricAuth BiometricAuth 接口对象
         * @return 当前配置
         */
        public LoginConfig injectBioAuth(IBiometricAuth biometricAuth) {
            // Goes straight to BioAuth's static holder; this config keeps no reference.
            BioAuth.inject(biometricAuth);
            return this;
        }

        /**
         * 注入人脸认证能力
         *
         * @param faceVerify FaceVerify 接口对象
         * @return 当前配置
         */
        public LoginConfig injectFaceVerify(IFaceVerify faceVerify) {
            // Goes straight to FaceVerify's static holder; this config keeps no reference.
            FaceVerify.inject(faceVerify);
            return this;
        }

        public String getLoginSpecialTip() {
            return loginSpecialTip;
        }

        public String getAppId() {
            return appId;
        }

        public String getBizPath() {
            return bizPath;
        }

        public String getAppName() {
            return appName;
        }

        /**
         * Returns the value given to setLogoResId. This differs from LoginSdk.getLogoResId, which
         * reads LoginSettings instead.
         */
        public int getLogoID() {
            return logoId;
        }

        public ComponmentFactory getComponmentFactory() {
            return componmentFactory;
        }

        public String getBizDomain() {
            return bizDomain;
        }

        public ILoginAction getActionInter() {
            return actionInter;
        }

        public int getLogLevel() {
            return logLevel;
        }

        public ILoginBusiness getILoginBusiness() {
            return iLoginBusiness;
        }

        public String getGatewayLoginAppId() {
            return gatewayLoginAppId;
        }

        public ILogger getLogger() {
            return logger;
        }

        public ArrayList<ProtocolBean> getProtocolBeans() {
            return protocolBeans;
        }

        public boolean isThirdLoginViewIsShow() {
            return thirdLoginViewIsShow;
        }

        public boolean isLoginRelyOnUserInfo() {
            return loginRelyOnUserInfo;
        }

        public IRequestPermissionsHandler getRequestPermissionsHandler() {
            return requestPermissionsHandler;
        }

        public IDynamicHeaderCallback getDynamicHeaderCallback() {
            return dynamicHeaderCallback;
        }

        public Locale getLocale() {
            return mLocale;
        }

        public String getProductId() {
            return productId;
        }

        public LoginConfig setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        /**
         * Returns void, so it cannot be chained with the other setters.
         */
        public void setSaasLoginConfig(SaasLoginConfig saasLoginConfig) {
            this.saasLoginConfig = saasLoginConfig;
        }

        public SaasLoginConfig getSaasLoginConfig() {
            return saasLoginConfig;
        }
    }

    /**
     * 未初始化前调用，抛出异常
     */
    public static void checkSdkInitialized() {
        // Throws only when register has never been called. Because the flag is set at the start of
        // register, this check passes even while setup is still in progress.
        if (!isInitialized()) {
            throw new IllegalStateException("The SDK has not been initialized, make sure to call LoginSdk.register() first.");
        }
    }

    /**
     * 获取样式id
     *
     * @return 样式id
     */
    public static int getLogoResId() {
        // Reads from LoginSettings, not from any LoginConfig, so the result depends on what
        // LoginSettings holds at the time of the call.
        return LoginSettings.getFlowType();
    }

    /**
     * 判断SDK是否初始化过
     */
    public static synchronized boolean isInitialized() {
        // Reports the same flag that register sets at its start, so true means registration has
        // begun.
        return initialized;
    }

}
