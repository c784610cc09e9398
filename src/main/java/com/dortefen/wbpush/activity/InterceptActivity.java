/*
 * A short-lived activity opened by vendor push notifications. It pulls a custom title, content and
 * description out of the launching intent and hands them to MessageDispatcher as a Notify message.
 * A VIEW intent carries JSON after a vendor-specific URI prefix built from the package name. The
 * custom MESSAGER action carries the values as extras. The activity finishes as soon as it has
 * dispatched.
 */
package com.dortefen.wbpush.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.dortefen.wbpush.MessageType;
import com.dortefen.wbpush.PLog;
import com.dortefen.wbpush.Push;

import org.json.JSONException;
import org.json.JSONObject;

import pushdispatch.MessageDispatcher;
import pushdispatch.PushUriPrefixes;

public class InterceptActivity
        extends Activity {
    /**
     * This comes from Push and may be null, in which case the default theme is used.
     */
    public IThemeSetter themeSetter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate, which Android needs for it to take effect on
        // the window.
        themeSetter = Push.getInstance().getInterceptActivityThemeSetter();
        if (themeSetter != null) {
            themeSetter.setTheme(this);
        }
        super.onCreate(savedInstanceState);
        if (TextUtils.isEmpty(PushUriPrefixes.hwPrefix) || TextUtils.isEmpty(PushUriPrefixes.vivoPrefix)) {
            PushUriPrefixes.hwPrefix = "push://" + getApplicationInfo().packageName + ":300/hwpush?param=";
            PushUriPrefixes.vivoPrefix = "push://" + getApplicationInfo().packageName + ":200/vpush?param=";
            PushUriPrefixes.honorPrefix = "push://" + getApplicationInfo().packageName + ":300/honorpush?param=";
            PLog.d("InterceptActivity", "hw uri " + PushUriPrefixes.hwPrefix + " vivo uri " + PushUriPrefixes.vivoPrefix);
        }
        Intent intent = getIntent();
        String title = null;
        String des = null;
        String content = null;
        String producerName = null;

        if (intent == null) {
            PLog.d("InterceptActivity", "doDistribute：getIntent 为 Null ");
        } else {
            String action = intent.getAction();
            PLog.d("InterceptActivity", "action : " + action);

            if (Intent.ACTION_VIEW.equalsIgnoreCase(action)) {
                int startPos = -1;
                String dataString = intent.getDataString();
                PLog.d("InterceptActivity", dataString);

                if (!TextUtils.isEmpty(dataString)) {
                    String jsonData = null;
                    if ((startPos = dataString.indexOf(PushUriPrefixes.vivoPrefix)) != -1) {
                        producerName = "vivo";
                        jsonData = dataString.substring(startPos + PushUriPrefixes.vivoPrefix.length());
                    } else if ((startPos = dataString.indexOf(PushUriPrefixes.hwPrefix)) != -1) {
                        producerName = "hw";
                        jsonData = dataString.substring(startPos + PushUriPrefixes.hwPrefix.length());
                    } else if ((startPos = dataString.indexOf(PushUriPrefixes.honorPrefix)) != -1) {
                        producerName = "honor";
                        jsonData = dataString.substring(startPos + PushUriPrefixes.honorPrefix.length());
                    }

                    if (startPos != -1) {
                        if (!TextUtils.isEmpty(jsonData)) {
                            try {
                                // Keys missing from the JSON leave their values null. If parsing
                                // fails, all three stay null but producerName is still set.
                                JSONObject json = new JSONObject(jsonData);
                                if (json.has("custom_title")) {
                                    title = json.optString("custom_title");
                                }
                                if (json.has("custom_content")) {
                                    content = json.optString("custom_content");
                                }
                                if (json.has("custom_description")) {
                                    des = json.optString("custom_description");
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                                PLog.d("InterceptActivity", "doDistribute：json 解析异常");
                            }
                        } else {
                            PLog.d("InterceptActivity", "doDistribute：jsonData is null");
                        }
                    } else {
                        PLog.d("InterceptActivity", "doDistribute：dataString 格式错误");
                    }
                } else {
                    PLog.d("InterceptActivity", "doDistribute：dataString is Null ");
                }
            } else if ("com.dortefen.push.intercept.MESSAGER".equalsIgnoreCase(action)) {
                // The MESSAGER action carries the values as plain extras and is attributed to
                // "oppo".
                title = intent.getStringExtra("custom_title");
                content = intent.getStringExtra("custom_content");
                des = intent.getStringExtra("custom_description");
                producerName = "oppo";
            }

        }
        // Title and description default to the empty string, but content is passed on as is and
        // may be null.
        if (title == null) {
            title = "";
            PLog.d("InterceptActivity", "doDistribute：title == null 已经赋值为 空串");
        }
        if (des == null) {
            des = "";
            PLog.d("InterceptActivity", "doDistribute：des == null 已经赋值为 空串");
        }

        if (TextUtils.isEmpty(content)) {
            PLog.d("InterceptActivity", "doDistribute：content为空");
        } else {
            PLog.d("InterceptActivity", "doDistribute-content 不为空");
        }
        // Dispatch happens even for a null or unrecognised intent; in that case producerName is
        // null and every text field is empty or null.
        MessageDispatcher.getInstance().dispatchMessage(this, MessageType.Notify, content, title, des, producerName);
        // Finishing right away keeps this activity off the back stack once the message has been
        // handed on.
        finish();
    }
}
