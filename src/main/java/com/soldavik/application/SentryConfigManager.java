/*
 * Starts Sentry error and trace reporting from a configuration cached in preferences, and
 * refreshes that cache from a server endpoint. init stores the Application, then initSentry parses
 * the cached JSON with fastjson. If its data is present and enabled, initSentry starts
 * SentryAndroid with the sample rate, cache and breadcrumb limits and screenshot flag that the
 * data holds. The current user id is bound whenever a cached string exists. requestSentryParams
 * then fetches the configuration and writes it back to the same preference for a later initSentry
 * to read.
 */
package com.soldavik.application;

import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.braretec.callback.JsonCallback;
import com.soldavik.bean.global.SentryConfigResult;
import com.soldavik.sp.AppPrefersUtil;
import com.okhttputils.OkHttpUtils;
import com.utils.UserUtils;

import io.sentry.Sentry;
import io.sentry.android.core.SentryAndroid;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.protocol.User;

import okhttp3.Request;
import okhttp3.Response;

public class SentryConfigManager {

    /**
     * Both the enabled configuration and configureDebugOptions report to this one DSN; only the
     * rates, screenshot flag and environment differ.
     */
    private static final String DSN = "https://SENTRY_KEY_PLACEHOLDER@sentry.example/73";

    private static SentryConfigManager instance;

    /**
     * Set only by init and read by initSentry, so it is null until init runs.
     */
    private Application mHyApplicaiton;

    /**
     * Creates the one instance lazily; the inner null check stops two threads that both passed the
     * outer check from each creating an instance.
     */
    public static SentryConfigManager ins(){

        if(instance == null){

            synchronized (SentryConfigManager.class) {

                if(instance == null){

                    instance = new SentryConfigManager();
                }
            }

        }

        return instance;
    }

    public void init(Application app){

        mHyApplicaiton = app;

        initSentry();

        // Runs after initSentry, so a configuration fetched here only takes effect on a later
        // init.
        requestSentryParams();
    }

    private void initSentry() {

        String sentryConfig = AppPrefersUtil.getInstance().getSentryConfig();

        if(!TextUtils.isEmpty(sentryConfig)){
            SentryConfigResult result = JSON.parseObject(sentryConfig, SentryConfigResult.class);

            // A missing data object, or enabled set to false, leaves the SDK unstarted.
            if(result != null && result.getData() != null && result.getData().isEnabled()){

                SentryConfigResult.SentryConfigData data = result.getData();

                    // Example: cached data with sampleRate 0.5 sends about half of error events,
                    // while the traces rate stays at the fixed 0.3 set below.
                    Sentry.OptionsConfiguration optionsConfig = new Sentry.OptionsConfiguration<SentryAndroidOptions>() {
                        @Override
                        public void configure(SentryAndroidOptions options) {
                            options.setDsn(DSN);
                            // 设置采样率，取值为0～1
                            options.setSampleRate(data.getSampleRate());
                            // 设置日志缓存大小
                            options.setMaxCacheItems(data.getMaxCacheItems());
                            // 设置最大记录条数
                            options.setMaxBreadcrumbs(data.getMaxBreadcrumbs());
                            options.setAttachScreenshot(data.isAttachScreenshot());

                            options.setTracesSampleRate(0.3);
                            options.setEnvironment("Release");
                        }
                    };

                    SentryAndroid.init(mHyApplicaiton,optionsConfig);

            }

            // 绑定用户信息
            User user = new User();
            // Runs whenever a cached string exists, outside the enabled check.
            user.setId(UserUtils.getUserId(mHyApplicaiton));
            Sentry.setUser(user);

        }


    }

    /**
     * Samples every event and trace, attaches screenshots and tags the Debug environment.
     */
    private static void configureDebugOptions(SentryAndroidOptions options) {

        options.setDsn(DSN);
        options.setSampleRate(1.0);
        options.setAttachScreenshot(true);

        options.setTracesSampleRate(1.0);
        options.setEnvironment("Debug");
    }

    private void requestSentryParams() {

        String sentryUrl = " https://app.example/app/global/sentry";

        OkHttpUtils.get(sentryUrl)
                .execute(new JsonCallback<SentryConfigResult>() {
                    @Override
                    public void onResponse(boolean b, SentryConfigResult result, Request request, Response response) {

                        // Only a non-null result with data overwrites the cache, so a failed or
                        // empty response keeps the last stored configuration.
                        if(result!=null && result.getData() != null){

                            // Written with fastjson so that JSON.parseObject in initSentry reads
                            // back the same shape.
                            String jsonString = JSON.toJSONString(result);

                            AppPrefersUtil.getInstance().setSentryConfig(jsonString);
                        }

                    }

                });



    }
}
