/*
 * Prints a fixed banner on a background task with the SDK version name, build details, debug flag
 * and the RSA version reported by RsaCryptService. The banner is written twice: once through
 * android.util.Log at info level, which does not depend on the SDK's logger setup, and once
 * through LOGGER.d like the rest of the SDK's debug output.
 */
package com.dortefen.loginsdk.inittask;

import android.util.Log;

import com.dortefen.loginsdk.external.LoginSdk;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.uc.RsaCryptService;

/**
 * @description Log版本初始化
 */
public class LogVersionProcessor extends InitProcessor {

    public LogVersionProcessor(LoginSdk.LoginConfig config) {
        super(config, true);
    }

    @Override
    protected void process() {
        Log.i("LOGIN_SDK", "******************PASSPORT INIT COMPLETED******************");
        Log.i("LOGIN_SDK", "          VERSION_NAME:2.5.5.0");
        Log.i("LOGIN_SDK", "          BUILD_TIME:  2022-08-31 14:05");
        Log.i("LOGIN_SDK", "          IS_DEBUG:    false");
        // The RSA version is read at run time, while every other field in the banner is a fixed
        // string.
        Log.i("LOGIN_SDK", "          RSA_VERSION: " + RsaCryptService.getRsaVersion());
        Log.i("LOGIN_SDK", "******************PASSPORT******************");


        LOGGER.d("LOGIN_SDK", "******************PASSPORT INIT COMPLETED******************");
        LOGGER.d("LOGIN_SDK", "          VERSION_NAME:2.5.5.0");
        LOGGER.d("LOGIN_SDK", "          BUILD_TIME:  2022-08-31 14:05");
        LOGGER.d("LOGIN_SDK", "          IS_DEBUG:    false");
        LOGGER.d("LOGIN_SDK", "          RSA_VERSION: " + RsaCryptService.getRsaVersion());
        // This copy's closing line differs from the android.util.Log copy's.
        LOGGER.d("LOGIN_SDK", "******************PASSPORT  WLOG LOG******************");
    }

}
