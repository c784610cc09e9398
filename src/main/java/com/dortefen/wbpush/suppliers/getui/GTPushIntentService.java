/*
 * Receives Getui callbacks: pass-through payloads become PushMessageModel objects sent to
 * PushClient.onMessageArrive, and the client id is reported to PushClient as this supplier's
 * token. Payload bytes are turned into text with the platform default charset, URL-decoded, then
 * parsed as a GTMessageInfo. If that parse fails or yields no custom_content, the raw decoded text
 * is wrapped in a MessageInfo so the message is still delivered. The remaining callbacks only log
 * or do nothing.
 */
package com.dortefen.wbpush.suppliers.getui;

import android.content.Context;
import android.text.TextUtils;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.dortefen.wbpush.MessageType;
import com.dortefen.wbpush.PLog;
import com.dortefen.wbpush.utils.PushUtils;
import com.dortefen.wbpush.PushClient;
import com.dortefen.wbpush.parameter.bean.GTMessageInfo;
import com.dortefen.wbpush.parameter.bean.MessageInfo;
import com.dortefen.wbpush.parameter.bean.PushMessageModel;

import org.json.JSONObject;

/**
 * 继承 GTIntentService 接收来自个推的消息<br>
 * onReceiveMessageData 处理透传消息<br>
 * onReceiveClientId 接收 cid <br>
 * onReceiveOnlineState cid 离线上线通知 <br>
 */
public class GTPushIntentService extends GTIntentService {
    /**
     * Same text as PushSupplierForGetui.TAG, so both classes log under one tag.
     */
    private static final String TAG = "Supplier-Getui";

    @Override
    public void onReceiveServicePid(final Context context, final int pid) {

    }

    @Override
    public void onReceiveMessageData(final Context context, final GTTransmitMessage msg) {
        try {
            byte[] payload = msg.getPayload();
            String taskid = msg.getTaskId();
            String messageid = msg.getMessageId();
            PLog.d(TAG, "taskid:" + taskid + " messageid:" + messageid);
            // A null payload makes the String constructor throw NullPointerException, which the
            // outer catch logs, and nothing is delivered.
            String decodedPayloadStr = PushUtils.toURLDecoded(new String(payload));
            GTMessageInfo messageInfo = null;
            if (!TextUtils.isEmpty(decodedPayloadStr)) {
                PLog.d(TAG, "receive payload : " + decodedPayloadStr);
                // The inner try lets a malformed payload leave messageInfo null, so control falls
                // to the fallback branch instead of dropping the message.
                try {
                    JSONObject netMsgObj = new JSONObject(decodedPayloadStr);
                    GTMessageInfo parsedInfo = new GTMessageInfo();
                    parsedInfo.decode(netMsgObj);
                    // Assigned only after decode returns, so a partly decoded object is never
                    // used.
                    messageInfo = parsedInfo;
                } catch (Exception e) {
                    PLog.e(TAG, "parse gt MessageInfo exception: " + e.toString());
                }
            }
            PushMessageModel pushMessageModel = new PushMessageModel();
            pushMessageModel.pushType = PushSupplierForGetui.GTPUSH;
            pushMessageModel.isReceiver = true;
            pushMessageModel.messageType = MessageType.PassThrough;
            // Example: a payload of plain text "hello" fails JSON parsing, so the fallback stores
            // "hello" in customer, the Getui message id in msgid, and blank strings or 0
            // elsewhere.
            if (messageInfo == null || messageInfo.custom_content == null) {
                //解析错误或者customContent为空
                PLog.d(TAG, "gt customContent is null or format error");
                pushMessageModel.description = "";
                pushMessageModel.title = "";
                MessageInfo customContent = new MessageInfo();
                customContent.msgid = messageid;
                customContent.customer = decodedPayloadStr;
                customContent.passthrough = PushClient.CUSTOMER_MESSAGE_TYPE_PASSTHROUGH;
                customContent.intent_uri = "";
                customContent.web_uri = "";
                customContent.appid = "";
                customContent.custom_info_type = 0;
                customContent.channel_id = "";
                customContent.channel_name = "";
                pushMessageModel.serveMessage = customContent;
            } else {
                // Getui's content field becomes the model's description.
                pushMessageModel.description = messageInfo.content;
                pushMessageModel.title = messageInfo.title;
                pushMessageModel.serveMessage = messageInfo.custom_content;
            }
            // Both branches reach this call, so every payload that survives decoding is delivered
            // once.
            PushClient.onMessageArrive(pushMessageModel);
        } catch (Exception e) {
            PLog.e(TAG, "gt passthrough exception: " + e.toString());
        }
    }

    @Override
    public void onReceiveClientId(final Context context, final String clientid) {
        PLog.d(TAG, "gt clientid: " + clientid);
        // 上报 cid 作为 token
        PushClient.onTokenArrive(PushSupplierForGetui.GTPUSH, clientid, true);
    }

    @Override
    public void onReceiveOnlineState(final Context context, final boolean online) {
        PLog.d(TAG, "online = " + online);

    }

    @Override
    public void onReceiveCommandResult(final Context context, final GTCmdMessage cmdMessage) {

    }

    @Override
    public void onNotificationMessageArrived(final Context context, final GTNotificationMessage msg) {
        // Getui may pass a null message, so the log line is guarded.
        if (msg != null) {
            PLog.d(TAG, "gt onNotificationMessageArrived: " + msg.getContent());
        }
    }

    @Override
    public void onNotificationMessageClicked(final Context context, final GTNotificationMessage msg) {
        if (msg != null) {
            PLog.d(TAG, "gt onNotificationMessageClicked: " + msg.getContent());
        }
    }
}
