/*
 * Adapts the Umeng push SDK to the IPushSupplier contract. initPush builds an UmengManager only
 * when the config has a non-empty Umeng app key. onGetDeviceID asks that manager to register,
 * creating it on demand if it does not exist yet. Tokens and errors reach the rest of the library
 * through UmengManager's callbacks, not through return values here. The connect, privacy and
 * permission hooks do nothing, and onIntentArrived always returns false.
 */
package com.dortefen.wbpush.suppliers.umeng;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dortefen.wbpush.PLog;
import com.dortefen.wbpush.PushConfig;
import com.dortefen.wbpush.supplier.IPushSupplier;

public class PushSupplierForUmeng implements IPushSupplier {
    /**
     * Log tag, also used by UmengManager so both classes log under one name.
     */
    static final String TAG = "Supplier-Umeng";

    /**
     * Push type string; UmengManager also attaches it to tokens and pass-through messages.
     */
    public static final String UMPUSH = "umeng";
    /**
     * Stays null until a config with a non-empty Umeng app key is seen; after that it is reused.
     */
    private UmengManager umengManager;

    /**
     * 初始化
     *
     * @param context
     * @param mGeneralConfig 通用配置
     */
    @Override
    public void initPush(Context context, PushConfig mGeneralConfig) {
        String umAppkey = mGeneralConfig.getUmengAppKey();
        // A null or empty app key leaves this supplier inactive, and onGetDeviceID then skips
        // registration as well.
        if (!TextUtils.isEmpty(umAppkey)) {
            umengManager = new UmengManager(context, mGeneralConfig.getUmengAppKey(), mGeneralConfig.getUmengMsgSecret(),
                    mGeneralConfig.getAppPn());
        }
    }

    /**
     * 获取SN
     *
     * @param context
     * @param mGeneralConfig
     */
    @Override
    public void onGetDeviceID(Context context, PushConfig mGeneralConfig) {
        String umAppkey = mGeneralConfig.getUmengAppKey();
        if (!TextUtils.isEmpty(umAppkey)) {
            // Creates the manager on demand when registration is requested without a prior
            // successful initPush.
            if (umengManager == null) {
                if (mGeneralConfig != null) {
                    umengManager = new UmengManager(context, mGeneralConfig.getUmengAppKey(), mGeneralConfig.getUmengMsgSecret(),
                            mGeneralConfig.getAppPn());
                } else {
                    PLog.e(TAG, "Cannot initialize UmengManager for the reason is that mGeneralConfig was null.");
                }
            }
            PLog.d(TAG, "register Umeng ");
            // Each call repeats UMConfigure.init and a fresh PushAgent registration.
            umengManager.doRegister();
        }
    }

    /**
     * 推送类型标识，一般为申请通道方名称
     */
    @Override
    public String getPushType() {
        return UMPUSH;
    }

    /**
     * 首页已经连接好推送服务
     */
    @Override
    public void onConnectService(Activity activity) {
    }

    /**
     * 隐私合规，用户同意后回调
     */
    @Override
    public void onPrivacyGrant(Context context, boolean havePermission) {

    }

    @Override
    public void onPermissionsGranted(Context application) {
    }

    /**
     * 通过推送相关的intent
     *
     * @param activity
     * @param intent
     * @return 如果infent为推送的intent则返回true，其它返回false
     */
    @Override
    public boolean onIntentArrived(final Activity activity, Intent intent) {
        return false;
    }

}
