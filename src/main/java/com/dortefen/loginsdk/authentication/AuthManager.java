package com.dortefen.loginsdk.authentication;

import android.text.TextUtils;

import com.dortefen.loginsdk.auth.bean.ResponseAuthBean;
import com.dortefen.loginsdk.data.LoginSettings;
import com.dortefen.loginsdk.log.LOGGER;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 应用间授权：授权场景须在接入方配置的 authLoginAppIds（LoginSettings.allowedPaths）之中；
 * 保存发起方传来的请求数据，直到授权 token 处理完成
 */
public class AuthManager {

    private static final String TAG = "AuthManager";
    private static final AuthManager INSTANCE = new AuthManager();

    private String mRequestData;

    private AuthManager() {
    }

    public static AuthManager getInstance() {
        return INSTANCE;
    }

    public boolean isAuthSupported(String authAppName) {
        return !TextUtils.isEmpty(authAppName) && LoginSettings.allowedPaths.contains(authAppName);
    }

    public synchronized void handleRequestData(String request) {
        mRequestData = request;
    }

    /**
     * 回传数据为 json：{"code","msg","authCode","state","receiverPackageName","receiverMd5Sign"}，不能解析时按失败处理
     */
    public void handleResponseData(String response) {
        ResponseAuthBean bean = new ResponseAuthBean();
        try {
            JSONObject json = new JSONObject(response);
            bean.decode(json);
            bean.setAuthCode(json.optString("authCode"));
            bean.setState(json.optString("state"));
            bean.setReceiverPackageName(json.optString("receiverPackageName"));
            bean.setReceiverMd5Sign(json.optString("receiverMd5Sign"));
        } catch (JSONException | NullPointerException e) {
            LOGGER.d(TAG, "handleResponseData: bad data", e);
            bean.setMsg("授权数据无法解析");
        }
        onAuthTokenFinished(bean);
    }

    /**
     * 授权结束，发起方的请求随之清除
     */
    public synchronized void onAuthTokenFinished(ResponseAuthBean data) {
        LOGGER.d(TAG, "onAuthTokenFinished, request:" + mRequestData + ", success:" + (data != null && data.isSucc()));
        mRequestData = null;
    }
}
