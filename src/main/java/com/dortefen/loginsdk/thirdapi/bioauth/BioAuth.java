/*
 * Static front for one biometric implementation registered through inject. inject stores that
 * implementation and also hands BiometricConstants a URL bridge whose five getters read ApiUrls at
 * call time. While no implementation is stored, the other static methods only log, return 0 or
 * false, or, for open and verify, report a failed BioAuthBean to the listener. So inject must run
 * before any call is expected to do real work.
 */
package com.dortefen.loginsdk.thirdapi.bioauth;

import com.dortefen.loginsdk.base.log.SLog;
import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.network.ApiUrls;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class BioAuth {

    private static final String TAG = "BioAuth#";


    /**
     * Null until inject runs; a later inject replaces it, and all callers share this one instance.
     */
    private static IBiometricAuth bioAuthImpl;
    private static IBioAuthGetterBridge urlsGetterImpl = new IBioAuthGetterBridge() {
        @Override
        public String getASKUrl() {
            return ApiUrls.getFingerAskUrl();
        }

        @Override
        public String getAuthkeyUrl() {
            return ApiUrls.getFingerAuthKeyUrl();
        }

        @Override
        public String getOpenUrl() {
            return ApiUrls.getFingerOpenUrl();
        }

        @Override
        public String getSupportUrl() {
            return ApiUrls.getFingerSupportUrl();
        }

        @Override
        public String getVerifyUrl() {
            return ApiUrls.getFingerVerifyUrl();
        }
    };

    /**
     * All state is static, so instances carry nothing of their own.
     */
    public BioAuth() {

    }

    public static void cancelCurrentBiometricTask() {
        if (bioAuthImpl != null) {
            bioAuthImpl.cancelCurrentBiometricTask();
        } else {
            SLog.d(TAG, "cancel运行失败");
        }
    }

    public static void clearAllKey() {
        if (bioAuthImpl != null) {
            bioAuthImpl.clearAllKey();
        } else {
            SLog.d(TAG, "clearAllKey运行失败");
        }
    }

    /**
     * Passes a null callback, so callers of this method get no initialization result.
     */
    public static void init(boolean requestSupport) {
        if (bioAuthImpl != null) {
            bioAuthImpl.init(requestSupport, null);
        } else {
            SLog.d(TAG, "init 运行失败");
        }
    }

    public static void inject(IBiometricAuth impl) {
        bioAuthImpl = impl;
        // The URL bridge is installed only here, together with the implementation.
        BiometricConstants.getter = urlsGetterImpl;
        SLog.d(TAG, "生物指纹模块实例注入成功");
    }

    public static boolean isInject() {
        // Also false once the service is ready, even with an implementation stored; ThirdUtils
        // reads this for bit 16.
        if (bioAuthImpl != null && !LoginSettings.isServiceReady()) {
            return true;
        }
        return false;
    }

    public static int isReady(@BioType int type) {
        if (bioAuthImpl != null) {
            return bioAuthImpl.isReady(type);
        } else {
            SLog.d(TAG, "isReady运行失败，impl为null");
            // 0 is the answer for "no implementation", whatever type was asked about.
            return 0;
        }
    }

    public static void open(@IBiometricAuth.Type int type, @IBiometricAuth.Kind int kind, String beSigned,
                            IBioRequestListener listener,
                            IBiometricAuthStateListener stateListener) {
        if (bioAuthImpl != null) {
            bioAuthImpl.open(type, kind, beSigned, listener, stateListener);
        } else {
            // With no implementation the listener receives BioAuthBean(false, 11); if the listener
            // is null, nothing happens and nothing is logged.
            if (listener != null) {
                SLog.d(TAG, "bioAuthImpl为null！！");
                BioAuthBean bioAuthBean = new BioAuthBean(false, 11);
                listener.onResult(bioAuthBean);
            }
        }

    }

    public static boolean removeAuthKeyByScene(int scene) {
        if (bioAuthImpl != null) {
            bioAuthImpl.removeAuthKeyByScene(scene);
        } else {
            SLog.d(TAG, "clearAllKey运行失败");
        }
        // Returns false in both branches; the implementation's own boolean result is not passed
        // on.
        return false;

    }

    public static void tryStopAllBiometricTask() {
        if (bioAuthImpl != null) {
            bioAuthImpl.tryStopAllBiometricTask();
        } else {
            SLog.d(TAG, "shutDown运行失败");
        }
    }

    public static void verify(@IBiometricAuth.Type int type, @IBiometricAuth.Kind int kind, String beSigned, String signature,
                              IBioRequestListener listener,
                              IBiometricAuthStateListener stateListener) {
        if (bioAuthImpl != null) {
            bioAuthImpl.verify(type, kind, beSigned, signature, listener, stateListener);
        } else {
            if (listener != null) {
                SLog.d(TAG, "bioAuthImpl为null！！");
                BioAuthBean bioAuthBean = new BioAuthBean(false, 11);
                listener.onResult(bioAuthBean);
            }
        }

    }

    /**
     * These source-only markers have no value list, so they document intent and put no limit on
     * the ints passed.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface BioType {
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface QueryType {
    }
}
