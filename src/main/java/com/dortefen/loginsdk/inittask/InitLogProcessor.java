/*
 * Picks the SDK logger from the config's log level: 0 turns Android log output off, 1 wraps the
 * configured or default ILogger in DebugLevelLogger and 2 wraps it in UserLevelLogger. It runs on
 * the caller's thread, and any exception is only logged.
 */
package com.dortefen.loginsdk.inittask;

import com.dortefen.loginsdk.external.ILogger;
import com.dortefen.loginsdk.external.LoginSdk;
import com.dortefen.loginsdk.log.DebugLevelLogger;
import com.dortefen.loginsdk.log.DefaultLogger;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.log.UserLevelLogger;

/**
 * @description Log日志初始化
 */
public final class InitLogProcessor extends InitProcessor {

    public InitLogProcessor(LoginSdk.LoginConfig config) {
        super(config, false);
    }

    /**
     * 设置LOG的打印级别
     */
    @Override
    protected void process() {
        try {
            // 0 关闭日志，1 和 2 为不同的日志级别
            LOGGER.IS_OUTPUT_ANDROID_LOG = config.getLogLevel() != 0;
            // Any other non-zero level, for example 3, still turns output on but leaves LOGGER's
            // current logger as it was.
            if (LOGGER.IS_OUTPUT_ANDROID_LOG) {
                ILogger logger = config.getLogger();
                // A config without a logger falls back to DefaultLogger, so levels 1 and 2 always
                // get a non-null delegate.
                if (logger == null) {
                    logger = new DefaultLogger();
                }
                switch (config.getLogLevel()) {
                    case 1:
                        LOGGER.setLogger(new DebugLevelLogger(logger));
                        break;
                    case 2:
                        LOGGER.setLogger(new UserLevelLogger(logger));
                        break;
                    default:
                        break;
                }
            }
            LOGGER.d(TAG, "InitLogProcessor init success");
        } catch (Exception e) {
            LOGGER.d(TAG, "InitLogProcessor init error", e);
        }
    }

}
