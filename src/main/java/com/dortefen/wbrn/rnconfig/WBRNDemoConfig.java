/*
 * Customizes the React Native framework by overriding its create hooks. The action-log, header,
 * common-info and log handlers come from this package's classes. The activity animation handler is
 * built from a saved preference, and no network handler is supplied.
 */
package com.dortefen.wbrn.rnconfig;

import android.app.Activity;
import android.content.SharedPreferences;

import com.dortefen.rn.R;
import com.dortefen.rn.config.IWubaActionLogHandler;
import com.dortefen.rn.config.IWubaRNActivityAnimHandler;
import com.dortefen.rn.config.IWubaRNCommonInfoHandler;
import com.dortefen.rn.config.IWubaRNHeaderHandler;
import com.dortefen.rn.config.IWubaRNLogHandler;
import com.dortefen.rn.config.IWubaRNNetHandler;
import com.dortefen.rn.config.WubaRNConfig;
import com.dortefen.wbrn.App;
import com.dortefen.wbrn.rnconfig.actionlog.WBRNDemoActionLogHandler;

/**
 * WBRNDemoConfig
 * 三方通过继承WubaRNConfig来进行框架定制自己的需要配置
 */

public class WBRNDemoConfig extends WubaRNConfig {

    /**
     * Request timeout in milliseconds: 10 * 1000 = 10 seconds. The download and bundle-update
     * requests in WBRNDemoNetHandler use it.
     */
    public static final int REQUEST_TIME_OUT = 10 * 1000;

    /**
     * @return IWubaActionLogHandler 该句柄为action log
     * 三方需要提供给框架action log的发送实现
     */
    @Override
    protected IWubaActionLogHandler createWubaActionLogHandler() {
        return new WBRNDemoActionLogHandler();
    }

    /**
     * @return IWubaRNHeaderHandler 该句柄为rn http请求头
     * <p>
     * 三方需要提供给框架发送http统一请求头的实现类
     */
    @Override
    protected IWubaRNHeaderHandler createWubaRNHeaderHandler() {
        return new WBRNDemoHeaderHandler();
    }

    /**
     * @return IWubaRNCommonInfoHandler 该句柄 appversion udid等rn接口依赖信息生成类
     * <p>
     * 三方需要提供给rn 所需的信息
     */
    @Override
    protected IWubaRNCommonInfoHandler createWubaRNCommonInfoHandler() {
        return new WBRNDemoCommonInfoHandler();
    }

    @Override
    protected IWubaRNLogHandler createWubaRNLogHandler() {
        return new WBRNDemoLogHandler();
    }

    /**
     * @return IWubaRNActivityAnimHandler
     * <p>
     * 三方需要提供界面的自定义进退出动画，返回为0，则展示系统默认进退出动画
     */
    @Override
    protected IWubaRNActivityAnimHandler createWubaRNActivityAnimHandler() {
        // The preference is read once, when the handler is created, and the result is captured as
        // final, so a later change to KEY_ACTIVITY_ANIM does not affect a handler that already
        // exists.
        final SharedPreferences preferences = App.getApp().getSharedPreferences("KEY_RN_INIT_SP",
                Activity.MODE_PRIVATE);
        // The flag defaults to false when the key is absent, so the system animations are used
        // until it is set to true.
        final boolean currentAnime = preferences.getBoolean("KEY_ACTIVITY_ANIM", false);
        // All four getters share the flag: when it is true each returns its own rn_activity
        // animation resource, and when it is false each returns 0.
        return new IWubaRNActivityAnimHandler() {

            @Override
            public int getActivityOpenEnterAnim() {
                return currentAnime ? R.anim.rn_activity_open_enter : 0;
            }

            @Override
            public int getActivityOpenExitAnim() {
                return currentAnime ? R.anim.rn_activity_open_exit : 0;
            }

            @Override
            public int getActivityCloseEnterAnim() {
                return currentAnime ? R.anim.rn_activity_close_enter : 0;
            }

            @Override
            public int getActivityCloseExitAnim() {
                return currentAnime ? R.anim.rn_activity_close_exit : 0;
            }

        };
    }

    @Override
    protected IWubaRNNetHandler createWubaRNNetHandler() {
        return null;
    }

}
