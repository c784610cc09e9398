/*
 * Starts the ad SDK and then the drama SDK in sequence, feeding both from one PangleInitConfig.
 * start() installs the unlock helper, records the asset file name, initializes TTAdSdk with a
 * privacy controller, and starts it asynchronously. DJXSdk is initialized and started only from
 * the success callback, and only if TTAdSdk also reports ready. DJX start success is passed to
 * PangleUserBindingManager so a cached user bind is replayed. updatePrivacyConfig later sends a
 * rebuilt ad config built from the same fields.
 */
package com.soldavik.pangle;

import android.app.Application;
import android.util.Log;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.DJXSdkConfig;
import com.bytedance.sdk.djx.IDJXPrivacyController;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.openadsdk.LocationProvider;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.mediation.init.IMediationPrivacyConfig;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.soldavik.pangle.drama.PangleUnlockResumedActivity;

import java.util.Collections;
import java.util.List;

/**
 * 穿山甲 + 短剧 SDK 初始化入口。
 */
public final class PangleSdkBootstrap {

    private static final String TAG = "穿山甲";
    /**
     * Volatile so a value written in start() on one thread is seen by getDjxSettingsAssetName() on
     * another. It keeps the preset file name until start() runs.
     */
    private static volatile String djxSettingsAssetName = "SDK_Setting_5813222.json";

    private PangleSdkBootstrap() {
    }

    /**
     * 初始化并启动穿山甲广告 SDK，成功后再初始化短剧 SDK。
     */
    public static void start(Application application, PangleInitConfig config) {
        PangleUnlockResumedActivity.install(application);
        // Stored before the ad SDK starts, so the getter reflects this config even when the ad SDK
        // fails and DJX never starts. An empty name from the config is stored as is.
        djxSettingsAssetName = config.getDjxSettingsAssetName();
        // Init must run before TTAdSdk.start below. Start's callback then drives the rest of the
        // chain.
        initTtAdSdk(application, config);
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                onTtAdSdkStartSuccess(application, config);
            }

            @Override
            public void fail(int code, String msg) {
                // Failure only writes a log. startDjxSdk is never reached from this path, so
                // onDjxStartSuccess is not called and any cached bind stays waiting.
                Log.e(TAG, "广告SDK fail:  code:" + code + " message: " + msg);
            }
        });
    }

    private static void initTtAdSdk(Application application, PangleInitConfig config) {
        PangleInitConfig.PrivacyConfig privacy = config.getPrivacyConfig();
        // titleBarTheme 1 and directDownloadNetworkType 4 are fixed values that
        // updatePrivacyConfig repeats. Change both places together or a privacy update will alter
        // them.
        TTAdSdk.init(application, new TTAdConfig.Builder()
                .appId(config.getTtAppId())
                .appName(config.getTtAppName())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(config.isDebug())
                .directDownloadNetworkType(4)
                .supportMultiProcess(false)
                .customController(buildTtPrivacyController(privacy))
                .build());
    }

    private static void onTtAdSdkStartSuccess(Application application, PangleInitConfig config) {
        Log.e(TAG, "广告SDK success: ");
        // A success callback alone is not enough. DJX starts only when isSdkReady() is also true.
        // Otherwise the chain ends here with a log, and nothing in the code retries it.
        if (!TTAdSdk.isSdkReady()) {
            Log.e(TAG, "广告SDK: start success 但未 ready，跳过 DJX 初始化");
            return;
        }
        startDjxSdk(application, config);
    }

    private static void startDjxSdk(Application application, PangleInitConfig config) {
        PangleInitConfig.PrivacyConfig privacy = config.getPrivacyConfig();
        DJXSdkConfig djxConfig = new DJXSdkConfig.Builder()
                .privacyController(buildDjxPrivacyController(privacy))
                .debug(config.isDebug())
                .newUser(true)
                .build();
        // Reads the name from config, the same value start() stored in djxSettingsAssetName.
        DJXSdk.init(application, config.getDjxSettingsAssetName(), djxConfig);
        // The result arrives asynchronously through onDjxStartComplete, which handles both
        // outcomes.
        DJXSdk.start((isSuccess, msg, error) -> onDjxStartComplete(isSuccess, msg, error));
    }

    private static void onDjxStartComplete(boolean isSuccess, String message, DJXError error) {
        if (isSuccess) {
            // Runs before the log so a user bind cached while DJX was starting is replayed at
            // once. The failure branch replays nothing and leaves the cache in place.
            PangleUserBindingManager.onDjxStartSuccess();
            Log.e(TAG, "流量变现SDK onStartComplete: message: " + message);
        } else {
            Log.e(TAG, "流量变现SDK onStartComplete: error: " + error);
        }
    }

    /**
     * 隐私变更后刷新（穿山甲）。
     */
    public static void updatePrivacyConfig(PangleInitConfig config) {
        // Returns silently until the ad SDK has been initialized, so a privacy change made before
        // start() takes effect only through the config passed to start(). The DJX privacy
        // controller is not rebuilt here and keeps the flags captured in startDjxSdk.
        if (!TTAdSdk.isInitSuccess()) {
            return;
        }
        TTAdSdk.updateConfigAuth(new TTAdConfig.Builder()
                .appId(config.getTtAppId())
                .appName(config.getTtAppName())
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(config.isDebug())
                .directDownloadNetworkType(4)
                .supportMultiProcess(false)
                .customController(buildTtPrivacyController(config.getPrivacyConfig()))
                .build());
    }

    public static String getDjxSettingsAssetName() {
        return djxSettingsAssetName;
    }

    /**
     * Each override reads the captured PrivacyConfig on every query. Because that object is
     * immutable, the answers stay fixed for this controller's lifetime, and changing them requires
     * a new controller.
     */
    private static TTCustomController buildTtPrivacyController(PangleInitConfig.PrivacyConfig privacy) {
        return new TTCustomController() {
            @Override
            public boolean isCanUseLocation() {
                return privacy.canUseLocation();
            }

            @Override
            public boolean isCanUsePhoneState() {
                return privacy.canUsePhoneState();
            }

            @Override
            public boolean isCanUseWifiState() {
                return privacy.canUseWifiState();
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return privacy.canUseWriteExternal();
            }

            @Override
            public boolean isCanUseAndroidId() {
                return privacy.canUseAndroidId();
            }

            @Override
            public boolean isCanUsePermissionRecordAudio() {
                return privacy.canUseRecordAudio();
            }

            @Override
            public IMediationPrivacyConfig getMediationPrivacyConfig() {
                // OAID and the two personalization flags pass through this mediation config. Both
                // custom lists are always empty.
                return new MediationPrivacyConfig() {
                    @Override
                    public boolean isCanUseOaid() {
                        return privacy.canUseOaid();
                    }

                    @Override
                    public boolean isLimitPersonalAds() {
                        return privacy.limitPersonalAds();
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        return privacy.programmaticRecommend();
                    }

                    @Override
                    public List<String> getCustomAppList() {
                        return Collections.emptyList();
                    }

                    @Override
                    public List<String> getCustomDevImeis() {
                        return Collections.emptyList();
                    }
                };
            }

            @Override
            public LocationProvider getTTLocation() {
                // No location provider is supplied, whatever canUseLocation returns.
                return null;
            }
        };
    }

    /**
     * Only three flags reach DJX: phone state, Android ID and OAID.
     */
    private static IDJXPrivacyController buildDjxPrivacyController(PangleInitConfig.PrivacyConfig privacy) {
        return new IDJXPrivacyController() {
            @Override
            public boolean isCanUsePhoneState() {
                return privacy.canUsePhoneState();
            }

            @Override
            public boolean isCanUseAndroidId() {
                return privacy.canUseAndroidId();
            }

            @Override
            public boolean isCanUseOAID() {
                return privacy.canUseOaid();
            }
        };
    }
}
