/*
 * Sets up Huawei HMS push in steps. The constructor reads the app id from manifest meta-data and
 * calls HMSAgent.init only when the context is an Application and the id is non-empty.
 * connectIfLauncher then connects and requests a token, but only for an Activity started by a MAIN
 * intent carrying the LAUNCHER category. Both results are only logged, through handler objects
 * that borrow TAG. needsHwIdUpdate compares the installed com.huawei.hwid version code with
 * PushConstants.buildCode, using the mContext stored by the constructor.
 */
package com.dortefen.wbpush.emotionos;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.huawei.android.hms.agent.HMSAgent;
import com.dortefen.wbpush.internal.PushConstants;
import com.dortefen.wbpush.log.PushUtils2;

import java.util.Set;

/**
 * 推送服务初始化
 */
public class PushInitializer {

    /**
     * Package-private so that ConnectResultHandler and GetTokenResultHandler can log under this
     * class's name.
     */
    final String TAG = PushInitializer.class.getName();
    /**
     * Set only on the Application path, where it is true exactly when the app id is non-empty, and
     * it gates HMSAgent.init.
     */
    private volatile boolean initialized = false;
    private String appId = null;
    private Context mContext;

    public PushInitializer(Context context) {
        if (context == null) {
            PushUtils2.logDebug(TAG, "context is null");
            // Leaves mContext null and skips all HMS setup.
            return;
        }
        mContext = context;

        PushUtils2.logDebug(TAG, "init push ");

        //init HMS
        if (mContext instanceof Application) {

            // A null or empty result means no HMS app id is configured, so HMSAgent.init is
            // skipped.
            appId = PushUtils2.getMetaData(mContext, "com.huawei.hms.client.appid");
            if (TextUtils.isEmpty(appId)) {
                initialized = false;
            } else {
                initialized = true;
            }

            if (initialized) {
                //init HUAWEI
                if (HMSAgent.init((Application) mContext)) {
                    PushUtils2.logDebug(TAG, "HMSAgent init  success");
                } else {
                    PushUtils2.logDebug(TAG, "HMSAgent init  failed");
                }
            }
        } else {

            // Other contexts, such as an Activity, get no HMSAgent.init, because init takes the
            // Application.
            PushUtils2.logDebug(TAG, "context  instanceof is not Application");
        }
    }

    /**
     * 检测是否需要升级 HwID
     */
    public final boolean needsHwIdUpdate() {
        // 不是 EMUI
        if (!com.huawei.appmarket.component.buoycircle.impl.update.c.a_2.aK()) {
            // When the check above is false, returns true without looking at the installed
            // package.
            return true;
        }
        //从 HWID 检查是否需要升级
        PackageManager pm = mContext.getPackageManager();
        // Stays 0 if com.huawei.hwid is not installed, because getPackageInfo then throws and the
        // catch swallows it. Any positive buildCode therefore gives true.
        int versionCode = 0;
        try {
            PackageInfo packageInfo;
            packageInfo = pm.getPackageInfo("com.huawei.hwid", 0);
            if (null != packageInfo) {
                versionCode = packageInfo.versionCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: an installed versionCode of 20 with a buildCode of 30 returns true, while an
        // equal or higher versionCode returns false.
        return versionCode < PushConstants.buildCode;
    }

    /**
     * 连接HMSAgent
     */
    public final void connectIfLauncher(Activity activity) {
        // A null activity is ignored silently: nothing is connected and nothing is logged.
        if (null == activity) {
            return;
        }
        Intent intent = activity.getIntent();
        String action = intent.getAction();
        Set<String> categories = intent.getCategories();
        String actionName = Intent.ACTION_MAIN;
        // The action is matched case-insensitively. A null action falls to the final else branch
        // and is logged there.
        if (action != null && action.equalsIgnoreCase(actionName)) {
            if (categories != null) {
                boolean isLaunchAction = false;
                String category = Intent.CATEGORY_LAUNCHER;
                // Stops at the first category equal to CATEGORY_LAUNCHER, ignoring case.
                for (String str : categories) {
                    if (str.equalsIgnoreCase(category)) {
                        isLaunchAction = true;
                        break;
                    }
                }
                if (isLaunchAction) {
                    // 连接HMS
                    HMSAgent.connect(activity, new ConnectResultHandler(this));
                    // Issued straight after connect, without waiting for onConnect. The callback
                    // gets only a result code.
                    HMSAgent.Push.getToken(new GetTokenResultHandler(this));
                } else {
                    PushUtils2.logDebug(TAG, "categories is not  CATEGORY_LAUNCHER");
                }
            } else {
                PushUtils2.logDebug(TAG, "categories is null ");
            }
        } else {
            PushUtils2.logDebug(TAG, "action is null or actionName is not ACTION_MAIN");
        }
    }

}
