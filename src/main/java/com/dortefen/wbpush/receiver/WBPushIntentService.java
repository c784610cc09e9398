/*
 * Receives callbacks from the push SDK through GTIntentService and forwards two of them to
 * PushInternal. A pass-through payload is turned into a PushMessageModel tagged "gt" and typed
 * PassThrough, then dispatched whether or not its JSON parsed. A new client id is reported as a
 * successful "gt" registration. The other callbacks only log or do nothing.
 */
package com.dortefen.wbpush.receiver;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.dortefen.wbpush.Push;
import com.dortefen.wbpush.internal.PushInternal;
import com.dortefen.wbpush.log.PushUtils2;
import com.dortefen.wbpush.parameter.bean.GTMessageInfo;
import com.dortefen.wbpush.parameter.bean.MessageInfo;
import com.dortefen.wbpush.parameter.bean.PushMessageModel;
import com.dortefen.wbpush.sync.JsonConverter;

/**
 * 继承 GTIntentService 接收个推消息
 *
 */
public class WBPushIntentService extends GTIntentService {

    public static final String TAG = "WBPushIntentService";

    @Override
    public void onReceiveServicePid(Context context, int pid) {
	       
    }

    /**
     * 透传消息入口
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        try {
            byte[] payload = msg.getPayload();
            String taskId = msg.getTaskId();
            String messageId = msg.getMessageId();

            PushUtils2.logDebug(TAG, "taskid:" + taskId + " messageid:" + messageId);

            // The bytes are decoded with the platform default charset before URL-decoding. The
            // decoded text is both the JSON to parse and the raw content kept if parsing fails.
            String data = PushUtils2.urlDecode(new String(payload));
            GTMessageInfo gtMsgInfo = null;
            if (!TextUtils.isEmpty(data)) {
                PushUtils2.logDebug(TAG, "receive payload : "+data);
                try {
                       // A parse failure is only logged, leaving gtMsgInfo null so that the
                       // fallback branch below still builds a message.
                       gtMsgInfo = JsonConverter.parseObject(data, GTMessageInfo.class);
                } catch (Exception e) {
                    PushUtils2.logError(TAG, "parse gt MessageInfo exception: " + e.toString());
                }
            }

            PushMessageModel pushMessageModel = new PushMessageModel();
            pushMessageModel.pushType = "gt";
            pushMessageModel.isReceiver = true;
            
            // Fallback: when there is no usable custom_content, the whole decoded payload becomes
            // MessageInfo.customer and the SDK message id becomes msgid. The remaining string
            // fields are set to empty strings rather than left null.
            if (gtMsgInfo == null || gtMsgInfo.custom_content == null) {
                PushUtils2.logDebug(TAG, "gt customContent is null or format error");
                pushMessageModel.messageType = Push.MessageType.PassThrough;
                pushMessageModel.description = "";
                pushMessageModel.title = "";
                MessageInfo newMsgInfo = new MessageInfo();
                newMsgInfo.msgid = messageId;
                newMsgInfo.customer = data;
                newMsgInfo.passthrough = PushUtils2.passThroughFlag;
                newMsgInfo.intent_uri = "";
                newMsgInfo.web_uri = "";
                newMsgInfo.appid = "";
                newMsgInfo.custom_info_type = 0;
                newMsgInfo.channel_id = "";
                newMsgInfo.channel_name = "";
                pushMessageModel.serveMessage = newMsgInfo;
            } else {
            	// Parsed case: title and content come from the JSON, and custom_content is passed
            	// on as the server message.
            	pushMessageModel.messageType = Push.MessageType.PassThrough;
                pushMessageModel.description = gtMsgInfo.content;
                pushMessageModel.title = gtMsgInfo.title;
                pushMessageModel.serveMessage = gtMsgInfo.custom_content;
            }

            // Reached from both branches, so each payload that gets this far without throwing is
            // dispatched once.
            PushInternal.getInstance().dispatchMessage(pushMessageModel);

        } catch (Exception e) {
            // Any exception, including one from a null msg or payload, is logged and swallowed, so
            // this callback never throws back into the SDK.
            PushUtils2.logError(TAG, "gt passthrough exception: " + e.toString());
        }
    }

    @Override
    public void onReceiveClientId(Context context, String cid) {
        PushUtils2.logDebug(TAG, "gt clientid: "+cid);
        // The client id is reported as a successful registration for the "gt" channel each time
        // the SDK delivers it.
        PushInternal.getInstance().updateRegistration("gt", cid, true);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        PushUtils2.logDebug(TAG, "online = "+online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage msg) {
       
    }

    /**
     * 接收下发的通知消息
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
       // Notification arrivals and clicks are only logged and are not dispatched.
       if(msg != null){
           Log.d(TAG, "gt onNotificationMessageArrived: "+msg.getContent());
       }
    }

    /**
     * 用户点击通知栏通知消息 
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        if(msg != null){
            Log.d("PushUtils", "gt onNotificationMessageClicked: "+msg.getContent());
        }
    }
}
