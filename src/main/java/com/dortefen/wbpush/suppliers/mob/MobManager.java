/*
 * Holds MobPush setup for one Context. The constructor reads the app key and secret from manifest
 * metadata into isConfigSuccess, and doRegister initialises MobSDK only when both are present.
 * grantMob submits the user's privacy decision, registers a MobReceiver for incoming messages, and
 * 200 ms later requests the registration id, which is reported to PushClient as the "mob" token.
 * grantMob does not check isConfigSuccess.
 */
package com.dortefen.wbpush.suppliers.mob;

import android.content.Context;
import android.text.TextUtils;

import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCallback;
import com.dortefen.wbpush.PLog;
import com.dortefen.wbpush.utils.PushUtils;
import com.dortefen.wbpush.PushClient;
import com.dortefen.wbpush.utils.ExecutorUtils;

public class MobManager {
    /**
     * Manifest metadata names that readConfig looks up.
     */
    public static final String MOB_APP_KEY = "Mob-AppKey";
    public static final String MOB_APP_SECRET = "Mob-AppSecret";
    private Context mContext;
    /**
     * Set once by readConfig in the constructor and only read by doRegister afterwards.
     */
    private boolean isConfigSuccess;
    private MobReceiver mobReceiver;

    public MobManager(Context context) {
        mContext = context;
        readConfig();
    }

    public void doRegister(){
        if (mContext == null) {
            PLog.e(PushSupplierForMob.TAG, "doRegister,context is empty,register has been aborted.");
            return;
        }
        PLog.d(PushSupplierForMob.TAG, "doRegister, isConfigSuccess："+isConfigSuccess+".");
        if (isConfigSuccess) {
            // Failures from MobSDK.init are logged and swallowed, so the caller cannot see whether
            // init succeeded.
            try {
                //初始化SDK
                MobSDK.init(mContext);
            } catch (Exception e) {
                PLog.e(PushSupplierForMob.TAG, e.toString() + " in doRegister.");
            }

        }else {
            PLog.e(PushSupplierForMob.TAG, "doRegister,information of app_key and so on  is empty.");
        }
    }

    public void grantMob(boolean hasGrant) {
        PLog.d(PushSupplierForMob.TAG, "grantMob:" + hasGrant);
        // The callback only logs; the receiver registration and token request below run right
        // away, whatever the grant outcome.
        MobSDK.submitPolicyGrantResult(hasGrant, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void aVoid) {
                PLog.d(PushSupplierForMob.TAG, "grantMob  onComplete");
            }

            @Override
            public void onFailure(Throwable throwable) {
                PLog.e(PushSupplierForMob.TAG, "grantMob  onFailure");
            }
        });

        // 注册消息接收器
        mobReceiver = new MobReceiver();
        // The field keeps the most recent receiver created by grantMob.
        MobPush.addPushReceiverInMain(mContext, mobReceiver);

        // 延迟获取 registrationId 并作为 token 上报
        ExecutorUtils.getInstance().runOnUIThreadDelayed(new Runnable() {
            @Override
            public void run() {
                MobPush.getRegistrationId(new MobPushCallback<String>() {
                    @Override
                    public void onCallback(String token) {
                        PLog.d(PushSupplierForMob.TAG, "MobPushCallback token:" + token);
                        PushClient.onTokenArrive(PushSupplierForMob.MOBPUSH, token, true);
                    }
                });
                PLog.d(PushSupplierForMob.TAG, "MobPush.getRegistrationId");
            }
        }, 200L);


    }

    private void readConfig(){
        PLog.d(PushSupplierForMob.TAG, "readConfig ");
        String app_key = PushUtils.getMetaValue(mContext, MOB_APP_KEY);
        String app_secret = PushUtils.getMetaValue(mContext, MOB_APP_SECRET);
        // Empty values and the literal text "null" both count as missing. Example: key "abc" with
        // secret "null" gives false, so doRegister skips MobSDK.init.
        isConfigSuccess = !TextUtils.isEmpty(app_key) && !app_key.equals("null") &&
                !TextUtils.isEmpty(app_secret) && !app_secret.equals("null");
        PLog.d(PushSupplierForMob.TAG, "readConfig  isConfigSuccess："+isConfigSuccess);
    }
}
