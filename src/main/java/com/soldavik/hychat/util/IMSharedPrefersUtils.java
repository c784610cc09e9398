/*
 * Saves and reads the IM token in a preference file named IMSharedPrefersUtils, through one lazily
 * created BaseSharedPrefersStore bound to the application context.
 */
package com.soldavik.hychat.util;

import com.db.sp.BaseSharedPrefersStore;
import com.soldavik.hotfix.util.HyApplicationContext;

public class IMSharedPrefersUtils extends BaseSharedPrefersStore {

    private static final String PREFERS_FILE_NAME = "IMSharedPrefersUtils";

    private static volatile IMSharedPrefersUtils mInstance = null;

    public IMSharedPrefersUtils(){
        super(HyApplicationContext.getApplication(), PREFERS_FILE_NAME);
    }

    /**
     * Double-checked locking: the volatile field lets callers skip the lock once the instance is
     * published, and the second null check stops two threads from both constructing it.
     */
    public static IMSharedPrefersUtils getInstance(){
        if (mInstance == null) {
            synchronized (IMSharedPrefersUtils.class) {
                if (mInstance == null) {
                    mInstance = new IMSharedPrefersUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * im token
     */
    private String IM_TOKEN = "im_token";
    public void saveIMToken(String token){
        saveString(IM_TOKEN, token);
    }
    public String getIMToken(){
        return getString(IM_TOKEN, "");
    }

}
