/*
 * Runs the WeChat Soter setup step of SDK initialization. When Soter is disabled, the initializer
 * is only marked as done; otherwise its init is run. An exception is logged and makes the step
 * fail.
 */
package com.dortefen.loginsdk.internal;

import android.content.Context;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.login.network.soter.SoterInitializer;

/**
 * 实现初始化微信Soter的步骤
 */
public class SoterInitTask implements InitStep {
    private Context context;
    private boolean soterEnabled;

    public SoterInitTask(Context context, boolean soterEnabled) {
        this.context = context;
        this.soterEnabled = soterEnabled;
    }

    public static String cachedSoterState = "";


    @Override
    public boolean process(Context context) {
        try {
            //控制是否支持微信soter，如果不支持，则首次执行初始化操作即返回init成功
            LOGGER.log("InitWeixinSoter-process：enable开关关闭，首次执行初始化操作");
            // Marking init done without running init lets later code treat initialization as
            // finished for this process lifetime even though Soter is off.
            if (!soterEnabled) {
                //标记这次生命周期里面初始化已经结束
                SoterInitializer.getInstance(context).setInitDone();
            } else {
                //首次执行soter初始化操作
                LOGGER.log("InitWeixinSoter-process：prepare");
                // SoterInitializer is obtained with the context passed to process, not the one
                // stored by the constructor.
                SoterInitializer.getInstance(context).init();
            }
        } catch (Exception e) {
            LOGGER.log("InitWeixinSoter-init-failed", e);
            return false;
        }
        return true;
    }
}
