package com.soldavik.application;

import android.app.Application;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

/**
 * 应用的Application：由Tinker创建HyApplicationLike，并把生命周期的调用交给它
 */
public class HyApplication extends TinkerApplication {

    private static Application sApplication;

    public HyApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.soldavik.application.HyApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
        sApplication = this;
    }

    public static Application getApplication() {
        return sApplication;
    }
}
