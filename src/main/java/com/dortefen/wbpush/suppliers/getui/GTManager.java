package com.dortefen.wbpush.suppliers.getui;

import android.content.Context;

import com.dortefen.wbpush.PLog;
import com.igexin.sdk.PushManager;

/**
 * 个推SDK的初始化：登记接收cid和透传消息的GTPushIntentService，再初始化SDK
 */
public class GTManager {
    private final Context mContext;

    public GTManager(Context context) {
        mContext = context == null ? null : context.getApplicationContext();
    }

    /**
     * 登记GTPushIntentService，SDK的回调都进入它
     */
    public void dynamicGuard() {
        if (mContext == null) {
            return;
        }
        PushManager.getInstance().registerPushIntentService(mContext, GTPushIntentService.class);
    }

    public void doRegister() {
        if (mContext == null) {
            PLog.e(PushSupplierForGetui.TAG, "doRegister,context is empty");
            return;
        }
        dynamicGuard();
        PushManager.getInstance().initialize(mContext);
    }
}
