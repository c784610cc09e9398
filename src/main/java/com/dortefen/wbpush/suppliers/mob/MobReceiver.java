/*
 * Converts MobPush custom (pass-through) messages into PushMessageModel objects. Title,
 * description and a JSON custom_content string are read from the extras map, custom_content is
 * decoded into a MessageInfo, and the model goes to PushClient.onMessageArrive. A missing or
 * malformed custom_content instead reports ErrorCode.CUSTOMCONTENT_EMPTY through
 * PushClient.onError. The notification, click, tag and alias callbacks only log.
 */
package com.dortefen.wbpush.suppliers.mob;

import android.content.Context;
import android.text.TextUtils;

import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;
import com.dortefen.wbpush.ErrorCode;
import com.dortefen.wbpush.MessageType;
import com.dortefen.wbpush.PLog;
import com.dortefen.wbpush.PushClient;
import com.dortefen.wbpush.parameter.bean.MessageInfo;
import com.dortefen.wbpush.parameter.bean.PushMessageModel;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MobReceiver implements MobPushReceiver {
    @Override
    public void onCustomMessageReceive(Context context, MobPushCustomMessage message) {
        //这里采用extras Map 解析 title、content、custom_content.
        PLog.d(PushSupplierForMob.TAG, "onCustomMessageReceive " + message.toString());
        String messageId = message.getMessageId();
        String contentStr = message.getContent();
        HashMap<String, String> extrasMap = message.getExtrasMap();
        // The extras keys "title", "content" and "custom_content" carry the message fields, and
        // any of them may be absent, giving null.
        String titleStr = extrasMap.get("title");
        String messageContentStr = extrasMap.get("content");
        String customContent = extrasMap.get("custom_content");
        PushMessageModel model = new PushMessageModel();
        model.messageType = MessageType.PassThrough;
        model.pushType = PushSupplierForMob.MOBPUSH;
        model.isReceiver = true;
        model.title = titleStr;
        model.description = messageContentStr;
        MessageInfo customData = new MessageInfo();
        // Delivery needs a non-empty custom_content. Example: extras of
        // {"title":"T","content":"C"} with no custom_content reports an error and delivers
        // nothing, even though title and content are present.
        if (customContent != null && !TextUtils.isEmpty(customContent)) {
            try {
                JSONObject customJson = new JSONObject(customContent);
                customData.decode(customJson);
                model.serveMessage = customData;
                // Delivery sits inside the try, so a JSONException during parsing or decoding
                // stops the message from being delivered.
                PushClient.onMessageArrive(model);
            } catch (JSONException e) {
                e.printStackTrace();
                PLog.e(PushSupplierForMob.TAG, "onCustomMessageReceive customerContent decode error," + e.toString());
                // Malformed JSON is reported with the same code as absent content, so PushClient
                // cannot tell the two cases apart.
                PushClient.onError(ErrorCode.CUSTOMCONTENT_EMPTY);
            }
        } else {
            PLog.e(PushSupplierForMob.TAG, "onCustomMessageReceive customerContent is null or empty.");
            PushClient.onError(ErrorCode.CUSTOMCONTENT_EMPTY);
        }
    }

    @Override
    public void onNotifyMessageReceive(Context context, MobPushNotifyMessage message) {
        PLog.d(PushSupplierForMob.TAG, "onNotifyMessageReceive " + message.toString());
        // 通知类型不做处理
    }

    @Override
    public void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage message) {
        PLog.d(PushSupplierForMob.TAG, "onNotifyMessageOpenedReceive " + message.toString());
        // 通知点击事件这里不处理
    }

    @Override
    public void onTagsCallback(Context context, String[] tags, int operation, int errorCode) {
        PLog.d(PushSupplierForMob.TAG, "onTagsCallback ");
    }

    @Override
    public void onAliasCallback(Context context, String alias, int operation, int errorCode) {
        PLog.d(PushSupplierForMob.TAG, "onAliasCallback ");
    }
}
