/*
 * Receives MiPush SDK callbacks and converts them for the library. Notification arrivals and
 * pass-through messages become PushMessageModel objects sent to PushCenter.onMessageArrive.
 * Notification clicks go to MessageDispatcher. Registration results become token and error
 * reports, while command results only update local fields and write logs. Message content is run
 * through PushUtils.toURLDecoded and parsed into MessageInfo. When that yields nothing, a fallback
 * MessageInfo is built from the raw message, so downstream always gets one. Every callback except
 * onRequirePermissions catches all exceptions and passes them to ExceptionLogger.
 */
package com.dortefen.wbpush.suppliers.xiaomi;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dortefen.wbpush.MessageType;
import com.dortefen.wbpush.PLog;
import com.dortefen.wbpush.R;
import com.dortefen.wbpush.LogBuilder;
import com.dortefen.wbpush.ExceptionLogger;
import com.dortefen.wbpush.parameter.bean.MessageInfo;
import com.dortefen.wbpush.parameter.bean.PushMessageModel;
import com.dortefen.wbpush.utils.PushUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import wp_surety.PushCenter;
import pushdispatch.MessageDispatcher;

import cynetix.JsonConverter;

import ralrazo.ErrorMessages;
import ralrazo.PermissionRequester;

public class XMMessageReceiver extends PushMessageReceiver {

    /**
     * Set only by a successful register result. Later failure reports resend it, so it is null if
     * no registration has succeeded on this instance.
     */
    private String mRegId;

    /**
     * These fields hold values taken from earlier callbacks on this receiver instance and are used
     * mainly in log text.
     */
    private String mTopic;
    private String mAlias;
    private String mAccount;
    private String mStartTime;
    private String mEndTime;
    private String mMessage;
    private String mReason;
    private String mCommand;
    private long mResultCode = -1L;

    /**
     * Formats the current time as month-day then hour:minute:second; used only in onCommandResult
     * log lines.
     */
    public static String getSimpleDate() {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd hh:mm:ss");
        return format.format(new Date());
    }

    /**
     * Hands the raw, not decoded, content with title, description and type "mi" to
     * MessageDispatcher; any parsing of the content happens there.
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        // The catch-all means a bad message is logged through ExceptionLogger instead of
        // propagating into the SDK.
        try {
            PLog.d("Supplier-Xiaomi", "onNotificationMessageClicked is called. " + message.toString());
            // The topic takes priority; the alias is recorded only when the topic is empty.
            if (!TextUtils.isEmpty(message.getTopic())) {
                mTopic = message.getTopic();
            } else if (!TextUtils.isEmpty(message.getAlias())) {
                mAlias = message.getAlias();
            }
            String customContent = message.getContent();
            MessageDispatcher.getInstance().dispatchMessage(context, MessageType.Notify, customContent, message.getTitle(), message.getDescription(),"mi");
        } catch (Exception e) {
            ExceptionLogger.logException(e, LogBuilder.of("onNotificationMessageClicked error: "), "Supplier-Xiaomi");
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        try {
            PLog.d("Supplier-Xiaomi", "onNotificationMessageArrived is called. " + message.getMessageId());

            if (!TextUtils.isEmpty(message.getTopic())) {
                mTopic = message.getTopic();
            } else if (!TextUtils.isEmpty(message.getAlias())) {
                mAlias = message.getAlias();
            }
            String customContent = message.getContent();
            MessageInfo messageInfo = null;
            // Empty content skips parsing and leaves messageInfo null, which selects the fallback
            // below.
            if (!TextUtils.isEmpty(customContent)) {
                customContent = PushUtils.toURLDecoded(customContent);
                // Unlike the pass-through path, a parse exception here goes to the outer catch, so
                // the whole notification is dropped rather than falling back.
                messageInfo = JsonConverter.parseObject(customContent, MessageInfo.class);
            }
            final PushMessageModel pushMessage = new PushMessageModel();
            pushMessage.pushType = "mi";
            pushMessage.isReceiver = true;
            pushMessage.messageType = MessageType.Notify;
            pushMessage.description = message.getDescription();
            pushMessage.title = message.getTitle();
            // Fallback: keeps the SDK message id, stores message.toString() in customer, marks it
            // NOTIFY, and blanks the remaining string fields with custom_info_type 0.
            if (messageInfo == null) {
                PLog.d("Supplier-Xiaomi","xm customContent is null or format error");
                messageInfo = new MessageInfo();
                messageInfo.msgid = message.getMessageId();
                messageInfo.customer = message.toString();
                messageInfo.passthrough = PushUtils.CUSTOMER_MESSAGE_TYPE_NOTIFY;
                // custom
                messageInfo.intent_uri = "";
                messageInfo.web_uri = "";
                messageInfo.appid = "";
                messageInfo.custom_info_type = 0;
                messageInfo.channel_id = "";
                messageInfo.channel_name = "";
                pushMessage.serveMessage = messageInfo;
            }

            pushMessage.serveMessage = messageInfo;
            // Delivered to PushCenter with messageType Notify and pushType "mi".
            PushCenter.getInstance().onMessageArrive(pushMessage);
        } catch (Exception e) {
            ExceptionLogger.logException(e, LogBuilder.of("onNotificationMessageArrived error: "), "Supplier-Xiaomi");
        }
    }

    /**
     * 接收服务器推送的透传消息
     */
    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        try {
            PLog.d("Supplier-Xiaomi", "onReceivePassThroughMessage is called. " + message.toString());
            String passThroughLog;
            // The resource string wraps the content only for the log line below.
            passThroughLog = context.getString(R.string.wpush_recv_passthrough_message, message.getContent());
            PLog.d("Supplier-Xiaomi", "onReceivePassThroughMessage log:" + passThroughLog);
            if (!TextUtils.isEmpty(message.getTopic())) {
                mTopic = message.getTopic();
            } else if (!TextUtils.isEmpty(message.getAlias())) {
                mAlias = message.getAlias();
            }

            String customContent = message.getContent();
            MessageInfo messageInfo = null;
            if (!TextUtils.isEmpty(customContent)) {
                customContent = PushUtils.toURLDecoded(customContent);
                PLog.d("Supplier-Xiaomi","onReceivePassThroughMessage customContent:" + customContent);
                // Parse failures are caught here so that the message still goes out with the
                // fallback MessageInfo below.
                try{
                    messageInfo = JsonConverter.parseObject(customContent, MessageInfo.class);
                }catch (Exception e){
                    PLog.e("Supplier-Xiaomi","XMMessageReceiver onReceivePassThroughMessage parseObject error:");
                }
            }
            final PushMessageModel pushMessage = new PushMessageModel();
            pushMessage.pushType = "mi";
            pushMessage.isReceiver = true;
            pushMessage.messageType = MessageType.PassThrough;
            pushMessage.description = message.getDescription();
            pushMessage.title = message.getTitle();
            if (messageInfo == null) {
                PLog.d("Supplier-Xiaomi","xm customContent is null or format error");
                messageInfo = new MessageInfo();
                messageInfo.msgid = message.getMessageId();
                messageInfo.customer = message.toString();
                // The same fallback as for notifications, but marked PASSTHROUGH.
                messageInfo.passthrough = PushUtils.CUSTOMER_MESSAGE_TYPE_PASSTHROUGH;
                // custom
                messageInfo.intent_uri = "";
                messageInfo.web_uri = "";
                messageInfo.appid = "";
                messageInfo.custom_info_type = 0;
                messageInfo.channel_id = "";
                messageInfo.channel_name = "";

            }
            pushMessage.serveMessage = messageInfo;
            PushCenter.getInstance().onMessageArrive(pushMessage);
        } catch (Exception e) {
            ExceptionLogger.logException(e, LogBuilder.of("onReceivePassThroughMessage error: "), "Supplier-Xiaomi");
        }
    }

    /**
     * Converts a registration result into a PushCenter token report, plus an error when it fails.
     * The first command argument holds the registration id.
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        try {
            PLog.d("Supplier-Xiaomi", "onReceiveRegisterResult is called. " + message.toString());
            String command = message.getCommand();
            List<String> arguments = message.getCommandArguments();
            // Null when the SDK supplies no arguments.
            String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
            if ("register".equals(command)) {
                // A result code of 0 means success; any other value is a failure.
                if (message.getResultCode() == 0L) {
                    mRegId = cmdArg1;
                    String log = context.getString(R.string.wpush_register_success);
                    PushCenter.getInstance().onTokenArrive("mi", mRegId, true);
                    PLog.d("Supplier-Xiaomi", "onReceiveRegisterResult " + log);
                } else {
                    String log = context.getString(R.string.wpush_register_fail) + message.getReason();
                    // The SDK result code is mapped by ErrorMessages.mapErrorCode to a library
                    // code, which is then used to look up the message text.
                    int errorCode = ErrorMessages.mapErrorCode(message.getResultCode());
                    PushCenter.getInstance().onError(errorCode, ErrorMessages.getInstance().getMessage(context, errorCode));
                    // The failure report resends the last successful id (or null) with the flag
                    // false.
                    PushCenter.getInstance().onTokenArrive("mi", mRegId, false);
                    PLog.e("Supplier-Xiaomi", "onReceiveRegisterResult fail" + log);
                }

            } else {
                // A command other than "register" arriving here is reported the same way as a
                // failed registration.
                String log = message.getReason();
                int errorCode = ErrorMessages.mapErrorCode(message.getResultCode());
                PushCenter.getInstance().onError(errorCode, ErrorMessages.getInstance().getMessage(context, errorCode));
                PushCenter.getInstance().onTokenArrive("mi", mRegId, false);
                PLog.e("Supplier-Xiaomi", "onReceiveRegisterResult error" + log);
            }
        } catch (Exception e) {
            ExceptionLogger.logException(e, LogBuilder.of("onReceiveRegisterResult error: "), "Supplier-Xiaomi");
        }
    }

    /**
     * Records the arguments of successful commands in fields and builds a log line; nothing here
     * is reported to PushCenter. cmdArg1 and cmdArg2 are null when the SDK supplies fewer
     * arguments.
     */
    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        try {
            PLog.d("Supplier-Xiaomi", "onCommandResult is called. " + message.toString());
            String command = message.getCommand();
            List<String> arguments = message.getCommandArguments();
            String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
            String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
            String log = "";
            if ("register".equals(command)) {
                // A successful register leaves log empty; its token is handled in
                // onReceiveRegisterResult.
                if (message.getResultCode() != 0L) {
                    log = context.getString(R.string.wpush_register_fail);
                    PLog.e("Supplier-Xiaomi", "COMMAND_REGISTER fail:" + log);
                }
            } else if ("set-alias".equals(command)) {
                if (message.getResultCode() == 0L) {
                    mAlias = cmdArg1;
                    log = context.getString(R.string.wpush_set_alias_success, mAlias);
                } else {
                    log = context.getString(R.string.wpush_set_alias_fail, message.getReason());
                }

            } else if ("unset-alias".equals(command)) {
                if (message.getResultCode() == 0L) {
                    // The unset command's argument is stored in mAlias as well.
                    mAlias = cmdArg1;
                    log = context.getString(R.string.wpush_unset_alias_success, mAlias);
                } else {
                    log = context.getString(R.string.wpush_unset_alias_fail, message.getReason());
                }

            } else if ("set-account".equals(command)) {
                if (message.getResultCode() == 0L) {
                    mAccount = cmdArg1;
                    log = context.getString(R.string.wpush_set_account_success, mAccount);
                } else {
                    log = context.getString(R.string.wpush_set_account_fail, message.getReason());
                }

            } else if ("unset-account".equals(command)) {
                if (message.getResultCode() == 0L) {
                    // The unset command's argument is stored in mAccount as well.
                    mAccount = cmdArg1;
                    log = context.getString(R.string.wpush_unset_account_success, mAccount);
                } else {
                    log = context.getString(R.string.wpush_unset_account_fail, message.getReason());
                }
            } else if ("subscribe-topic".equals(command)) {
                if (message.getResultCode() == 0L) {
                    mTopic = cmdArg1;
                    log = context.getString(R.string.wpush_subscribe_topic_success, mTopic);
                } else {
                    log = context.getString(R.string.wpush_subscribe_topic_fail, message.getReason());
                }

            } else if ("unsubscibe-topic".equals(command)) {
                if (message.getResultCode() == 0L) {
                    // The log shows the stored mTopic, which this branch does not change.
                    log = context.getString(R.string.wpush_unsubscribe_topic_success, mTopic);
                } else {
                    log = context.getString(R.string.wpush_unsubscribe_topic_fail, message.getReason());
                }
            } else if ("accept-time".equals(command)) {
                // Accept-time carries two arguments, the start and end of the window, in that
                // order.
                if (message.getResultCode() == 0L) {
                    mStartTime = cmdArg1;
                    mEndTime = cmdArg2;
                    log = context.getString(R.string.wpush_set_accept_time_success, mStartTime, mEndTime);
                } else {
                    log = context.getString(R.string.wpush_set_accept_time_fail, message.getReason());
                }
            } else {
                // Any other command is logged as an error with the SDK's reason.
                log = message.getReason();
                PLog.e("Supplier-Xiaomi", "onCommandResult faild:" + getSimpleDate() + " log:" + log);
            }

            PLog.d("Supplier-Xiaomi", "onCommandResult " + getSimpleDate() + " log:" + log);
        } catch (Exception e) {
            ExceptionLogger.logException(e, LogBuilder.of("onCommandResult error: "), "Supplier-Xiaomi");
        }
    }

    /**
     * Calls super first. Permissions are forwarded only on Android 6.0 (API 23) or later when the
     * app also targets API 23 or later, and they are dropped if PushCenter has no
     * permissionRequester set.
     */
    @Override
    public void onRequirePermissions(Context context, String[] permissions) {
        super.onRequirePermissions(context, permissions);
        PLog.d("Supplier-Xiaomi", "onRequirePermissions is called ");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
            PermissionRequester requester = PushCenter.getInstance().permissionRequester;
            if (requester != null) {
                requester.request(permissions);
            }
        }
    }

}
