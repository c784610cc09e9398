/*
 * Acts as a lazily created singleton through which host code starts the SDK and obtains service
 * objects for fingerprinting, network hardening, white-box encryption and anti-crawling. Each
 * getter sends a one-time usage report per distinct appKey. It then asks SauronCfg whether that
 * capability is enabled and returns a new service, returns null, or reports and rethrows a
 * ServiceDisabledException. init stores app info and the oaid, runs fingerprint setup only on the
 * first call, and schedules configuration loading once per new appKey. Every report is built from
 * LogReporter's base body and sent from the shared thread pool, so callers are not blocked.
 */
package com.dortefen.xxzl.sauron;

import android.content.Context;

import com.dortefen.wblog.WLog;
import com.dortefen.xxzl.pluginloader.WBPluginLoader;
import com.dortefen.xxzl.sauron.challenge.PublicChallenge;
import com.dortefen.xxzl.sauron.challenge.ResultChallenge;
import com.dortefen.xxzl.sauron.challenge.SauronChallengeCallback;
import com.dortefen.xxzl.sauron.model.Constants;
import com.dortefen.xxzl.sauron.model.FingerprintService;
import com.dortefen.xxzl.sauron.model.IFingerprintService;
import com.dortefen.xxzl.sauron.model.INetSecService;
import com.dortefen.xxzl.sauron.model.IWhiteBoxService;
import com.dortefen.xxzl.sauron.model.IWsPlatformService;
import com.dortefen.xxzl.sauron.model.LogReporter;
import com.dortefen.xxzl.sauron.model.NetSecService;
import com.dortefen.xxzl.sauron.model.SauronCfg;
import com.dortefen.xxzl.sauron.model.WhiteBoxService;
import com.dortefen.xxzl.sauron.model.WsPlatformService;
import com.dortefen.xxzl.sauron.proto.LogBodyProto;
import com.dortefen.xxzl.sauron.util.AppInfo;
import com.dortefen.xxzl.sauron.util.ThreadPoolUtil;
import com.dortefen.xxzl.sauron.util.WLogUtil;

import java.util.HashSet;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上层调用入口类
 */
@SuppressWarnings("All")
public class Sauron {
    /**
     * Header name handed to callers by getHeaderKey; the matching value comes from getHeaderVal.
     */
    private static final String HEADERKEY = "WSec-Source-Key";
    /**
     * Volatile so the double-checked locking in getInstance sees a fully constructed instance.
     */
    private static volatile Sauron _instance;
    /**
     * Static flag set after the first init, so fingerprint and net-sec setup run once per process
     * even if init is called again.
     */
    private static Boolean initSign = false;//sdk只初始化一次
    /**
     * Keys whose configuration load has already been scheduled; add returns false for a duplicate,
     * which skips rescheduling.
     */
    private final HashSet<String> appKeyAll = new HashSet<>();
    /**
     * This set and the three below record keys whose one-time usage report (code -10) each getter
     * has already sent.
     */
    private final HashSet<String> appKeyFingerPrint = new HashSet<>();
    private final HashSet<String> appKeyNetSec = new HashSet<>();
    private final HashSet<String> appKeyWhitboxService = new HashSet<>();
    private final HashSet<String> appKeyWsPlatformService = new HashSet<>();

    /**
     * Checks once without the lock for the common fast path, then again inside it so two racing
     * threads create only one instance.
     */
    public static Sauron getInstance() {
        if (_instance == null) {
            synchronized (Sauron.class) {
                if (_instance == null) {
                    _instance = new Sauron();
                }
            }
        }
        return _instance;
    }


    /**
     * 初始化需要初始化为全局只初始化一次
     * 开放方法
     * 必须调用，初始化
     */
    public void init(String appId, String appKey, String oaid) {
        // Same as the four-argument form with a null channel, which later selects the channel-less
        // setInitParam overload.
        init(appId, appKey, oaid, null);
    }

    public void init(String appId, String appKey, String oaid, String channel) {
        // A null appKey becomes the empty string so it can be stored in the key sets and passed
        // on.
        appKey = (appKey == null ? "" : appKey);
        AppInfo.onSdkInit(appId, appKey, channel);
        // Runs on every init call, not only the first, so each call pushes the oaid and a fresh
        // session id to a fingerprint service when that ability is enabled.
        setOaid(oaid);
        if (!initSign) {
            WLogUtil.init(appId);
            WLogUtil.LogI("Sauron初始化");
            //初始化设备指纹
            initFingerprint();

            //初始化网络加固
            initXzNetSec();
        }
        // Set after the block rather than inside it, with the same effect: later calls skip the
        // first-time setup.
        initSign = true;
        if (appKeyAll.add(appKey)) {
            // The task reads the key from AppInfo when it runs instead of using the local appKey.
            ThreadPoolUtil.getInstance().getExecutorService().execute(() -> SauronCfg.getInstance().init(AppInfo.getAppKey()));
        }
    }

    /**
     * 设备指纹
     * 开放方法,获取开发需要的分析数据时调用，同步方法，耗时操作
     *
     * @param appKey 传入对应业务线唯一key
     */
    public IFingerprintService getFingerPrintSrv(String appKey) throws ServiceDisabledException {
        appKey = (appKey == null ? "" : appKey);
        // The usage report is sent before the enabled check, so a disabled ability is still
        // counted once for this key.
        if (appKeyFingerPrint.add(appKey)) {
            onSdkDiableWhenInit("getFingerPrintSrv", "sauronFp", appKey, Constants.getFingerPrintVersion(), "-10", "子能力调用统计");
        }

        try {
            // isSdkEnable may throw ServiceDisabledException; its code and message are reported,
            // then it is rethrown. A new service object is built on each call.
            if (SauronCfg.getInstance().isSdkEnable("sauronFp")) {
                WLogUtil.LogI("创建设备指纹接口");
                return new FingerprintService();
            }
        } catch (ServiceDisabledException e) {
            onSdkDiableWhenInit("getFingerPrintSrv", "sauronFp", appKey, Constants.getFingerPrintVersion(), e.getCode(), "创建设备指纹服务失败，" + e.getMessage());
            throw e;
        }

        // Reached when the ability is reported disabled without an exception, so callers must
        // handle null.
        return null;
    }

    /**
     * 网络加固
     * 开放方法,获取开发需要的分析数据时调用，同步方法，耗时操作
     *
     * @param appKey 传入对应业务线唯一key
     */
    public INetSecService getNetSecService(String appKey) throws ServiceDisabledException {
        appKey = (appKey == null ? "" : appKey);
        if (appKeyNetSec.add(appKey)) {
            // Unlike the fingerprint getter, the ability version is passed here as a fixed string.
            onSdkDiableWhenInit("getNetSecService", "sauronNetsec", appKey, "2.2.15.1", "-10", "子能力调用统计");
        }

        try {
            if (SauronCfg.getInstance().isSdkEnable("sauronNetsec")) {
                WLogUtil.LogI("创建网络加固接口");
                return new NetSecService();
            }
        } catch (ServiceDisabledException e) {
            // Same report-then-rethrow handling as the fingerprint getter, with a fixed failure
            // message.
            onSdkDiableWhenInit("getNetSecService", "sauronNetsec", appKey, "2.2.15.1", e.getCode(), "创建网络加固服务失败");
            throw e;
        }

        return null;
    }

    /**
     * 默认使用唯一key
     * 白盒加密
     * 开放方法,获取开发需要的分析数据时调用，同步方法，耗时操作
     *
     * @param appKey 传入对应业务线唯一key
     */
    public IWhiteBoxService getWhitboxService(String appKey) throws ServiceDisabledException {
        appKey = (appKey == null ? "" : appKey);
        if (appKeyWhitboxService.add(appKey)) {
            onSdkDiableWhenInit("getWhitboxService", "sauronBoxsec", appKey, "4.0.8", "-10", "子能力调用统计");
        }

        try {
            if (SauronCfg.getInstance().isSdkEnable("sauronBoxsec")) {
                WLogUtil.LogI("创建白盒加密接口bizId：" + appKey);
                // Each call returns a new WhiteBoxService; nothing is cached per key.
                return new WhiteBoxService();
            }
        } catch (ServiceDisabledException e) {
            onSdkDiableWhenInit("getWhitboxService", "sauronBoxsec", appKey, "4.0.8", e.getCode(), "创建白盒服务失败");
            throw e;
        }
        return null;
    }

    /**
     * 默认使用唯一key
     * 反爬
     * 开放方法,获取开发需要的分析数据时调用，同步方法，耗时操作
     *
     * @param appKey 传入对应业务线唯一key
     */
    public IWsPlatformService getWsPlatformService(String appKey) throws ServiceDisabledException {
        appKey = (appKey == null ? "" : appKey);
        if (appKeyWsPlatformService.add(appKey)) {
            onSdkDiableWhenInit("getWsPlatformService", "sauronWSPlatformsec", appKey, "1.3.0.3", "-10", "子能力调用统计");
        }

        try {
            if (SauronCfg.getInstance().isSdkEnable("sauronWSPlatformsec")) {
                WLogUtil.LogI("创建反爬接口bizId：" + appKey);
                // Same pattern: new instance when enabled, null when disabled, exception reported
                // then rethrown.
                return new WsPlatformService();
            }
        } catch (ServiceDisabledException e) {
            onSdkDiableWhenInit("getWsPlatformService", "sauronWSPlatformsec", appKey, "1.3.0.3", e.getCode(), "创建反爬接口失败");
            throw e;
        }
        return null;
    }

    /**
     * 默认使用唯一key
     * 人机验证
     * 开放方法
     *
     * @param context  上下文
     * @param headers  接口请求返回的头
     * @param callback 回调callback
     */
    public void challenge(Context context, Map<String, String> headers, SauronChallengeCallback callback) {
        // The challenge flag is cleared before any work, so later calls return silently, with no
        // callback, while it stays false.
        if (!AppInfo.getChallengeStandard()) {
            return;
        }

        AppInfo.setChallengeStandard(false);
        //Sec-Disp-Code区分人机验证标识，Sec-Access-ID为请求的唯一标识
        int flag = 0;
        // Counts the two header names, matched exactly and case-sensitively, whose value is
        // non-empty; headers must not be null. Example: Sec-Disp-Code "1" with an empty
        // Sec-Access-ID gives flag 1, so the callback gets BUSINESS_DATA_FAULT.
        for (String key : headers.keySet()) {
            if (key.equals("Sec-Disp-Code") || key.equals("Sec-Access-ID")) {
                if (headers.get(key) != null && !headers.get(key).equals("")) {
                    flag++;
                }
            }
        }
        if (flag == 2) {
            PublicChallenge publicChallenge = new PublicChallenge();
            // Both header values go to PublicChallenge, which reports its outcome through the same
            // callback.
            publicChallenge.getChallengeType(context, headers.get("Sec-Disp-Code"), headers.get("Sec-Access-ID"), callback);
        } else {
            callback.failure(ResultChallenge.BUSINESS_DATA_FAULT.getCode(), ResultChallenge.BUSINESS_DATA_FAULT.getMessage());
        }
    }

    /**
     * 获取Key
     * 开放方法
     */
    public String getHeaderKey() {
        return HEADERKEY;
    }

    /**
     * 获取信息的值
     * 开放方法
     */
    public String getHeaderVal() {
        // Builds a small JSON object, e.g. "s" set to "aos" and "v" set to "1.0.60". A
        // JSONException is only printed, and whatever was put so far is still returned.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("s", "aos");
            jsonObject.put("v", BuildConfig.VERSION_NAME);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 网络加固初始化（空实现）
     */
    private void initXzNetSec() {
    }

    /**
     * 初始化设备指纹
     */
    private void initFingerprint() {
        try {
            if (SauronCfg.getInstance().isSdkEnable("sauronFp")) {
                WLogUtil.LogI("初始化设备指纹");
                // A UUID without its dashes gives a 32-character hex session id.
                String sessionId = UUID.randomUUID().toString().replace("-", "");//生成sessionID
                String channel;
                channel = AppInfo.getChannel();
                if (channel == null) {
                    // The overload depends on whether a channel was set at init. Each
                    // getFingerPrintSrv call returns a new FingerprintService.
                    getInstance().getFingerPrintSrv(AppInfo.getAppKey()).setInitParam(sessionId, AppInfo.getOaid());
                } else {
                    getInstance().getFingerPrintSrv(AppInfo.getAppKey()).setInitParam(sessionId, AppInfo.getOaid(), channel);
                }
                //初始化设备指纹服务
                getInstance().getFingerPrintSrv(AppInfo.getAppKey()).init(sessionId);
            }
        } catch (ServiceDisabledException e) {
            e.printStackTrace();
            WLogUtil.LogI("设备指纹被禁用");
            // Failures here are logged and reported, not rethrown, so init carries on to the
            // net-sec step.
            onSdkDiableWhenInit("getWhitboxService", "sauronFp", AppInfo.getAppKey(), Constants.getFingerPrintVersion(), e.getCode(), "初始化设备指纹失败，" + e.getMessage());
        }
    }

    // 设置uid（userid）
    public void setUid(String uid) {
        // The uid is stored both in the log library's user info and in AppInfo.
        WLog.saveUserInfo(uid);
        AppInfo.setUid(uid);
    }

    /**
     * 插件化初始化
     */
    public void pluginInit(Context context) {
        //插件化
        AppInfo.setCupABI(WBPluginLoader.getCupABI(context));
        // Records the loader's CPU ABI in AppInfo first, then attaches the loader to the context
        // and initializes it.
        WBPluginLoader.attachApplication(context);
        WBPluginLoader.init(context);
    }

    /**
     * 设置OAID
     */
    public void setOaid(String oaid) {
        // Stored first so the AppInfo.getOaid calls below read the new value.
        AppInfo.setOaid(oaid);
        try {
            // Only passes parameters with a new session id and, unlike initFingerprint, never
            // calls init; a disabled-ability exception is reported, not rethrown.
            if (SauronCfg.getInstance().isSdkEnable("sauronFp")) {
                //生成sessionID
                String sessionId = UUID.randomUUID().toString().replace("-", "");
                String channel;
                channel = AppInfo.getChannel();
                if (channel == null) {
                    getInstance().getFingerPrintSrv(AppInfo.getAppKey()).setInitParam(sessionId, AppInfo.getOaid());
                } else {
                    getInstance().getFingerPrintSrv(AppInfo.getAppKey()).setInitParam(sessionId, AppInfo.getOaid(), channel);
                }
            }
        } catch (ServiceDisabledException e) {
            e.printStackTrace();
            onSdkDiableWhenInit("setOaid", "sauronFp", AppInfo.getAppKey(), Constants.getFingerPrintVersion(), e.getCode(), "调用设备指纹setOaid失败，" + e.getMessage());
        }
    }


    /**
     * The parameter named appId receives the caller's appKey. Building and sending happen on the
     * pool thread, so this returns at once.
     */
    private void onSdkDiableWhenInit(String apiName, String abilityName, String appId, String abilityVersion, String errCode, String errMsg) {
        ThreadPoolUtil.getInstance().getExecutorService().execute(() -> {
            LogBodyProto.LogBody.SauronLog.Builder builder = LogBodyProto.LogBody.SauronLog.newBuilder(LogReporter.getInstance().getBaseLogBody());

            // Each report gets its own session id, and the start time is the epoch-millisecond
            // time when the task runs, not when it was queued.
            builder.setSessionId(UUID.randomUUID().toString().replace("-", "")).
                    setApiName(apiName).
                    setAbilityName(abilityName).
                    setAppId(appId).
                    setErrCode(errCode).
                    setErrMsg(errMsg).
                    setAbilityVersion(abilityVersion).
                    setUserId(AppInfo.getEncUserId()).
                    setStartTime(String.valueOf(System.currentTimeMillis()));

            // Hands the finished builder to LogReporter, which sends it asynchronously.
            LogReporter.getInstance().reportAsync(builder);
        });
    }

}
