package com.dortefen.xxzl.ianus.s;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 校验逻辑：输入完整手机号校验，或发短信验证码校验；结果交给VerifyView
 */
public class VerifyPresenterImpl implements VerifyPresenter {
    public static final String PHONE_CHECK = "PHONE_CHECK";
    public static final String VER_CODE_CHECK = "VER_CODE_CHECK";
    private static final int COUNT_DOWN = 60;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private VerifyView view;
    private int secondsLeft;

    public VerifyPresenterImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public void attachView(VerifyView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        view = null;
        handler.removeCallbacks(tick);
    }

    @Override
    public void setShowMode(String showMode) {
        if (view == null) {
            return;
        }
        if (VER_CODE_CHECK.equals(showMode)) {
            view.showForm();
        } else {
            view.hideForm();
        }
    }

    private Map<String, String> form(String phone) {
        Map<String, String> form = new HashMap<>();
        form.put("token", PrefsStore.getInstance(context).getToken());
        form.put("storeId", PrefsStore.getInstance(context).getStoreId());
        form.put("phone", phone);
        form.put("deviceId", IanusUtils.getDeviceId(context));
        return form;
    }

    @Override
    public void checkPhone(String phone) {
        VerifyRequest.post("ianus/check", form(phone), new VerifyRequest.JsonCallback() {
            @Override
            public void onResult(JSONObject json) {
                if (view == null) {
                    return;
                }
                int code = json.optInt("code");
                if (code == 0) {
                    view.onVerifySuccess(code, json.optString("token"), json.optString("trustDevice"),
                            String.valueOf(PrefsStore.getInstance(context).isVerCodeLogin()));
                } else {
                    view.onCheckFailed(code, json.optString("msg"));
                }
            }
        });
    }

    @Override
    public void requestVerCode(String phone) {
        if (view != null) {
            view.setVerCodeButton("发送中", false);
        }
        VerifyRequest.post("ianus/sendcode", form(phone), new VerifyRequest.JsonCallback() {
            @Override
            public void onResult(JSONObject json) {
                if (view == null) {
                    return;
                }
                int code = json.optInt("code");
                if (code == 0) {
                    secondsLeft = COUNT_DOWN;
                    tick.run();
                } else {
                    view.showMessage(code, json.optString("msg"));
                    view.setVerCodeButton("获取验证码", true);
                }
            }
        });
    }

    /** 每秒刷新一次倒计时，结束后可以重新获取 */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (view == null) {
                return;
            }
            if (secondsLeft > 0) {
                view.setVerCodeButton(secondsLeft + "s", false);
                secondsLeft--;
                handler.postDelayed(this, 1000);
            } else {
                view.setVerCodeButton("重新获取", true);
            }
        }
    };

    @Override
    public void verifyCode(String phone, String vCode) {
        Map<String, String> form = form(phone);
        form.put("vcode", vCode);
        VerifyRequest.post("ianus/verifycode", form, new VerifyRequest.JsonCallback() {
            @Override
            public void onResult(JSONObject json) {
                if (view == null) {
                    return;
                }
                int code = json.optInt("code");
                if (code == 0) {
                    view.onSmsVerified(json.optString("smsType"), json.optString("token"));
                } else {
                    view.onSmsFailed(code, json.optString("msg"));
                }
            }
        });
    }
}
