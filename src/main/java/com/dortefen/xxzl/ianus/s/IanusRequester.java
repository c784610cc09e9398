package com.dortefen.xxzl.ianus.s;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 开始一次校验：向服务端申请token，并取回服务端记录的手机号和是否允许验证码登录
 */
public class IanusRequester {
    private static IanusRequester instance;
    private final Context context;

    private IanusRequester(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized IanusRequester getInstance(Context context) {
        if (instance == null) {
            instance = new IanusRequester(context);
        }
        return instance;
    }

    public void request(String storeId, String phoneNum, String type, final VerifyRequest.VerifyCallback callback) {
        Map<String, String> form = new HashMap<>();
        form.put("storeId", storeId);
        form.put("phone", phoneNum);
        form.put("type", type);
        form.put("deviceId", IanusUtils.getDeviceId(context));
        VerifyRequest.post("ianus/request", form, new VerifyRequest.JsonCallback() {
            @Override
            public void onResult(JSONObject json) {
                callback.onResult(json.optInt("code"), json.optString("msg"), json.optString("token"),
                        json.optBoolean("vcodeLogin"), json.optString("phone"));
            }
        });
    }
}
