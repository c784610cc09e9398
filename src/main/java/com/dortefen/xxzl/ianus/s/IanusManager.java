package com.dortefen.xxzl.ianus.s;

import android.app.Activity;
import android.content.Intent;

import com.dortefen.xxzl.ianus.FinishCode;
import com.dortefen.xxzl.ianus.Ianus;
import com.dortefen.xxzl.ianus.IanusListener;
import com.dortefen.xxzl.ianus.ui.IanusCheckActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 打开校验页面，并把页面的结果交给调用方的IanusListener
 */
public class IanusManager {
    private static final IanusManager INSTANCE = new IanusManager();

    private IanusListener listener;
    private UiConfig uiConfig;

    public static IanusManager getInstance() {
        return INSTANCE;
    }

    /**
     * 获取验证码登录直接进入短信校验，其余类型先校验完整手机号
     *
     * @param mode     Ianus.MODE_ACTIVITY 或 Ianus.MODE_DIALOG；两者是同一个页面
     * @param fromType 来源，"telecom_flag"时页面不用UiConfig，并以结果码101返回
     */
    public void start(Activity activity, int type, int mode, UiConfig uiConfig, String fromType, IanusListener listener) {
        this.listener = listener;
        this.uiConfig = uiConfig;
        Intent intent = new Intent(activity, IanusCheckActivity.class);
        intent.putExtra("SHOW_MODE", type == Ianus.TYPE_VER_CODE_LOGIN
                ? VerifyPresenterImpl.VER_CODE_CHECK : VerifyPresenterImpl.PHONE_CHECK);
        intent.putExtra("fromType", fromType);
        activity.startActivity(intent);
    }

    public UiConfig getUiConfig() {
        return uiConfig;
    }

    public void onCheckSuccess(int code, String token, String trustDevice, String phone, String realPhone) {
        if (listener == null) {
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            extra.put("code", code).putOpt("trustDevice", trustDevice).putOpt("phone", phone)
                    .putOpt("realPhone", realPhone);
        } catch (JSONException ignored) {
        }
        listener.onSuccess(token, extra.toString());
    }

    public void onVerifyResult(boolean success, String smsType, String channel, String token) {
        if (listener == null) {
            return;
        }
        if (!success) {
            listener.onFailed(FinishCode.CODE_FAILED, channel);
            return;
        }
        JSONObject extra = new JSONObject();
        try {
            extra.putOpt("smsType", smsType).putOpt("channel", channel);
        } catch (JSONException ignored) {
        }
        listener.onSuccess(token, extra.toString());
    }

    public void onFailed(int code, String msg) {
        if (listener != null) {
            listener.onFailed(code, msg);
        }
    }
}
