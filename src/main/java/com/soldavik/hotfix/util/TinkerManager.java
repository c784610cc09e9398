package com.soldavik.hotfix.util;

import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.listener.DefaultPatchListener;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.reporter.DefaultLoadReporter;
import com.tencent.tinker.lib.reporter.DefaultPatchReporter;
import com.tencent.tinker.lib.service.DefaultTinkerResultService;
import com.tencent.tinker.lib.tinker.TinkerApplicationHelper;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.util.UpgradePatchRetry;

/**
 * 热修复（Tinker）的安装与保护
 */
public class TinkerManager {

    /**
     * 补丁加载后这么短的时间内崩溃，视为补丁引起的崩溃
     */
    private static final long QUICK_CRASH_ELAPSE = 10 * 1000;

    private static ApplicationLike applicationLike;
    private static boolean isInstalled = false;

    public static void setTinkerApplicationLike(ApplicationLike appLike) {
        applicationLike = appLike;
    }

    public static ApplicationLike getTinkerApplicationLike() {
        return applicationLike;
    }

    /**
     * 启动后很快崩溃且已加载补丁时，清除补丁，下次启动回到原包
     */
    public static void initFastCrashProtect() {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                ApplicationLike appLike = applicationLike;
                if (appLike != null && appLike.getApplication() != null
                        && TinkerApplicationHelper.isTinkerLoadSuccess(appLike)
                        && System.currentTimeMillis() - appLike.getApplicationStartMillisTime() < QUICK_CRASH_ELAPSE) {
                    TinkerApplicationHelper.cleanPatch(appLike);
                }
                if (previous != null) {
                    previous.uncaughtException(thread, ex);
                }
            }
        });
    }

    public static void setUpgradeRetryEnable(boolean enable) {
        if (applicationLike == null) {
            return;
        }
        UpgradePatchRetry.getInstance(applicationLike.getApplication()).setRetryEnable(enable);
    }

    /**
     * 只安装一次
     */
    public static void installTinker(ApplicationLike appLike) {
        if (isInstalled) {
            return;
        }
        TinkerInstaller.install(appLike,
                new DefaultLoadReporter(appLike.getApplication()),
                new DefaultPatchReporter(appLike.getApplication()),
                new DefaultPatchListener(appLike.getApplication()),
                DefaultTinkerResultService.class,
                new UpgradePatch());
        isInstalled = true;
    }
}
