/*
 * Prepares networking on a background task: it loads the saved app config from disk, initialises
 * NetWorkFactory, starts the config preload and clears the image cache, in that order.
 * preloadNetConfig is also called from LastInitProcessor; it acts only when the network is
 * available. It then fetches the app config and queues a ThreadHelper task that loads the net and
 * rule configs when LoginSettings.allowedPaths is non-empty.
 */
package com.dortefen.loginsdk.inittask;

import com.dortefen.loginsdk.config.AppConfig;
import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.external.LoginSdk;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.netconfig.NetConfigManager;
import com.dortefen.loginsdk.network.device.NetWorkFactory;
import com.dortefen.loginsdk.thread.CancellableTask;
import com.dortefen.loginsdk.thread.ThreadHelper;
import com.dortefen.loginsdk.utils.FileUtils;
import com.dortefen.loginsdk.utils.NetworkUtils;

public class InitNetWorkProcessor extends InitProcessor {

    public InitNetWorkProcessor(LoginSdk.LoginConfig config) {
        // Passing true makes execute() run process() on a ThreadHelper task.
        super(config, true);
    }

    @Override
    protected void process() {
        try {
            AppConfig.loadConfigFromDisk();
            NetWorkFactory.init();
            LOGGER.d(TAG, "InitNetWork init success");
            preloadNetConfig();
            FileUtils.clearImageCache();
        } catch (Exception e) {
            // An exception ends the sequence early, for example a failure in NetWorkFactory.init
            // skips the preload and the cache clearing. The trace is printed to stderr rather than
            // sent to LOGGER.
            e.printStackTrace();
        }
    }

    public static void preloadNetConfig() {
        // With no network nothing is fetched and no task is queued, and this method does not
        // retry.
        if (NetworkUtils.isNetworkAvailable()) {
            // 提前拉去网络配置
            AppConfig.fetchAppConfig();
            ThreadHelper.runTask(new CancellableTask() {

                @Override
                public void run() {
                    // allowedPaths is filled by SetValueProcessor from
                    // config.getAuthLoginAppIds(). When it is null or empty, both loads are
                    // skipped and only the message below is logged.
                    if (LoginSettings.allowedPaths != null && LoginSettings.allowedPaths.size() > 0) {
                        NetConfigManager.getInstance().loadNetConfig();
                        NetConfigManager.getInstance().loadRuleConfig();
                        LOGGER.d(TAG, "preloadNetConfig success");
                    } else {
                        LOGGER.d(TAG, "preloadNetConfig authAppId is null");
                    }
                }
            });
        }
    }

}
