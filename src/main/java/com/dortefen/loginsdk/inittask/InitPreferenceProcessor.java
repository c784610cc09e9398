/*
 * Initialises local storage on a background task: account history, then user preferences, then
 * login preferences. An exception in one store skips the stores after it and is only logged, so
 * execute() gives the caller no sign of the failure.
 */
package com.dortefen.loginsdk.inittask;

import com.dortefen.loginsdk.datacenter.history.store.AccountHistoryStore;
import com.dortefen.loginsdk.external.LoginSdk;
import com.dortefen.loginsdk.internal.LoginPreferences;
import com.dortefen.loginsdk.internal.UserPreferences;
import com.dortefen.loginsdk.log.LOGGER;

/**
 * @description 本地存储初始化
 */
public class InitPreferenceProcessor extends InitProcessor {

    public InitPreferenceProcessor(LoginSdk.LoginConfig config) {
        super(config, true);
    }

    @Override
    protected void process() {
        try {
            AccountHistoryStore.init();
            UserPreferences.init();
            LoginPreferences.init();
            LOGGER.d(TAG, "InitPreferenceProcessor init success");
        } catch (Exception e) {
            LOGGER.d(TAG, "InitPreferenceProcessor init error", e);
        }
    }
}
