/*
 * Acts as the process-wide hub between the push channels and the host app. It keeps one listener
 * per callback kind and forwards each event to it, dropping the event when no listener is set.
 * handleMessage turns a channel message into a PushMessageModel and tells the arrival listener.
 * For Notify messages it also queues a ReceiveClickTask, which calls back isDuplicate, onMessage
 * and onArriveReport. Call init first, because setLoggingEnabled uses the context that init
 * stores.
 */
package com.dortefen.wbpush.internal;

import android.content.Context;
import android.text.TextUtils;

import com.dortefen.wbpush.Push;
import com.dortefen.wbpush.log.AsyncExecutor;
import com.dortefen.wbpush.log.PushUtils2;
import com.dortefen.wbpush.parameter.bean.ArriveReportParameter;
import com.dortefen.wbpush.parameter.bean.MessageInfo;
import com.dortefen.wbpush.parameter.bean.PushMessageModel;
import com.dortefen.wbpush.receiver.ReceiverRecord;
import com.dortefen.wbpush.sync.JsonConverter;
import com.xiaomi.mipush.sdk.Logger;

import java.util.ArrayList;
import java.util.Iterator;

public class PushInternal implements ReceiverRecord.ErrorCallback, ReceiverRecord.PushListener, ReceiverRecord.PushMessageCallback, ReceiverRecord.PermissionCallback, ReceiverRecord.RegisterCallback {
    static final String TAG = PushInternal.class.getName();
    /**
     * volatile is what lets the double-checked locking in getInstance hand out only a fully
     * constructed instance.
     */
    private static volatile PushInternal instance = null;
    /**
     * Messages already passed on by ReceiveClickTask. isDuplicate adds to this list under its
     * lock, and nothing in this class removes entries.
     */
    private final ArrayList<Push.PushMessage> receivedMessages = new ArrayList<>();
    private Context mContext;
    /**
     * Go by the calls, not the names: commandListener receives onRegistered, clickListener
     * receives onMessage, and tagListener receives onPermissionsRequired. arriveListener receives
     * both onPushMessage and onArriveReport.
     */
    private ReceiverRecord.ErrorCallback errorListener;
    private ReceiverRecord.PushListener arriveListener;
    private ReceiverRecord.RegisterCallback commandListener;
    private ReceiverRecord.PushMessageCallback clickListener;
    private ReceiverRecord.PermissionCallback tagListener;

    private PushInternal() {
    }

    public static PushInternal getInstance() {
        if (instance == null) {
            synchronized (PushInternal.class) {
                if (instance == null) {
                    instance = new PushInternal();
                }
            }
        }

        return instance;
    }

    public final void init(Context context) {
        try {
            // Stores the application context rather than the caller's, so the singleton does not
            // keep an activity alive.
            this.mContext = context.getApplicationContext();
            // The launcher icon id is looked up once and cached in PushUtils2; any value above 0
            // skips the lookup.
            if (PushUtils2.launcherIconId <= 0) {
                String packageName = PushUtils2.getPackageName2(context);
                PushUtils2.launcherIconId = PushUtils2.findLauncherIconId(packageName, context);

            }

        } catch (Exception e) {
            // Any failure, including a null context, is only logged, which can leave mContext
            // unset.
            PushUtils2.logDebug(TAG, "PushInternal init is exception :" + e.toString());
        }
    }


    /**
     * This and the other forwarding methods call their listener only if one is set. Otherwise the
     * event is lost, not queued.
     */
    @Override
    public final void onPushMessage(PushMessageModel model) {
        if (this.arriveListener != null) {
            this.arriveListener.onPushMessage(model);
        }

    }

    @Override
    public final void onArriveReport(Push.PushMessage m, ArriveReportParameter.OperateType type, String pushType, Context context) {
        if (this.arriveListener != null) {
            this.arriveListener.onArriveReport(m, type, pushType, context);
        }

    }

    @Override
    public final void onRegistered(String platform, String registerId, boolean success) {
        if (this.commandListener != null) {
            this.commandListener.onRegistered(platform, registerId, success);
        }

    }

    @Override
    public final void onError(int code, String error) {
        if (this.errorListener != null) {
            this.errorListener.onError(code, error);
        }

    }

    @Override
    public final void onMessage(Push.PushMessage message) {
        if (this.clickListener != null) {
            this.clickListener.onMessage(message);
        }

    }

    @Override
    public final void onPermissionsRequired(String[] permissions) {
        if (this.tagListener != null) {
            this.tagListener.onPermissionsRequired(permissions);
        }

    }

    /**
     * Relies on the mContext set by init. Passing false removes the logger by setting null.
     */
    public final void setLoggingEnabled(boolean enabled) {
        if (enabled) {
            MiLoggerBridge bridge = new MiLoggerBridge(this);
            Logger.setLogger(this.mContext, bridge);
        } else {
            Logger.setLogger(this.mContext, null);
        }
    }

    /**
     * Example: customerContent "%7B%22msgid%22%3A%221%22%7D" is URL-decoded to {"msgid":"1"} and
     * parsed into MessageInfo. Description, title, type and pushType are copied unchanged from the
     * arguments.
     */
    public final void handleMessage(Context context, Push.MessageType messageType, String customerContent, String title, String description, String pushType) {
        PushMessageModel resp;
        MessageInfo info;
        resp = new PushMessageModel();
        info = decodeMessageInfo(customerContent);
        resp.description = description;
        resp.messageType = messageType;
        resp.isReceiver = true;
        resp.title = title;
        resp.pushType = pushType;
        // Empty or unparsable content still yields a message. The fallback MessageInfo has empty
        // ids and URIs, keeps the raw, undecoded content as customer, and copies
        // PushUtils2.testMode into passthrough.
        if (info == null) {
            PushUtils2.logDebug(TAG, "handleMessage customContent is null or format error");

            info = new MessageInfo();
            info.msgid = "";
            info.customer = customerContent;
            info.passthrough = PushUtils2.testMode;
            info.intent_uri = "";
            info.web_uri = "";
            info.appid = "";
            info.custom_info_type = 0;
            info.channel_id = "";
            info.channel_name = "";
            resp.serveMessage = info;
        }

        resp.serveMessage = info;
        // The arrival listener hears about every message type before any click handling starts.
        this.onPushMessage(resp);
        // Only Notify messages continue to the click path.
        if (messageType == Push.MessageType.Notify) {
            this.dispatchNotification(context, resp);
        }

    }

    /**
     * Returns null for null or empty input and when JSON parsing throws. The content is
     * URL-decoded before parsing, and the log records only that parsing failed, not the exception.
     */
    private static MessageInfo decodeMessageInfo(String customContent) {
        if (!TextUtils.isEmpty(customContent)) {
            customContent = PushUtils2.urlDecode(customContent);
            PushUtils2.logDebug(TAG, "decodeMessageInfo customContent:".concat(String.valueOf(customContent)));

            try {
                MessageInfo messageInfo = JsonConverter.parseObject(customContent, MessageInfo.class);
                return messageInfo;
            } catch (Exception e) {
                PushUtils2.logError(TAG, "decodeMessageInfo parseObject error:");
            }

        }
        return null;
    }

    public final void dispatchNotification(Context context, PushMessageModel model) {
        // The click work is handed to AsyncExecutor instead of running inline.
        AsyncExecutor.execute(new ReceiveClickTask(this, model, context));
    }

    // Records the message and reports whether a message with the same id was already seen.
    boolean isDuplicate(Push.PushMessage message) {
        boolean found = false;
        // The search and the insert happen under one lock, so two tasks carrying the same id
        // cannot both see it as new.
        synchronized (this.receivedMessages) {
            Iterator<Push.PushMessage> iterator = this.receivedMessages.iterator();

            while (iterator.hasNext()) {
                Push.PushMessage received = iterator.next();
                // Ids are compared ignoring case, so "ABC" and "abc" count as the same message.
                if (message.messageID.equalsIgnoreCase(received.messageID)) {
                    found = true;
                    break;
                }
            }

            // Only first-seen messages are stored, so the list holds one entry per distinct id.
            if (!found) {
                this.receivedMessages.add(message);
            }

            return found;
        }
    }

    public final void setErrorListener(ReceiverRecord.ErrorCallback errorListener) {
        this.errorListener = errorListener;
    }

    public final void setArriveListener(ReceiverRecord.PushListener arriveListener) {
        this.arriveListener = arriveListener;
    }

    public final void setCommandListener(ReceiverRecord.RegisterCallback commandListener) {
        this.commandListener = commandListener;
    }

    public final void setClickListener(ReceiverRecord.PushMessageCallback clickListener) {
        this.clickListener = clickListener;
    }

    public final void setTagListener(ReceiverRecord.PermissionCallback tagListener) {
        this.tagListener = tagListener;
    }
}
