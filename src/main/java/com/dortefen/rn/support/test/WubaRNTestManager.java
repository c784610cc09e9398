package com.dortefen.rn.support.test;

import android.content.Context;
import android.content.Intent;

/**
 * RN调试页的入口：接入方给出默认测试的bundleId和打开RN页面的方式，调试页据此打开页面
 */
public class WubaRNTestManager {

    /**
     * 打开RN页面
     */
    public interface IRNActivityStarter {
        void start(Context context, String protocol);
    }

    private static final WubaRNTestManager INSTANCE = new WubaRNTestManager();

    private String mDefTestBundleId;
    private IRNActivityStarter mActivityStarter;

    public static WubaRNTestManager getInstance() {
        return INSTANCE;
    }

    public void init(String defTestBundleId, IRNActivityStarter activityStarter) {
        mDefTestBundleId = defTestBundleId;
        mActivityStarter = activityStarter;
    }

    public String getDefTestBundleId() {
        return mDefTestBundleId;
    }

    public IRNActivityStarter getActivityStarter() {
        return mActivityStarter;
    }

    public void startRNTestActivity(Context context) {
        Intent intent = new Intent(context, RNTestActivity.class);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
