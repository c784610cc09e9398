/*
 * Keeps the selected server environment, one of three int codes, in a shared-preferences file that
 * is opened with MODE_MULTI_PROCESS on every access. A lazily created singleton takes the
 * application context once. getEnvironment rereads the stored code on each call, and the is*
 * checks compare that code with the constants. updateEnvironmentInfo writes a code synchronously;
 * clearEnvironmentInfo removes it, after which reads fall back to the integration code.
 */
package com.dortefen.lbg.meeting.lib.environment;

import android.content.Context;
import android.content.SharedPreferences;

import com.dortefen.lbg.meeting.lib.utils.ContextManager;

public class EnvironmentManager {

    public static final int FORMAL_ENVIRONMENT = 0;
    public static final int INTEG_ENVIRONMENT = 1;
    public static final int TEST_ENVIRONMENT = 2;
    private static final String SP_ENVIRONMENT = "environment";
    private static final String SP_ENVIRONMENT_MESSAGE_FILE_NAME = "call_public_sp";
    /**
     * Zero-length array used only as the monitor for getInstance.
     */
    private static final byte[] LOCK = new byte[0];
    private static volatile EnvironmentManager mInstance;
    private static SharedPreferences mSharedPreferences;
    private Context mContext;
    /**
     * Holds the last code read or written: -1 before the first call and again after clearing.
     * getEnvironment never reads this field; it always reloads from the file.
     */
    private int mEnvironment = -1;

    private EnvironmentManager() {
        // The context is captured once here. If ContextManager returns null, every later
        // preference call throws a NullPointerException.
        mContext = ContextManager.getInstance().getAppContext();
    }

    public static EnvironmentManager getInstance() {
        if (mInstance == null) {
            synchronized (LOCK) {
                // The second check inside the lock stops two threads that both saw null from
                // building two instances. The volatile field makes the finished instance visible
                // to other threads.
                if (mInstance == null) {
                    mInstance = new EnvironmentManager();
                }
            }
        }
        return mInstance;
    }

    public int getEnvironment() {
        mSharedPreferences = mContext.getSharedPreferences(SP_ENVIRONMENT_MESSAGE_FILE_NAME, Context.MODE_MULTI_PROCESS);
        // With no stored key, for example on a fresh install or after clearEnvironmentInfo, the
        // result is INTEG_ENVIRONMENT (1).
        mEnvironment = mSharedPreferences.getInt(SP_ENVIRONMENT, EnvironmentManager.INTEG_ENVIRONMENT);
        return mEnvironment;
    }

    public boolean isFormalEnvironment() {
        return ((getEnvironment() == FORMAL_ENVIRONMENT));
    }

    public boolean isIntegEnvironment() {
        return ((getEnvironment() == INTEG_ENVIRONMENT));
    }

    public boolean isTestEnvironment() {
        return ((getEnvironment() == TEST_ENVIRONMENT));
    }

    public void updateEnvironmentInfo(int environment) {
        mEnvironment = environment;
        mSharedPreferences = mContext.getSharedPreferences(SP_ENVIRONMENT_MESSAGE_FILE_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(SP_ENVIRONMENT, environment);
        // commit writes before returning, so a getEnvironment call that follows sees the new code.
        editor.commit();
    }

    public void clearEnvironmentInfo() {
        SharedPreferences sharedPreferences = mContext.getSharedPreferences(SP_ENVIRONMENT_MESSAGE_FILE_NAME, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(SP_ENVIRONMENT);
        editor.commit();
        mEnvironment = -1;
    }
}
