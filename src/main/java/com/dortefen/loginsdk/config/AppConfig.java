/*
 * Holds the SDK's login settings in one process-wide map of boxed values, seeded with built-in
 * texts, switches and numbers when the single instance is built, alongside a set of device
 * identifiers to reject. ConfigParser overwrites entries either from the copy saved on disk
 * (loadConfigFromDisk) or from a network response (fetchAppConfig), and only a network response is
 * written back to disk. Every put and get goes through the static methods, which take the instance
 * lock around the map. Getters match by boxed type, so a value must be read with the getter for
 * the type it was stored with.
 */
package com.dortefen.loginsdk.config;

import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.network.CodeRequester;
import com.dortefen.loginsdk.network.RequestCallback;
import com.dortefen.loginsdk.utils.FileUtils;
import com.dortefen.loginsdk.utils.NetworkUtils;
import com.dortefen.loginsdk.utils.SingletonHolder;
import com.dortefen.loginsdk.thread.CancellableTask;
import com.dortefen.loginsdk.thread.ThreadHelper;
import com.dortefen.loginsdk.internal.gateway.GatewayManager;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Static key/value store for login config. It starts from initDefaults and is overwritten by
 * ConfigParser from the disk copy or the network. The invalid-IMEI set and the values map are
 * guarded by lock.
 */
public final class AppConfig {
    /**
     * Replaces any earlier value for the key, whatever its type. The next getString sees it
     * because both sides hold the same lock.
     */
    public static void putString(String key, String value) {
        synchronized (getInstance().lock) {
            getInstance().values.put(key, value);
        }
    }

    public static String getString(String key) {
        return getString(key, "");
    }

    public static long getLong(String key) {
        return getLong(key, 0L);
    }

    /**
     * File name under the app's files directory where the last accepted network response is kept
     * as raw text.
     */
    private static final String preLoadConfigFile = "pre_load_config";
    private HashMap<String, Object> values;
    private HashSet<String> invalidImeis;
    /**
     * Time of the last successful network fetch. It starts at zero, so the first fetchAppConfig is
     * never throttled, and failures leave it unchanged, so the next call may retry at once.
     */
    private static long lastFetchTime = 0;
    private static final String logTag = "CommonValue";
    /**
     * create builds a new store, whose constructor seeds the defaults. Every static accessor
     * reaches the instance through getInstance.
     */
    private static SingletonHolder<AppConfig> instanceHolder = new SingletonHolder<AppConfig>() {
        @Override
        protected AppConfig create() {
            return new AppConfig();
        }
    };

    /**
     * Runs as a background task so the caller does not wait on file I/O. The old file is deleted
     * before the new text is written, and any exception is only logged.
     */
    static void saveConfigToDisk(final String content) {
        ThreadHelper.runTask(new CancellableTask("saveConfig2Disk") {
            @Override
            public void run() {
                try {
                    FileUtils.deleteFile(LoginSettings.appContext.getFilesDir().getAbsolutePath(), preLoadConfigFile);
                    FileUtils.writeFile(LoginSettings.appContext.getFilesDir().getAbsolutePath(), preLoadConfigFile, content);
                } catch (Exception e) {
                    e.printStackTrace();
                    LOGGER.d(logTag, "saveConfig2Disk Exception", e);
                }
            }
        });
    }

    /**
     * Reads the saved response off the calling thread and applies it with isFromNetwork false, so
     * it is parsed but not written back. A null read leaves the current values in place.
     */
    public static void loadConfigFromDisk() {
        ThreadHelper.runTask(new CancellableTask("loadConfigFromDisk") {
            @Override
            public void run() {
                try {
                    String configResult = FileUtils.readFile(LoginSettings.appContext.getFilesDir().getAbsolutePath(), preLoadConfigFile);
                    if (configResult != null) {
                        ConfigParser.parse(configResult, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    LOGGER.d(logTag, "loadConfigFromDisk Exception", e);
                }
            }
        });
    }

    /**
     * Throttled fetch: with the default interval of 1,800,000 ms and a last success at time T, any
     * call before T + 1,800,000 returns without a request.
     */
    public static void fetchAppConfig() {
        // Without a network no request is made and lastFetchTime is untouched, so the next call
        // checks again.
        if (!NetworkUtils.isNetworkAvailable()) {
            return;
        }

        // Read as a long because parseOtherConfig stores it with putLong. If a payload sets it to
        // zero, every call made while a network is available fetches again.
        long configRefreshIntervalTime = getLong(ConfigKeys.configRefreshIntervalKey);
        if (lastFetchTime + configRefreshIntervalTime > System.currentTimeMillis()) {
            return;
        }
        LOGGER.d(logTag, "fetchAppConfig start");
        CodeRequester.request(new RequestCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // Stamped before parsing, so even a response the parser rejects starts a new
                // interval.
                lastFetchTime = System.currentTimeMillis();
                ConfigParser.parse(result, true);
                notifyConfigChanged();
            }

            @Override
            public void onError(Exception e) {
                // Failures still notify, so gateway prefetching runs with whatever config is
                // already held.
                LOGGER.d(logTag, "fetchAppConfig exception", e);
                notifyConfigChanged();
            }
        });
    }

    private static void notifyConfigChanged() {
        GatewayManager.prefetchIfNeeded();
    }

    /**
     * Instance field initializers, including lock, run before this body, so initDefaults can
     * already take the lock even though lock is declared further down.
     */
    private AppConfig() {
        values = new HashMap();
        invalidImeis = new HashSet();
        initDefaults();
    }

    public static void putBoolean(String key, boolean value) {
        synchronized (getInstance().lock) {
            getInstance().values.put(key, value);
        }
    }

    /**
     * Guards both values and invalidImeis. The static methods lock on the same instance they then
     * read or write.
     */
    private final Object lock = new Object();

    /**
     * Returns null rather than an empty set when there is nothing to copy. The copy lets callers
     * iterate without holding the lock. The shown code only adds to the set after initDefaults
     * seeds it, so here it is non-empty.
     */
    private HashSet<String> copyInvalidImeis() {
        HashSet<String> copy = null;
        synchronized (lock) {
            if (invalidImeis != null && invalidImeis.size() > 0) {
                copy = new HashSet<>(invalidImeis);
            }
        }
        return copy;
    }

    public static HashSet<String> getInvalidImeis() {
        return getInstance().copyInvalidImeis();
    }

    /**
     * These values hold until a saved or fetched config replaces them. Keys not put here, such as
     * the biometric delay or the help center URL, fall back to the caller's default.
     */
    private void initDefaults() {
        String defVerifyCodeTip = "我们会使用短信或语音电话将验证码发送给您";
        String defPwdInput = "密码8-16字符";
        String defPwdTip = "密码为8-16位非连续或重复的字母、数字和特殊字符";
        String defLoginProtocol = "登录即同意";
        String defRegProtocol = "已阅并同意";
        String defLoginRegProtocol = "已阅并同意";
        String defgatewayProtocol = "";
        String defTelecomProtocol = "《中国电信认证服务条款》";
        String defMobileProtocol = "《中国移动认证服务条款》";
        String defUnicomProtocol = "《中国联通认证服务条款》";
        String defTelecomUrl = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";
        String defMobileUrl = "https://wap.cmpassport.com/resources/html/contract.html";
        String defUnicomUrl = "https://ms.zzx9.cn/html/oauth/protocol2.html";
        String defGateWayLoginBtn = "一键登录";
        String defLoginRegBtn = "一键绑定";
        String defUserNameLoginBtn = "登录";
        String defMobileCodeLoginBtn = "获取验证码";
        String defFingerLoginBtn = "指纹登录";
        String defFaceLoginBtn = "面容ID登录";
        String defRegBtn = "注册";
        String defRefuseProtocol = "若不同意，将会退出登录/注册流程哦";
        // LoginSettings.token is read when the singleton is built, so a later change to it does
        // not show in these two texts unless a config sends its own.
        String defPopProtocol1 = "欢迎登录/注册" + LoginSettings.token + "，请您仔细阅读";
        String defPopProtocol2 = "，您同意全部条款后，可继续完成登录/注册流程";
        String defPopNewProtocol = "欢迎注册" + LoginSettings.token + "，您需要仔细阅读以下协议";
        String defPopNewProtocolFooter = "\n点击同意协议，即可完成注册；\n点击不同意协议，即为放弃注册；";

        values.put(ConfigKeys.verifyCodeTipKey, defVerifyCodeTip);
        values.put(ConfigKeys.pwdInputKey, defPwdInput);
        values.put(ConfigKeys.pwdTipKey, defPwdTip);
        values.put(ConfigKeys.loginProtocolKey, defLoginProtocol);
        values.put(ConfigKeys.regProtocolKey, defRegProtocol);
        values.put(ConfigKeys.thirdBindProtocolKey, defLoginRegProtocol);
        values.put(ConfigKeys.gatewayProtocolTextKey, defgatewayProtocol);
        values.put(ConfigKeys.telecomProtocolKey, defTelecomProtocol);
        values.put(ConfigKeys.mobileProtocolKey, defMobileProtocol);
        values.put(ConfigKeys.unicomProtocolKey, defUnicomProtocol);
        values.put(ConfigKeys.telecomUrlKey, defTelecomUrl);
        values.put(ConfigKeys.mobileUrlKey, defMobileUrl);
        values.put(ConfigKeys.unicomUrlKey, defUnicomUrl);
        values.put(ConfigKeys.gatewayLoginBtnKey, defGateWayLoginBtn);
        values.put(ConfigKeys.thirdBindBtnKey, defLoginRegBtn);
        values.put(ConfigKeys.userNameLoginBtnKey, defUserNameLoginBtn);
        values.put(ConfigKeys.mobileCodeLoginBtnKey, defMobileCodeLoginBtn);
        values.put(ConfigKeys.fingerLoginBtnKey, defFingerLoginBtn);
        values.put(ConfigKeys.faceLoginBtnKey, defFaceLoginBtn);
        values.put(ConfigKeys.regBtnKey, defRegBtn);
        values.put(ConfigKeys.refuseProtocolKey, defRefuseProtocol);
        values.put(ConfigKeys.popProtocol1Key, defPopProtocol1);
        values.put(ConfigKeys.popProtocol2Key, defPopProtocol2);
        values.put(ConfigKeys.popNewProtocolKey, defPopNewProtocol);
        values.put(ConfigKeys.popNewProtocolFooterKey, defPopNewProtocolFooter);

        values.put(ConfigKeys.closeGatewayKey, false);
        // Stored as a Long of 30 minutes in milliseconds, which matches the getLong call in
        // fetchAppConfig.
        values.put(ConfigKeys.configRefreshIntervalKey, 30 * 60 * 1000L);
        // The numbers below are boxed as Integer, so they answer getInt. getLong on
        // gatewayTimeoutKey, for example, returns its fallback instead of 3.
        values.put(ConfigKeys.gatewayTimeoutKey, 3);
        values.put(ConfigKeys.loginProtocolStatusKey, 2);
        values.put(ConfigKeys.registerProtocolStatusKey, 2);
        values.put(ConfigKeys.protocolDialogVersionKey, 0);
        values.put(ConfigKeys.biometricStatusKey, true);
        values.put(ConfigKeys.showAppealEnterKey, false);
        values.put(ConfigKeys.enableWmdaLiteKey, true);

        // Seed entries for the invalid identifier set. Parsed payloads can only add to them.
        HashSet<String> imeis = new HashSet();
        imeis.add("0");
        imeis.add("null");
        imeis.add("NULL");
        imeis.add("unkown");
        imeis.add("UNKOWN");
        imeis.add("0000000000000000");
        imeis.add("02:00:00:00:00:00");
        imeis.add("812345678912343");
        imeis.add("812345678912345");
        addInvalidImeisLocked(imeis);
    }

    /**
     * Returns defValue both when the key is absent and when the stored value is not a String, for
     * example a Boolean put under the same key.
     */
    public static String getString(String key, String defValue) {
        synchronized (getInstance().lock) {
            if (getInstance().values.containsKey(key)) {
                Object data = getInstance().values.get(key);
                if (data instanceof String) {
                    return (String) data;
                }
            }
        }
        return defValue;
    }


    public static void putLong(String key, long value) {
        synchronized (getInstance().lock) {
            getInstance().values.put(key, value);
        }
    }

    public static void putInt(String key, int value) {
        synchronized (getInstance().lock) {
            getInstance().values.put(key, value);
        }
    }


    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    private static AppConfig getInstance() {
        return instanceHolder.get();
    }

    public static int getInt(String key) {
        return getInt(key, 0);
    }

    /**
     * Only a stored Boolean counts; a String "true" under the key still yields defValue.
     */
    public static boolean getBoolean(String key, boolean defValue) {
        synchronized (getInstance().lock) {
            if (getInstance().values.containsKey(key)) {
                Object data = getInstance().values.get(key);
                if (data instanceof Boolean) {
                    return ((Boolean) data).booleanValue();
                }
            }
        }
        return defValue;
    }

    /**
     * Takes the lock itself. Null or empty input is ignored, and entries are only added, never
     * removed.
     */
    private void addInvalidImeisLocked(HashSet<String> imeis) {
        if (imeis != null && imeis.size() > 0) {
            synchronized (lock) {
                invalidImeis.addAll(imeis);
            }
        }
    }

    /**
     * Only an Integer is unboxed. A value put with putLong, however small, returns defValue here.
     */
    public static int getInt(String key, int defValue) {
        synchronized (getInstance().lock) {
            if (getInstance().values.containsKey(key)) {
                Object data = getInstance().values.get(key);
                if (data instanceof Integer) {
                    return (int) data;
                }
            }
        }
        return defValue;
    }

    public static long getLong(String key, long defValue) {
        synchronized (getInstance().lock) {
            if (getInstance().values.containsKey(key)) {
                Object data = getInstance().values.get(key);
                if (data instanceof Long) {
                    return ((Long) data).longValue();
                }
            }
        }
        return defValue;
    }

    /**
     * Merges the given entries into the shared set under the lock, and duplicates are absorbed by
     * the set.
     */
    public static void addInvalidImeis(HashSet<String> imeis) {
        getInstance().addInvalidImeisLocked(imeis);
    }
}
