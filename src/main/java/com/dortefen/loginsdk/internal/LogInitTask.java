/*
 * Configures SDK logging from a mode number. Mode 0 turns Android log output off. Any other mode
 * turns it on, enables network debugging, and for modes 1 and 2 installs a short or long logger
 * that wraps the given logger, or a DefaultLogger when none is given.
 */
package com.dortefen.loginsdk.internal;

import android.content.Context;

import com.dortefen.loginsdk.external.ILogger;
import com.dortefen.loginsdk.log.DefaultLogger;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.log.LongLogger;
import com.dortefen.loginsdk.log.ShortLogger;
import com.dortefen.loginsdk.login.network.NetworkDebug;

public class LogInitTask implements InitStep {

    private String loggerTag;
    private ILogger logger;
    private int logMode;

    public LogInitTask(String loggerTag, ILogger logger, int logMode) {
        this.loggerTag = loggerTag;
        this.logger = logger;
        this.logMode = logMode;
    }

    @Override
    public boolean process(Context context) {
        try {
            // A logMode of 0 disables output; every other value, including unknown ones, enables
            // it.
            LOGGER.IS_OUTPUT_ANDROID_LOG = logMode != 0;

            if (LOGGER.IS_OUTPUT_ANDROID_LOG) {
                // This is only called when output is on, so mode 0 leaves NetworkDebug in whatever
                // state it already had.
                NetworkDebug.setDebug(LOGGER.IS_OUTPUT_ANDROID_LOG);

                ILogger headLogger = logger;
                if (headLogger == null) {
                    headLogger = new DefaultLogger();
                }

                // For modes other than 1 and 2, output is on but LOGGER keeps its current logger,
                // and headLogger is left unused.
                switch (logMode) {
                    case 1:
                        LOGGER.setLogger(new ShortLogger(loggerTag, headLogger));
                        break;
                    case 2:
                        LOGGER.setLogger(new LongLogger(loggerTag, headLogger));
                        break;
                }
            }
        } catch (Exception e) {
            LOGGER.log("init log failed", e);
            return false;
        }

        return true;
    }
}
