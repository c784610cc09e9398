/*
 * Wraps the Umeng SDK for one app key. The constructor configures the ACCS client and calls
 * UMConfigure.preInit. doRegister then completes initialization, installs message and click
 * handlers on the PushAgent singleton, and starts device registration. The registration result is
 * forwarded to PushClient as a token or an error under the "umeng" push type. Pass-through
 * messages are decoded from JSON into a PushMessageModel and passed to PushClient.onMessageArrive.
 */
package com.dortefen.wbpush.suppliers.umeng;

import android.app.Notification;
import android.content.Context;
import android.text.TextUtils;

import com.taobao.accs.ACCSClient;
import com.taobao.accs.AccsClientConfig;
import com.taobao.agoo.TaobaoRegister;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;
import com.dortefen.wbpush.ErrorCode;
import com.dortefen.wbpush.MessageType;
import com.dortefen.wbpush.PLog;
import com.dortefen.wbpush.utils.PushUtils;
import com.dortefen.wbpush.PushClient;
import com.dortefen.wbpush.parameter.bean.MessageInfo;
import com.dortefen.wbpush.parameter.bean.PushMessageModel;

import org.json.JSONException;
import org.json.JSONObject;

public class UmengManager {

    /**
     * Application context, so the manager never keeps an Activity alive.
     */
    private final Context context;
    private final String umengAppKey;
    private final String umengMsgSecret;
    private final String umengChannelName;

    public UmengManager(final Context context, String umengAppKey, String umengMsgSecret,String umengChannelName) {
        PLog.d("Supplier-Umeng","UmengManager Constructor");
        this.context = context.getApplicationContext();
        this.umengAppKey = umengAppKey;
        this.umengMsgSecret = umengMsgSecret;
        this.umengChannelName = umengChannelName;
        // ACCS setup failures are only printed, so UMConfigure.preInit below still runs.
        try {
            UMConfigure.setLogEnabled(true);
            AccsClientConfig.Builder builder = new AccsClientConfig.Builder();
            // The app key gets a "umeng:" prefix, for example key abc becomes "umeng:abc".
            builder.setAppKey("umeng:"+umengAppKey);
            builder.setAppSecret(umengMsgSecret);
            // The same "default" tag is given to the config builder and to TaobaoRegister so both
            // refer to one ACCS configuration.
            builder.setTag("default");
            ACCSClient.init(context, builder.build());
            TaobaoRegister.setAccsConfigTag(context, "default");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The channel name falls back to "umeng" when it is null or empty; doRegister applies the
        // same fallback so both calls get the same channel.
        UMConfigure.preInit(context, umengAppKey, TextUtils.isEmpty(umengChannelName)?"umeng":umengChannelName);
    }


    /**
     * UM友盟消息中心初始化 包括下发和注册
     */
    public void doRegister() {
        // Completes initialization as a phone device with the message secret, after the
        // constructor's preInit.
        UMConfigure.init(context, umengAppKey, TextUtils.isEmpty(umengChannelName)?"umeng":umengChannelName, UMConfigure.DEVICE_TYPE_PHONE, umengMsgSecret);
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // Handlers are set on the shared PushAgent before register is called, so they are in place
        // once registration starts delivering messages.
        UmengManager.pushAdvancedFunction(context);
        //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
        mPushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                PLog.d(PushSupplierForUmeng.TAG,"Umeng deviceToken --> " + deviceToken);
                // Success forwards the token with the flag true.
                PushClient.onTokenArrive(PushSupplierForUmeng.UMPUSH, deviceToken, true);
            }

            @Override
            public void onFailure(String s, String s1) {
                PLog.e(PushSupplierForUmeng.TAG ,"register Umeng failure：--> " + "code:" + s + ",desc:" + s1);
                // The SDK's string code is parsed to an int, -1 when it is not numeric. An empty
                // token with false follows, so listeners see both an error and a failed
                // registration.
                PushClient.onError(PushUtils.parseInt(s, -1), s1);
                PushClient.onTokenArrive(PushSupplierForUmeng.UMPUSH, "", false);
            }
        });
        // Device channel registration runs only in the process that UMUtils.isMainProgress reports
        // as the main one.
        if(isMainProcess(context)) {
            registerDeviceChannel(context);
        }
    }

    public static boolean isMainProcess(Context context) {
        return UMUtils.isMainProgress(context);
    }

    /**
     * Static because it configures the PushAgent singleton for the context, not this manager's
     * fields.
     */
    private static void pushAdvancedFunction(Context context) {
        PushAgent mPushAgent = PushAgent.getInstance(context);
        //角标为0
        mPushAgent.setDisplayNotificationNumber(0);
        // Both notification overrides keep the SDK's default behavior by calling super, and only
        // add logging.
        UmengMessageHandler messageHandler = new UmengMessageHandler() {
            @Override
            public void dealWithNotificationMessage(Context context, UMessage msg) {
                super.dealWithNotificationMessage(context, msg);
                PLog.d(PushSupplierForUmeng.TAG,"UmengManager dealWithNotificationMessage(处理通知栏消息):" + msg.getRaw().toString());
            }

            @Override
            public Notification getNotification(Context context, UMessage msg) {
                PLog.d(PushSupplierForUmeng.TAG,"UmengManager getNotification(自定义通知样式):" + msg.toString());
                return super.getNotification(context, msg);
            }

            /**
             * 用户接收到透传消息后的处理方法
             */
            @Override
            public void dealWithCustomMessage(Context context, UMessage msg) {
                // Lets the SDK process the message first, then builds the library's pass-through
                // model.
                super.dealWithCustomMessage(context, msg);

                final PushMessageModel pushMessage = new PushMessageModel();
                pushMessage.pushType = PushSupplierForUmeng.UMPUSH;
                pushMessage.isReceiver = true;
                pushMessage.messageType = MessageType.PassThrough;
                String customContent = msg.custom;
                // An empty custom payload is reported as CUSTOMCONTENT_EMPTY, and no message is
                // delivered.
                if (TextUtils.isEmpty(customContent)) {
                    PLog.e(PushSupplierForUmeng.TAG,"dealWithCustomMessage customContent is null or empty.");
                    PushClient.onError(ErrorCode.CUSTOMCONTENT_EMPTY);
                } else {
                    try {
                        // Expected shape: custom_title, custom_description, and an optional
                        // custom_content object. optString gives "" for missing keys. For example,
                        // {"custom_title":"Hi"} yields title "Hi", description "" and no
                        // serveMessage.
                        JSONObject content = new JSONObject(customContent);
                        pushMessage.title = content.optString("custom_title");
                        pushMessage.description = content.optString("custom_description");
                        JSONObject customObj = content.optJSONObject("custom_content");
                        if (customObj != null) {
                            MessageInfo messageInfo = new MessageInfo();
                            messageInfo.decode(customObj);
                            pushMessage.serveMessage = messageInfo;
                        }
                        PushClient.onMessageArrive(pushMessage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        PLog.e(PushSupplierForUmeng.TAG,"dealWithCustomMessage customContent decode error," + e.toString());
                        // Malformed JSON is reported with the same CUSTOMCONTENT_EMPTY code as an
                        // empty payload, and no message is delivered.
                        PushClient.onError(ErrorCode.CUSTOMCONTENT_EMPTY);
                    }
                }
                // The raw message is logged whatever the outcome of decoding.
                PLog.d(PushSupplierForUmeng.TAG,"UmengManager dealWithCustomMessage(处理透传消息):" + msg.getRaw().toString());
            }
        };
        mPushAgent.setMessageHandler(messageHandler);
        // Each click override calls super first, keeping the SDK's default open, launch or dismiss
        // action, and then logs the raw message.
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void openActivity(Context context, UMessage msg) {
                super.openActivity(context, msg);
                PLog.d(PushSupplierForUmeng.TAG,"Umeng click openActivity: " + msg.getRaw().toString());
            }

            @Override
            public void launchApp(Context context, UMessage msg) {
                super.launchApp(context, msg);
                PLog.d(PushSupplierForUmeng.TAG,"Umeng click launchApp: " + msg.getRaw().toString());
            }

            @Override
            public void dismissNotification(Context context, UMessage msg) {
                super.dismissNotification(context, msg);
                PLog.d(PushSupplierForUmeng.TAG,"Umeng click dismissNotification: " + msg.getRaw().toString());
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
    }

    private static void registerDeviceChannel(Context context) {
    }
}
