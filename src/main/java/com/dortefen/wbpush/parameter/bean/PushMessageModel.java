/*
 * Stores a pushed message with title, description, push type, flags and a nested MessageInfo, and
 * converts it to and from JSON.
 */
package com.dortefen.wbpush.parameter.bean;

import com.dortefen.wbpush.MessageType;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageModel implements IBaseBeanAction {
	public String title;
	public String description;
	public String pushType;
	public MessageInfo serveMessage;
	public boolean isReceiver;
    public MessageType messageType;

	@Override
	public void encode(JSONObject jsonObject){
	if (jsonObject != null) {
		try {
			jsonObject.put("title", title);
			jsonObject.put("description", description);
			jsonObject.put("pushType", pushType);
			jsonObject.put("isReceiver", isReceiver);
			// messageType is saved as a boolean: PassThrough writes true, any other value
			// including null writes false, and decode turns false back into Notify.
			jsonObject.put("messageType", messageType == MessageType.PassThrough);
			JSONObject messageInfoObject = new JSONObject();

			// serveMessage is written as a nested object only when set.
			if(serveMessage != null){
				serveMessage.encode(messageInfoObject);
				jsonObject.put("serveMessage",messageInfoObject);
			}	
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
	@Override
	public void decode(JSONObject jsonObject){
	if (jsonObject != null){
	   if (jsonObject.has("title"))
		              title = jsonObject.optString("title");
		   if (jsonObject.has("description"))
		              description = jsonObject.optString("description");
		   if (jsonObject.has("pushType"))
		              pushType = jsonObject.optString("pushType");
		   if (jsonObject.has("isReceiver"))
		              isReceiver = jsonObject.optBoolean("isReceiver");
           if (jsonObject.has("messageType"))
                      messageType = jsonObject.optBoolean("messageType") ? MessageType.PassThrough : MessageType.Notify;

		   // A fresh MessageInfo replaces the old one even when the key is missing, so after
		   // decoding a non-null object serveMessage is never null; optJSONObject gives null for a
		   // non-object value, which MessageInfo.decode logs and ignores.
		   serveMessage = new MessageInfo();
		   if (jsonObject.has("serveMessage"))
		              serveMessage.decode(jsonObject.optJSONObject("serveMessage"));
		}
	}
}
