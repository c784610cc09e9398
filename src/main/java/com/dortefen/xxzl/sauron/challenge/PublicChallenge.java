package com.dortefen.xxzl.sauron.challenge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dortefen.xxzl.sauron.model.NetConn;
import com.dortefen.xxzl.sauron.util.AppInfo;
import com.dortefen.xxzl.sauron.util.WLogUtil;
import com.dortefen.xxzl.vcode.Captcha;
import com.dortefen.xxzl.xznet.Call;
import com.dortefen.xxzl.xznet.Callback;
import com.dortefen.xxzl.xznet.XZResponse;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 人机验证：按 Sec-Disp-Code 向服务端查询验证方式，展示验证码，再把验证结果和 Sec-Access-ID 一起上报。
 * 结束时（成功或失败）允许发起下一次验证。
 */
public class PublicChallenge {
    private static final String TYPE_VCODE = "vcode";
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void getChallengeType(Context context, String dispCode, String accessId, SauronChallengeCallback callback) {
        NetConn.getChallengeType(dispCode, accessId, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(callback, ResultChallenge.NETWORK_FAULT);
            }

            @Override
            public void onResponse(Call call, XZResponse response) throws IOException {
                JSONObject json;
                try {
                    json = new JSONObject(response.body().string());
                } catch (IOException e) {
                    finish(callback, ResultChallenge.NETWORK_FAULT);
                    return;
                } catch (JSONException e) {
                    finish(callback, ResultChallenge.BUSINESS_DATA_FAULT);
                    return;
                }
                if (json.optInt("code", -1) != 0) {
                    finish(callback, ResultChallenge.BUSINESS_DATA_FAULT);
                    return;
                }
                String sessionId = json.optString("sessionId");
                if (!TYPE_VCODE.equals(json.optString("type"))) {
                    WLogUtil.LogI("不支持的验证方式 " + json.optString("type"));
                    finish(callback, ResultChallenge.TYPE_UNSUPPORTED);
                    return;
                }
                mainHandler.post(() -> Captcha.showCode(context, sessionId, (code, responseId, successToken) -> {
                    if (code == Captcha.CODE_SUCCESS) {
                        report(accessId, sessionId, responseId, successToken, callback);
                    } else if (code == Captcha.CODE_CANCEL) {
                        finish(callback, ResultChallenge.CANCEL);
                    } else {
                        finish(callback, ResultChallenge.VERIFY_FAULT);
                    }
                }));
            }
        });
    }

    private void report(String accessId, String sessionId, String responseId, String token, SauronChallengeCallback callback) {
        NetConn.reportChallenge(accessId, sessionId, responseId, token, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(callback, ResultChallenge.NETWORK_FAULT);
            }

            @Override
            public void onResponse(Call call, XZResponse response) throws IOException {
                int code;
                try {
                    code = new JSONObject(response.body().string()).optInt("code", -1);
                } catch (IOException e) {
                    finish(callback, ResultChallenge.NETWORK_FAULT);
                    return;
                } catch (JSONException e) {
                    code = -1;
                }
                if (code == 0) {
                    mainHandler.post(() -> {
                        AppInfo.setChallengeStandard(true);
                        callback.success();
                    });
                } else {
                    finish(callback, ResultChallenge.VERIFY_FAULT);
                }
            }
        });
    }

    private void finish(SauronChallengeCallback callback, ResultChallenge result) {
        mainHandler.post(() -> {
            AppInfo.setChallengeStandard(true);
            callback.failure(result.getCode(), result.getMessage());
        });
    }
}
