/*
 * Copies a PushMessageModel and its server MessageInfo into a Push.PushMessage for callers.
 */
package com.dortefen.wbpush.parameter.bean;

import com.dortefen.wbpush.Push;
import com.dortefen.wbpush.PLog;

import java.util.HashMap;

public class BeanUitls {
    private static final String TAG = BeanUitls.class.getName();

	/**
	 * @param messageModel 消息实体
	 * @return PushMessage
	 */
	public static Push.PushMessage convertToPushMessage(PushMessageModel messageModel) {
		// messageModel must be non-null; when its serveMessage is null the result keeps only an
		// empty messageInfos map, with no type or id copied.
		Push.PushMessage message = new Push.PushMessage();
        message.messageInfos = new HashMap();
		MessageInfo serveMsg = messageModel.serveMessage;
		if (serveMsg == null) {
            PLog.d(TAG, "serveMsg is null");
        }else{	
		message.messageID = serveMsg.msgid;
		message.messageContent = serveMsg.customer;
		message.messageType = messageModel.messageType;

        // pushType is stored both in the map under "pushType" and in its own field.
        message.messageInfos.put("pushType",messageModel.pushType);

        message.messageContentType = serveMsg.custom_info_type;
        message.pushType = messageModel.pushType;

		message.intentUri = serveMsg.intent_uri;
		message.webUri = serveMsg.web_uri;

		message.channelId = serveMsg.channel_id;
		message.channelName = serveMsg.channel_name;

		message.user = serveMsg.user;
		message.source = serveMsg.source;
          }
		return message;
	}
}
