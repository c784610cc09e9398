package com.dortefen.loginsdk.internal;

import com.dortefen.loginsdk.external.ILoginCallback;
import com.dortefen.loginsdk.log.LOGGER;
import com.dortefen.loginsdk.model.BaseCommonBean;
import com.dortefen.loginsdk.model.PassportCommonBean;

import org.json.JSONObject;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Intent 带不了回调对象：回调以 token 登记，页面只拿到 token，结束时凭 token 送回结果（只送一次）。
 * getBusinessToken 是本进程原生请求携带的标识
 */
public final class BusinessTokenProvider {

    private static final String TAG = "BusinessTokenProvider";

    private static final Map<String, ILoginCallback<String>> jsonCallbacks = new ConcurrentHashMap<>();

    private static final Map<String, ILoginCallback<PassportCommonBean>> beanCallbacks = new ConcurrentHashMap<>();

    private static final String processToken = UUID.randomUUID().toString();

    private BusinessTokenProvider() {
    }

    public static String getBusinessToken() {
        return processToken;
    }

    /**
     * 登记接收 json 文本结果的回调
     */
    public static String createToken(ILoginCallback<String> callback) {
        String token = UUID.randomUUID().toString();
        if (callback != null) {
            jsonCallbacks.put(token, callback);
        }
        return token;
    }

    /**
     * 登记接收 {@link PassportCommonBean} 结果的回调
     */
    public static String register(ILoginCallback<PassportCommonBean> callback) {
        String token = UUID.randomUUID().toString();
        if (callback != null) {
            beanCallbacks.put(token, callback);
        }
        return token;
    }

    public static void sendJsonResult(String token, String json) {
        if (token == null) {
            return;
        }
        ILoginCallback<String> jsonCallback = jsonCallbacks.remove(token);
        if (jsonCallback != null) {
            jsonCallback.onResult(json);
        }
        ILoginCallback<PassportCommonBean> beanCallback = beanCallbacks.remove(token);
        if (beanCallback != null) {
            PassportCommonBean bean = new PassportCommonBean();
            try {
                bean.decode(new JSONObject(json));
            } catch (Exception e) {
                LOGGER.d(TAG, "sendJsonResult: not json", e);
            }
            beanCallback.onResult(bean);
        }
    }

    public static void sendBeanResult(String token, BaseCommonBean bean) {
        if (token == null || bean == null) {
            return;
        }
        JSONObject json = new JSONObject();
        bean.encode(json);
        sendJsonResult(token, json.toString());
    }
}
