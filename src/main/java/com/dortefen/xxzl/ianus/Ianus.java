/*
 * A single shared entry point for a phone verification flow. init stores the application context
 * and store id and passes both to IanusUtils; it must run before the start methods and
 * encode(String), because those read the fields it sets. Both start methods ask IanusRequester for
 * a server reply using the store id, the phone number and the type. On code 1 they cache the
 * token, the server-side phone and the code-login flag in PrefsStore, then hand control to
 * IanusManager in activity or dialog mode. Any other code reports CODE_FAILED to the listener.
 */
package com.dortefen.xxzl.ianus;

import android.app.Activity;
import android.content.Context;

import com.dortefen.xxzl.ianus.s.IanusManager;
import com.dortefen.xxzl.ianus.s.IanusRequester;
import com.dortefen.xxzl.ianus.s.IanusUtils;
import com.dortefen.xxzl.ianus.s.PrefsStore;
import com.dortefen.xxzl.ianus.s.VerifyRequest;

public class Ianus {
    private Context appContext;

    /**
     * These type codes are sent as strings in the request and passed unchanged to
     * IanusManager.start.
     */
    public static final int TYPE_VER_CODE_LOGIN = 410;//获取验证码
    public static final int TYPE_QUICK_LOGIN = 440;//快速登录
    public static final int TYPE_CHECK_PHONE_NUM = 450;//获取手机号并验证

    private String storeId;

    private static Ianus instance = new Ianus();

    public static final int MODE_ACTIVITY = 201;
    public static final int MODE_DIALOG = 202;

    public static Ianus getInstance() {
        return instance;
    }

    /**
     * Appends the device id to the value and encodes the bytes of the joined string; getBytes uses
     * the platform default charset.
     */
    public static String encode(Context context, String value) {
        String deviceId = IanusUtils.getDeviceId(context);
        String source = value + deviceId;
        return IanusUtils.encode(source.getBytes());
    }

    public String encode(String value) {
        return encode(appContext, value);
    }

    public String getStoreId() {
        return storeId;
    }

    /**
     * 短信登录的初始化
     */
    public void init(Context app, String storId) {
        appContext = app.getApplicationContext();
        storeId = storId;
        IanusUtils.getInstance().init(appContext, storeId);
    }

    public void startActivity(final Activity activity, String phoneNum, final int type, final IanusListener listener) {
        // Only code 1 counts as success; msg is not passed to the listener, which always gets the
        // fixed failure text.
        IanusRequester.getInstance(appContext).request(storeId, phoneNum, String.valueOf(type), new VerifyRequest.VerifyCallback() {
            @Override
            public void onResult(int code, String msg, String token, boolean vCodeLogin, String storedPhone) {
                if (code != 1) {
                    listener.onFailed(FinishCode.CODE_FAILED, "访问失败");
                    return;
                }
                // The token, phone and flag are stored before IanusManager.start, because the
                // check screen later reads the phone and the code-login flag back from PrefsStore.
                PrefsStore.getInstance(activity).saveToken(token);
                PrefsStore.getInstance(activity).savePhone(storedPhone);
                PrefsStore.getInstance(activity).setVerCodeLogin(vCodeLogin);
                IanusManager.getInstance().start(activity, type, MODE_ACTIVITY, null, null, listener);
            }
        });
    }

    public void startDialog(final Activity activity, String phoneNum, final int type, final IanusListener listener) {
        // Same flow as startActivity; only the mode handed to IanusManager differs.
        IanusRequester.getInstance(appContext).request(storeId, phoneNum, String.valueOf(type), new VerifyRequest.VerifyCallback() {
            @Override
            public void onResult(int code, String msg, String token, boolean vCodeLogin, String storedPhone) {
                if (code != 1) {
                    listener.onFailed(FinishCode.CODE_FAILED, "访问失败");
                    return;
                }

                PrefsStore.getInstance(activity).saveToken(token);
                PrefsStore.getInstance(activity).savePhone(storedPhone);
                PrefsStore.getInstance(activity).setVerCodeLogin(vCodeLogin);
                IanusManager.getInstance().start(activity, type, MODE_DIALOG, null, null, listener);
            }
        });
    }
}
