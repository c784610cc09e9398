/*
 * Final initialisation step, run on a background task, that sets up the third-party login parts
 * unless LoginSettings.isServiceReady() is true. With a non-null config it prepares the
 * WeiboSignInAuth SDK and initialises GatewayManager with the gateway login app id. A full init
 * then schedules a phone-number prefetch 1500 ms later, reruns the net config preload and sets the
 * analysis libraries' privacy flags, while a partial init prefetches at once. start() always runs
 * a full init.
 */
package com.dortefen.loginsdk.inittask;

import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.external.LoginSdk;
import com.dortefen.loginsdk.internal.gateway.GatewayManager;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.thirdapi.weiboauth.WeiboSignInAuth;
import com.dortefen.loginsdk.thread.ThreadHelper;
import com.dortefen.wmda.analysis.DataAnalysisApi;
import com.dortefen.wmda.api.WMDA;

public class LastInitProcessor extends InitProcessor {

    private static final String LOG_TAG = "LastInitTask";
    /**
     * true selects the delayed prefetch plus the extra setup, false selects only an immediate
     * prefetch.
     */
    private boolean isFullInit = false;


    public LastInitProcessor(LoginSdk.LoginConfig config, boolean isFullInit) {
        super(config, true);
        this.isFullInit = isFullInit;
    }

    public static void start(LoginSdk.LoginConfig loginConfig) {
        new LastInitProcessor(loginConfig, true).execute();
    }

    @Override
    protected void process() {
        // When this is true, the log marks guest mode and the method does nothing else.
        if (LoginSettings.isServiceReady()) {
            LOGGER.d(LOG_TAG, "LastInitTask: 游客模式，不需要进行初始化三方SDK");
        } else {
            // A null config ends the step before any SDK or GatewayManager call is made.
            if (config == null) {
                LOGGER.d(LOG_TAG, "LastInitTask: 当前config is null 不需要初始化");
                return;
            }
            WeiboSignInAuth.prepareWeiboSdk();
            GatewayManager.getInstance().init(config.getGatewayLoginAppId());
            if (isFullInit) {
                // 预拉号码
                ThreadHelper.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        GatewayManager.prefetchPhoneNumber(true);
                    }
                }, 1500L);
                // 预拉取网络配置+规则配置
                InitNetWorkProcessor.preloadNetConfig();
                //初始化数据分析接口
                DataAnalysisApi.setPrivacyGranted(!LoginSettings.isServiceReady());
                // Both flags take the negation of isServiceReady(). This branch has just found
                // that false, so both receive true unless it changed in between.
                WMDA.setPrivacyGranted(!LoginSettings.isServiceReady());

            } else {
                // 预拉号码
                GatewayManager.prefetchPhoneNumber(true);
            }
        }
    }

}
