/*
 * Initializes AccountPrefs and stores the configured preference name and value, reporting failure
 * if any of these calls throws.
 */
package com.dortefen.loginsdk.internal;

import android.content.Context;
import android.support.annotation.NonNull;

import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.utils.prefs.AccountPrefs;

public class SpInitTask implements InitStep {

    private String spName;
    private String spValue;

    public SpInitTask(@NonNull Context context, String spName, String spValue) {
        this.spName = spName;
        this.spValue = spValue;
    }

    @Override
    public boolean process(Context context) {
        try {
            // The constructor's context is not kept. The application context of the context passed
            // to process is used instead.
            AccountPrefs.init(context.getApplicationContext());
            AccountPrefs.setSpValue(spValue);
            AccountPrefs.setSpName(spName);
        } catch (Exception e) {
            LOGGER.log("init sp failed", e);
            return false;
        }

        return true;
    }
}
