package com.soldavik.sp;

import android.content.Context;

import com.db.sp.BaseSharedPrefersStore;
import com.soldavik.hotfix.util.HyApplicationContext;

/**
 * RN差分包版本的SP，每个业务一个版本
 */
public class RnHotUpdateRrefersUtil extends BaseSharedPrefersStore {
    private static final String PREFERS_FILE_NAME = "rn_hot_update_sp";

    private static final String RN_DIFF_VERSION = "rn_diff_version_";

    private static volatile RnHotUpdateRrefersUtil mInstance;

    private RnHotUpdateRrefersUtil(Context context) {
        super(context, PREFERS_FILE_NAME);
    }

    public static RnHotUpdateRrefersUtil getInstance() {
        if (mInstance == null) {
            synchronized (RnHotUpdateRrefersUtil.class) {
                if (mInstance == null) {
                    mInstance = new RnHotUpdateRrefersUtil(HyApplicationContext.getApplication());
                }
            }
        }
        return mInstance;
    }

    /**
     * 保存业务当前的差分包版本
     */
    public void setRnDiffVersion(String businessName, String version) {
        saveString(RN_DIFF_VERSION + businessName, version);
    }

    /**
     * 获取业务当前的差分包版本，没有下载过差分包时为空
     */
    public String getRnDiffVersion(String businessName) {
        return getString(RN_DIFF_VERSION + businessName, "");
    }
}
