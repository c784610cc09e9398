/*
 * Receives pass-through messages and tokens from the HMS push service and forwards both to
 * PushInternal, labelled with the channel "hw". A message payload is decoded as UTF-8 JSON and
 * three optional fields are pulled out of it. The result is forwarded even when decoding or
 * parsing fails. Tokens are forwarded unchanged. The event and push-state callbacks just defer to
 * the base class.
 */
package com.dortefen.wbpush.emotionos;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.huawei.hms.support.api.push.PushReceiver;
import com.dortefen.wbpush.Push;
import com.dortefen.wbpush.internal.PushInternal;
import com.dortefen.wbpush.log.PushUtils2;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义的消息接收器，继承HuaweiPush提供的PushReceiver
 */
public class HmsPushReceiver extends PushReceiver {
    private String TAG = HmsPushReceiver.class.getName();

    /**
     * 接收 push 消息，解析标题、内容、描述后交给推送处理
     */
    @Override
    public boolean onPushMsg(Context context, byte[] msg, Bundle bundle) {
        // All three start as null, so a missing key or a parse failure still produces a forward
        // with null fields.
        String title = null, content = null, extMsg = null;
        try {
            String value = new String(msg, "UTF-8");
            // convert byte[] to string
            PushUtils2.logDebug(TAG, "onPushMsg:" + value);
            // Only this constructor can throw JSONException here. For non-JSON text such as
            // "hello", all three fields are skipped and stay null.
            JSONObject json = new JSONObject(value);
            // 空字符串按 null 处理
            if (json.has("custom_title")) {
                title = json.optString("custom_title");
                if (TextUtils.isEmpty(title))
                    title = null;
            }

            if (json.has("custom_content")) {
                content = json.optString("custom_content");
                if (TextUtils.isEmpty(content))
                    content = null;
            }

            if (json.has("custom_description")) {
                extMsg = json.optString("custom_description");
                if (TextUtils.isEmpty(extMsg))
                    extMsg = null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            PushUtils2.logDebug(TAG, "json 解析异常");
        } catch (UnsupportedEncodingException e) {
            PushUtils2.logDebug(TAG, e.toString());
        }

        // Runs after either catch as well, so malformed payloads still reach handleMessage. Note
        // that content is passed before title.
        PushInternal.getInstance().handleMessage(context, Push.MessageType.PassThrough,
                content, title, extMsg, "hw");
        // Returns true on every path, including after a parse failure.
        return true;
    }

    @Override
    public void onToken(Context context, String token, Bundle extras) {
        PushUtils2.logDebug(TAG, "hms get token success :" + token);
        PushInternal.getInstance().handleToken("hw", token, true);
    }

    @Override
    public void onEvent(Context context, Event event, Bundle extras) {
        super.onEvent(context, event, extras);
    }

    @Override
    public void onPushState(Context context, boolean pushState) {
        super.onPushState(context, pushState);
    }
}
