/*
 * Receives vivo push callbacks. On a notification click it takes a title and description from the
 * message, lets the skip content JSON and then the params map override them, and forwards a Notify
 * message to PushInternal tagged "vivo" only when content is set. A new registration id is handed
 * to PushInternal under the same tag.
 */
package com.dortefen.wbpush.funtouchos;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.dortefen.wbpush.Push;
import com.dortefen.wbpush.internal.PushConstants;
import com.dortefen.wbpush.internal.PushInternal;
import com.dortefen.wbpush.log.PushUtils2;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VPushMessageReceiver extends OpenClientPushMessageReceiver {
	public static final String TAG = VPushMessageReceiver.class.getSimpleName();
	@Override
	public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
		// Content has no fallback from the message body; it is set only from custom_content in the
		// skip JSON or the params, so a click without it is logged and not forwarded.
		String content = null;
		String title = null;
		String description = null;
		if (msg != null){
			PushUtils2.logDebug(TAG,Thread.currentThread().getName()+" "+ msg.toString());

			// 获取消息内容的方式
			if (!TextUtils.isEmpty(msg.getTitle())) {
				title = msg.getTitle();
			}
			if (!TextUtils.isEmpty(msg.getContent())){
				description = msg.getContent();
			}
			// Skip type 4 carries a string whose JSON part follows a marker; other skip types keep
			// the title and description taken from the message.
			if (msg.getSkipType() == 4) {

				String dataString = msg.getSkipContent();
				PushUtils2.logDebug(TAG,Thread.currentThread().getName()+" "+ dataString);
				String jsonData = null;
                if (TextUtils.isEmpty(dataString)) {
                    PushUtils2.logDebug(TAG, "dataString is Null ");
                } else {
					int i = dataString.indexOf(PushConstants.DefaultValues.defaultValue);
                    if (i != -1)
                    {
						// The JSON starts right after the marker: if the marker is found at index
						// 5 and is 3 chars long, parsing starts at index 8.
						jsonData = dataString.substring(i + PushConstants.DefaultValues.defaultValue.length());
						PushUtils2.logDebug(TAG, "skiptype == 4 jsonData=" + jsonData);
						if (TextUtils.isEmpty(jsonData)) {
							PushUtils2.logDebug(TAG, "jsonData is null");
						} else {
							// A parse failure is only logged, and values set before it are kept.
							try {
								JSONObject json = new JSONObject(jsonData);

								if (json.has("custom_title")) {
									String value = json.optString("custom_title");
									if (!TextUtils.isEmpty(value)) {
										title = value;
									}
								}

								if (json.has("custom_content")) {
									String value = json.optString("custom_content");
									if (!TextUtils.isEmpty(value)) {
										content = value;
                                    }
                                }
								if (json.has("custom_description")) {
									String value = json.optString("custom_description");
                                    if (!TextUtils.isEmpty(value)) {
										description = value;
                                    }
                                }
							} catch (JSONException e) {
								e.printStackTrace();
								PushUtils2.logDebug(TAG, "json 解析异常");
                            }
                        }
                    } else {
						PushUtils2.logDebug(TAG, "dataString 格式错误");
					}
                }
            }
            // Params are read after the skip JSON, so a usable params value wins over the same key
            // from the JSON.
            Map params = msg.getParams();

            if (params != null && params.size() > 0) {
				PushUtils2.logDebug(TAG, "skip param " + Thread.currentThread().getName() + " " + params.toString());

                if (params.containsKey("custom_title")) {
					// String.valueOf turns a null map value into the text "null", which the check
					// below rejects along with empty values.
					String value = String.valueOf(params.get("custom_title"));
                    if (!TextUtils.isEmpty(value) && !"null".equals(value)) {
						title = value;
                    }
                }
				if (params.containsKey("custom_description")) {
					String value = String.valueOf(params.get("custom_description"));
                    if (!TextUtils.isEmpty(value) && !"null".equals(value)) {
						description = value;
                    }
                }
                if (params.containsKey("custom_content")) {
					String value = String.valueOf(params.get("custom_content"));
                    if (!TextUtils.isEmpty(value) && !"null".equals(value)) {
						content = value;
						PushUtils2.logDebug(TAG, "skip param content " + content);
                    }
				}
			} else {
				PushUtils2.logDebug(TAG, "getParams is null");
			}

			// Forwards as a Notify message with source "vivo"; title and description may still be
			// null here.
			if (!TextUtils.isEmpty(content) && !"null".equals(content)) {

				PushInternal.getInstance().handleMessage(context, Push.MessageType.Notify,content,title,description,"vivo");
         
            } else {
				PushUtils2.logDebug(TAG, "onNotificationMessageClicked,content=" + content);
			}
		}else{
			PushUtils2.logDebug(TAG,"UPSNotificationMessage is null");
		}
    }
    
    @Override
	public void onReceiveRegId(Context context, String regId) {
		PushUtils2.logDebug(TAG, "regId:" + regId);
		// The regId is passed on as received, with no empty check, and the boolean argument here
		// is the literal true.
		PushInternal.getInstance().registerRegId("vivo",regId,true);
	}
}
